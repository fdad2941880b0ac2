/*
 * Maps table holiday to a JPA entity with a date, description, type and a cascaded list of
 * Holidaybranch rows. The setters for the scalar fields fire changes through the inherited
 * changeSupport; setHolidaybranchList replaces its value without an event. getSaveError requires
 * date and then type, and toString shows the description. hashCode, equals and getPrimarykey rest
 * on holidayID, which the database assigns at insert.
 */
package entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Maps the holiday table. A holiday with no holidaybranch rows applies to every branch; otherwise
 * only to the listed branches. The type is "Legal", "Special" or "Company".
 */
@Entity
@Table(name = "holiday")
@NamedQueries(@NamedQuery(name = "Holiday.findAll", query = "SELECT h FROM Holiday h"))
public class Holiday extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "HolidayID", nullable = false)
    private Integer holidayID;
    @Basic(optional = false)
    @Column(name = "Date", nullable = false)
    @Temporal(TemporalType.DATE)
    private Date date;
    @Column(name = "Description")
    private String description;
    @Column(name = "Type", length = 15)
    private String type;
    @Basic(optional = false)
    @Column(name = "CreatedID", nullable = false, length = 15)
    private String createdID;
    @Basic(optional = false)
    @Column(name = "CreatedDate", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date createdDate;
    @Column(name = "UpdatedID", length = 15)
    private String updatedID;
    @Column(name = "UpdatedDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date updatedDate;
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "holidayID")
    private List<Holidaybranch> holidaybranchList;

    public Holiday() {
        create();
        // Starting with an empty list lets a new holiday take branches without a null check, and
        // an empty list is what marks a holiday as covering all branches.
        holidaybranchList = new ArrayList<>();
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        Date oldDate = this.date;
        this.date = date;
        changeSupport.firePropertyChange("date", oldDate, date);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        String oldDescription = this.description;
        this.description = description;
        changeSupport.firePropertyChange("description", oldDescription, description);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        String oldType = this.type;
        this.type = type;
        changeSupport.firePropertyChange("type", oldType, type);
    }

    public List<Holidaybranch> getHolidaybranchList() {
        return holidaybranchList;
    }

    public void setHolidaybranchList(List<Holidaybranch> holidaybranchList) {
        // Replaces the list reference itself and fires no change event; passing null makes
        // getHolidaybranchList return null.
        this.holidaybranchList = holidaybranchList;
    }

    @Override
    public String getCreatedID() {
        return createdID;
    }

    @Override
    public void setCreatedID(String createdID) {
        String oldCreatedID = this.createdID;
        this.createdID = createdID;
        changeSupport.firePropertyChange("createdID", oldCreatedID, createdID);
    }

    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    @Override
    public void setCreatedDate(Date createdDate) {
        Date oldCreatedDate = this.createdDate;
        this.createdDate = createdDate;
        changeSupport.firePropertyChange("createdDate", oldCreatedDate, createdDate);
    }

    @Override
    public String getUpdatedID() {
        return updatedID;
    }

    @Override
    public void setUpdatedID(String updatedID) {
        String oldUpdatedID = this.updatedID;
        this.updatedID = updatedID;
        changeSupport.firePropertyChange("updatedID", oldUpdatedID, updatedID);
    }

    @Override
    public Date getUpdatedDate() {
        return updatedDate;
    }

    @Override
    public void setUpdatedDate(Date updatedDate) {
        Date oldUpdatedDate = this.updatedDate;
        this.updatedDate = updatedDate;
        changeSupport.firePropertyChange("updatedDate", oldUpdatedDate, updatedDate);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Only the ID feeds the hash, so an unsaved holiday hashes to 0 and holidayID 3 hashes to
        // 3.
        hash += (holidayID != null ? holidayID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Holiday)) {
            return false;
        }
        Holiday other = (Holiday) object;
        // A null ID matches only another null ID; otherwise the IDs must be equal.
        if ((this.holidayID == null && other.holidayID != null) || (this.holidayID != null && !this.holidayID.equals(other.holidayID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Returns the description, not the ID, so a holiday without one gives null, which string
        // concatenation prints as "null".
        return description;
    }

    @Override
    public Object getPrimarykey() {
        return holidayID;
    }

    @Override
    public String getSaveError() {
        // The date is checked first, so a holiday missing both date and type reports only "Date";
        // description is optional.
        if (date == null) {
            return msgValueRequired("Date");
        }
        if (type == null) {
            return msgValueRequired("Type");
        }
        return msgNoError();
    }

}
