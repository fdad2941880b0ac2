/*
 * Maps one row of the holidaybranch table, tying a Holiday to a Branch and carrying creation and
 * update audit fields. Every setter stores the new value and then fires a property change through
 * changeSupport, inherited from BaseEntity, with the old and new values, so bound views stay in
 * step. Identity for equals and hashCode rests only on the generated id, and getSaveError applies
 * no checks.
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

@Entity
@Table(name = "holidaybranch")
public class Holidaybranch extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Filled by the database's identity column on insert, so it stays null on a new instance until
     * it is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @JoinColumn(name = "HolidayBranchID", nullable = false)
    private Integer holidayBranchID;
    /**
     * The Holiday and Branch links are held as whole entities; each join column stores the key of
     * the referenced row.
     */
    @JoinColumn(name = "HolidayID", nullable = false)
    @ManyToOne
    private Holiday holidayID;
    @JoinColumn(name = "BranchCode", nullable = false)
    @ManyToOne
    private Branch branchCode;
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
     * Runs BaseEntity's create() first; no field here gets a default, so the links and audit
     * values start as null.
     */
    public Holidaybranch() {
        create();
    }

    public Integer getHolidayBranchID() {
        return holidayBranchID;
    }

    /**
     * Reads the old value before assigning so the event carries both; every setter below follows
     * this pattern under its own property name.
     */
    public void setHolidayBranchID(Integer holidayBranchID) {
        Integer oldHolidayBranchID = this.holidayBranchID;
        this.holidayBranchID = holidayBranchID;
        changeSupport.firePropertyChange("holidayBranchID", oldHolidayBranchID, holidayBranchID);
    }

    public Holiday getHolidayID() {
        return holidayID;
    }

    public void setHolidayID(Holiday holidayID) {
        Holiday oldHolidayID = this.holidayID;
        this.holidayID = holidayID;
        changeSupport.firePropertyChange("holidayID", oldHolidayID, holidayID);
    }

    public Branch getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(Branch branchCode) {
        Branch oldBranchCode = this.branchCode;
        this.branchCode = branchCode;
        changeSupport.firePropertyChange("branchCode", oldBranchCode, branchCode);
    }

    /**
     * The audit accessors override BaseEntity's, so code that holds only a BaseEntity reaches
     * these fields.
     */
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

    /**
     * Uses only the id, so every unsaved instance hashes to 0, and the value changes once an id is
     * assigned.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (holidayBranchID != null ? holidayBranchID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Holidaybranch)) {
            return false;
        }
        Holidaybranch other = (Holidaybranch) object;
        if ((this.holidayBranchID == null && other.holidayBranchID != null) || (this.holidayBranchID != null && !this.holidayBranchID.equals(other.holidayBranchID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * Returns the generated id, which is null before the first save.
     */
    @Override
    public Object getPrimarykey() {
        return holidayBranchID;
    }

    /**
     * No field is checked, so every instance reports msgNoError().
     */
    @Override
    public String getSaveError() {
        return msgNoError();

    }
    
}
