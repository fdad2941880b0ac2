/*
 * Maps one row of the philhealthtable table: a salary bracket bounded by SalaryFrom and SalaryTo,
 * its salary credit, the employee, employer and total contributions for that bracket, and a status
 * with audit stamps. Each setter stores the new value and then fires a property change under the
 * field's name on changeSupport, which comes from BaseEntity. Changing either share also rewrites
 * the total through the private recompute step, and that step fires a second event for
 * totalContribution. Before a save, getSaveError checks the salary bounds in a fixed order, and
 * getPrimarykey hands the generated ID to the shared base code.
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
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "philhealthtable")
@NamedQueries(@NamedQuery(name = "Philhealthtable.findAll", query = "SELECT p FROM Philhealthtable p"))
public class Philhealthtable extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The database assigns this value on insert (IDENTITY), so it stays null on a new instance
     * until the row has been persisted and the ID read back.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "PhilhealthTableID", nullable = false)
    private Integer philhealthTableID;
    /**
     * The bracket bounds and the credit are boxed, so an unset value is null, and getSaveError
     * rejects null for all three.
     */
    @Column(name = "SalaryCredit", precision = 22)
    private Double salaryCredit;
    @Column(name = "SalaryFrom", precision = 22)
    private Double salaryFrom;
    @Column(name = "SalaryTo", precision = 22)
    private Double salaryTo;
    /**
     * The contribution fields are primitives, so they start at 0.0 rather than null and can never
     * be reported as missing.
     */
    @Basic(optional = false)
    @Column(name = "EmployeeContribution", nullable = false)
    private double employeeContribution;
    @Basic(optional = false)
    @Column(name = "EmployerContribution", nullable = false)
    private double employerContribution;
    @Basic(optional = false)
    @Column(name = "TotalContribution", nullable = false)
    private double totalContribution;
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
     * Constructor for a brand-new row: it calls the base create() first and then marks the row
     * 'A'. The other constructors skip both steps.
     */
    public Philhealthtable() {
        create();
        status = 'A';
    }

    public Philhealthtable(Integer philhealthTableID) {
        this.philhealthTableID = philhealthTableID;
    }

    /**
     * Copies the values straight into the fields, bypassing the setters, so no events fire and the
     * total is taken as passed rather than recomputed. The three contribution arguments are
     * unboxed into primitives, so passing null for any of them throws NullPointerException.
     */
    public Philhealthtable(Integer philhealthTableID, Double employeeContribution, Double employerContribution, Double totalContribution, char status, String createdID, Date createdDate) {

        this.philhealthTableID = philhealthTableID;
        this.employeeContribution = employeeContribution;
        this.employerContribution = employerContribution;
        this.totalContribution = totalContribution;
        this.status = status;
        this.createdID = createdID;
        this.createdDate = createdDate;
    }

    public Integer getPhilhealthTableID() {
        return philhealthTableID;
    }

    public void setPhilhealthTableID(Integer philhealthTableID) {
        // The old value is captured before the assignment so the event carries both sides of the
        // change.
        Integer oldPhilhealthTableID = this.philhealthTableID;
        this.philhealthTableID = philhealthTableID;
        changeSupport.firePropertyChange("philhealthTableID", oldPhilhealthTableID, philhealthTableID);
    }

    public Double getSalaryCredit() {
        return salaryCredit;
    }

    public void setSalaryCredit(Double salaryCredit) {
        Double oldSalaryCredit = this.salaryCredit;
        this.salaryCredit = salaryCredit;
        changeSupport.firePropertyChange("salaryCredit", oldSalaryCredit, salaryCredit);
    }

    public Double getSalaryFrom() {
        return salaryFrom;
    }

    public void setSalaryFrom(Double salaryFrom) {
        Double oldSalaryFrom = this.salaryFrom;
        this.salaryFrom = salaryFrom;
        changeSupport.firePropertyChange("salaryFrom", oldSalaryFrom, salaryFrom);
    }

    public Double getSalaryTo() {
        return salaryTo;
    }

    public void setSalaryTo(Double salaryTo) {
        Double oldSalaryTo = this.salaryTo;
        this.salaryTo = salaryTo;
        changeSupport.firePropertyChange("salaryTo", oldSalaryTo, salaryTo);
    }

    public double getEmployeeContribution() {
        return employeeContribution;
    }

    public void setEmployeeContribution(double employeeContribution) {
        double oldEmployeeContribution = this.employeeContribution;
        this.employeeContribution = employeeContribution;
        changeSupport.firePropertyChange("employeeContribution", oldEmployeeContribution, employeeContribution);
        // After firing its own event, the setter refreshes the total. For example, an employee
        // share of 150.0 with an employer share of 150.0 gives 300.0. That refresh fires a
        // totalContribution event, so listeners see two events per call, with the employee share
        // first.
        recomputeTotalContribution();

    }

    public double getEmployerContribution() {
        return employerContribution;
    }

    public void setEmployerContribution(double employerContribution) {
        double oldEmployerContribution = this.employerContribution;
        this.employerContribution = employerContribution;
        changeSupport.firePropertyChange("employerContribution", oldEmployerContribution, employerContribution);
        // Same order as the employee setter: this share's event fires first, then the total is
        // rebuilt from both shares.
        recomputeTotalContribution();

    }

    public double getTotalContribution() {
        return totalContribution;
    }

    /**
     * This setter is public and is not tied to the shares, so a direct call can leave a total that
     * differs from their sum until the next share setter overwrites it.
     */
    public void setTotalContribution(double totalContribution) {
        double oldTotalContribution = this.totalContribution;
        this.totalContribution = totalContribution;
        changeSupport.firePropertyChange("totalContribution", oldTotalContribution, totalContribution);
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

    @Override
    public int hashCode() {
        int hash = 0;
        // Hashes on the ID alone, so a new instance hashes to 0 and its hash changes once the
        // database assigns an ID.
        hash += (philhealthTableID != null ? philhealthTableID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Philhealthtable)) {
            return false;
        }
        Philhealthtable other = (Philhealthtable) object;
        // Compares IDs only. Two instances whose IDs are both null are equal, and a null ID never
        // equals a set one.
        if ((this.philhealthTableID == null && other.philhealthTableID != null) || (this.philhealthTableID != null && !this.philhealthTableID.equals(other.philhealthTableID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Identifies the row by ID only, for example "entity.Philhealthtable[ philhealthTableID=7
        // ]".
        return "entity.Philhealthtable[ philhealthTableID=" + philhealthTableID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return philhealthTableID;
    }

    @Override
    public String getSaveError() {
        // The checks run in this order and return the first message, so a row missing all three
        // values reports only Salary Credit.
        if (salaryCredit == null) {
            return msgValueRequired("Salary Credit");
        }
        if (salaryFrom == null) {
            return msgValueRequired("Salary From");
        }
        if (salaryTo == null) {
            return msgValueRequired("Salary To");
        }
        // Equal bounds pass, and only a lower bound above the upper one is rejected. For example,
        // From 10000.0 with To 9999.99 fails, while 10000.0 to 10000.0 passes. Both values are
        // non-null by this point, so unboxing them cannot throw.
        if (salaryFrom > salaryTo) {
            return msgValueCannotBeMoreThan("Salary From", "Salary To");
        }

        // Reached only after every check above has passed; the contribution fields are not
        // examined.
        return msgNoError();
    }

    /**
     * Goes through the public setter rather than the field so that the totalContribution event
     * fires as well.
     */
    private void recomputeTotalContribution() {
        setTotalContribution(employeeContribution + employerContribution);
    }

}
