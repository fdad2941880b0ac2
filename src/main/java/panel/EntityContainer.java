/*
 * Holds one current instance of each of thirty entity types as JavaBeans properties, so Swing
 * bindings can use the container as their source and follow paths such as employee.fathersName.
 * Each setter stores the new value and then announces it through a shared PropertyChangeSupport
 * under the property name. Bindings that registered through addPropertyChangeListener re-read
 * their paths on that event. The container does nothing else: no validation, loading or saving.
 */
package panel;

import entity.Adjustmenttype;
import entity.Bank;
import entity.Branch;
import entity.Department;
import entity.Document;
import entity.Dtrmachine;
import entity.Employee;
import entity.Employeebeneficiary;
import entity.Employeeimage;
import entity.Employeeleave;
import entity.Employeemovement;
import entity.Holiday;
import entity.Leaves;
import entity.Leavetype;
import entity.Payroll;
import entity.Payrollhours;
import entity.Performance;
import entity.Performancegroup;
import entity.Period;
import entity.Philhealthtable;
import entity.Position;
import entity.Section;
import entity.Series;
import entity.Settings;
import entity.Shift;
import entity.Shiftgroup;
import entity.Ssstable;
import entity.Taxtable;
import entity.User;
import entity.Usergroup;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Plain bean with a public no-argument constructor; each panel here creates its own private
 * instance.
 */
public class EntityContainer {
    
    /**
     * One listener list serves every property. Events carry this container as their source and the
     * setter's property name, so a listener added once hears changes to all thirty slots and must
     * filter by name if it cares about only one.
     */
    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
    
    /**
     * Every slot starts null and changes only through its setter; the two panels shown here use
     * just employee and holiday.
     */
    private Adjustmenttype adjustmenttype;
    private Document document;
    private Bank bank;
    private Branch branch;
    private Department department;
    private Employee employee;
    private Employeeimage employeeimage;
    private Employeebeneficiary employeebeneficiary;
    private Employeeleave employeeleave;
    private Employeemovement employeemovement;
    private Holiday holiday;
    private Leaves leave;
    private Leavetype leavetype;
    private Payroll payroll;
    private Payrollhours payrollhours;
    private Performance performance;
    private Performancegroup performancegroup;
    private Period period;
    private Philhealthtable philhealthtable;
    private Position position;
    private Section section;
    private Series series;
    private Settings settings;
    private Shift shift;
    private Shiftgroup shiftgroup;
    private Ssstable ssstable;
    private Taxtable taxtable;
    private User user;
    private Usergroup usergroup;
    private Dtrmachine dtrmachine;
    
    /**
     * Getters return the stored reference itself. Changing that object's fields does not go
     * through the setter, so the container fires no event for it.
     */
    public Adjustmenttype getAdjustmenttype() {
        return adjustmenttype;
    }

    /**
     * Keeps the old value, assigns, then fires. The assignment must come first, because a listener
     * that calls the getter while handling the event would otherwise see the old object.
     */
    public void setAdjustmenttype(Adjustmenttype adjustmenttype) {
        Adjustmenttype oldAdjustmenttype = this.adjustmenttype;
        this.adjustmenttype = adjustmenttype;
        changeSupport.firePropertyChange("adjustmenttype", oldAdjustmenttype, adjustmenttype);
    }

    public Document getDocument() {
        return document;
    }

    /**
     * The name passed to firePropertyChange must match the bean name implied by the getter, here
     * document, or listeners watching that name never hear the change.
     */
    public void setDocument(Document document) {
        Document old = this.document;
        this.document = document;
        changeSupport.firePropertyChange("document", old, document);
    }
    
    public Bank getBank() {
        return bank;
    }

    public void setBank(Bank bank) {
        Bank oldBank = this.bank;
        this.bank = bank;
        changeSupport.firePropertyChange("bank", oldBank, bank);
    }

    public Branch getBranch() {
        return branch;
    }

    public void setBranch(Branch branch) {
        Branch oldBranch = this.branch;
        this.branch = branch;
        changeSupport.firePropertyChange("branch", oldBranch, branch);
    }

    public Department getDepartment() {
        return department;
    }

    public void setDepartment(Department department) {
        Department oldDepartment = this.department;
        this.department = department;
        changeSupport.firePropertyChange("department", oldDepartment, department);
    }

    public Employee getEmployee() {
        return employee;
    }

    /**
     * PropertyChangeSupport fires no event when old and new are equal and non-null. Calling
     * setEmployee twice with the same Employee, or with one equal to it by equals, therefore
     * leaves bound widgets untouched. Two null calls in a row still fire, because the equality
     * check applies only to non-null values.
     */
    public void setEmployee(Employee employee) {
        Employee oldEmployee = this.employee;
        this.employee = employee;
        changeSupport.firePropertyChange("employee", oldEmployee, employee);
    }

    public Employeeimage getEmployeeimage() {
        return employeeimage;
    }

    public void setEmployeeimage(Employeeimage employeeimage) {
        Employeeimage oldEmployeeimage = this.employeeimage;
        this.employeeimage = employeeimage;
        changeSupport.firePropertyChange("employeeimage", oldEmployeeimage, employeeimage);
    }

    public Employeebeneficiary getEmployeebeneficiary() {
        return employeebeneficiary;
    }

    public void setEmployeebeneficiary(Employeebeneficiary employeebeneficiary) {
        Employeebeneficiary oldEmployeebeneficiary = this.employeebeneficiary;
        this.employeebeneficiary = employeebeneficiary;
        changeSupport.firePropertyChange("employeebeneficiary", oldEmployeebeneficiary, employeebeneficiary);
    }

    public Employeeleave getEmployeeleave() {
        return employeeleave;
    }

    public void setEmployeeleave(Employeeleave employeeleave) {
        Employeeleave oldEmployeeleave = this.employeeleave;
        this.employeeleave = employeeleave;
        changeSupport.firePropertyChange("employeeleave", oldEmployeeleave, employeeleave);
    }

    public Employeemovement getEmployeemovement() {
        return employeemovement;
    }

    public void setEmployeemovement(Employeemovement employeemovement) {
        Employeemovement oldEmployeemovement = this.employeemovement;
        this.employeemovement = employeemovement;
        changeSupport.firePropertyChange("employeemovement", oldEmployeemovement, employeemovement);
    }

    public Holiday getHoliday() {
        return holiday;
    }

    /**
     * HolidayPanel.setEntity goes through here; the event makes its three holiday bindings reload.
     */
    public void setHoliday(Holiday holiday) {
        Holiday oldHoliday = this.holiday;
        this.holiday = holiday;
        changeSupport.firePropertyChange("holiday", oldHoliday, holiday);
    }

    public Leaves getLeave() {
        return leave;
    }

    /**
     * The field has type Leaves, but the getter makes the bean property leave, so both the fired
     * name and any binding path use leave, not leaves.
     */
    public void setLeave(Leaves leave) {
        Leaves oldLeave = this.leave;
        this.leave = leave;
        changeSupport.firePropertyChange("leave", oldLeave, leave);
    }

    public Leavetype getLeavetype() {
        return leavetype;
    }

    public void setLeavetype(Leavetype leavetype) {
        Leavetype oldLeavetype = this.leavetype;
        this.leavetype = leavetype;
        changeSupport.firePropertyChange("leavetype", oldLeavetype, leavetype);
    }

    public Payroll getPayroll() {
        return payroll;
    }

    public void setPayroll(Payroll payroll) {
        Payroll oldPayroll = this.payroll;
        this.payroll = payroll;
        changeSupport.firePropertyChange("payroll", oldPayroll, payroll);
    }

    public Payrollhours getPayrollhours() {
        return payrollhours;
    }

    public void setPayrollhours(Payrollhours payrollhours) {
        Payrollhours oldPayrollhours = this.payrollhours;
        this.payrollhours = payrollhours;
        changeSupport.firePropertyChange("payrollhours", oldPayrollhours, payrollhours);
    }

    public Performance getPerformance() {
        return performance;
    }

    public void setPerformance(Performance performance) {
        Performance oldPerformance = this.performance;
        this.performance = performance;
        changeSupport.firePropertyChange("performance", oldPerformance, performance);
    }

    public Performancegroup getPerformancegroup() {
        return performancegroup;
    }

    public void setPerformancegroup(Performancegroup performancegroup) {
        Performancegroup oldPerformancegroup = this.performancegroup;
        this.performancegroup = performancegroup;
        changeSupport.firePropertyChange("performancegroup", oldPerformancegroup, performancegroup);
    }

    public Period getPeriod() {
        return period;
    }

    public void setPeriod(Period period) {
        Period oldPeriod = this.period;
        this.period = period;
        changeSupport.firePropertyChange("period", oldPeriod, period);
    }

    public Philhealthtable getPhilhealthtable() {
        return philhealthtable;
    }

    public void setPhilhealthtable(Philhealthtable philhealthtable) {
        Philhealthtable oldPhilhealthtable = this.philhealthtable;
        this.philhealthtable = philhealthtable;
        changeSupport.firePropertyChange("philhealthtable", oldPhilhealthtable, philhealthtable);
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        Position oldPosition = this.position;
        this.position = position;
        changeSupport.firePropertyChange("position", oldPosition, position);
    }

    public Section getSection() {
        return section;
    }

    public void setSection(Section section) {
        Section oldSection = this.section;
        this.section = section;
        changeSupport.firePropertyChange("section", oldSection, section);
    }

    public Series getSeries() {
        return series;
    }

    public void setSeries(Series series) {
        Series oldSeries = this.series;
        this.series = series;
        changeSupport.firePropertyChange("series", oldSeries, series);
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        Settings oldSettings = this.settings;
        this.settings = settings;
        changeSupport.firePropertyChange("settings", oldSettings, settings);
    }

    public Shift getShift() {
        return shift;
    }

    public void setShift(Shift shift) {
        Shift oldShift = this.shift;
        this.shift = shift;
        changeSupport.firePropertyChange("shift", oldShift, shift);
    }

    public Shiftgroup getShiftgroup() {
        return shiftgroup;
    }

    public void setShiftgroup(Shiftgroup shiftgroup) {
        Shiftgroup oldShiftgroup = this.shiftgroup;
        this.shiftgroup = shiftgroup;
        changeSupport.firePropertyChange("shiftgroup", oldShiftgroup, shiftgroup);
    }

    public Ssstable getSsstable() {
        return ssstable;
    }

    public void setSsstable(Ssstable ssstable) {
        Ssstable oldSsstable = this.ssstable;
        this.ssstable = ssstable;
        changeSupport.firePropertyChange("ssstable", oldSsstable, ssstable);
    }

    public Taxtable getTaxtable() {
        return taxtable;
    }

    public void setTaxtable(Taxtable taxtable) {
        Taxtable oldTaxtable = this.taxtable;
        this.taxtable = taxtable;
        changeSupport.firePropertyChange("taxtable", oldTaxtable, taxtable);
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        User oldUser = this.user;
        this.user = user;
        changeSupport.firePropertyChange("user", oldUser, user);
    }

    public Usergroup getUsergroup() {
        return usergroup;
    }

    public void setUsergroup(Usergroup usergroup) {
        Usergroup oldUsergroup = this.usergroup;
        this.usergroup = usergroup;
        changeSupport.firePropertyChange("usergroup", oldUsergroup, usergroup);
    }

    public Dtrmachine getDtrmachine() {
        return dtrmachine;
    }

    /**
     * As in every setter here, the value is not checked: null or any instance is stored and
     * announced.
     */
    public void setDtrmachine(Dtrmachine dtrmachine) {
        Dtrmachine oldDtrmachine = this.dtrmachine;
        this.dtrmachine = dtrmachine;
        changeSupport.firePropertyChange("dtrmachine", oldDtrmachine, dtrmachine);
    }
    
    /**
     * Beans binding finds this method by reflection on the source object. Without it, bindings
     * would read the container once and miss later setter calls.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    /**
     * Removal needs the same listener instance that was added; PropertyChangeSupport ignores a
     * listener that was never registered.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }
}
