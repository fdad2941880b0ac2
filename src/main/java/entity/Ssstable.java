/*
 * Maps one bracket row of the ssstable table: a salary range from salaryFrom to salaryTo, its
 * salary credit, and the employee, employer and compensation amounts whose sum is kept in
 * totalContribution. Every setter fires a property-change event through the inherited
 * changeSupport. The three contribution setters also call recomputeTotalContribution, which writes
 * the new sum through setTotalContribution, so listeners are told about the total as well.
 * getSaveError requires all three salary fields and rejects a range whose lower bound is above its
 * upper bound. Identity uses only the generated sssTableID.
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
@Table(name = "ssstable")
@NamedQueries({
	@NamedQuery(name = "Ssstable.findAll", query = "SELECT s FROM Ssstable s")})
public class Ssstable extends BaseEntity implements Serializable {
	// Nullable in the column, but once any contribution setter runs, recomputeTotalContribution
	// replaces a null here with 0.0.
	@Column(name = "EmployeeContribution", precision = 53)
	private Double employeeContribution;
	@Column(name = "EmployerContribution", precision = 53)
	private Double employerContribution;
	@Column(name = "EmployeeCompensation", precision = 53)
	private Double employeeCompensation;
	// Primitive, non-null column holding the sum of the three contribution fields; the
	// contribution setters keep it up to date, though setTotalContribution is public too.
	@Basic(optional = false)
	@Column(name = "TotalContribution", nullable = false)
	private double totalContribution;

	private static final long serialVersionUID = 1L;
	// Generated on insert; the only value used by equals, hashCode and getPrimarykey.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Basic(optional = false)
	@Column(name = "SssTableID", nullable = false)
	private Integer sssTableID;
	@Column(name = "SalaryCredit", precision = 22)
	private Double salaryCredit;
	@Column(name = "SalaryFrom", precision = 22)
	private Double salaryFrom;
	@Column(name = "SalaryTo", precision = 22)
	private Double salaryTo;
	// Record status flag; the no-arg constructor sets it to 'A'.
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

	// Calls create() and then sets the defaults status 'A' and total 0.0; the other two
	// constructors do not call create().
	public Ssstable() {
		create();
		status = 'A';
		totalContribution = 0.0;
	}

	// Sets only the key, so status keeps the char default of zero and the total stays 0.0.
	public Ssstable(Integer sssTableID) {
		this.sssTableID = sssTableID;
	}

	// The total is taken as given and is not recomputed from the three parts; because the
	// parameter is a Double, a null argument throws NullPointerException when it is unboxed into
	// the primitive field.
	public Ssstable(Integer sssTableID, Double employeeContribution, Double employerContribution, Double employeeCompensation, Double totalContribution, char status, String createdID, Date createdDate) {
		this.sssTableID = sssTableID;
		this.employeeContribution = employeeContribution;
		this.employerContribution = employerContribution;
		this.employeeCompensation = employeeCompensation;
		this.totalContribution = totalContribution;
		this.status = status;
		this.createdID = createdID;
		this.createdDate = createdDate;
	}

	public Integer getSssTableID() {
		return sssTableID;
	}

	public void setSssTableID(Integer sssTableID) {
		Integer oldSssTableID = this.sssTableID;
		this.sssTableID = sssTableID;
		changeSupport.firePropertyChange("sssTableID", oldSssTableID, sssTableID);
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

	public char getStatus() {
		return status;
	}

	public void setStatus(char status) {
		char oldStatus = this.status;
		this.status = status;
		changeSupport.firePropertyChange("status", oldStatus, status);
	}

	public String getCreatedID() {
		return createdID;
	}

	public void setCreatedID(String createdID) {
		String oldCreatedID = this.createdID;
		this.createdID = createdID;
		changeSupport.firePropertyChange("createdID", oldCreatedID, createdID);
	}

	public String getUpdatedID() {
		return updatedID;
	}

	public void setUpdatedID(String updatedID) {
		String oldUpdatedID = this.updatedID;
		this.updatedID = updatedID;
		changeSupport.firePropertyChange("updatedID", oldUpdatedID, updatedID);
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		Date oldCreatedDate = this.createdDate;
		this.createdDate = createdDate;
		changeSupport.firePropertyChange("createdDate", oldCreatedDate, createdDate);
	}

	public Date getUpdatedDate() {
		return updatedDate;
	}

	public void setUpdatedDate(Date updatedDate) {
		Date oldUpdatedDate = this.updatedDate;
		this.updatedDate = updatedDate;
		changeSupport.firePropertyChange("updatedDate", oldUpdatedDate, updatedDate);
	}

	@Override
	public int hashCode() {
		int hash = 0;
		hash += (sssTableID != null ? sssTableID.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are not set
		if (!(object instanceof Ssstable)) {
			return false;
		}
		Ssstable other = (Ssstable) object;
		if ((this.sssTableID == null && other.sssTableID != null) || (this.sssTableID != null && !this.sssTableID.equals(other.sssTableID))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "entity.Ssstable[ sssTableID=" + sssTableID + " ]";
	}

	@Override
	public Object getPrimarykey() {
		return sssTableID;
	}

	@Override
	public String getSaveError() {

		// Checks run in order and only the first missing value is reported; for example, with
		// salaryCredit set and both bounds null, only "Salary From" is named.
		if (salaryCredit == null) {
			return msgValueRequired("Salary Credit");
		} else if (salaryFrom == null) {
			return msgValueRequired("Salary From");
		} else if (salaryTo == null) {
			return msgValueRequired("Salary To");
		}
		// Both bounds are non-null here because each null case above returned early. Equal bounds
		// pass, so 1000 to 1000 is accepted and 1500 to 1000 is rejected.
		if (this.salaryFrom > this.salaryTo) {
			return msgValueCannotBeMoreThan("Salary From", "Salary To");
		}

		return msgNoError();
	}

	// Replaces each null component with 0 by direct field assignment, which fires no change event
	// for that substitution, and then sums the three. Example: employee 400, employer null and
	// compensation 10 set employer to 0.0 and the total to 410.0.
	private void recomputeTotalContribution() {
		// The int literal promotes the conditional to double, and the result is boxed back into a
		// Double; the field is unboxed only on the non-null branch.
		employeeContribution = employeeContribution != null ? employeeContribution : 0;
		employerContribution = employerContribution != null ? employerContribution : 0;
		employeeCompensation = employeeCompensation != null ? employeeCompensation : 0;

		// Goes through the setter so that a totalContribution change event is fired.
		setTotalContribution(employeeContribution + employeeCompensation + employerContribution);
	}

	public double getTotalContribution() {
		return totalContribution;
	}

	// A caller can set a total that differs from the sum; the next contribution setter overwrites
	// it.
	public void setTotalContribution(double totalContribution) {
		double oldTotalContribution = this.totalContribution;
		this.totalContribution = totalContribution;
		changeSupport.firePropertyChange("totalContribution", oldTotalContribution, totalContribution);

	}

	public Double getEmployeeContribution() {
		return employeeContribution;
	}

	public void setEmployeeContribution(Double employeeContribution) {
		Double oldEmployeeContribution = this.employeeContribution;
		this.employeeContribution = employeeContribution;
		changeSupport.firePropertyChange("employeeContribution", oldEmployeeContribution, employeeContribution);
		// The recompute runs after this field's event, so listeners see the component change
		// before the total change.
		recomputeTotalContribution();
	}

	public Double getEmployerContribution() {
		return employerContribution;
	}

	public void setEmployerContribution(Double employerContribution) {
		Double oldEmployerContribution = this.employerContribution;
		this.employerContribution = employerContribution;
		changeSupport.firePropertyChange("employerContribution", oldEmployerContribution, employerContribution);
		// Same ordering as above: the employer event fires first, then the recomputed total.
		recomputeTotalContribution();
	}

	public Double getEmployeeCompensation() {
		return employeeCompensation;
	}

	public void setEmployeeCompensation(Double employeeCompensation) {
		Double oldEmployeeCompensation = this.employeeCompensation;
		this.employeeCompensation = employeeCompensation;
		changeSupport.firePropertyChange("employeeCompensation", oldEmployeeCompensation, employeeCompensation);
		// Same ordering: the compensation event fires first, then the recomputed total.
		recomputeTotalContribution();
	}

	
}
