/*
 * Maps a leave type row, keyed by a code the caller supplies, to a JPA entity whose setters each
 * store the new value and then pass the old and new values to the inherited changeSupport.
 * Equality, hashing and getPrimarykey all rest on the code alone. getSaveError checks the two
 * required text fields before a save and reports the first one that is missing.
 */
package entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;

@Entity
@Table(name = "leavetype")
public class Leavetype extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Primary key with no generator, so the code must be set by the caller before persisting;
     * getSaveError rejects a null code.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "LeaveTypeCode", nullable = false)
    private String leaveTypeCode;
    @Basic(optional = false)
    @Column(name = "Description", nullable = false)
    private String description;
    @Basic(optional = false)
    @Column(name = "Paid", nullable = false)
    private boolean paid;
    @Basic(optional = false)
    @Column(name = "Planned", nullable = false)
    private boolean planned;
    @Basic(optional = false)
    @Column(name = "Convertible", nullable = false)
    private boolean convertible;
    /**
     * Single-character status; the no-argument constructor starts it at 'A'.
     */
    @Basic(optional = false)
    @Column(name = "Status", nullable = false)
    private char status;
    /**
     * Audit fields: the creator ID and date are required columns, while the update ID and date may
     * stay null.
     */
    @Basic(optional = false)
    @Column(name = "CreatedID", nullable = false, length = 15)
    private String createdID;
    @Basic(optional = false)
    @Column(name = "CreatedDate", nullable = false)
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date createdDate;
    @Column(name = "UpdatedID", length = 15)
    private String updatedID;
    @Column(name = "UpdatedDate")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date updatedDate;

    /**
     * Status is assigned after create() returns, so a new object always starts with 'A' whatever
     * create() left in the field.
     */
    public Leavetype() {
        this.create();
        this.status = 'A';
    }

    public String getLeaveTypeCode() {
        return this.leaveTypeCode;
    }

    public void setLeaveTypeCode(String leaveTypeCode) {
        // The old value is captured before the field is overwritten so the change event carries
        // both values; every setter in this class follows the same pattern.
        String oldLeaveTypeCode = this.leaveTypeCode;
        this.leaveTypeCode = leaveTypeCode;
        changeSupport.firePropertyChange("leaveTypeCode", oldLeaveTypeCode, leaveTypeCode);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        String oldDescription = this.description;
        this.description = description;
        changeSupport.firePropertyChange("description", oldDescription, description);
    }

    public boolean isPaid() {
        return this.paid;
    }

    public void setPaid(boolean paid) {
        boolean oldPaid = this.paid;
        this.paid = paid;
        changeSupport.firePropertyChange("paid", oldPaid, paid);
    }

    public boolean isPlanned() {
        return this.planned;
    }

    public void setPlanned(boolean planned) {
        boolean oldPlanned = this.planned;
        this.planned = planned;
        changeSupport.firePropertyChange("planned", oldPlanned, planned);
    }

    public boolean isConvertible() {
        return this.convertible;
    }

    public void setConvertible(boolean convertible) {
        boolean oldConvertible = this.convertible;
        this.convertible = convertible;
        changeSupport.firePropertyChange("convertible", oldConvertible, convertible);
    }

    public char getStatus() {
        return status;
    }

    public void setStatus(char status) {
        char oldStatus = this.status;
        this.status = status;
        changeSupport.firePropertyChange("status", oldStatus, status);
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
        // Hash uses only the code, matching equals: a null code gives 0, otherwise the String hash
        // of the code, so the hash changes if the code is set after the object is placed in a
        // hash-based collection.
        int hash = 0;
        hash += (leaveTypeCode != null ? leaveTypeCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Leavetype)) {
            return false;
        }
        Leavetype other = (Leavetype) object;
        // Two objects match when both codes are null or both codes are equal strings; description,
        // flags and status are ignored, so two objects with code "X" and different descriptions
        // compare equal.
        if ((this.leaveTypeCode == null && other.leaveTypeCode != null) || (this.leaveTypeCode != null && !this.leaveTypeCode.equals(other.leaveTypeCode))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Returns the description as the display text, which is null until a description is set.
        return this.description;
    }

    @Override
    public Object getPrimarykey() {
        return this.leaveTypeCode;
    }

    @Override
    public String getSaveError() {

        // Only the first missing field is reported, the code before the description; the boolean
        // and char fields always hold a value, so they are not checked, and the audit fields are
        // not checked here either.
        if (this.leaveTypeCode == null) {
            return this.msgValueRequired("Leave Type Code");
        }
        if (this.description == null) {
            return this.msgValueRequired("Description");
        }

        return this.msgNoError();
    }
}
