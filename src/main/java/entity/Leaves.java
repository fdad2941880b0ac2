/*
 * Maps one leave taken by an employee against an Employeeleave balance within a period, with its
 * hours, pay flag and computed amount. Setters fire property changes through changeSupport from
 * BaseEntity, and some cascade: choosing an employee clears the balance, and choosing a balance
 * moves this leave between the balances' leave lists, has each balance recompute its used figure,
 * copies the leave type's paid flag and recomputes the amount. Duration is stored as hours at 8
 * per day, with days derived. getSaveError validates and registers the leave with its balance
 * before checking what remains available.
 */
package entity;

import common.Variables;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "leaves")
public class Leaves extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Identity-generated on insert and null until then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "LeaveID", nullable = false)
    private Integer leaveID;
    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode", nullable = false)
    @ManyToOne(optional = false)
    private Employee employeeCode;
    /**
     * Merging a leave also merges its balance, so changes made to the balance from here are merged
     * along with it.
     */
    @JoinColumn(name = "EmployeeLeaveID", referencedColumnName = "EmployeeLeaveID", nullable = false)
    @ManyToOne(optional = false, cascade = CascadeType.MERGE)
    private Employeeleave employeeLeaveID;
    @JoinColumn(name = "PeriodID", referencedColumnName = "PeriodID", nullable = false)
    @ManyToOne(optional = false)
    private Period periodID;
    @Basic(optional = false)
    @Column(name = "LeaveStart", nullable = false)
    @Temporal(TemporalType.DATE)
    private Date leaveStart;
    @Column(name = "LeaveEnd", nullable = false)
    @Temporal(TemporalType.DATE)
    private Date leaveEnd;
    /**
     * The single stored measure of duration; days is always hours / 8.
     */
    @Basic(optional = false)
    @Column(name = "Hours", nullable = false)
    private double hours;
    @Basic(optional = false)
    @Column(name = "Remarks", nullable = false)
    private String remarks;
    @Basic(optional = false)
    @Column(name = "Paid", nullable = false)
    private boolean paid;
    @Basic(optional = false)
    @Column(name = "DateApplied", nullable = false)
    @Temporal(TemporalType.DATE)
    private Date dateApplied;
    @Basic(optional = false)
    @Column(name = "Amount", nullable = false)
    private double amount;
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
    /**
     * Payroll hours rows that point back to this leave; its setter, unlike the others, fires no
     * change event.
     */
    @OneToMany(cascade = CascadeType.MERGE, mappedBy = "leaveID")
    private List<Payrollhours> payrollhoursList;

    /**
     * After BaseEntity's create(), defaults status to 'A' and the period to the one Variables
     * reports as current at construction.
     */
    public Leaves() {
        create();
        status = 'A';
        periodID = Variables.getCurrentPeriod();
    }

    public Integer getLeaveID() {
        return leaveID;
    }

    public void setLeaveID(Integer leaveID) {
        Integer old = this.leaveID;
        this.leaveID = leaveID;
        changeSupport.firePropertyChange("leaveID", old, leaveID);
    }

    public Employee getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(Employee employeeCode) {
        Employee old = this.employeeCode;
        this.employeeCode = employeeCode;
        changeSupport.firePropertyChange("employeeCode", old, employeeCode);
        // Changing the employee clears the balance link, since the previous one belonged to the
        // old employee; clearing it recomputes the amount.
        setEmployeeLeaveID(null);
    }

    public Employeeleave getEmployeeLeaveID() {
        return employeeLeaveID;
    }

    /**
     * Fires the change first, then unlinks from the previous balance and links to the new one;
     * each balance recomputes used after its list changes. Passing the balance already set removes
     * and re-adds this leave, so its entry count is unchanged. Null only detaches and keeps the
     * current paid flag.
     */
    public void setEmployeeLeaveID(Employeeleave employeeLeaveID) {
        Employeeleave old = this.employeeLeaveID;
        this.employeeLeaveID = employeeLeaveID;
        changeSupport.firePropertyChange("employeeLeaveID", old, employeeLeaveID);
        if (old != null) {
            old.getLeaveList().remove(this);
            old.recomputeUsed();
        }
        if (employeeLeaveID != null) {
            // Paid is copied from the leave type each time a balance is chosen, overwriting any
            // value set through setPaid.
            setPaid(employeeLeaveID.getLeaveTypeCode().isPaid());
            employeeLeaveID.getLeaveList().add(this);
            employeeLeaveID.recomputeUsed();
        }
        // The amount follows the leave type of the new balance.
        recomputeAmount();
    }

    public Period getPeriodID() {
        return periodID;
    }

    public void setPeriodID(Period periodID) {
        Period old = this.periodID;
        this.periodID = periodID;
        changeSupport.firePropertyChange("periodID", old, periodID);
    }

    public Date getLeaveStart() {
        return leaveStart;
    }

    public void setLeaveStart(Date leaveStart) {
        Date old = this.leaveStart;
        this.leaveStart = leaveStart;
        changeSupport.firePropertyChange("leaveStart", old, leaveStart);
    }

    public Date getLeaveEnd() {
        return leaveEnd;
    }

    public void setLeaveEnd(Date leaveEnd) {
        Date old = this.leaveEnd;
        this.leaveEnd = leaveEnd;
        changeSupport.firePropertyChange("leaveEnd", old, leaveEnd);
    }

    public double getHours() {
        return hours;
    }

    /**
     * Fires only an hours event; listeners of days are not told, although getDays changes with it.
     */
    public void setHours(double hours) {
        double old = this.hours;
        this.hours = hours;
        changeSupport.firePropertyChange("hours", old, hours);
    }

    /**
     * Example: 12 hours give 1.5 days, and 4 hours give 0.5.
     */
    public double getDays() {
        return hours / 8;
    }

    /**
     * Converts at 8 hours per day, so 1.5 days store 12 hours. Besides the amount, only a days
     * event fires, none for hours.
     */
    public void setDays(double days) {
        double old = getDays();
        this.hours = days * 8;
        changeSupport.firePropertyChange("days", old, getDays());
        // setDays and setEmployeeLeaveID refresh the amount; setHours does not.
        recomputeAmount();
    }

    /**
     * Anything under one full day, including zero hours, reads as HALF; 4 hours give 0.5 days and
     * so HALF, while 8 or more give an empty string.
     */
    public String getHalf() {
        if (getDays() >= 1) {
            return "";
        }
        return "HALF";
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        String old = this.remarks;
        this.remarks = remarks;
        changeSupport.firePropertyChange("remarks", old, remarks);
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        boolean old = this.paid;
        this.paid = paid;
        changeSupport.firePropertyChange("paid", old, paid);
    }

    public Date getDateApplied() {
        return dateApplied;
    }

    public void setDateApplied(Date dateApplied) {
        Date old = this.dateApplied;
        this.dateApplied = dateApplied;
        changeSupport.firePropertyChange("dateApplied", old, dateApplied);
    }

    /**
     * Normally set by recomputeAmount as salary times days for a paid leave type, else 0.0.
     */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        double old = this.amount;
        this.amount = amount;
        changeSupport.firePropertyChange("amount", old, amount);
    }

    public char getStatus() {
        return status;
    }

    public void setStatus(char status) {
        char old = this.status;
        this.status = status;
        changeSupport.firePropertyChange("status", old, status);
    }

    @Override
    public String getCreatedID() {
        return createdID;
    }

    @Override
    public void setCreatedID(String createdID) {
        String old = this.createdID;
        this.createdID = createdID;
        changeSupport.firePropertyChange("createdID", old, createdID);
    }

    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    @Override
    public void setCreatedDate(Date createdDate) {
        Date old = this.createdDate;
        this.createdDate = createdDate;
        changeSupport.firePropertyChange("createdDate", old, createdDate);
    }

    @Override
    public String getUpdatedID() {
        return updatedID;
    }

    @Override
    public void setUpdatedID(String updatedID) {
        String old = this.updatedID;
        this.updatedID = updatedID;
        changeSupport.firePropertyChange("updatedID", old, updatedID);
    }

    @Override
    public Date getUpdatedDate() {
        return updatedDate;
    }

    @Override
    public void setUpdatedDate(Date updatedDate) {
        Date old = this.updatedDate;
        this.updatedDate = updatedDate;
        changeSupport.firePropertyChange("updatedDate", old, updatedDate);
    }

    public List<Payrollhours> getPayrollhoursList() {
        return payrollhoursList;
    }

    public void setPayrollhoursList(List<Payrollhours> payrollhoursList) {
        this.payrollhoursList = payrollhoursList;
    }

    /**
     * Uses only the id, so unsaved leaves all hash to 0.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (leaveID != null ? leaveID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Leaves)) {
            return false;
        }
        Leaves other = (Leaves) object;
        // An unsaved leave, whose id is still null, equals only itself.
        if (this.leaveID == null ? this != other : !this.leaveID.equals(other.leaveID)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Empty while no balance is attached.
        return employeeLeaveID == null ? "" : employeeLeaveID.getLeaveTypeCode().getLeaveTypeCode();
    }

    @Override
    public Object getPrimarykey() {
        return leaveID;
    }

    /**
     * Checks employee, start date and balance in that order and returns the first missing one.
     */
    @Override
    public String getSaveError() {
        if (employeeCode == null) {
            return msgValueRequired("Employee");
        }
        if (leaveStart == null) {
            return msgValueRequired("Leave Start");
        }
        if (employeeLeaveID == null) {
            return msgValueRequired("Employee Leave");
        }
        // Puts this exact instance in the balance's list: added if absent, otherwise it replaces
        // the equal entry, which for a saved leave may be another copy with the same id, so the
        // balance counts the current hours. This runs even when the error below is returned.
        if (!employeeLeaveID.getLeaveList().contains(this)) {
            employeeLeaveID.getLeaveList().add(this);
        } else {
            employeeLeaveID.getLeaveList().set(employeeLeaveID.getLeaveList().indexOf(this), this);
        }
        employeeLeaveID.recomputeUsed();
        // The reported figure adds this leave's days back to getAvailable(); for example,
        // available -1.5 after counting a 32-hour leave adds 4 days back, so 2.5 is reported.
        if (employeeLeaveID.getAvailable() < 0) {
            return "Available leave days is only " + (employeeLeaveID.getAvailable() + (hours / 8));
        }
        return msgNoError();
    }

    /**
     * Reads employeeCode, employeeLeaveID and days, so it runs from setDays and
     * setEmployeeLeaveID, and through the latter from setEmployeeCode.
     */
    private void recomputeAmount() {
        // With no employee there is no salary, so the amount is zero.
        if (employeeCode == null) {
            setAmount(0.0);
            return;
        }
        double monthlyAllowance = 0;
        for (Employeeadjustment ea : employeeCode.getEmployeeadjustmentList()) {
            if (ea.getAdjustmentTypeCode().getType() == 'A') {
                monthlyAllowance += ea.getAdjustmentTypeCode().getMonthly();
            }
        }
        // A paid leave type pays salary times days, e.g. a salary of 500 for 1.5 days gives 750.0;
        // an unpaid type or no balance gives 0.0. The balance's leave type decides this, not the
        // paid field, which can differ after setPaid.
        if (employeeLeaveID != null) {
            if (employeeLeaveID.getLeaveTypeCode().isPaid()) {
                setAmount(employeeCode.getSalary() * getDays());
            } else {
                setAmount(0.0);
            }
        } else {
            setAmount(0.0);
        }
    }
}
