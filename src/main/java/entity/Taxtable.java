/*
 * Maps one row of the taxtable table: a withholding tax status string, eight primitive amounts, a
 * status flag and audit fields. Each setter records the old value, stores the new one and fires a
 * property-change event through the inherited changeSupport. Identity for equals, hashCode and
 * getPrimarykey uses only the generated taxTableID. getSaveError requires wtaxStatus and checks
 * nothing else before a save.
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
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "taxtable")
public class Taxtable extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Generated on insert and null before then; the only value used by equals and hashCode.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Basic(optional = false)
	@Column(name = "TaxTableID", nullable = false)
	private Integer taxTableID;
	/**
	 * getSaveError refuses to save while this is null.
	 */
	@Basic(optional = false)
	@Column(name = "WtaxStatus")
	private String wtaxStatus;
	/**
	 * Being a primitive double, an unset amount holds 0.0 and is saved as zero, never as null; the
	 * same holds for amount2 through amount8.
	 */
	@Basic(optional = false)
	@Column(name = "Amount1")
	private double amount1;
	@Basic(optional = false)
	@Column(name = "Amount2")
	private double amount2;
	@Basic(optional = false)
	@Column(name = "Amount3")
	private double amount3;
	@Basic(optional = false)
	@Column(name = "Amount4")
	private double amount4;
	@Basic(optional = false)
	@Column(name = "Amount5")
	private double amount5;
	@Basic(optional = false)
	@Column(name = "Amount6")
	private double amount6;
	@Basic(optional = false)
	@Column(name = "Amount7")
	private double amount7;
	@Basic(optional = false)
	@Column(name = "Amount8")
	private double amount8;
	/**
	 * Set to 'A' by the constructor.
	 */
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
	 * Calls create() and then sets status to 'A'; the ID stays null until the row is inserted.
	 */
	public Taxtable() {
		create();
		status = 'A';
	}

	public Integer getTaxTableID() {
		return taxTableID;
	}

	public void setTaxTableID(Integer taxTableID) {
		Integer oldTaxTableID = this.taxTableID;
		this.taxTableID = taxTableID;
		changeSupport.firePropertyChange("taxTableID", oldTaxTableID, taxTableID);
	}

	public String getWtaxStatus() {
		return wtaxStatus;
	}

	public void setWtaxStatus(String wtaxStatus) {
		String oldWtaxStatus = this.wtaxStatus;
		this.wtaxStatus = wtaxStatus;
		changeSupport.firePropertyChange("wtaxStatus", oldWtaxStatus, wtaxStatus);
	}

	public double getAmount1() {
		return amount1;
	}

	public void setAmount1(double amount1) {
		// Captures the old value before overwriting it so the event carries both; every setter in
		// this class follows the same order.
		double oldAmount1 = this.amount1;
		this.amount1 = amount1;
		changeSupport.firePropertyChange("amount1", oldAmount1, amount1);
	}

	public double getAmount2() {
		return amount2;
	}

	public void setAmount2(double amount2) {
		double oldAmount2 = this.amount2;
		this.amount2 = amount2;
		changeSupport.firePropertyChange("amount2", oldAmount2, amount2);
	}

	public double getAmount3() {
		return amount3;
	}

	public void setAmount3(double amount3) {
		double oldAmount3 = this.amount3;
		this.amount3 = amount3;
		changeSupport.firePropertyChange("amount3", oldAmount3, amount3);
	}

	public double getAmount4() {
		return amount4;
	}

	public void setAmount4(double amount4) {
		double oldAmount4 = this.amount4;
		this.amount4 = amount4;
		changeSupport.firePropertyChange("amount4", oldAmount4, amount4);
	}

	public double getAmount5() {
		return amount5;
	}

	public void setAmount5(double amount5) {
		double oldAmount5 = this.amount5;
		this.amount5 = amount5;
		changeSupport.firePropertyChange("amount5", oldAmount5, amount5);
	}

	public double getAmount6() {
		return amount6;
	}

	public void setAmount6(double amount6) {
		double oldAmount6 = this.amount6;
		this.amount6 = amount6;
		changeSupport.firePropertyChange("amount6", oldAmount6, amount6);
	}

	public double getAmount7() {
		return amount7;
	}

	public void setAmount7(double amount7) {
		double oldAmount7 = this.amount7;
		this.amount7 = amount7;
		changeSupport.firePropertyChange("amount7", oldAmount7, amount7);
	}

	public double getAmount8() {
		return amount8;
	}

	public void setAmount8(double amount8) {
		double oldAmount8 = this.amount8;
		this.amount8 = amount8;
		changeSupport.firePropertyChange("amount8", oldAmount8, amount8);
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
		// A null ID contributes 0, so all unsaved rows share one hash code.
		hash += (taxTableID != null ? taxTableID.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are not set
		if (!(object instanceof Taxtable)) {
			return false;
		}
		Taxtable other = (Taxtable) object;
		// Returns false when exactly one ID is null or when the IDs differ; two rows that both
		// have null IDs compare equal.
		if ((this.taxTableID == null && other.taxTableID != null) || (this.taxTableID != null && !this.taxTableID.equals(other.taxTableID))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// Returns an empty string rather than the ID, so this row has no text form wherever
		// toString is used.
		return "";
	}

	@Override
	public Object getPrimarykey() {
		return taxTableID;
	}

	@Override
	public String getSaveError() {
		// Only a null is rejected; an empty string passes because nothing checks the contents. The
		// amounts are primitives and cannot be null, so they are not checked.
		if (wtaxStatus == null) {
			return msgValueRequired("Withholding Tax Status");
		}
		return msgNoError();
	}
}
