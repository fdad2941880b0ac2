/*
 * Maps a row of employeebeneficiary: a beneficiary named by an employee, with relation,
 * application date, birthdate, status and audit fields, linked to exactly one Employee. Setters
 * store the value and fire a property-change event through the inherited changeSupport. Age is
 * derived: getAge computes whole years from birthdate on each call, and setBirthdate fires a
 * second event for age so a bound age field refreshes when the birthdate changes. getSaveError
 * requires only a name and a relation before a save.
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
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "employeebeneficiary")
@NamedQueries({ @NamedQuery(name = "Employeebeneficiary.findAll", query = "SELECT e FROM Employeebeneficiary e") })
public class Employeebeneficiary extends BaseEntity implements Serializable {
	// Optional. When it is null, getAge returns null.
	@Column(name = "Birthdate")
	@Temporal(TemporalType.DATE)
	private Date birthdate;
	// Mapped Age column, written only by setAge. getAge does not read it and computes the age from
	// birthdate instead.
	@Column(name = "Age")
	private Integer age;

	private static final long serialVersionUID = 1L;
	// Generated by the database identity column. It is null until insert and is the only input to
	// hashCode, equals and getPrimarykey.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Basic(optional = false)
	@Column(name = "EmployeeBeneficiaryID", nullable = false)
	private Integer employeeBeneficiaryID;
	// Required owning employee. optional=false makes JPA treat the link as mandatory.
	@JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode", nullable = false)
	@ManyToOne(optional = false)
	private Employee employeeCode;
	@Column(name = "Name")
	private String name;
	@Column(name = "Relation", length = 45)
	private String relation;
	@Column(name = "DateApplied")
	@Temporal(TemporalType.DATE)
	private Date dateApplied;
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

	// Prepares a new record by running the inherited create() and setting status to 'A'.
	public Employeebeneficiary() {
		create();
		this.status = 'A';
	}

	// Keyed-only instance. create() is not called, and status keeps the char zero value.
	public Employeebeneficiary(Integer employeeBeneficiaryID) {
		this.employeeBeneficiaryID = employeeBeneficiaryID;
	}

	// Sets status and audit values directly, bypassing create(). Name and relation stay null, so
	// getSaveError rejects the instance until they are set.
	public Employeebeneficiary(Integer employeeBeneficiaryID, char status, String createdID, Date createdDate) {
		this.employeeBeneficiaryID = employeeBeneficiaryID;
		this.status = status;
		this.createdID = createdID;
		this.createdDate = createdDate;
	}

	public Integer getEmployeeBeneficiaryID() {
		return employeeBeneficiaryID;
	}

	public void setEmployeeBeneficiaryID(Integer employeeBeneficiaryID) {
		Integer oldEmployeeBeneficiaryID = this.employeeBeneficiaryID;
		this.employeeBeneficiaryID = employeeBeneficiaryID;
		changeSupport.firePropertyChange("employeeBeneficiaryID", oldEmployeeBeneficiaryID, employeeBeneficiaryID);
	}

	public Employee getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(Employee employeeCode) {
		Employee oldEmployeeCode = this.employeeCode;
		this.employeeCode = employeeCode;
		changeSupport.firePropertyChange("employeeCode", oldEmployeeCode, employeeCode);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		String oldName = this.name;
		this.name = name;
		changeSupport.firePropertyChange("name", oldName, name);
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		String oldRelation = this.relation;
		this.relation = relation;
		changeSupport.firePropertyChange("relation", oldRelation, relation);
	}

	public Date getDateApplied() {
		return dateApplied;
	}

	public void setDateApplied(Date dateApplied) {
		Date oldDateApplied = this.dateApplied;
		this.dateApplied = dateApplied;
		changeSupport.firePropertyChange("dateApplied", oldDateApplied, dateApplied);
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
		int hash = 0;
		// The hash equals the ID value, or 0 before insert.
		hash += (employeeBeneficiaryID != null ? employeeBeneficiaryID.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are not set
		if (!(object instanceof Employeebeneficiary)) {
			return false;
		}
		Employeebeneficiary other = (Employeebeneficiary) object;
		// Only IDs are compared. When both IDs are null this returns true.
		if ((this.employeeBeneficiaryID == null && other.employeeBeneficiaryID != null) || (this.employeeBeneficiaryID != null && !this.employeeBeneficiaryID.equals(other.employeeBeneficiaryID))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "entity.Employeebeneficiary[ employeeBeneficiaryID=" + employeeBeneficiaryID + " ]";
	}

	@Override
	public Object getPrimarykey() {
		return this.employeeBeneficiaryID;
	}

	@Override
	public String getSaveError() {
		// Name is checked before relation, so only the first missing value is reported. Empty
		// strings pass because only null is tested.
		if (this.name == null) {
			return msgValueRequired("Beneficiary Name");
		}
		if (this.relation == null) {
			return msgValueRequired("Beneficiary Relation");
		}
		return msgNoError();
	}

	public Date getBirthdate() {
		return birthdate;
	}

	public void setBirthdate(Date birthdate) {
		// The old age is read before birthdate is replaced, so the age event carries the before
		// and after values. For example, moving the birthdate ten years earlier turns an age of 30
		// into 40.
		Integer oldAge = getAge();
		Date oldBirthdate = this.birthdate;
		this.birthdate = birthdate;
		changeSupport.firePropertyChange("birthdate", oldBirthdate, birthdate);
		// Both values in this event come from getAge, not from the stored age field.
		changeSupport.firePropertyChange("age", oldAge, getAge());
	}

	public Integer getAge() {
		if (this.birthdate != null) {
			// Uses the default time zone's now minus the stored birthdate, both as epoch
			// milliseconds.
			// whole days elapsed, then converted to years
			Double ageInYears = ((new Date().getTime() - birthdate.getTime()) / 1000L / 60L / 60L / 24L / 365.25);
			return ageInYears.intValue();
		}
		return null;
	}

	// Stores and announces the age column value. getAge keeps returning the birthdate-based
	// figure, so this call does not change what getAge reports.
	public void setAge(Integer age) {
		Integer oldAge = this.age;
		this.age = age;
		changeSupport.firePropertyChange("age", oldAge, age);
	}

}
