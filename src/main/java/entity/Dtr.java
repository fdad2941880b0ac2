/*
 * Maps one row of table dtr to a JPA entity. Each setter reads the old value, assigns the new one
 * and fires a change through the inherited changeSupport, so listeners get both values. Identity
 * rests on the database-generated dtrID: hashCode, equals, toString and getPrimarykey all read it,
 * so their results change once the row is inserted. getSaveError checks idNo and then date and
 * reports the first one missing. The audit accessors override BaseEntity ones, so base-class code
 * reads and writes these columns through them.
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
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * One clock punch of the time-keeping machines: the ID number of the employee, the time and the
 * type "C/In" or "C/Out".
 */
@Entity
@Table(name = "dtr")
public class Dtr extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "DtrID", nullable = false)
    private Integer dtrID;
    @Basic(optional = false)
    @Column(name = "IDNo", nullable = false, length = 15)
    private String idNo;
    @Basic(optional = false)
    @Column(name = "Date", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date date;
    @Column(name = "Type", length = 10)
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

    public Dtr() {
        // The inherited create() runs for every new punch, before any setter is called.
        create();
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        // The old value must be read before the assignment; with these lines swapped the event
        // would carry the new value twice.
        String oldIdNo = this.idNo;
        this.idNo = idNo;
        changeSupport.firePropertyChange("idNo", oldIdNo, idNo);
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        Date oldDate = this.date;
        this.date = date;
        changeSupport.firePropertyChange("date", oldDate, date);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        String oldType = this.type;
        this.type = type;
        changeSupport.firePropertyChange("type", oldType, type);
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
        // Only the ID feeds the hash, so an unsaved punch hashes to 0, and one with dtrID 42
        // hashes to 42 because Integer.hashCode returns the int itself.
        hash += (dtrID != null ? dtrID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Dtr)) {
            return false;
        }
        Dtr other = (Dtr) object;
        // A null ID equals only another null ID, so two unsaved punches count as equal; a null
        // argument has already returned false, because instanceof rejects null.
        if ((this.dtrID == null && other.dtrID != null) || (this.dtrID != null && !this.dtrID.equals(other.dtrID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Dtr[ dtrID=" + dtrID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return dtrID;
    }

    @Override
    public String getSaveError() {
        // Checks run in order, so a punch missing both idNo and date reports only "ID No"; type is
        // not checked and may stay null.
        if (idNo == null) {
            return msgValueRequired("ID No");
        }
        if (date == null) {
            return msgValueRequired("Date");
        }
        return msgNoError();
    }

}
