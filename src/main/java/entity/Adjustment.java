/*
 * Persists one adjustment amount as a row of the adjustment table, owned by a required employee
 * adjustment and optionally tied to a payroll. Every setter except setOriginalAmount fires a
 * property change through changeSupport with the old and new value. setAmount also asks the owning
 * employee adjustment to recompute its paid total. Equality and hashing rest on the generated id
 * alone, and compareTo sorts adjustments by the period of their payroll.
 */
package entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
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

@Entity
@Table(name = "adjustment")
public class Adjustment extends BaseEntity implements Serializable, Comparable {

    private static final long serialVersionUID = 1L;
    /**
     * The database's identity column assigns this on insert, so a new object holds null here until
     * it is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "AdjustmentID", nullable = false)
    private Integer adjustmentID;
    /**
     * Set this before the amount: an amount set while this is still null triggers no recompute of
     * the owner's paid total.
     */
    @JoinColumn(name = "EmployeeAdjustmentID", referencedColumnName = "EmployeeAdjustmentID", nullable = false)
    @ManyToOne(optional = false)
    private Employeeadjustment employeeAdjustmentID;
    /**
     * The mapping allows null here. Merges cascade, so merging this adjustment also merges the
     * referenced payroll's state.
     */
    @JoinColumn(name = "PayrollNo", referencedColumnName = "PayrollNo")
    @ManyToOne(cascade = CascadeType.MERGE)
    private Payroll payrollNo;
    @Basic(optional = false)
    @Column(name = "Amount", nullable = false)
    private double amount;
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
    /**
     * A primitive, so it always has a value; a new object holds 0.0 until setOriginalAmount runs.
     */
    @Column(name = "OriginalAmount", nullable = false)
    private double originalAmount;

    /**
     * Calls the inherited create() and sets no fields, so amounts start at 0.0 and references at
     * null.
     */
    public Adjustment() {
        create();
    }

    public Integer getAdjustmentID() {
        return adjustmentID;
    }

    public void setAdjustmentID(Integer adjustmentID) {
        Integer oldAdjustmentID = this.adjustmentID;
        this.adjustmentID = adjustmentID;
        changeSupport.firePropertyChange("adjustmentID", oldAdjustmentID, adjustmentID);
    }

    public Employeeadjustment getEmployeeAdjustmentID() {
        return employeeAdjustmentID;
    }

    public void setEmployeeAdjustmentID(Employeeadjustment employeeAdjustmentID) {
        Employeeadjustment oldEmployeeAdjustmentID = this.employeeAdjustmentID;
        this.employeeAdjustmentID = employeeAdjustmentID;
        changeSupport.firePropertyChange("employeeAdjustmentID", oldEmployeeAdjustmentID, employeeAdjustmentID);
    }

    public Payroll getPayrollNo() {
        return payrollNo;
    }

    public void setPayrollNo(Payroll payrollNo) {
        Payroll oldPayrollNo = this.payrollNo;
        this.payrollNo = payrollNo;
        changeSupport.firePropertyChange("payrollNo", oldPayrollNo, payrollNo);
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        double oldAmount = this.amount;
        this.amount = amount;
        changeSupport.firePropertyChange("amount", oldAmount, amount);
        // Keeps the owner's paid total in step with this amount, once an owner is set.
        if (employeeAdjustmentID != null) {
            employeeAdjustmentID.recomputePaid();
        }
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

    public double getOriginalAmount() {
        return originalAmount;
    }

    /**
     * Assigns without a property change, so listeners on changeSupport learn nothing of this
     * value, unlike with setAmount.
     */
    public void setOriginalAmount(double originalAmount) {
        this.originalAmount = originalAmount;
    }

    @Override
    public int hashCode() {
        // Uses only the id, in line with equals, so two objects with null ids both hash to 0 and
        // compare equal.
        int hash = 0;
        hash += adjustmentID != null ? adjustmentID.hashCode() : 0;
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Adjustment)) {
            return false;
        }
        Adjustment other = (Adjustment) object;
        // The objects are equal when both ids are null or both hold equal values. For example,
        // null against 7 and 7 against 8 both return false.
        if ((this.adjustmentID == null && other.adjustmentID != null) || (this.adjustmentID != null && !this.adjustmentID.equals(other.adjustmentID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public Object getPrimarykey() {
        // Returns the generated id, which is null before the row is inserted.
        return adjustmentID;
    }

    @Override
    public String getSaveError() {
        // No field checks are made here; any state yields msgNoError().
        return msgNoError();
    }

    /**
     * Orders by payroll period id, rows without a payroll first; a null argument counts as equal.
     */
    @Override
    public int compareTo(Object o) {
        if (o != null) {
            // The cast throws ClassCastException when o is not an Adjustment.
            Adjustment other = (Adjustment) o;
            if (payrollNo == null || other.getPayrollNo() == null) {
                // Boolean.compare orders false before true. If this has no payroll and the other
                // has one, the result is -1; the reverse case gives 1, and both null gives 0.
                return Boolean.compare(payrollNo != null, other.getPayrollNo() != null);
            }
            // When both payrolls are present, the result comes from comparing the ids read from
            // each payroll's period.
            return payrollNo.getPeriodID().getPeriodID().compareTo(other.getPayrollNo().getPeriodID().getPeriodID());
        } else {
            return 0;
        }
    }
}
