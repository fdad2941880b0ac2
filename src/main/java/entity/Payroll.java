/*
 * Holds one employee's pay for one period as a JPA entity and derives every figure on it, from
 * daily attendance up to net pay. recomputeHours sorts and totals the attached Payrollhours
 * records into day counts and hour buckets, then drives recomputeTotalWages. Setting totalWages
 * cascades through recomputeRegulatories into the SSS, PhilHealth and Pag-IBIG shares; each share
 * setter calls recomputeTax, and its setTax ends in recomputeNet, so one assignment can rerun the
 * chain several times. Monthly contributions and tax are split across periods by reading back
 * along the previousPayroll chain and subtracting what earlier payrolls already took. The employee
 * and period must be set before any recomputing setter runs, since those paths dereference both
 * without null checks.
 */
package entity;

import common.LoginInfo;
import common.Variables;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * changeSupport, round2, round, create, msgValueRequired and msgNoError are not declared here and
 * are inherited through BaseEntity.
 */
@Entity
@Table(name = "payroll")
public class Payroll extends BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    
    /**
     * The primary key and the only input to equals, hashCode, toString and getPrimarykey. Nothing
     * in this class generates it, so it stays null until setPayrollNo is called.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "PayrollNo", nullable = false)
    private String payrollNo;
    
    @Basic(optional = false)
    @Column(name = "DocumentDate", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date documentDate;
    
    /**
     * Day rate that every hourly figure here divides by 8, or by 12 for the 7AM and 7PM shifts.
     * setEmployeeCode fills it from the employee's salary or from the minimum-wage setting.
     */
    @Basic(optional = false)
    @Column(name = "RatePerDay", nullable = false)
    private double ratePerDay;
    
    /**
     * Boxed so it can be null, and setEmployeeCode leaves it untouched for a daily-paid employee
     * with a salary. recomputeHours keeps absent hours only when this is non-null or the pay type
     * is 'M'.
     */
    @Column(name = "RatePerMonth")
    private Double ratePerMonth;
    
    /**
     * regular, rest, legal and special count days, with recomputeHours adding one per daily
     * record, while the fields ending in Work and OT hold hours.
     */
    @Basic(optional = false)
    @Column(name = "Regular", nullable = false)
    private double regular;
    
    @Basic(optional = false)
    @Column(name = "RegularWork", nullable = false)
    private double regularWork;
    
    /**
     * Hours from overtimeApproved on ordinary days only; early approved overtime is not counted
     * here.
     */
    @Basic(optional = false)
    @Column(name = "RegularOT", nullable = false)
    private double regularOT;
    
    @Basic(optional = false)
    @Column(name = "Rest", nullable = false)
    private double rest;
    
    /**
     * Approved overtime hours on rest days, capped at 8 per day, with the excess going to restOT.
     * legalWork and specialWork are filled the same way from legal and special days.
     */
    @Basic(optional = false)
    @Column(name = "RestWork", nullable = false)
    private double restWork;
    
    @Basic(optional = false)
    @Column(name = "RestOT", nullable = false)
    private double restOT;
    
    /**
     * Days flagged legal while the carried holiday status is valid. recomputeTotalWages pays one
     * full day rate for each.
     */
    @Basic(optional = false)
    @Column(name = "Legal", nullable = false)
    private double legal;
    
    @Basic(optional = false)
    @Column(name = "LegalWork", nullable = false)
    private double legalWork;
    
    @Basic(optional = false)
    @Column(name = "LegalOT", nullable = false)
    private double legalOT;
    
    @Basic(optional = false)
    @Column(name = "Special", nullable = false)
    private double special;
    
    @Basic(optional = false)
    @Column(name = "SpecialWork", nullable = false)
    private double specialWork;
    
    @Basic(optional = false)
    @Column(name = "SpecialOT", nullable = false)
    private double specialOT;
    
    /**
     * Counts ordinary worked days on a graveyard shift, one per day rather than hours.
     * recomputeTotalWages multiplies it by the night differential setting.
     */
    @Basic(optional = false)
    @Column(name = "RegularWorkNight", nullable = false)
    private double regularWorkNight;
    
    @Basic(optional = false)
    @Column(name = "RegularOTNight", nullable = false)
    private double regularOTNight; 
    
    @Basic(optional = false)
    @Column(name = "RestWorkNight", nullable = false)
    private double restWorkNight;
    
    @Basic(optional = false)
    @Column(name = "RestOTNight", nullable = false)
    private double restOTNight;
    
    @Basic(optional = false)
    @Column(name = "LegalWorkNight", nullable = false)
    private double legalWorkNight;
    
    @Basic(optional = false)
    @Column(name = "LegalOTNight", nullable = false)
    private double legalOTNight;
    
    @Basic(optional = false)
    @Column(name = "SpecialWorkNight", nullable = false)
    private double specialWorkNight;
    
    @Basic(optional = false)
    @Column(name = "SpecialOTNight", nullable = false)
    private double specialOTNight;
    
    @Basic(optional = false)
    @Column(name = "Leaves", nullable = false)
    private double leaves;
    
    /**
     * Gross pay written by recomputeTotalWages. Its setter reruns the contribution, tax and net
     * chain.
     */
    @Basic(optional = false)
    @Column(name = "TotalWages", nullable = false)
    private double totalWages;
    
    /**
     * Employee shares for this payroll. In later periods of a month they hold the month's amount
     * less what earlier payrolls on the previousPayroll chain already took, so they can be smaller
     * than one bracket value.
     */
    @Column(name = "SSS", nullable = false)
    private double sss;
    
    @Column(name = "Philhealth", nullable = false)
    private double philhealth;
    
    @Column(name = "Pagibig", nullable = false)
    private double pagibig;
    
    /**
     * Each include setter zeroes or recomputes its deduction. The constructor assigns the defaults
     * to the fields directly, so no recomputation runs then.
     */
    @Column(name = "SssInclude", nullable = false)
    private boolean sssInclude;
    
    @Column(name = "PhilhealthInclude", nullable = false)
    private boolean philhealthInclude;
    
    @Column(name = "PagibigInclude", nullable = false)
    private boolean pagibigInclude;  
    
    @Column(name = "PerfectAttendanceInclude", nullable = false)
    private boolean perfectAttendanceInclude;
    
    @Column(name = "TaxInclude", nullable = false)
    private boolean taxInclude;  
    
    /**
     * Employer shares. recomputeSss and recomputePhilhealth write the SSS and PhilHealth ones, and
     * none of the three enters totalWages or net.
     */
    @Column(name = "SSSEmp", nullable = false)
    private double sssEmp;
    
    @Column(name = "PagibigEmp", nullable = false)
    private double pagibigEmp;
    
    @Column(name = "PhilhealthEmp", nullable = false)
    private double philhealthEmp;
    
    @Column(name = "Tax", nullable = false)
    private double tax;

    /**
     * Overwritten on each recomputeTotalWages with allowanceDays times the minimum COLA setting,
     * so a value set directly lasts only until the next recompute.
     */
    @Column(name = "Cola", nullable = false)
    private double cola;

    @Column(name = "AllowanceEmp", nullable = false)
    private double allowanceEmp;

    /**
     * late, overbreak, undertime and absent are sums from the daily records. recomputeTotalWages
     * deducts each at ratePerDay / 8 per unit, with late and absent charged only for pay type 'M'.
     */
    @Column(name = "Late", nullable = false)
    private double late;

    @Column(name = "Overbreak", nullable = false)
    private double overbreak;

    @Column(name = "Undertime", nullable = false)
    private double undertime;

    @Column(name = "Absent", nullable = false)
    private double absent;

    /**
     * Stored as a whole number, because recomputeNet passes its result through Math.round.
     */
    @Basic(optional = false)
    @Column(name = "NET", nullable = false)
    private double net;
    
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
     * Link to the employee's latest earlier payroll. It forms a backward chain that the
     * contribution and tax methods walk to find earlier shares in the same month.
     */
    @JoinColumn(name = "PreviousPayroll", referencedColumnName = "PayrollNo")
    @ManyToOne
    private Payroll previousPayroll;
    
    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode", nullable = false)
    @ManyToOne(optional = false)
    private Employee employeeCode;

    @JoinColumn(name = "PeriodID", referencedColumnName = "PeriodID", nullable = false)
    @ManyToOne(optional = false)
    private Period periodID;
    
    @JoinColumn(name = "PreparedBy", referencedColumnName = "UserCode", nullable = false)
    @ManyToOne(optional = false)
    private User preparedBy;
    
    /**
     * Daily attendance rows. With cascade ALL, persisting or removing the payroll carries them
     * along, and recomputeHours sorts this list in place.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "payrollNo")
    private List<Payrollhours> payrollhoursList;
    
    /**
     * Non-deduction adjustments are added to totalWages and deductions are subtracted from net.
     * recomputeAdjustment folds the non-allowance ones into the adjustment figure used for tax.
     */
    @OneToMany(cascade = {CascadeType.ALL, CascadeType.PERSIST, CascadeType.REFRESH}, mappedBy = "payrollNo")
    private List<Adjustment> adjustmentList;
    
    /**
     * Not persisted, so a payroll loaded from the database holds null here until
     * recomputeAdjustment runs on it.
     */
    @Transient
    private Double adjustment;
    
    @Transient
    private Double allowance;
    
    /**
     * Days that earn allowance, set by recomputeAllowanceDays. Its setter reruns
     * recomputeTotalWages.
     */
    @Column(name = "AllowanceDays", nullable = false)
    private double allowanceDays;
    
    @Column(name = "Remarks1")
    private String remarks1;
    
    /**
     * Either 0 or 100 when set by recomputeAttendance, and added as is to totalWages.
     */
    @Column(name = "PerfectAttendance")
    private double perfectAttendance;
    
    @Basic(optional = false)
    @Column(name = "OTAmount")
    private double otAmount;
    
    /**
     * Delivery count or hours from recomputeHours. The setter converts it to deliveryOTAmount.
     */
    @Basic(optional = false)
    @Column(name = "DeliveryOT", nullable = false)
    private double deliveryOT;
    
    /**
     * Loading hours, stored in the LoadingOT column. The setter converts them to loadingOTAmount.
     */
    @Basic(optional = false)
    @Column(name = "LoadingOT", nullable = false)
    private double loadOT;
    
    @Column(name = "DeliveryOTAmount", nullable = false)
    private double deliveryOTAmount; 
    
    @Basic(optional = false)
    @Column(name = "LoadingOTAmount", nullable = false)
    private double loadingOTAmount;
    
    /**
     * deliveryDays times deliveryRate is added straight to totalWages. The rate starts at 50 in
     * the constructor.
     */
    @Column(name = "DeliveryDays")
    private double deliveryDays;
    
    @Column(name = "DeliveryRate")
    private double deliveryRate;
    
    /**
     * New payrolls default to including SSS, PhilHealth and Pag-IBIG but excluding tax and perfect
     * attendance. They are stamped with the logged-in user and the current date, and start with
     * empty day and adjustment lists.
     */
    public Payroll() {
        create();
        // recomputeTotalWages, recomputeNet and recomputeHours loop over these lists with no null
        // check, so the lists must stay non-null, including after setPayrollhoursList or
        // setAdjustmentList.
        payrollhoursList = new ArrayList<Payrollhours>();
        adjustmentList = new ArrayList<Adjustment>();
        documentDate = new Date();
        preparedBy = LoginInfo.getUser();
        sssInclude = true;
        philhealthInclude = true;
        pagibigInclude = true;
        taxInclude = false;
        perfectAttendanceInclude = false;
        // These are assigned directly rather than through their setters. setDeliveryOTAmount,
        // setLoadingOTAmount, setDeliveryDays and setDeliveryRate each call recomputeTotalWages,
        // which would dereference the still-null employee.
        deliveryOTAmount = 0;
        loadingOTAmount = 0;
        deliveryDays = 0;
        deliveryRate = 50.0;
    }

    public String getPayrollNo() {
        return payrollNo;
    }

    /**
     * hashCode and equals read this number, so changing it while the payroll sits in a hash-based
     * set or map leaves it filed under its old hash.
     */
    public void setPayrollNo(String payrollNo) {
        String oldPayrollNo = this.payrollNo;
        this.payrollNo = payrollNo;
        changeSupport.firePropertyChange("payrollNo", oldPayrollNo, payrollNo);
    }

    public Date getDocumentDate() {
        return documentDate;
    }

    public void setDocumentDate(Date documentDate) {
        Date oldDocumentDate = this.documentDate;
        this.documentDate = documentDate;
        changeSupport.firePropertyChange("documentDate", oldDocumentDate, documentDate);
    }

    public double getRatePerDay() {
        return ratePerDay;
    }

    /**
     * No recomputation follows, so after a rate change totals reflect it only once
     * recomputeTotalWages runs again.
     */
    public void setRatePerDay(double ratePerDay) {
        double oldRatePerDay = this.ratePerDay;
        this.ratePerDay = ratePerDay;
        changeSupport.firePropertyChange("ratePerDay", oldRatePerDay, ratePerDay);
    }

    public Double getRatePerMonth() {
        return ratePerMonth;
    }

    public void setRatePerMonth(Double ratePerMonth) {
        Double oldRatePerMonth = this.ratePerMonth;
        this.ratePerMonth = ratePerMonth;
        changeSupport.firePropertyChange("ratePerMonth", oldRatePerMonth, ratePerMonth);
    }

    public double getRegular() {
        return regular;
    }

    public void setRegular(double regular) {
        double oldRegular = this.regular;
        this.regular = regular;
        changeSupport.firePropertyChange("regular", oldRegular, regular);
    }

    public double getRegularWork() {
        return regularWork;
    }

    public void setRegularWork(double regularWork) {
        double oldRegularWork = this.regularWork;
        this.regularWork = regularWork;
        changeSupport.firePropertyChange("regularWork", oldRegularWork, regularWork);
    }

    public double getRegularOT() {
        return regularOT;
    }

    public void setRegularOT(double regularOT) {
        // The argument is passed through round2 before the old value is read, so the field and the
        // event both carry the rounded figure. setRestWork, setRestOT, the legal and special
        // setters and setTax do the same; setRegular, setRegularWork, setRest and the night
        // setters do not.
        regularOT = round2(regularOT);
        double oldRegularOT = this.regularOT;
        this.regularOT = regularOT;
        changeSupport.firePropertyChange("regularOT", oldRegularOT, regularOT);
    }

    public double getRest() {
        return rest;
    }

    public void setRest(double rest) {
        double oldRest = this.rest;
        this.rest = rest;
        changeSupport.firePropertyChange("rest", oldRest, rest);
    }

    public double getRestWork() {
        return restWork;
    }

    public void setRestWork(double restWork) {
        restWork = round2(restWork);
        
        double oldRestWork = this.restWork;
        this.restWork = restWork;
        changeSupport.firePropertyChange("restWork", oldRestWork, restWork);
    }

    public double getRestOT() {
        return restOT;
    }

    public void setRestOT(double restOT) {
        restOT = round2(restOT);
        
        double oldRestOT = this.restOT;
        this.restOT = restOT;
        changeSupport.firePropertyChange("restOT", oldRestOT, restOT);
    }

    public double getLegal() {
        return legal;
    }

    public void setLegal(double legal) {
        legal = round2(legal);

        double oldLegal = this.legal;
        this.legal = legal;
        changeSupport.firePropertyChange("legal", oldLegal, legal);
    }

    public double getLegalWork() {
        return legalWork;
    }

    public void setLegalWork(double legalWork) {
        legalWork = round2(legalWork);

        double oldLegalWork = this.legalWork;
        this.legalWork = legalWork;
        changeSupport.firePropertyChange("legalWork", oldLegalWork, legalWork);
    }

    public double getLegalOT() {
        return legalOT;
    }

    public void setLegalOT(double legalOT) {
        legalOT = round2(legalOT);

        double oldLegalOT = this.legalOT;
        this.legalOT = legalOT;
        changeSupport.firePropertyChange("legalOT", oldLegalOT, legalOT);
    }

    public double getSpecial() {
        return special;
    }

    public void setSpecial(double special) {
        special = round2(special);

        double oldSpecial = this.special;
        this.special = special;
        changeSupport.firePropertyChange("special", oldSpecial, special);
    }

    public double getSpecialWork() {
        return specialWork;
    }

    public void setSpecialWork(double specialWork) {
        specialWork = round2(specialWork);

        double oldSpecialWork = this.specialWork;
        this.specialWork = specialWork;
        changeSupport.firePropertyChange("specialWork", oldSpecialWork, specialWork);
    }

    public double getSpecialOT() {
        return specialOT;
    }

    public void setSpecialOT(double specialOT) {
        specialOT = round2(specialOT);

        double oldSpecialOT = this.specialOT;
        this.specialOT = specialOT;
        changeSupport.firePropertyChange("specialOT", oldSpecialOT, specialOT);
    }

    public double getRegularWorkNight() {
        return regularWorkNight;
    }

    public void setRegularWorkNight(double regularWorkNight) {
        double oldRegularWorkNight = this.regularWorkNight;
        this.regularWorkNight = regularWorkNight;
        changeSupport.firePropertyChange("regularWorkNight", oldRegularWorkNight, regularWorkNight);
    }

    public double getRegularOTNight() {
        return regularOTNight;
    }

    public void setRegularOTNight(double regularOTNight) {
        double oldRegularOTNight = this.regularOTNight;
        this.regularOTNight = regularOTNight;
        changeSupport.firePropertyChange("regularOTNight", oldRegularOTNight, regularOTNight);
    }

    public double getRestWorkNight() {
        return restWorkNight;
    }

    public void setRestWorkNight(double restWorkNight) {
        double oldRestWorkNight = this.restWorkNight;
        this.restWorkNight = restWorkNight;
        changeSupport.firePropertyChange("restWorkNight", oldRestWorkNight, restWorkNight);
    }

    public double getRestOTNight() {
        return restOTNight;
    }

    public void setRestOTNight(double RestOTNight) {
        double oldRestOTNight = this.restOTNight;
        this.restOTNight = RestOTNight;
        changeSupport.firePropertyChange("restOTNight", oldRestOTNight, RestOTNight);
    }

    public double getLegalWorkNight() {
        return legalWorkNight;
    }

    public void setLegalWorkNight(double legalWorkNight) {
        double oldLegalWorkNight = this.legalWorkNight;
        this.legalWorkNight = legalWorkNight;
        changeSupport.firePropertyChange("legalWorkNight", oldLegalWorkNight, legalWorkNight);
    }

    public double getLegalOTNight() {
        return legalOTNight;
    }

    public void setLegalOTNight(double legalOTNight) {
        double oldLegalOTNight = this.legalOTNight;
        this.legalOTNight = legalOTNight;
        changeSupport.firePropertyChange("legalOTNight", oldLegalOTNight, legalOTNight);
    }

    public double getSpecialWorkNight() {
        return specialWorkNight;
    }

    public void setSpecialWorkNight(double specialWorkNight) {
        double oldSpecialWorkNight = this.specialWorkNight;
        this.specialWorkNight = specialWorkNight;
        changeSupport.firePropertyChange("specialWorkNight", oldSpecialWorkNight, specialWorkNight);
    }

    public double getSpecialOTNight() {
        return specialOTNight;
    }

    public void setSpecialOTNight(double specialOTNight) {
        double oldSpecialOTNight = this.specialOTNight;
        this.specialOTNight = specialOTNight;
        changeSupport.firePropertyChange("specialOTNight", oldSpecialOTNight, specialOTNight);
    }

    public double getLeaves() {
        return leaves;
    }

    public void setLeaves(double leaves) {
        double oldLeaves = this.leaves;
        this.leaves = leaves;
        changeSupport.firePropertyChange("leaves", oldLeaves, leaves);
    }

    public double getTotalWages() {
        return totalWages;
    }

    public void setTotalWages(double totalWages) {
        double oldTotalWages = this.totalWages;
        this.totalWages = totalWages;
        changeSupport.firePropertyChange("totalWages", oldTotalWages, totalWages);
        
        // Runs recomputeSss, recomputePhilhealth and recomputePagibig. recomputePagibig always
        // writes its share, and that reaches recomputeTax and setTax, so net is refreshed on every
        // change of gross pay.
        recomputeRegulatories();
    }

    public double getSss() {
        return sss;
    }

    public void setSss(double sss) {
        double oldSss = this.sss;
        this.sss = sss;
        changeSupport.firePropertyChange("sss", oldSss, sss);
        
        // Tax is taken on taxable pay less SSS, PhilHealth and Pag-IBIG, so each of those setters
        // reruns recomputeTax.
        recomputeTax();
    }

    public double getPhilhealth() {
        return philhealth;
    }

    public void setPhilhealth(double philhealth) {
        double oldPhilhealth = this.philhealth;
        this.philhealth = philhealth;
        changeSupport.firePropertyChange("philhealth", oldPhilhealth, philhealth);
        
        recomputeTax();
    }

    public double getPagibig() {
        return pagibig;
    }

    public void setPagibig(double pagibig) {
        double oldPagibig = this.pagibig;
        this.pagibig = pagibig;
        changeSupport.firePropertyChange("pagibig", oldPagibig, pagibig);
        
        recomputeTax();
    }

    public boolean isSssInclude() {
        return sssInclude;
    }

    public void setSssInclude(boolean sssInclude) {
        boolean oldSssInclude = this.sssInclude;
        this.sssInclude = sssInclude;
        changeSupport.firePropertyChange("sssInclude", oldSssInclude, sssInclude);
        
        // Reruns recomputeSss, which writes 0 when the flag is off. That path still needs the
        // employee set, because the declared salary is read before the flag is checked.
        recomputeSss();
    }

    public boolean isPhilhealthInclude() {
        return philhealthInclude;
    }

    public void setPhilhealthInclude(boolean philhealthInclude) {
        boolean oldPhilhealthInclude = this.philhealthInclude;
        this.philhealthInclude = philhealthInclude;
        changeSupport.firePropertyChange("philhealthInclude", oldPhilhealthInclude, philhealthInclude);
        
        recomputePhilhealth();
    }

    public boolean isPagibigInclude() {
        return pagibigInclude;
    }

    public void setPagibigInclude(boolean pagibigInclude) {
        boolean oldPagibigInclude = this.pagibigInclude;
        this.pagibigInclude = pagibigInclude;
        changeSupport.firePropertyChange("pagibigInclude", oldPagibigInclude, pagibigInclude);
        
        recomputePagibig();
    }

    public boolean isPerfectAttendanceInclude() {
        return perfectAttendanceInclude;
    }

    public void setPerfectAttendanceInclude(boolean perfectAttendanceInclude) {
        boolean oldPerfectAttendanceInclude = this.perfectAttendanceInclude;
        this.perfectAttendanceInclude = perfectAttendanceInclude;
        changeSupport.firePropertyChange("perfectAttendanceInclude", oldPerfectAttendanceInclude, perfectAttendanceInclude);
        
        // setPerfectAttendance does not recompute, so the bonus reaches totalWages only on the
        // next recomputeTotalWages call.
        recomputeAttendance();
    }

    public boolean isTaxInclude() {
        return taxInclude;
    }

    /**
     * Toggling tax recomputes tax, and through setTax, net.
     */
    public void setTaxInclude(boolean taxInclude) {
        boolean oldTaxInclude = this.taxInclude;
        this.taxInclude = taxInclude;
        changeSupport.firePropertyChange("taxInclude", oldTaxInclude, taxInclude);

        recomputeTax();
    }

    public double getSssEmp() {
        return sssEmp;
    }

    public void setSssEmp(double sssEmp) {
        double oldSssEmp = this.sssEmp;
        this.sssEmp = sssEmp;
        changeSupport.firePropertyChange("sssEmp", oldSssEmp, sssEmp);
    }

    public double getPagibigEmp() {
        return pagibigEmp;
    }

    public void setPagibigEmp(double pagibigEmp) {
        double oldPagibigEmp = this.pagibigEmp;
        this.pagibigEmp = pagibigEmp;
        changeSupport.firePropertyChange("pagibigEmp", oldPagibigEmp, pagibigEmp);
    }

    public double getPhilhealthEmp() {
        return philhealthEmp;
    }

    public void setPhilhealthEmp(double philhealthEmp) {
        double oldPhilhealthEmp = this.philhealthEmp;
        this.philhealthEmp = philhealthEmp;
        changeSupport.firePropertyChange("philhealthEmp", oldPhilhealthEmp, philhealthEmp);
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        tax = round2(tax);
        double oldTax = this.tax;
        this.tax = tax;
        changeSupport.firePropertyChange("tax", oldTax, tax);

        // Tax is the last deduction in the chain, so setting it ends by refreshing net.
        recomputeNet();
    }

    public double getNet() {
        return net;
    }

    public void setNet(double net) {
        double oldNet = this.net;
        this.net = net;
        changeSupport.firePropertyChange("net", oldNet, net);
    }

    public double getCola() {
        return cola;
    }

    public void setCola(double cola) {
        double oldCola = this.cola;
        this.cola = cola;
        changeSupport.firePropertyChange("cola", oldCola, cola);
    }

    public double getAllowanceEmp() {
        return allowanceEmp;
    }

    public void setAllowanceEmp(double allowanceEmp) {
        double oldAllowanceEmp = this.allowanceEmp;
        this.allowanceEmp = allowanceEmp;
        changeSupport.firePropertyChange("allowanceEmp", oldAllowanceEmp, allowanceEmp);
    }

    public double getLate() {
        return late;
    }

    public void setLate(double late) {
        double oldLate = this.late;
        this.late = late;
        changeSupport.firePropertyChange("late", oldLate, late);
    }

    public double getUndertime() {
        return undertime;
    }

    /**
    * @return the overbreak
    */
    public double getOverbreak() {
        return overbreak;
    }

    /**
     * @param overbreak the overbreak to set
     */
    public void setOverbreak(double overbreak) {
        double oldOverbreak = this.overbreak;
        this.overbreak = overbreak;
        changeSupport.firePropertyChange("overbreak", oldOverbreak, overbreak);
    }

    public void setUndertime(double undertime) {
        double oldUndertime = this.undertime;
        this.undertime = undertime;
        changeSupport.firePropertyChange("undertime", oldUndertime, undertime);
    }

    public double getAbsent() {
        return absent;
    }

    public void setAbsent(double absent) {
        double oldAbsent = this.absent;
        this.absent = absent;
        changeSupport.firePropertyChange("absent", oldAbsent, absent);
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

    public Payroll getPreviousPayroll() {
        return previousPayroll;
    }

    public void setPreviousPayroll(Payroll previousPayroll) {
        Payroll oldPreviousPayroll = this.previousPayroll;
        this.previousPayroll = previousPayroll;
        changeSupport.firePropertyChange("previousPayroll", oldPreviousPayroll, previousPayroll);
    }

    public Employee getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(Employee employeeCode) {
        Employee oldEmployeeCode = this.employeeCode;
        this.employeeCode = employeeCode;
        changeSupport.firePropertyChange("employeeCode", oldEmployeeCode, employeeCode);

        // With a null employee only the field changes, and the rates and previous payroll keep
        // their old values.
        if (employeeCode != null) {
            if (employeeCode.getSalary() != null) {
                // Pay type 'D' treats salary as the day rate and leaves ratePerMonth as it was.
                // Any other type treats salary as monthly and divides by 26, so 15600 a month
                // gives 600 a day.
                if (employeeCode.getPayType() == 'D') {
                    this.setRatePerDay(employeeCode.getSalary());
                } else {
                    this.setRatePerMonth(employeeCode.getSalary());
                    this.setRatePerDay(employeeCode.getSalary() / 26.0);
                }
            } else {
                // With no salary the minimum-wage setting becomes the day rate, and the monthly
                // rate is that times days in a year over 12. A minimum of 500 and 312 days would
                // give 13000.
                this.setRatePerMonth((Variables.getSettings().getMinimum() * Variables.getDaysInYear()) / 12.0);
                this.setRatePerDay(Variables.getSettings().getMinimum());
            }

            // Get actual previous payroll.
            this.setPreviousPayroll(null);
            // The link was cleared just above, so an employee with no payrolls ends with null. The
            // loop keeps the payroll with the largest numeric period ID, and on ties the first one
            // met wins; every payroll in the list needs a period.
            Payroll lastPayroll = null;
            for (Payroll payroll : employeeCode.getPayrollList()) {
                if (lastPayroll == null || lastPayroll.getPeriodID().getPeriodID() < payroll.getPeriodID().getPeriodID()) {
                    lastPayroll = payroll;
                }
            }

            this.setPreviousPayroll(lastPayroll);
        }
    }

    public Period getPeriodID() {
        return periodID;
    }

    public void setPeriodID(Period periodID) {
        Period oldPeriodID = this.periodID;
        this.periodID = periodID;
        changeSupport.firePropertyChange("periodID", oldPeriodID, periodID);
    }

    public User getPreparedBy() {
        return preparedBy;
    }

    public void setPreparedBy(User preparedBy) {
        User oldPreparedBy = this.preparedBy;
        this.preparedBy = preparedBy;
        changeSupport.firePropertyChange("preparedBy", oldPreparedBy, preparedBy);
    }

    public List<Payrollhours> getPayrollhoursList() {
        return payrollhoursList;
    }

    public void setPayrollhoursList(List<Payrollhours> payrollhoursList) {
        this.payrollhoursList = payrollhoursList;
    }

    public List<Adjustment> getAdjustmentList() {
        return adjustmentList;
    }

    public void setAdjustmentList(List<Adjustment> adjustmentList) {
        this.adjustmentList = adjustmentList;
    }

    public Double getAdjustment() {
        return adjustment;
    }

    public void setAdjustment(Double adjustment) {
        Double oldAdjustment = this.adjustment;
        this.adjustment = adjustment;
        changeSupport.firePropertyChange("adjustment", oldAdjustment, adjustment);
    }

    public String getRemarks1() {
        return remarks1;
    }

    public void setRemarks1(String remarks1) {
        String oldRemarks1 = this.remarks1;
        this.remarks1 = remarks1;
        changeSupport.firePropertyChange("remarks1", oldRemarks1, remarks1);
    }
    
    public double getPerfectAttendance() {
        return perfectAttendance;
    }

    public void setPerfectAttendance(double perfectAttendance) {
        double oldPerfectAttendance = this.perfectAttendance;
        this.perfectAttendance = perfectAttendance;
        changeSupport.firePropertyChange("perfectAttendance", oldPerfectAttendance, perfectAttendance);
    }

    /**
     * Built from payrollNo alone, matching equals, so two payrolls with the same number hash alike
     * whatever their other fields.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (payrollNo != null ? payrollNo.hashCode() : 0);
        return hash;
    }

    /**
     * Compares only payrollNo. Two payrolls that both lack a number count as equal, and a
     * non-Payroll argument, null included, gives false.
     */
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Payroll)) {
            return false;
        }
        Payroll other = (Payroll) object;
        if ((this.payrollNo == null && other.payrollNo != null) || (this.payrollNo != null && !this.payrollNo.equals(other.payrollNo))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return payrollNo;
    }

    @Override
    public Object getPrimarykey() {
        return payrollNo;
    }

    @Override
    public String getSaveError() {

        // The checks run in order, employee before period, so only the first missing value is
        // reported.
        if (employeeCode == null) {
            return msgValueRequired("Employee");
        }
        
        if (periodID == null) {
            return msgValueRequired("Period");
        }

        return msgNoError();
    }

    /**
     * Rebuilds gross pay from base pay, overtime, allowances, night and holiday premiums and
     * positive adjustments, less tardiness. It then stores the result through setTotalWages so
     * contributions, tax and net follow, which needs both employee and period set.
     */
    public void recomputeTotalWages() {
        
        double totalWage = 0.0;
        double otRate = this.getOtRate();
        double holidayotRate = this.getHolidayOtRate();
        double legalotRate = this.getLegalOtRate();
        double specialRate = this.getSpecialRate();
        double specialnightRate = getSpecialNightRate();
        double RestotRate = this.getrestOtRate();
        
        // Daily pay counts shift-days. At 600 a day, 96 regular hours give 96 / 12 = 8 days, or
        // 4800, on a 7AM or 7PM shift, and 96 / 8 = 12 days, or 7200, otherwise. Pay types other
        // than 'D' and 'M' start from 0.
        if (employeeCode.getPayType() == 'D') {
            if (employeeCode != null && employeeCode.getShiftCode() != null && (employeeCode.getShiftCode().getShiftCode().equals("7AM") || employeeCode.getShiftCode().getShiftCode().equals("7PM"))) {
                totalWage = round2(round2(regularWork / 12) * ratePerDay); 
            }else{
                totalWage = round2(round2(regularWork / 8) * ratePerDay);
            }
        } else if (employeeCode.getPayType() == 'M') {
            // Monthly pay starts from half the salary and loses absent hours at the day rate.
            // Salary 26000, day rate 1000 and 16 absent hours give 13000 - 2000 = 11000.
            totalWage = employeeCode.getSalary() / 2;
            totalWage -= round2(round2(absent / 8) * ratePerDay);
        }

        // The admin fee is paid per regular work day, using the same 8- or 12-hour divisor as
        // getRegularWorkDays.
        totalWage += round2(employeeCode.getAdminFee() * getRegularWorkDays());

        // Among the overtime buckets only regularOT is priced here, at getOtRate. For example, 3
        // hours at 75 add 225.
        totalWage += round2(regularOT * otRate);
        totalWage += round2(deliveryOTAmount);
        totalWage += round2(loadingOTAmount);

        // The employee's own COLA is paid per allowance day. The minimum COLA setting is added
        // again per day further down.
        totalWage += round2(allowanceDays * employeeCode.getCola());
        // Rest-day work is paid at 130% of the day rate. So is special-day work of a daily-paid
        // employee, whose regular pay leaves those hours out; a monthly salary already pays the
        // day, so only the 30% on top is added.
        totalWage += round2(((restWork / 8) * ratePerDay) * 1.3);
        totalWage += round2(((specialWork / 8) * ratePerDay) * (employeeCode.getPayType() == 'D' ? 1.3 : 0.3));
        
        // regularWorkNight is a day count, so each graveyard day adds one night differential
        // amount.
        totalWage += round2(regularWorkNight * Variables.getSettings().getNightDiffRate());

        // Each valid legal-holiday day adds a full day rate, whether or not hours were worked on
        // it.
        totalWage += round2(legal * ratePerDay);

        // Late units are charged at ratePerDay / 8 each, and only for pay type 'M'. For example, 2
        // units at 600 a day cost 150.
        if (employeeCode.getPayType() == 'M') {
            totalWage -= round2(late * (ratePerDay / 8));
        }

        // Undertime and overbreak apply to both pay types. For example, 3 units at 600 a day take
        // 225.
        totalWage -= round2(undertime * ratePerDay / 8);
        totalWage -= round2(overbreak * ratePerDay / 8);

        // Every non-deduction adjustment is added here, allowance-type ones included. Deductions
        // are left for recomputeNet.
        for (Adjustment adjustment : adjustmentList) {
            if (!adjustment.getEmployeeAdjustmentID().getAdjustmentTypeCode().isDeduction()) //Add if additional pay.
            {
                totalWage += round2(adjustment.getAmount());
            }
        }
        
        // cola records this minimum-COLA part alone, not the employee COLA added above.
        double colaTemp = getAllowanceDays() * Variables.getSettings().getMinimumCola();

        totalWage += colaTemp;
        
        this.setCola(colaTemp);
        
        totalWage += this.perfectAttendance;
        
        // At the default rate of 50, 4 delivery days add 200.
        totalWage += this.deliveryDays * this.deliveryRate;
        
        this.setTotalWages(totalWage);
    }

    /**
     * The SSS, PhilHealth and Pag-IBIG updates can each end in recomputeTax, so tax and net may be
     * recomputed after each share changes.
     */
    public void recomputeRegulatories() {
        recomputeSss();
        recomputePhilhealth();
        recomputePagibig();
    }

    /**
     * Sets the SSS employee share, and sometimes the employer share, from the bracket returned by
     * Variables.getSssBracket. When no bracket is found, or the period matches no branch, the
     * share keeps its previous value.
     */
    private void recomputeSss() {
        // Half the declared salary is the bracket key for the first half of a month.
        double halfSalary = round2(employeeCode.getDeclaredSalary() / 2);

        // When SSS is excluded, sss is 0.
        if (!sssInclude) {
            this.setSss(0.0);
        } else if (periodID.getType().equals('Q')) {
            if (periodID.getQuincena() == 1) {
                Ssstable sssTable = Variables.getSssBracket(halfSalary);

                if (sssTable != null) {
                    setSss(sssTable.getEmployeeContribution());
                }
            } else {
                // Later 'Q' quincenas that have a previous payroll look the bracket up again. The
                // key is half the declared salary plus the previous payroll's regular hours valued
                // at the minimum wage, and the share taken is the difference.
                Ssstable sssTable = Variables.getSssBracket(halfSalary); //To get employee and employer share.

                if (employeeCode.getSectionCode().equals("AM")) {
                    setSss(0.0); //Reverse SSS
                }

                // If the combined bracket's employee share were 450 and the previous payroll took
                // 225, this one takes 225. With no previous payroll it takes the full half-salary
                // share.
                if (previousPayroll != null) {
                    sssTable = Variables.getSssBracket(halfSalary + previousPayroll.getRegularWork() / 8 * Variables.getSettings().getMinimum());

                    if (sssTable != null) {
                        setSss(sssTable.getEmployeeContribution() - previousPayroll.getSss());
                    }
                } else {
                    if (sssTable != null) {
                        setSss(sssTable.getEmployeeContribution());
                    }
                }

                // The employer share comes from whichever bracket was looked up last.
                if (sssTable != null) {
                    setSssEmp((sssTable.getEmployerContribution()));
                }
            }
        } else if (periodID.getQuincena() < 4) {
            Ssstable sssTable = Variables.getSssBracket(halfSalary);

            if (sssTable != null) {
                setSss(sssTable.getEmployeeContribution());
            }
        } else if (periodID.getQuincena() == 4) {
            // Quincena 4 values this payroll's hours, and those of each earlier payroll in the
            // same yearMonth, at the minimum wage, with rest and special hours at 1.3 times. It
            // then subtracts the SSS those payrolls already took from the month's bracket share.
            String yearMonth = periodID.getYearMonth();
            Payroll payroll = previousPayroll;

            double monthlyWage = regularWork / 8 * Variables.getSettings().getMinimum()
                    + specialWork / 8 * Variables.getSettings().getMinimum() * 1.3
                    + restWork / 8 * Variables.getSettings().getMinimum() * 1.3
                    + legalWork / 8 * Variables.getSettings().getMinimum();
            
            double monthlySss = 0;

            // The walk stops at the first payroll from another yearMonth or at the end of the
            // chain. With earlier shares of 200 and 225 and a month share of 900, this payroll
            // takes 475.
            while (payroll != null && payroll.getPeriodID().getYearMonth().equals(yearMonth)) {
                monthlyWage += payroll.getRegularWork() / 8 * Variables.getSettings().getMinimum()
                        + payroll.getRestWork() / 8 * Variables.getSettings().getMinimum() * 1.3
                        + payroll.getSpecialWork() / 8 * Variables.getSettings().getMinimum() * 1.3
                        + payroll.getLegalWork() / 8 * Variables.getSettings().getMinimum();

                monthlySss += payroll.getSss();

                payroll = payroll.getPreviousPayroll();
            }

            Ssstable sssTable = Variables.getSssBracket(monthlyWage);

            if (sssTable != null) {
                setSss(sssTable.getEmployeeContribution() - monthlySss);
                setSssEmp(sssTable.getEmployerContribution());
            }
        }
    }
    
    /**
     * Computes PhilHealth as a fraction of wages valued at the minimum wage, clamped between floor
     * and ceiling values built from the From and To settings. Where it computes a share, the
     * employer share is set to the same figure.
     */
    private void recomputePhilhealth() {
        
        double wage = round2(regularWork / 8 * Variables.getSettings().getMinimum())
                + round2(specialWork / 8 * Variables.getSettings().getMinimum() * 1.3)
                + round2(restWork / 8 * Variables.getSettings().getMinimum() * 1.3)
                + round2(legalWork / 8 * Variables.getSettings().getMinimum());
        
        // When PhilHealth is excluded, it is 0. For quincena 5, the existing PhilHealth values are
        // left unchanged.
        if (!philhealthInclude) {
            setPhilhealth(0.0);
        } else if (periodID.getQuincena() == 5) {

        } else if (periodID.getQuincena() == 1) {
            // Quincena 1 takes half the rate on this payroll's wage. With rate 0.04, From 10000
            // and To 80000 the range is 200 to 1600, so a wage of 6000 gives 120, which is raised
            // to 200. A zero wage stays 0, because the floor needs wage > 0.
            double tempPhilhealth = Variables.getSettings().getPhilhealthContri() * wage / 2;

            //Set to from/to if it exceeds the amount
            if (tempPhilhealth < Variables.getSettings().getPhilhealthFrom() * Variables.getSettings().getPhilhealthContri() / 2 && wage > 0) {
                tempPhilhealth = Variables.getSettings().getPhilhealthFrom() * Variables.getSettings().getPhilhealthContri() / 2;
            } else if (tempPhilhealth > Variables.getSettings().getPhilhealthTo() * Variables.getSettings().getPhilhealthContri() / 2) {
                tempPhilhealth = Variables.getSettings().getPhilhealthTo() * Variables.getSettings().getPhilhealthContri() / 2;
            }

            setPhilhealth(tempPhilhealth);
            setPhilhealthEmp(tempPhilhealth);
        } else {
            // Later quincenas rate the month's wage and take what earlier payrolls in the month
            // have not. Unlike the quincena-1 branch, this wage is summed without round2, and the
            // floor applies even when the wage is 0.
            double monthlyTotalWage = regularWork / 8 * Variables.getSettings().getMinimum() + specialWork / 8 * Variables.getSettings().getMinimum() * 1.3 + restWork / 8 * Variables.getSettings().getMinimum() * 1.3 + legalWork / 8 * Variables.getSettings().getMinimum();
            String yearMonth = periodID.getYearMonth();

            // The immediate previous payroll is counted whatever its yearMonth. The one or two
            // payrolls before it count only while they share this period's yearMonth.
            if (previousPayroll != null) {
                monthlyTotalWage += previousPayroll.getBaseSalary();

                if (previousPayroll.getPreviousPayroll() != null && previousPayroll.getPreviousPayroll().getPeriodID().getYearMonth().equals(yearMonth)) {
                    monthlyTotalWage += previousPayroll.getPreviousPayroll().getBaseSalary();

                    if (previousPayroll.getPreviousPayroll().getPreviousPayroll() != null && previousPayroll.getPreviousPayroll().getPreviousPayroll().getPeriodID().getYearMonth().equals(yearMonth)) {
                        monthlyTotalWage += previousPayroll.getPreviousPayroll().getPreviousPayroll().getBaseSalary();
                    }
                }
            }

            double tempPhilhealth = Variables.getSettings().getPhilhealthContri() * monthlyTotalWage / 2;

            //Set to from/to if it exceeds the amount
            if (tempPhilhealth < Variables.getSettings().getPhilhealthFrom() * Variables.getSettings().getPhilhealthContri() / 2) {
                tempPhilhealth = Variables.getSettings().getPhilhealthFrom() * Variables.getSettings().getPhilhealthContri() / 2;
            } else if (tempPhilhealth > Variables.getSettings().getPhilhealthTo() * Variables.getSettings().getPhilhealthContri() / 2) {
                tempPhilhealth = Variables.getSettings().getPhilhealthTo() * Variables.getSettings().getPhilhealthContri() / 2;
            }

            // The same payrolls' PhilHealth shares are subtracted, leaving the month's amount
            // still owed. A clamped 400 less an earlier 200 leaves 200.
            if (previousPayroll != null) {
                tempPhilhealth -= previousPayroll.getPhilhealth();

                if (previousPayroll.getPreviousPayroll() != null && previousPayroll.getPreviousPayroll().getPeriodID().getYearMonth().equals(yearMonth)) {
                    tempPhilhealth -= previousPayroll.getPreviousPayroll().getPhilhealth();

                    if (previousPayroll.getPreviousPayroll().getPreviousPayroll() != null && previousPayroll.getPreviousPayroll().getPreviousPayroll().getPeriodID().getYearMonth().equals(yearMonth)) {
                        tempPhilhealth -= previousPayroll.getPreviousPayroll().getPreviousPayroll().getPhilhealth();
                    }
                }
            }

            setPhilhealth(tempPhilhealth);
            setPhilhealthEmp(tempPhilhealth);
        }

    }

    /**
     * Sets the Pag-IBIG employee share from the PagibigMax setting: half of it for quincena 5 and
     * a quarter of it for any other quincena. A maximum of 200 gives 100 or 50.
     */
    private void recomputePagibig() {
        if (!pagibigInclude) {
            setPagibig(0.0);
        } else {
            double tempPagibig = Variables.getSettings().getPagibigMax() * 0.5;

            if (periodID.getQuincena() != 5) {
                tempPagibig = Variables.getSettings().getPagibigMax() * 0.25;

                if (tempPagibig > Variables.getSettings().getPagibigMax()) {
                    tempPagibig = Variables.getSettings().getPagibigMax();
                }
            } else if (periodID.getQuincena() == 2) {
                tempPagibig = Variables.getSettings().getPagibigMax();

                if (tempPagibig > Variables.getSettings().getPagibigMax()) {
                    tempPagibig = Variables.getSettings().getPagibigMax();
                }

                setPagibigEmp(tempPagibig);

                if (employeeCode.getPagibigContribution() != null) {
                    tempPagibig = employeeCode.getPagibigContribution();
                }

                if (previousPayroll != null) {
                    tempPagibig -= previousPayroll.getPagibig();
                }
            }

            setPagibig(tempPagibig);
        }
    }
    
    private void recomputeAttendance()
    {
        if(!perfectAttendanceInclude){
            setPerfectAttendance(0.0);
        }else{
            setPerfectAttendance(100);
        }
    }

    /**
     * Sections whose code ends with LSM or equals AM are paid per delivery at the delivery rate
     * setting once there is some delivery OT. Any other case pays ratePerDay / 12 per unit, which
     * gives 0 when deliveryOT is 0; 3 units at 600 a day give 150.
     */
    public void recomputeDeliveryOTAmount() {
        if(deliveryOT > 0 && (employeeCode.getSectionCode().getSectionCode().endsWith("LSM") || employeeCode.getSectionCode().getSectionCode().equals("AM"))){
            setDeliveryOTAmount(deliveryOT * Variables.getSettings().getDeliveryRate()); // Compute the delivery OT amount
        }else{
            setDeliveryOTAmount(deliveryOT * (ratePerDay / 12)); // Compute amount if not driver
        }
        
        // When loadOT is 0 the loading amount is reset to 0 as well. Each of these amount setters
        // reruns recomputeTotalWages.
        if(loadOT == 0){
            setLoadingOTAmount(loadOT); // Set if no value in loading OT.
        }
    }
    
    /**
     * Loading pay uses the loading rate setting for pay type 'D', or ratePerDay / 8 per hour for
     * 'M'. With no loading hours, or another pay type, the amount is left as it was.
     */
    public void recomputeLoadingOTAmount() {
        
        if(loadOT > 0 && employeeCode.getPayType() == 'D')
            setLoadingOTAmount(loadOT * Variables.getSettings().getLoadingRate()); //Compute loading
        else if(loadOT > 0 && employeeCode.getPayType() == 'M')
            setLoadingOTAmount(loadOT * (ratePerDay / 8)); //Compute loading
        
        
        if (deliveryOT == 0) { //If no delivery OT, set OT to value since no driver
            setDeliveryOTAmount(deliveryOT);
        }
    }

    /**
     * Sets tax from Variables.getTax on taxable pay less the three contributions, plus the net
     * non-allowance adjustment; with tax excluded it is 0. The adjustment is rebuilt first because
     * it is transient and feeds the taxable amount.
     */
    private void recomputeTax() {
        recomputeAdjustment();

        if (!taxInclude) {
            setTax(0);
        } else {
            if (periodID.getQuincena() == 1) {
                // Quincena 1 is taxed on its own figures. Taxable 6000 less SSS 225, PhilHealth
                // 150 and Pag-IBIG 50, plus an adjustment of 100, gives 5675.
                setTax(Variables.getTax(employeeCode.getWtaxStatus(), round2(getTotalTaxable()) - round2(sss) - round2(philhealth) - round2(pagibig) + round2(adjustment), false));
            } else {
                // Every other quincena adds the previous payroll's figures, taxes the pair with
                // the third argument true, and subtracts the tax the previous payroll already
                // took.
                double monthlyTaxable = round2(getTotalTaxable()) - round2(sss) - round2(philhealth) - round2(pagibig) + round2(adjustment);

                if (previousPayroll != null) {
                    // The previous payroll's adjustment is rebuilt from its own list, since as a
                    // transient field it may be null or out of date.
                    previousPayroll.recomputeAdjustment();
                    monthlyTaxable += round2(previousPayroll.getTotalTaxable()) - round2(previousPayroll.getSss()) - round2(previousPayroll.getPhilhealth()) - round2(previousPayroll.getPagibig()) + round2(previousPayroll.getAdjustment());
                }

                double tempTax = Variables.getTax(employeeCode.getWtaxStatus(), monthlyTaxable, true);

                // Remove previous tax
                if (previousPayroll != null) {
                    tempTax -= previousPayroll.getTax();
                }

                setTax(tempTax);

            }
        }
    }

    /**
     * Net is gross less the three contributions, tax and every deduction-type adjustment, rounded
     * to a whole number.
     */
    public void recomputeNet() {
        double tempNet = round2(totalWages);
        
        tempNet -= round2(sss);
        tempNet -= round2(philhealth);
        tempNet -= round2(pagibig);
        tempNet -= round2(tax);
        
        for (Adjustment adjustment : adjustmentList) {
            // Deductions are subtracted as stored, without round2, unlike the other terms.
            if (adjustment.getEmployeeAdjustmentID().getAdjustmentTypeCode().isDeduction()) {
                tempNet -= adjustment.getAmount();
            }
        }

        // For example, 5234.56 less 225, 150, 50 and a 300.20 deduction is 4509.36, which rounds
        // to 4509.
        setNet(Math.round(tempNet));
    }

    /**
     * Totals every adjustment except allowance type 'A', with deductions as negatives. A 500
     * addition and a 200 deduction give 300, and a null list gives 0.
     */
    public void recomputeAdjustment() {

        double tempAdjustment = 0;
        
        if (adjustmentList != null) {
            for (Adjustment adjustment : adjustmentList) {
                if (adjustment.getEmployeeAdjustmentID().getAdjustmentTypeCode().getType() != 'A') // Not include allowances.
                {
                    if (adjustment.getEmployeeAdjustmentID().getAdjustmentTypeCode().isDeduction()) {
                        tempAdjustment -= round2(adjustment.getAmount());
                    }else{
                        tempAdjustment += round2(adjustment.getAmount());
                    }
                }
            }
        }

        setAdjustment(tempAdjustment);
    }

    /**
     * Rebuilds every day count and hour bucket from payrollhoursList and writes them through their
     * setters, then recomputes gross and net pay. It needs the employee, the period and a non-null
     * list.
     */
    public void recomputeHours() {
        
        double oldAllowanceDays = this.getAllowanceDays();
        double oldRegularWorkDays = this.getRegularWorkDays();

        double dRegular = 0.0;
        double dRegularWork = 0.0;
        double dRegularOT = 0.0;
        double dRest = 0.0;
        double dRestWork = 0.0;
        double dRestOT = 0.0;
        double dLegal = 0.0;
        double dLegalWork = 0.0;
        double dLegalOT = 0.0;
        double dSpecial = 0.0;
        double dSpecialWork = 0.0;
        double dSpecialOT = 0.0;
        double dDeliveryOT = 0.0;
        double dLoadOT = 0.0;
        double dRegularWorkNight = 0.0;
        double dRegularOTNight = 0.0;
        double dRestWorkNight = 0.0;
        double dRestOTNight = 0.0;
        double dLegalWorkNight = 0.0;
        double dLegalOTNight = 0.0;
        double dSpecialWorkNight = 0.0;
        double dSpecialOTNight = 0.0;
        double dLeaves = 0.0;
        double dLate = 0.0;
        double dOverbreak = 0.0;
        double dUndertime = 0.0;
        double dAbsent = 0.0;
        
        // This is the holiday status for the first day of the period. It may be null, which the
        // checks below treat as not valid.
        Boolean isHolidayValid = Variables.isHolidayValid(employeeCode, periodID.getPeriodStart());
        
        // The list is sorted first because holiday status carries over from one day to the next.
        // The status applied to a day is the one found on the day before it in this order, or at
        // the period start for the first day.
        Collections.sort(payrollhoursList);

        for (Payrollhours ph : payrollhoursList) {
            // Legal and special flags count as holidays only while the carried status is TRUE;
            // otherwise the day falls through to rest or regular.
            if (ph.getLegal() && Boolean.TRUE.equals(isHolidayValid)) {
                dLegal++;
            } else if (ph.getSpecial() && Boolean.TRUE.equals(isHolidayValid)) {
                dSpecial++;
            } else if (ph.getRest()) {
                dRest++;
            } else {
                dRegular++;
            }

            // A day with no positive total is charged 8 absent hours unless it is a rest day or a
            // holiday with a valid status. A blank ordinary day adds 8, and a blank rest day adds
            // nothing.
            if (ph.getTotal() == null || ph.getTotal() <= 0) {
                if (!ph.getRest() && (!(ph.getLegal() || ph.getSpecial()) || (isHolidayValid == null || !isHolidayValid))) {
                    dAbsent += 8;
                }

            } else {
                // On holidays and rest days only night hours are tallied here. Legal night hours
                // all go to legalWorkNight, while special and rest days put the first 4 into work
                // night and the excess into OT night, so 6 night hours make 4 and 2.
                if (ph.getSpecial() || ph.getRest() || ph.getLegal()) {
                    if (ph.getNight() != 0) {
                        if (ph.getLegal()) {
                            dLegalWorkNight += ph.getNight();
                        } else if (ph.getSpecial()) {
                            if (ph.getNight() <= 4) {
                                dSpecialWorkNight += ph.getNight();
                            } else {
                                dSpecialWorkNight += 4;
                                dSpecialOTNight += ph.getNight() - 4;
                            }
                        } else if (ph.getRest()) {
                            if (ph.getNight() <= 4) {
                                dRestWorkNight += ph.getNight();
                            } else {
                                dRestWorkNight += 4;
                                dRestOTNight += ph.getNight() - 4;
                            }
                        }
                    }
                } else {
                    // Monthly-paid days are capped at 8 hours and daily-paid days are not. A
                    // 10-hour day adds 8 for 'M' and 10 for 'D'.
                    dRegularWork += (ph.getTotal() > 8 && employeeCode.getPayType() == 'M' ? 8 : ph.getTotal());
                    
                    // A graveyard shift adds one day, not hours, to regularWorkNight.
                    if(ph.getShiftCode() != null && ph.getShiftCode().isGraveyard())
                        dRegularWorkNight++;
                }
                
                // Overbreak and undertime are summed only on days with a positive total.
                if (ph.getOverbreak() != null) {
                    dOverbreak += ph.getOverbreak();
                }

                if (ph.getUndertime() != null) {
                    dUndertime += ph.getUndertime();
                }
            }
            
            // Early and regular approved overtime together drive the holiday and rest-day buckets.
            double overtimeApprovedTotal = 0;
            
            if(ph.getOvertimeApprovedEarly() != null)
                overtimeApprovedTotal += ph.getOvertimeApprovedEarly();
            
            if(ph.getOvertimeApproved() != null)
                overtimeApprovedTotal += ph.getOvertimeApproved();
            
            if (overtimeApprovedTotal > 0) {
                // On a legal day the first 8 approved hours count as work and the rest as
                // overtime, so 10 hours make 8 and 2. Special and rest days split the same way,
                // and these branches read the day's flags without the holiday status check.
                if (ph.getLegal()) {
                    
                    if (overtimeApprovedTotal <= 8) {
                        dLegalWork += overtimeApprovedTotal;
                    } else {
                        dLegalWork += 8;
                        dLegalOT += overtimeApprovedTotal - 8;
                        if (ph.getNight() > overtimeApprovedTotal + 8) {}
                    }
                    
                } else if (ph.getSpecial()) {
                    
                    if (overtimeApprovedTotal <= 8) {
                        dSpecialWork += overtimeApprovedTotal;
                    } else {
                        dSpecialWork += 8;
                        dSpecialOT += overtimeApprovedTotal - 8;
                        if (ph.getNight() > overtimeApprovedTotal - 8) {}
                    }
                    
                } else if (ph.getRest()) {
                    
                    if (overtimeApprovedTotal <= 8) {
                        dRestWork += overtimeApprovedTotal;
                    } else {
                        dRestWork += 8;
                        dRestOT += overtimeApprovedTotal - 8;
                        if (ph.getNight() > overtimeApprovedTotal - 8) {}
                    }
                    
                } else if (!ph.getLegal() && !ph.getSpecial() && !ph.getRest() && ph.getOvertimeApproved() != null && ph.getOvertimeApproved() > 0) {
                    
                    if (ph.getOvertimeApproved() != null) {
                        dRegularOT += ph.getOvertimeApproved();
                    }
                }
            }
            
            // A null lookup keeps the status carried from before.
            if (Variables.isHolidayValid(ph) != null) {
                isHolidayValid = Variables.isHolidayValid(ph); //Get today's and subsequent day's holiday status.
            }
            
            //Additional OT Type.
            if (employeeCode != null && (employeeCode.getSectionCode().getSectionCode().endsWith("LSM") || employeeCode.getSectionCode().getSectionCode().endsWith("AM"))) {
                if (ph.getOtType() != null && ph.getOtType() == 'D' && ph.getDeliveryTime() == null) {
                    dDeliveryOT++; //Set to 1 delivery if OT is blank.
                } else if (ph.getOtType() != null && ph.getOtType() == 'A') {
                    dDeliveryOT += 2;
                } else if (ph.getOtType() != null && ph.getOtType() == 'E') {
                    if(ph.getLoadingTime() != null && ph.getLoadingTime() > 0){
                        dDeliveryOT++;
                        dLoadOT += ph.getLoadingTime();
                    }
                } else if (ph.getOtType() != null && ph.getOtType() == 'S') {
                    if(ph.getLoadingTime() != null && ph.getLoadingTime() > 0){
                        dDeliveryOT += 2;
                        dLoadOT += ph.getLoadingTime();
                    }
                } else if (ph.getOtType() != null && ph.getOtType() == 'L' && ph.getLoadingTime() != null && ph.getLoadingTime() > 0) {
                    dLoadOT += ph.getLoadingTime();
                } else if (ph.getOtType() != null && ph.getOtType() == 'D' && ph.getDeliveryTime() != null  && ph.getDeliveryTime() > 0) {
                    dDeliveryOT += ph.getDeliveryTime();
                }
            } else {
                if (ph.getOtType() != null && ph.getOtType() == 'D' && ph.getDeliveryTime() != null && ph.getDeliveryTime() > 0){
                    dDeliveryOT += ph.getDeliveryTime();
                }else if (ph.getOtType() != null && ph.getOtType() == 'L' && ph.getLoadingTime() != null && ph.getLoadingTime() > 0){
                    dLoadOT += ph.getLoadingTime();
                }
            }
            
            // Late is summed on every day, worked or not.
            if (ph.getLate() != null) {
                dLate += ph.getLate();
            }
        }
        

        // setDeliveryOT and setLoadOT rerun recomputeTotalWages while later buckets, such as
        // overbreak, undertime, absent and the night fields, still hold old values. The explicit
        // recompute at the end rebuilds the totals from the finished set.
        this.setRegular(dRegular);
        this.setRegularWork(dRegularWork);
        this.setRegularOT(dRegularOT);
        this.setRest(dRest);
        this.setRestWork(dRestWork);
        this.setRestOT(dRestOT);
        this.setLegal(dLegal);
        this.setLegalWork(dLegalWork);
        this.setLegalOT(dLegalOT);
        this.setSpecial(dSpecial);
        this.setSpecialWork(dSpecialWork);
        this.setSpecialOT(dSpecialOT);
        this.setLeaves(dLeaves);
        this.setDeliveryOT(dDeliveryOT);
        this.setLoadOT(dLoadOT);
        this.setOverbreak(dOverbreak);
        this.setUndertime(dUndertime);
        
        // recomputeTotalWages deducts absent hours only for pay type 'M'. Here they are kept when
        // a monthly rate exists or the type is 'M'; otherwise absent is written as 0.
        if (this.ratePerMonth != null || employeeCode.getPayType() == 'M') {
            this.setAbsent(dAbsent);
        } else {
            this.setAbsent(0);
        }
        
        this.setLate(dLate);

        this.setRegularWorkNight(dRegularWorkNight);
        this.setRegularOTNight(dRegularOTNight);
        this.setRestWorkNight(dRestWorkNight);
        this.setRestOTNight(dRestOTNight);
        this.setLegalWorkNight(dLegalWorkNight);
        this.setLegalOTNight(dLegalOTNight);
        this.setSpecialWorkNight(dSpecialWorkNight);
        this.setSpecialOTNight(dSpecialOTNight);
        
        this.recomputeTotalWages();
        this.recomputeNet();
        
        // regularWorkDays has no field or setter, being derived from regularWork, so its change is
        // announced here. allowanceDays is announced beside it with its values from before and
        // after the recompute.
        this.changeSupport.firePropertyChange("allowanceDays", oldAllowanceDays, this.getAllowanceDays());
        this.changeSupport.firePropertyChange("regularWorkDays", oldRegularWorkDays, this.getRegularWorkDays());
    }

    /**
     * Taxable pay is regular and special hours at the hourly day rate. At 600 a day, 80 regular
     * and 8 special hours give 6000 + 600 = 6600.
     */
    private double getTotalTaxable() {

        double totalTaxable = (regularWork / 8 * ratePerDay);
        
        totalTaxable += round2((specialWork) * (ratePerDay / 8));

        return round2(totalTaxable);
    }

    /**
     * Returns true as soon as any daily record falls on the 15th or on the last day of its own
     * month, as given by the default Calendar. A null list gives false.
     */
    private boolean contains15or30() {
        if (payrollhoursList != null) {
            Calendar cal = Calendar.getInstance();

            for (Payrollhours ph : payrollhoursList) {
                cal.setTime(ph.getPayrollDate());

                if (cal.get(Calendar.DATE) == 15 || cal.get(Calendar.DATE) == cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    return true;
                }
            }
        }

        return false;
    }

    public void recomputeAllowanceDays() {
        // Counts whole days of regular work plus fractional days of special work, and one more day
        // each for at least 8 rest or legal work hours. Hours of 92, 4 and 8 give 11 + 0.5 + 1 =
        // 12.5, and setting it reruns recomputeTotalWages.
        double tempDays = Math.floor(regularWork / 8) + round2(specialWork / 8);//Don't include OT.

        if (restWork >= 8) {
            tempDays++;
        }

        if (legalWork >= 8) {
            tempDays++;
        }

        setAllowanceDays(tempDays);
    }

    public double getAllowanceDays() {
        return allowanceDays;
    }

    public void setAllowanceDays(double allowanceDays) {
        double oldAllowanceDays = this.allowanceDays;
        this.allowanceDays = allowanceDays;
        changeSupport.firePropertyChange("allowanceDays", oldAllowanceDays, allowanceDays);

        recomputeTotalWages();
    }

    /**
     * Hourly overtime rate: ratePerDay over 12 for the 7AM and 7PM shifts, over 8 otherwise. A day
     * rate of 600 gives 50 or 75.
     */
    public double getOtRate() {
        if (employeeCode != null && employeeCode.getShiftCode() != null && (employeeCode.getShiftCode().getShiftCode().equals("7AM") || employeeCode.getShiftCode().getShiftCode().equals("7PM"))) { //12-hour shifts
            return round2(round2(ratePerDay / 12));
        } else {
            return round2(ratePerDay / 8);
        }
    }

    /**
     * Regular hours in shift-days, using the same divisor as getOtRate. 96 hours are 8 days on a
     * 12-hour shift and 12 days otherwise.
     */
    public double getRegularWorkDays() {
        if (employeeCode != null && employeeCode.getShiftCode() != null && (employeeCode.getShiftCode().getShiftCode().equals("7AM") || employeeCode.getShiftCode().getShiftCode().equals("7PM"))) { //12-hour shifts
            return round2(regularWork / 12);
        } else {
            return round2(regularWork / 8);
        }
    }
    
    
    /**
     * For section UH, with the employee's COLA set and some rest work, this is ratePerDay plus
     * 165. Otherwise it is restWork hours at 1.69 times the hourly rate, passed through round.
     */
    public double getrestOtRate()
    {
        if (employeeCode != null && employeeCode.getCola() != null && this.restWork > 0 && employeeCode.getSectionCode().getSectionCode().equals("UH"))
        {
            return round2((ratePerDay + 165));
        } else {
            return round(round2((ratePerDay / 8) * 1.69) * restWork);
        }
        
    }
    
    /**
     * The hourly rate times 1.3 twice, which is 1.69. A day rate of 600 gives 126.75.
     */
    public double getHolidayOtRate() {
        return round2((ratePerDay / 8) * 1.3 * 1.3);
    }

    /**
     * The hourly rate times 1.3, the same with or without an employee. A day rate of 600 gives
     * 97.5.
     */
    public double getSpecialRate() {
        if (employeeCode != null) {
            return round2((ratePerDay / 8 * 1.3));
        } else {
            return round2((ratePerDay / 8 * 1.3));
        }
    }

    /**
     * The hourly rate divided by 60. A day rate of 600 gives 1.25.
     */
    public double getLateRate() {
        return round2((ratePerDay / 8) / 60);
    }

    /**
     * Regular hours less legal hours, in 8-hour days, times the day rate. At 600 a day, 88 and 8
     * hours give 6000.
     */
    public double getRegularRate()
    {
        return round2(round2((regularWork / 8) - (legalWork / 8)) * ratePerDay);
    }
    
    /**
     * Returns the first adjustment whose type description equals VALE exactly, or null. getSSSLoan
     * and getPagibigLoan do the same for their own text.
     */
    public Adjustment getVale()
    {
        for (Adjustment adjustment : adjustmentList) {
            if(adjustment.getEmployeeAdjustmentID().getAdjustmentTypeCode().getDescription().equals("VALE"))
                return adjustment;
        }
        return null;
    }
    
    public Adjustment getSSSLoan()
    {
        for (Adjustment adjustment : adjustmentList) {
            if(adjustment.getEmployeeAdjustmentID().getAdjustmentTypeCode().getDescription().equals("SSS LOAN"))
                return adjustment;
        }
        return null;
    }
    
    public Adjustment getPagibigLoan()
    {
        for (Adjustment adjustment : adjustmentList) {
            if(adjustment.getEmployeeAdjustmentID().getAdjustmentTypeCode().getDescription().equals("PAG-IBIG LOAN"))
                return adjustment;
        }
        return null;
    }
    
    /**
     * Returns the first adjustment of type 'A', or null; only one is returned even if several
     * exist.
     */
    public Adjustment getAllowance()
    {
        for (Adjustment adjustment : adjustmentList) {
            if(adjustment.getEmployeeAdjustmentID().getAdjustmentTypeCode().getType() == 'A')
                return adjustment;
        }
        return null;
    }
    
    /**
     * A tenth of the 1.3 holiday hourly rate. A day rate of 600 gives 9.75.
     */
    public double getSpecialNightRate() {
        if (employeeCode != null) {
            return round2((ratePerDay / 8 * 1.3 * 0.1));
        } else {
            return round2((ratePerDay / 8 * 1.3 * 0.1));
        }
    }
    
    /**
     * Returns the night differential setting as it stands, or 0 when no employee is set.
     */
    public double getRegularNightRate() {
        if (employeeCode != null) {
            return round2(Variables.getSettings().getNightDiffRate());
        } else {
            return round2(0.0);
        }
    }
    
    /**
     * A tenth of double the hourly rate. A day rate of 600 gives 15.
     */
    public double getLegalNightRate()
    {   
        if (employeeCode != null) {
            return round2((ratePerDay / 8 * 2.0 * 0.1));
        } else {
            return round2((ratePerDay / 8 * 2.0 * 0.1));
        }
    }
    
    /**
     * A tenth of 1.25 times the hourly rate. A day rate of 600 gives 9.375 before round2.
     */
    public double getNightRateOT() {
        if (employeeCode != null) {
            return round2((ratePerDay / 8 * 1.25 * 0.1));
        } else {
            return round2((ratePerDay / 8 * 1.25 * 0.1));
        }
    }
    
    /**
     * Matches the daily-paid base pay in recomputeTotalWages: the shift-day count times the day
     * rate.
     */
    public double getRegularWorkAmount(){
    
        if (employeeCode != null && employeeCode.getShiftCode() != null && (employeeCode.getShiftCode().getShiftCode().equals("7AM") || employeeCode.getShiftCode().getShiftCode().equals("7PM"))) { //12-hour shifts
            return round2(round2(regularWork / 12) * ratePerDay);
        } else {
            return round2(round2(regularWork / 8) * ratePerDay);
        }
    }

    /**
     * 2.6 times the hourly rate. A day rate of 600 gives 195.
     */
    public double getLegalOtRate() {
        return round2((ratePerDay / 8 * 2.6));
    }
    
    /**
     * Values hours at the minimum-wage setting rather than this employee's rate, with rest and
     * special hours at 1.3 times. recomputePhilhealth adds it for earlier payrolls in the month;
     * 16 regular hours at a 500 minimum give 1000.
     */
    public double getBaseSalary(){
        return round2(regularWork / 8 * Variables.getSettings().getMinimum())
                + round2(specialWork / 8 * Variables.getSettings().getMinimum() * 1.3)
                + round2(restWork / 8 * Variables.getSettings().getMinimum() * 1.3)
                + round2(legalWork / 8 * Variables.getSettings().getMinimum());
    }

    /**
     * @return the otAmount
     */
    public double getOtAmount() {
        return otAmount;
    }

    /**
     * @param otAmount the otAmount to set
     */
    public void setOtAmount(double otAmount) {
        Double oldOTAmount = this.otAmount;
        this.otAmount = otAmount;
        changeSupport.firePropertyChange("otAmount", oldOTAmount, otAmount);
    }

    /**
     * @return the deliveryOT
     */
    public double getDeliveryOT() {
        return deliveryOT;
    }

    /**
     * @param deliveryOT the deliveryOT to set
     */
    public void setDeliveryOT(double deliveryOT) {
        // Reruns recomputeDeliveryOTAmount, which can in turn rerun recomputeTotalWages twice,
        // once for each OT amount.
        Double oldDeliveryOT = this.deliveryOT;
        this.deliveryOT = deliveryOT;
        changeSupport.firePropertyChange("deliveryOT", oldDeliveryOT, deliveryOT);
        
        recomputeDeliveryOTAmount();
    }

    /**
     * @return the loadOT
     */
    public double getLoadOT() {
        return loadOT;
    }

    /**
     * @param loadOT the loadOT to set
     */
    public void setLoadOT(double loadOT) {
        // Reruns recomputeLoadingOTAmount, which can likewise rerun recomputeTotalWages once for
        // each OT amount.
        Double oldLoadOT = this.loadOT;
        this.loadOT = loadOT;
        changeSupport.firePropertyChange("loadOT", oldLoadOT, loadOT);
        
        recomputeLoadingOTAmount();
    }

    /**
     * @return the deliveryOTAmount
     */
    public double getDeliveryOTAmount() {
        return deliveryOTAmount;
    }

    /**
     * @param deliveryOTAmount the deliveryOTAmount to set
     */
    public void setDeliveryOTAmount(double deliveryOTAmount) {
        // Each OT amount, deliveryDays and deliveryRate setter reruns recomputeTotalWages, so the
        // employee and period must already be set.
        Double oldDeliveryOTAmount = this.deliveryOTAmount;
        this.deliveryOTAmount = deliveryOTAmount;
        changeSupport.firePropertyChange("deliveryOTAmount", oldDeliveryOTAmount, deliveryOTAmount);
        
        recomputeTotalWages();
    }

    /**
     * @return the loadingOTAmount
     */
    public double getLoadingOTAmount() {
        return loadingOTAmount;
    }

    /**
     * @param loadingOTAmount the loadingOTAmount to set
     */
    public void setLoadingOTAmount(double loadingOTAmount) {
        Double oldLoadingOTAmount = this.loadingOTAmount;
        this.loadingOTAmount = loadingOTAmount;
        changeSupport.firePropertyChange("loadingOTAmount", oldLoadingOTAmount, loadingOTAmount);
        
        recomputeTotalWages();
    }
    
    public double getDeliveryDays() {
        return deliveryDays;
    }

    public void setDeliveryDays(double deliveryDays) {
        Double oldDeliveryDays = this.deliveryDays;
        this.deliveryDays = deliveryDays;
        changeSupport.firePropertyChange("deliveryDays", oldDeliveryDays, deliveryDays);
        
        recomputeTotalWages();
    }
    
    public double getDeliveryRate() {
        return deliveryRate;
    }

    public void setDeliveryRate(double deliveryRate) {
        Double oldDeliveryRate = this.deliveryRate;
        this.deliveryRate = deliveryRate;
        changeSupport.firePropertyChange("deliveryRate", oldDeliveryRate, deliveryRate);
        
        recomputeTotalWages();
    }
}
