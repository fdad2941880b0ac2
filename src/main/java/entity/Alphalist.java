/*
 * Persists one employee's alphalist row for a range of payroll periods, and works out its gross
 * income when it is built from payroll data. The five-argument constructor stamps creation info
 * through the inherited create(). It then sums pay from each of the employee's payrolls whose
 * period ID lies between the start and end periods, both included: pay type 'D' is paid at the
 * daily rate and pay type 'M' at half the monthly rate. Setters report changes through the
 * inherited PropertyChangeSupport, so a listener added by addUpdateListener can stamp the update
 * fields. getNoOfDays and getTotalSIL read the same employee, period and leave links to derive
 * work days and leave amounts on demand.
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
import javax.persistence.Transient;

@Entity
@Table(name = "alphalist")
public class Alphalist extends BaseEntity implements Serializable {

    
    /**
     * Required owning side of the employee link; the constructor, getNoOfDays and getTotalSIL all
     * reach the payroll and leave lists through it, so those helpers throw a NullPointerException
     * when it is unset.
     */
    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode", nullable = false)
    @ManyToOne(optional = false)
    private Employee employeeCode;

    /**
     * No-argument constructor that leaves every field unset and stamps nothing; JPA uses it when
     * loading rows.
     */
    public Alphalist() {
    }

    /**
     * Builds a row from payroll data; employee, periodStart and periodEnd must be non-null because
     * their IDs and payroll list are read at once.
     */
    public Alphalist(Employee employee,
                     Period periodStart, 
                     Period periodEnd, 
                     Section sectionCode, 
                     boolean is13th) {
        // create() fills createdID and createdDate from the logged-in user, or leaves them null
        // when nobody is logged in.
        create();
        this.employeeCode = employee;
        this.periodStart = periodStart;
        this.periodEnd = periodEnd;
        this.sectionCode = sectionCode;
        
        // The payroll filter compares these IDs as plain numbers, so a payroll counts only when
        // its period ID falls between them.
        int start = periodStart.getPeriodID();
        int end = periodEnd.getPeriodID();
        
        /** Calculate Gross Income **/
        this.grossIncome = 0.00;
        for (Payroll payroll : employee.getPayrollList()) {
            // With start 5 and end 8, payrolls for periods 5, 6, 7 and 8 are summed and period 9
            // is skipped.
            if (payroll.getPeriodID().getPeriodID() < start || payroll.getPeriodID().getPeriodID() > end)
                continue;
            
            /** Daily Paid Employees **/
            if (employee.getPayType() == 'D'){
                /** Total Hours credited multiply to daily rate **/
                this.grossIncome = this.grossIncome + (employee.getSalary() * (payroll.getRegularWork()/8));
                // Each hour category is divided by 8 to get days, then multiplied by salary as a
                // daily rate; for example, salary 500 with 40 regular hours and 8 legal hours adds
                // 500*5 + 500*1 = 3000.
                this.grossIncome = this.grossIncome + (employee.getSalary() * (payroll.getLegalWork()/8));
                this.grossIncome = this.grossIncome + (employee.getSalary() * (payroll.getSpecialWork()/8));
                this.grossIncome = this.grossIncome + (employee.getSalary() * (payroll.getRestWork()/8));
            }
            /** Monthly Paid Employees **/
            else {
                // Reads the field assigned from employee above; pay types other than 'D' and 'M'
                // add nothing, and for 'M' two in-range payrolls at a monthly rate of 20000 add
                // 10000 each, 20000 in total.
                if (employeeCode.getPayType() == 'M')
                this.grossIncome = this.grossIncome + (payroll.getRatePerMonth() / 2);
            }
        }
        // New rows start with status 'A' and with the transient include flag off.
        this.status = 'A';
        this.include = false;
        this.create();
    }
    
    /**
     * Database-generated identity key, null until the row is persisted; equals, hashCode and
     * getPrimarykey all depend on it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "AlphalistID",nullable = false)
    private Integer alphalistID;

        
    @JoinColumn(name = "PeriodStart", referencedColumnName = "PeriodID", nullable = false)
    @ManyToOne(optional = false)
    private Period periodStart;
    
    @JoinColumn(name = "PeriodEnd", referencedColumnName = "PeriodID", nullable = false)
    @ManyToOne(optional = false)
    private Period periodEnd;
    
    /**
     * Filled by the payroll constructor or by setGrossIncome; getFourteenthMonth derives its value
     * from this field.
     */
    @Column(name = "GrossIncome", precision = 53)
    private double grossIncome;
    
    @Column(name = "DaysAbsent", precision = 53)
    private double daysAbsent;
        
    /**
     * Column value stored by setFourteenthMonth; getFourteenthMonth does not read it.
     */
    @Column(name = "FourteenthMonth", precision = 53)
    private double fourteenthMonth;
    
    /**
     * Filled by create() only when a user is logged in.
     */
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
    
    @Basic(optional = false)
    @Column(name = "Status", nullable = false)
    private char status;

    /**
     * Optional foreign key. The payroll constructor never sets it.
     */
    @JoinColumn(name = "AdjustmentID", referencedColumnName = "AdjustmentID")
    @ManyToOne
    private Adjustment adjustmentID;
    
    /**
     * Required section link; getSaveError reports it under the label "Company" when it is missing.
     */
    @JoinColumn(name = "SectionCode", referencedColumnName = "SectionCode", nullable = false)
    @ManyToOne(optional = false)
    private Section sectionCode;

    @Transient
    private boolean include;



    /** GETTERS AND SETTERS **/
    
    public Employee getEmployeeCode() {
        return employeeCode;
    }

    /**
     * Stores the new value first and then fires the change with old and new values; every setter
     * here except setAlphalistID reports through changeSupport in the same way.
     */
    public void setEmployeeCode(Employee employeeCode) {
        Employee oldEmployeeCode = this.employeeCode;
        this.employeeCode = employeeCode;
        changeSupport.firePropertyChange("employeeCode", oldEmployeeCode, employeeCode);
    }

    public Integer getAlphalistID() {
        return alphalistID;
    }

    /**
     * Fires no property change, so an update listener is not triggered by a key change.
     */
    public void setAlphalistID(Integer alphalistID) {
        this.alphalistID = alphalistID;
    }

    public Period getPeriodStart() {
        return periodStart;
    }

    public void setPeriodStart(Period periodStart) {
        Period oldPeriodStart = this.periodStart;
        this.periodStart = periodStart;
        changeSupport.firePropertyChange("periodStart", oldPeriodStart, periodStart);
    }

    public Period getPeriodEnd() {
        return periodEnd;
    }

    public void setPeriodEnd(Period periodEnd) {
        Period oldPeriodEnd = this.periodEnd;
        this.periodEnd = periodEnd;
        changeSupport.firePropertyChange("periodEnd", oldPeriodEnd, periodEnd);
    }

    public double getGrossIncome() {
        return grossIncome;
    }

    /**
     * After this call, getFourteenthMonth returns one twelfth of the new amount.
     */
    public void setGrossIncome(double grossIncome) {
        double oldGrossIncome = this.grossIncome;
        this.grossIncome = grossIncome;
        changeSupport.firePropertyChange("grossIncome", oldGrossIncome, grossIncome);
        grossIncome = grossIncome + (grossIncome / 12);
    }

    public double getDaysAbsent() {
        return daysAbsent;
    }

    public void setDaysAbsent(double daysAbsent) {
        double oldDaysAbsent = this.daysAbsent;
        this.daysAbsent = daysAbsent;
        changeSupport.firePropertyChange("daysAbsent", oldDaysAbsent, daysAbsent);
    }

    public double getFourteenthMonth() {
        // Computed as grossIncome / 12, so a gross income of 60000 gives 5000, whatever value the
        // stored fourteenthMonth column holds.
        return this.grossIncome / 12;
    }

    public void setFourteenthMonth(double fourteenthMonth) {
        double oldFourteenthMonth = this.fourteenthMonth;
        this.fourteenthMonth = fourteenthMonth;
        changeSupport.firePropertyChange("fourteenthMonth", oldFourteenthMonth, fourteenthMonth);
    }

    /**
     * These audit overrides let the base class create(), update() and the update listener stamp
     * creator and updater fields.
     */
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
    public Date getUpdatedDate() {
        return updatedDate;
    }

    @Override
    public void setUpdatedDate(Date updatedDate) {
        Date oldUpdatedDate = this.updatedDate;
        this.updatedDate = updatedDate;
        changeSupport.firePropertyChange("updatedDate", oldUpdatedDate, updatedDate);
    }

    public char getStatus() {
        return status;
    }

    public void setStatus(char status) {
        char oldStatus = this.status;
        this.status = status;
        changeSupport.firePropertyChange("status", oldStatus, status);
    }

    public Adjustment getAdjustmentID() {
        return adjustmentID;
    }

    public void setAdjustmentID(Adjustment adjustmentID) {
        Adjustment oldAdjustmentID = this.adjustmentID;
        this.adjustmentID = adjustmentID;
        changeSupport.firePropertyChange("adjustmentID", oldAdjustmentID, adjustmentID);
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
    public int hashCode() {
        // Uses the ID's hash, or 0 for an unsaved row, which matches equals.
        int hash = 0;
        hash += (alphalistID != null ? alphalistID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Alphalist)) {
            return false;
        }
        Alphalist other = (Alphalist) object;

        // Returns false only when the IDs differ, so two unsaved rows with null IDs compare equal;
        // a null or non-Alphalist argument fails the instanceof test and returns false.
        if ((this.alphalistID == null && other.alphalistID != null)
                || (this.alphalistID != null && !this.alphalistID.equals(other.alphalistID)))
            return false;
        else
            return true;
    }

    @Override
    public String toString() {
        return "entity.AlphaList1[ id=" + alphalistID + " ]";
    }


    @Override
    public Object getPrimarykey() {
        // Returns the generated ID, which is null before the row is persisted.
        return alphalistID; 
    }
    
    /**
     * The payroll constructor reads the employee and both periods, so only the section is checked.
     */
    @Override
    public String getSaveError() {
        // A missing section returns "Value required for Company"; otherwise the result is "OK".
        if (sectionCode == null)
            return msgValueRequired("Company");

        /** Default only **/
        return msgNoError();
    }
    
    /** @return the sectionCode */
    public Section getSectionCode() {
        return sectionCode;
    }

    /**
     * @param sectionCode the sectionCode to set
     */
    public void setSectionCode(Section sectionCode) {
        Section oldSectionCode = this.sectionCode;
        this.sectionCode = sectionCode;
        changeSupport.firePropertyChange("sectionCode", oldSectionCode, sectionCode);
    }
    
    
    /** HELPER METHODS */
    public Double getNoOfDays(){
        /** Compute Total Work Days **/
        Double totalDays = 0.00; 
        // Uses the same inclusive period filter as the constructor but counts days for every pay
        // type; each payroll adds its regular, legal, special and rest hours divided by 8, so 40
        // hours plus 8 hours give 6 days.
        int start = this.periodStart.getPeriodID();
        int end = this.periodEnd.getPeriodID();
        
        for (Payroll payroll : this.employeeCode.getPayrollList()) {
            if (payroll.getPeriodID().getPeriodID() < start || payroll.getPeriodID().getPeriodID() > end)
                continue;
            
            /** Need only total worked days **/
            totalDays += (payroll.getRegularWork()/8);
            totalDays += (payroll.getLegalWork()/8);
            totalDays += (payroll.getSpecialWork()/8);
            totalDays += (payroll.getRestWork()/8);
        }
        return totalDays;
    }
    
    /**
     * Sums allocated leave times salary over all of the employee's leave records with no period
     * filter; for example, allocations of 5 and 3 at salary 500 give 4000.
     */
    public Double getTotalSIL(){
        /** Compute Leave Credit **/
        Double SILAmount = 0.00; 
        for (Employeeleave employeeleave : this.employeeCode.getEmployeeleaveList()) {
            SILAmount += (employeeleave.getAllocated() * this.employeeCode.getSalary());
        }
        return SILAmount;
    }    
}
