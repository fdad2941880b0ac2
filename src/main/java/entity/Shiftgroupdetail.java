/*
 * Maps one row of the shiftgroupdetail table, which ties a Shiftgroup to a Shift for a single
 * calendar date and records who created and last updated it. Each setter stores the new value and
 * then fires a property-change event through the inherited changeSupport, passing both the old and
 * the new value, so bound listeners see every edit. Identity for equals, hashCode and
 * getPrimarykey rests only on the generated shiftGroupDetailID. getSaveError always returns
 * msgNoError(), so no field is checked before saving.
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
@Table(name = "shiftgroupdetail")
@NamedQueries({
	@NamedQuery(name = "Shiftgroupdetail.findAll", query = "SELECT s FROM Shiftgroupdetail s")})
public class Shiftgroupdetail extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	// Generated by the database on insert and null until then; it is the only input to equals and
	// hashCode.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Basic(optional = false)
	@Column(name = "ShiftGroupDetailID", nullable = false)
	private Long shiftGroupDetailID;
	// Stored with TemporalType.DATE, so any time-of-day part of the Date is not kept in the
	// column.
	@Basic(optional = false)
	@Column(name = "Date", nullable = false)
	@Temporal(TemporalType.DATE)
	private Date date;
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
	// Required many-to-one join on ShiftGroupCode; despite the field name it holds the whole
	// Shiftgroup entity, not a code string, and must be set before persisting because the relation
	// is not optional.
	@JoinColumn(name = "ShiftGroupCode", referencedColumnName = "ShiftGroupCode", nullable = false)
	@ManyToOne(optional = false)
	private Shiftgroup shiftGroupCode;
	// Required join on ShiftCode holding the Shift entity itself; like the group link it must be
	// non-null when the row is saved.
	@JoinColumn(name = "ShiftCode", referencedColumnName = "ShiftCode", nullable = false)
	@ManyToOne(optional = false)
	private Shift shiftCode;

	// Runs the inherited create() hook; the two constructors below skip it.
	public Shiftgroupdetail() {
		create();
	}

	// Sets only the key, leaving every other field null.
	public Shiftgroupdetail(Long shiftGroupDetailID) {
		this.shiftGroupDetailID = shiftGroupDetailID;
	}

	// Fills the non-nullable scalar columns, but the two required joins are still null afterwards
	// and must be set separately.
	public Shiftgroupdetail(Long shiftGroupDetailID, Date date, String createdID, Date createdDate) {
		this.shiftGroupDetailID = shiftGroupDetailID;
		this.date = date;
		this.createdID = createdID;
		this.createdDate = createdDate;
	}

	public Long getShiftGroupDetailID() {
		return shiftGroupDetailID;
	}

	public void setShiftGroupDetailID(Long shiftGroupDetailID) {
		// Captures the old value before overwriting it so the change event can carry both; the
		// same order is used in every setter below.
		Long oldShiftGroupDetailID = this.shiftGroupDetailID;
		this.shiftGroupDetailID = shiftGroupDetailID;
		changeSupport.firePropertyChange("shiftGroupDetailID", oldShiftGroupDetailID, shiftGroupDetailID);
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		Date oldDate = this.date;
		this.date = date;
		changeSupport.firePropertyChange("date", oldDate, date);
	}

	public String getCreatedID() {
		return createdID;
	}

	public void setCreatedID(String createdID) {
		String oldCreatedID = this.createdID;
		this.createdID = createdID;
		changeSupport.firePropertyChange("createdID", oldCreatedID, createdID);
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		Date oldCreatedDate = this.createdDate;
		this.createdDate = createdDate;
		changeSupport.firePropertyChange("createdDate", oldCreatedDate, createdDate);
	}

	public String getUpdatedID() {
		return updatedID;
	}

	public void setUpdatedID(String updatedID) {
		String oldUpdatedID = this.updatedID;
		this.updatedID = updatedID;
		changeSupport.firePropertyChange("updatedID", oldUpdatedID, updatedID);
	}

	public Date getUpdatedDate() {
		return updatedDate;
	}

	public void setUpdatedDate(Date updatedDate) {
		Date oldUpdatedDate = this.updatedDate;
		this.updatedDate = updatedDate;
		changeSupport.firePropertyChange("updatedDate", oldUpdatedDate, updatedDate);
	}

	public Shiftgroup getShiftGroupCode() {
		return shiftGroupCode;
	}

	public void setShiftGroupCode(Shiftgroup shiftGroupCode) {
		Shiftgroup oldShiftGroupCode = this.shiftGroupCode;
		this.shiftGroupCode = shiftGroupCode;
		changeSupport.firePropertyChange("shiftGroupCode", oldShiftGroupCode, shiftGroupCode);
	}

	public Shift getShiftCode() {
		return shiftCode;
	}

	public void setShiftCode(Shift shiftCode) {
		Shift oldShiftCode = this.shiftCode;
		this.shiftCode = shiftCode;
		changeSupport.firePropertyChange("shiftCode", oldShiftCode, shiftCode);
	}

	@Override
	public int hashCode() {
		int hash = 0;
		// A null ID contributes 0, so all unsaved instances share the same hash code.
		hash += (shiftGroupDetailID != null ? shiftGroupDetailID.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are not set
		if (!(object instanceof Shiftgroupdetail)) {
			return false;
		}
		Shiftgroupdetail other = (Shiftgroupdetail) object;
		// Returns false when exactly one ID is null or when the IDs differ; two instances whose
		// IDs are both null fall through and compare equal.
		if ((this.shiftGroupDetailID == null && other.shiftGroupDetailID != null) || (this.shiftGroupDetailID != null && !this.shiftGroupDetailID.equals(other.shiftGroupDetailID))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "entity.Shiftgroupdetail[ shiftGroupDetailID=" + shiftGroupDetailID + " ]";
	}

	@Override
	public Object getPrimarykey() {
		// Returns the same generated key that equals compares.
		return shiftGroupDetailID;
	}

	@Override
	public String getSaveError() {
		return msgNoError();
	}
}
