/*
 * Maps one row of the dtrmachine table to a JPA entity holding a machine's name, MAC address,
 * optional branch, status character and audit fields. Every setter stores the new value and then
 * fires a property-change event through the inherited changeSupport, passing the old and new
 * values so bound listeners can refresh. Identity rests only on the generated machineID: hashCode,
 * equals and getPrimarykey all read it, and it stays null until the database assigns it on insert.
 * Before a save, callers use getSaveError, which returns a message for the first failing check or
 * the no-error message.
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
@Table(name = "dtrmachine")
@NamedQueries({ @NamedQuery(name = "Dtrmachine.findAll", query = "SELECT d FROM Dtrmachine d") })
public class Dtrmachine extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	// Filled by the database identity column on insert. No setter exists, so other code reads it
	// only through getPrimarykey.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Basic(optional = false)
	@Column(name = "MachineID", nullable = false)
	private Integer machineID;
	@Basic(optional = false)
	@Column(name = "MachineName", nullable = false)
	private String machineName;
	// The column is non-null, and getSaveError rejects a null MAC address as well.
	@Column(name = "MacAddress", nullable = false)
	private String macAddress;
	// Optional many-to-one link. The join column has no nullable=false, so a machine may belong to
	// no branch.
	@JoinColumn(name = "BranchCode", referencedColumnName = "BranchCode")
	@ManyToOne
	private Branch branchCode;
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

	// Used for new records: it runs the inherited create() and then sets status to 'A', so a fresh
	// machine starts with that status code.
	public Dtrmachine() {
		create();
		this.status = 'A';
	}

	// Builds an instance keyed only by ID. create() is not called, and status keeps the char zero
	// value.
	public Dtrmachine(Integer machineID) {
		this.machineID = machineID;
	}

	// Sets the non-null columns directly without calling create(). macAddress and branch stay
	// null, so getSaveError would report the MAC address as missing.
	public Dtrmachine(Integer machineID, String machineName, char status, String createdID, Date createdDate) {
		this.machineID = machineID;
		this.machineName = machineName;
		this.status = status;
		this.createdID = createdID;
		this.createdDate = createdDate;
	}

	public String getMachineName() {
		return machineName;
	}

	public void setMachineName(String machineName) {
		String oldMachineName = this.machineName;
		this.machineName = machineName;
		changeSupport.firePropertyChange("machineName", oldMachineName, machineName);
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		String oldMacAddress = this.macAddress;
		this.macAddress = macAddress;
		changeSupport.firePropertyChange("macAddress", oldMacAddress, macAddress);
	}

	public Branch getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(Branch branchCode) {
		Branch oldBranchCode = this.branchCode;
		this.branchCode = branchCode;
		changeSupport.firePropertyChange("branchCode", oldBranchCode, branchCode);
	}

	public char getStatus() {
		return status;
	}

	// The char values are boxed to Character for the event, and listeners receive the old and new
	// status codes.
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
		// The hash is just the ID's value, so ID 42 gives 42. An unsaved machine hashes to 0,
		// which means its hash changes on insert; this matters if the instance sits in a
		// hash-based collection at that moment.
		int hash = 0;
		hash += (machineID != null ? machineID.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are not set
		if (!(object instanceof Dtrmachine)) {
			return false;
		}
		Dtrmachine other = (Dtrmachine) object;
		// Two machines are equal when their IDs are equal. When both IDs are null the checks fall
		// through to true, so any two unsaved instances compare equal.
		if ((this.machineID == null && other.machineID != null) || (this.machineID != null && !this.machineID.equals(other.machineID))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// Returns the machine name alone, which is null until it is set.
		return this.machineName;
	}

	@Override
	public Object getPrimarykey() {
		return this.machineID;
	}

	// The machine name and MAC address are checked here. An empty string passes, since only null
	// is rejected.
	@Override
	public String getSaveError() {
		// The name check runs first, so when both values are null only the machine-name message is
		// returned.
		if (this.machineName == null) {
			return msgValueRequired("Machine Name");
		}
		if (this.macAddress == null) {
			return msgValueRequired("MAC Address");
		}
		return msgNoError();
	}

}
