/*
 * Maps table employeetraining to a JPA entity holding one training record of an employee. Each
 * setter reads the old value, assigns the new one and fires a change through the inherited
 * changeSupport, so bound views see both values. Only the employee link and the audit columns are
 * required, and getSaveError checks nothing, so a row with every data field null passes. hashCode,
 * equals, toString and getPrimarykey rest on employeeTrainingID, which the database assigns at
 * insert.
 */
package entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * One training of an employee. Every data column is nullable, because the panel saves a blank
 * row as soon as one is added.
 */
@Entity
@Table(name = "employeetraining")
public class Employeetraining extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "EmployeeTrainingID", nullable = false)
    private Integer employeeTrainingID;
    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode", nullable = false)
    @ManyToOne(optional = false)
    private Employee employeeCode;
    @Column(name = "Type")
    private String type;
    @Column(name = "Title")
    private String title;
    @Column(name = "Date")
    @Temporal(TemporalType.DATE)
    private Date date;
    @Column(name = "Venue")
    private String venue;
    @Column(name = "Provider")
    private String provider;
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

    public Employeetraining() {
        // The inherited create() runs for every new training.
        create();
    }

    public void setEmployeeCode(Employee employeeCode) {
        // The previous Employee is kept so the event can report it alongside the new one.
        Employee oldEmployeeCode = this.employeeCode;
        this.employeeCode = employeeCode;
        changeSupport.firePropertyChange("employeeCode", oldEmployeeCode, employeeCode);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        // Every data setter follows this order: read the old value, assign, then fire, so
        // listeners see the new value already stored.
        String oldType = this.type;
        this.type = type;
        changeSupport.firePropertyChange("type", oldType, type);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        String oldTitle = this.title;
        this.title = title;
        changeSupport.firePropertyChange("title", oldTitle, title);
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        Date oldDate = this.date;
        this.date = date;
        changeSupport.firePropertyChange("date", oldDate, date);
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        String oldVenue = this.venue;
        this.venue = venue;
        changeSupport.firePropertyChange("venue", oldVenue, venue);
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        String oldProvider = this.provider;
        this.provider = provider;
        changeSupport.firePropertyChange("provider", oldProvider, provider);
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
        // The hash is 0 before insert and the ID itself afterwards; for example, ID 5 hashes to 5.
        hash += (employeeTrainingID != null ? employeeTrainingID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Employeetraining)) {
            return false;
        }
        Employeetraining other = (Employeetraining) object;
        // A null ID equals only another null ID, so two unsaved trainings count as equal.
        if ((this.employeeTrainingID == null && other.employeeTrainingID != null) || (this.employeeTrainingID != null && !this.employeeTrainingID.equals(other.employeeTrainingID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Employeetraining[ employeeTrainingID=" + employeeTrainingID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return employeeTrainingID;
    }

    @Override
    public String getSaveError() {
        // Always returns the no-error message, so any blank training row can be saved.
        return msgNoError();
    }

}
