/*
 * JPA entity for a branch, keyed by a branch code, with a name, an allowance, three contribution
 * amounts, a one-character status that starts at 'A', and audit fields. Setters fire property
 * changes with old and new values through the inherited changeSupport, so bound forms update.
 * Equality and hash use the code, while toString gives the name for display. getSaveError checks
 * the code, then the name.
 */
package entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Maps the branch table, keyed by a user-supplied BranchCode of up to 25 characters. The three
 * contribution amounts are copied to an employee when the employee is moved to the branch.
 */
@Entity
@Table(name = "branch")
@NamedQueries(@NamedQuery(name = "Branch.findAll", query = "SELECT b FROM Branch b"))
public class Branch extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The annotations are on the fields, so JPA uses field access: rows are loaded straight into
     * the fields without passing through the setters or their events.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "BranchCode", nullable = false, length = 25)
    private String branchCode;
    @Basic(optional = false)
    @Column(name = "BranchName", nullable = false, length = 45)
    private String branchName;
    /**
     * The money columns are nullable, so these are Double objects that may be null, and arithmetic
     * on them must allow for that.
     */
    @Column(name = "Allowance")
    private Double allowance;
    /**
     * The three contribution amounts have getters only here; the provider fills them from the row
     * through field access.
     */
    @Column(name = "SssAmount")
    private Double sssAmount;
    @Column(name = "PhilhealthAmount")
    private Double philhealthAmount;
    @Column(name = "PagibigAmount")
    private Double pagibigAmount;
    /**
     * A primitive char cannot be null, which matches the NOT NULL column.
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

    public Branch() {
        create();
        // New branches start with status 'A'. This assignment bypasses the setter and fires no
        // event.
        status = 'A';
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        // The previous code is captured before it is overwritten so that the event reports both
        // values.
        String oldBranchCode = this.branchCode;
        this.branchCode = branchCode;
        changeSupport.firePropertyChange("branchCode", oldBranchCode, branchCode);
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        String oldBranchName = this.branchName;
        this.branchName = branchName;
        changeSupport.firePropertyChange("branchName", oldBranchName, branchName);
    }

    public Double getAllowance() {
        return allowance;
    }

    public void setAllowance(Double allowance) {
        Double oldAllowance = this.allowance;
        this.allowance = allowance;
        changeSupport.firePropertyChange("allowance", oldAllowance, allowance);
    }

    public Double getSssAmount() {
        return sssAmount;
    }

    public Double getPhilhealthAmount() {
        return philhealthAmount;
    }

    public Double getPagibigAmount() {
        return pagibigAmount;
    }

    public char getStatus() {
        return status;
    }

    public void setStatus(char status) {
        // The char values are boxed to Character for the event.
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
        // Only the code counts, consistent with equals; a branch without a code hashes to 0.
        hash += (branchCode != null ? branchCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Branch)) {
            return false;
        }
        Branch other = (Branch) object;
        // Two branches with null codes compare equal; otherwise the codes must be equal strings.
        if ((this.branchCode == null && other.branchCode != null) || (this.branchCode != null && !this.branchCode.equals(other.branchCode))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // A branch in a combo box or list reads as its name, and as null if the name is unset.
        return branchName;
    }

    @Override
    public Object getPrimarykey() {
        // Returns the code, the same value that equals and hashCode use.
        return branchCode;
    }

    @Override
    public String getSaveError() {
        // The code is checked first, so when both are missing the message names only the code.
        // Empty strings pass.
        if (branchCode == null) {
            return msgValueRequired("Code");
        }
        if (branchName == null) {
            return msgValueRequired("Branch Name");
        }
        return msgNoError();
    }

}
