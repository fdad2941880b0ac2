/*
 * Maps a row of employeeadjustment: one adjustment granted to an employee, with its type, date,
 * amounts, monthly amortization, ratio and start period, plus audit fields. The child Adjustment
 * rows in adjustmentList record individual amounts against it, and recomputePaid sums them into
 * paid. getSaveError checks the required links and enforces a non-zero monthly value for type 'L'.
 * It then refreshes paid, so validating before a save also updates the paid total and fires its
 * change event. Setters fire property-change events through the inherited changeSupport, except
 * setAdjustmentList.
 */
package entity;

import common.Variables;

import java.io.Serializable;
import java.util.ArrayList;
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
@Table(name = "employeeadjustment")
public class Employeeadjustment extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Generated by the database identity column. It is null until insert and is the only input to
	 * hashCode, equals and getPrimarykey.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Basic(optional = false)
	@Column(name = "EmployeeAdjustmentID", nullable = false, length = 15)
	private Integer employeeAdjustmentID;
	@JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode", nullable = false)
	@ManyToOne(optional = false)
	private Employee employeeCode;
	@JoinColumn(name = "AdjustmentTypeCode", referencedColumnName = "AdjustmentTypeCode", nullable = false)
	@ManyToOne(optional = false)
	private Adjustmenttype adjustmentTypeCode;
	@Basic(optional = false)
	@Column(name = "AdjustmentDate", nullable = false, length = 15)
	@Temporal(TemporalType.DATE)
	private Date adjustmentDate;
	@Basic(optional = false)
	@Column(name = "Remarks", nullable = false, length = 15)
	private String remarks;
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
	 * Inverse side of the relationship: each Adjustment's employeeAdjustmentID field owns the
	 * foreign key, so adding a child to this list does not by itself link it in the database. With
	 * CascadeType.ALL, persist, merge and remove on this entity carry through to the listed
	 * adjustments.
	 */
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "employeeAdjustmentID")
	private List<Adjustment> adjustmentList;

	/**
	 * monthly, ratio, paid and grantedAmount are primitive doubles, so they default to 0 rather
	 * than null. A monthly value of 0 is what getSaveError rejects for type 'L'.
	 */
	@Basic(optional = false)
	@Column(name = "Monthly", nullable = false)
	private double monthly;
	@Basic(optional = false)
	@Column(name = "Ratio", nullable = false)
	private double ratio;
	@Basic(optional = false)
	@Column(name = "Paid", nullable = false)
	private double paid;
	/**
	 * Required period in which the adjustment starts. The no-arg constructor fills it from
	 * Variables.getCurrentPeriod().
	 */
	@JoinColumn(name = "PeriodStart", referencedColumnName = "PeriodID", nullable = false)
	@ManyToOne(optional = false)
	private Period periodStart;

	@Basic(optional = false)
	@Column(name = "GrantedAmount", nullable = false)
	private double grantedAmount;

	/**
	 * Prepares a new record. After the inherited create(), status becomes 'A', the adjustment date
	 * is set to now, the start period is the current one, and the child list is empty rather than
	 * null, which recomputePaid relies on.
	 */
	public Employeeadjustment() {
		create();
		this.status = 'A';
		this.adjustmentDate = new Date();
		this.periodStart = Variables.getCurrentPeriod();
		this.adjustmentList = new ArrayList<>();
	}

	public Integer getEmployeeAdjustmentID() {
		return employeeAdjustmentID;
	}

	public void setEmployeeAdjustmentID(Integer employeeAdjustmentID) {
		Integer oldEmployeeAdjustmentID = this.employeeAdjustmentID;
		this.employeeAdjustmentID = employeeAdjustmentID;
		changeSupport.firePropertyChange("employeeAdjustmentID", oldEmployeeAdjustmentID, employeeAdjustmentID);
	}

	public Employee getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(Employee employeeCode) {
		Employee oldEmployeeCode = this.employeeCode;
		this.employeeCode = employeeCode;
		changeSupport.firePropertyChange("employeeCode", oldEmployeeCode, employeeCode);
	}

	public Adjustmenttype getAdjustmentTypeCode() {
		return adjustmentTypeCode;
	}

	public void setAdjustmentTypeCode(Adjustmenttype adjustmentTypeCode) {
		Adjustmenttype oldAdjustmentTypeCode = this.adjustmentTypeCode;
		this.adjustmentTypeCode = adjustmentTypeCode;
		changeSupport.firePropertyChange("adjustmentTypeCode", oldAdjustmentTypeCode, adjustmentTypeCode);
	}

	public Date getAdjustmentDate() {
		return adjustmentDate;
	}

	public void setAdjustmentDate(Date adjustmentDate) {
		Date oldAdjustmentDate = this.adjustmentDate;
		this.adjustmentDate = adjustmentDate;
		changeSupport.firePropertyChange("adjustmentDate", oldAdjustmentDate, adjustmentDate);
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		String oldRemarks = this.remarks;
		this.remarks = remarks;
		changeSupport.firePropertyChange("remarks", oldRemarks, remarks);
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		double oldAmount = this.amount;
		this.amount = amount;
		changeSupport.firePropertyChange("amount", oldAmount, amount);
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

	public double getGrantedAmount() {
		return grantedAmount;
	}

	public void setGrantedAmount(double grantedAmount) {
		double oldGrantedAmount = this.grantedAmount;
		this.grantedAmount = grantedAmount;
		changeSupport.firePropertyChange("grantedAmount", oldGrantedAmount, grantedAmount);
	}

	public List<Adjustment> getAdjustmentList() {
		return adjustmentList;
	}

	/**
	 * Replaces the list without firing a change event. A null list makes recomputePaid, and
	 * therefore getSaveError, throw a NullPointerException.
	 */
	public void setAdjustmentList(List<Adjustment> adjustmentList) {
		this.adjustmentList = adjustmentList;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		// The hash equals the ID value (ID 15 gives 15), or 0 before insert.
		hash += (employeeAdjustmentID != null ? employeeAdjustmentID.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Employeeadjustment)) {
			return false;
		}
		Employeeadjustment other = (Employeeadjustment) object;
		// Equality compares only IDs. Two instances with null IDs fall through to true.
		if ((this.employeeAdjustmentID == null && other.employeeAdjustmentID != null) || (this.employeeAdjustmentID != null && !this.employeeAdjustmentID.equals(other.employeeAdjustmentID))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// String.valueOf on a null Integer yields the text "null" for an unsaved adjustment.
		return String.valueOf(this.employeeAdjustmentID);
	}

	@Override
	public Object getPrimarykey() {
		return this.employeeAdjustmentID;
	}

	@Override
	public String getSaveError() {
		if (this.employeeCode == null) {
			return msgValueRequired("Employee");
		}
		if (this.adjustmentTypeCode == null) {
			return msgValueRequired("Adjustment Type");
		}

		// The comparison with 0 is exact. A monthly value of 0.0 fails when the type's getType()
		// is 'L', while any non-zero value passes, including 0.01 or a negative one.
		// adjustmentTypeCode is known to be non-null here because of the check above.
		if (this.adjustmentTypeCode.getType() == 'L' && this.monthly == 0) {
			return msgValueCannotBeZero("Monthly Amort.");
		}
		// Runs only after every check passes, so a rejected record keeps its old paid value.
		recomputePaid();
		return msgNoError();
	}

	public double getMonthly() {
		return monthly;
	}

	public void setMonthly(double monthly) {
		double oldMonthly = this.monthly;
		this.monthly = monthly;
		changeSupport.firePropertyChange("monthly", oldMonthly, monthly);
	}

	public double getRatio() {
		return ratio;
	}

	public void setRatio(double ratio) {
		double oldRatio = this.ratio;
		this.ratio = ratio;
		changeSupport.firePropertyChange("ratio", oldRatio, ratio);
	}

	public double getPaid() {
		return paid;
	}

	public void setPaid(double paid) {
		double oldPaid = this.paid;
		this.paid = paid;
		changeSupport.firePropertyChange("paid", oldPaid, paid);
	}

	public Period getPeriodStart() {
		return periodStart;
	}

	public void setPeriodStart(Period periodStart) {
		Period oldPeriodStart = this.periodStart;
		this.periodStart = periodStart;
		changeSupport.firePropertyChange("periodStart", oldPeriodStart, periodStart);
	}

	/**
	 * Sums the amount of every child Adjustment and stores the total through setPaid, so listeners
	 * see it. For example, children of 500.0, 500.0 and 250.0 give a paid value of 1250.0, and an
	 * empty list gives 0.0. Amounts are added as they are, so negative entries lower the total.
	 */
	public void recomputePaid() {
		double total = 0;
		for (Adjustment adjustment : this.adjustmentList) {

			total += adjustment.getAmount();
		}
		setPaid(total);
	}
}
