/*
 * Maps table dtradjustment to a JPA entity, one row per manual change to a punch. The required
 * many-to-one payrollHoursID ties every row to its Payrollhours. Each setter captures the old
 * value before assigning and fires a change through the inherited changeSupport. The constructor
 * runs create() and then sets status to 'A', so a new row already has a value for the non-null
 * Status column without any call to setStatus. Identity rests on the generated dtrAdjustmentID,
 * and getSaveError accepts every row.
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
 * Log of one manual change to a punch of a Payrollhours row: which punch (I1, O1 ... O3), the
 * time before and the time after.
 */
@Entity
@Table(name = "dtradjustment")
public class Dtradjustment extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "DtrAdjustmentID", nullable = false)
    private Integer dtrAdjustmentID;
    @JoinColumn(name = "PayrollHoursID", referencedColumnName = "PayrollHoursID", nullable = false)
    @ManyToOne(optional = false)
    private Payrollhours payrollHoursID;
    @Column(name = "Type", length = 2)
    private String type;
    @Column(name = "OriginalTime")
    @Temporal(TemporalType.TIMESTAMP)
    private Date originalTime;
    @Column(name = "EditedTime")
    @Temporal(TemporalType.TIMESTAMP)
    private Date editedTime;
    @Basic(optional = false)
    @Column(name = "Status", nullable = false)
    private char status;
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

    public Dtradjustment() {
        create();
        status = 'A';
    }

    public void setPayrollHoursID(Payrollhours payrollHoursID) {
        Payrollhours oldPayrollHoursID = this.payrollHoursID;
        this.payrollHoursID = payrollHoursID;
        // The old value is read first so the event reports both the previous and the new
        // Payrollhours.
        changeSupport.firePropertyChange("payrollHoursID", oldPayrollHoursID, payrollHoursID);
    }

    public void setType(String type) {
        String oldType = this.type;
        this.type = type;
        changeSupport.firePropertyChange("type", oldType, type);
    }

    public void setOriginalTime(Date originalTime) {
        Date oldOriginalTime = this.originalTime;
        this.originalTime = originalTime;
        changeSupport.firePropertyChange("originalTime", oldOriginalTime, originalTime);
    }

    public void setEditedTime(Date editedTime) {
        Date oldEditedTime = this.editedTime;
        this.editedTime = editedTime;
        changeSupport.firePropertyChange("editedTime", oldEditedTime, editedTime);
    }

    public void setStatus(char status) {
        char oldStatus = this.status;
        this.status = status;
        // The char values are boxed to Character when passed to firePropertyChange.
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
        int hash = 0;
        // Only the ID feeds the hash, so every unsaved adjustment hashes to 0 and a saved one
        // hashes to its ID.
        hash += (dtrAdjustmentID != null ? dtrAdjustmentID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Dtradjustment)) {
            return false;
        }
        Dtradjustment other = (Dtradjustment) object;
        // Two adjustments that both still have a null ID count as equal; otherwise the IDs must
        // match under Integer.equals.
        if ((this.dtrAdjustmentID == null && other.dtrAdjustmentID != null) || (this.dtrAdjustmentID != null && !this.dtrAdjustmentID.equals(other.dtrAdjustmentID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Dtradjustment[ dtrAdjustmentID=" + dtrAdjustmentID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return dtrAdjustmentID;
    }

    @Override
    public String getSaveError() {
        // Always returns the no-error message, so nothing is validated here; required values are
        // left to the column constraints on PayrollHoursID, Status and the audit columns.
        return msgNoError();
    }

}
