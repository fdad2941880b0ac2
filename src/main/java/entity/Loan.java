/*
 * Maps a loan to a JPA entity whose key is an integer generated by the database and which belongs
 * to exactly one Employee through its EmployeeCode column. The base class supplies create(), the
 * changeSupport channel for change events and the save-error messages. Each audit setter saves the
 * old value before assigning, then reports both. Equality and hashing rest on the key alone.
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

/**
 * Loan row of an employee. The program keeps its loans as Employeeadjustment rows of type 'L';
 * this table only backs Employee.loanList.
 */
@Entity
@Table(name = "loan")
public class Loan extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * IDENTITY leaves the key null until the database inserts the row and assigns it. equals,
     * hashCode and getPrimarykey all read this field.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "LoanID", nullable = false)
    private Integer loanID;
    /**
     * Required many-to-one link, joined on EmployeeCode in both tables. The class has no getter or
     * setter for it, so only code with field access, such as the persistence provider, fills it.
     */
    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode", nullable = false)
    @ManyToOne(optional = false)
    private Employee employeeCode;
    /**
     * The audit columns hold a user code of at most 15 characters. The created pair is required,
     * while the updated pair may stay null until a later edit.
     */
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

    public Loan() {
        // create() from BaseEntity runs before any setter can be called on the new instance.
        create();
    }

    @Override
    public String getCreatedID() {
        return createdID;
    }

    @Override
    public void setCreatedID(String createdID) {
        // The old value is read before the assignment, so listeners receive both the previous and
        // the new createdID.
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
        // The hash is the key's own hash: loanID 42 gives 42. An unsaved loan hashes to 0, and its
        // hash changes once the key is assigned.
        hash += (loanID != null ? loanID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Loan)) {
            return false;
        }
        Loan other = (Loan) object;
        // Equality passes when both keys are null or both are equal. Two unsaved loans therefore
        // compare equal.
        if ((this.loanID == null && other.loanID != null) || (this.loanID != null && !this.loanID.equals(other.loanID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Loan[ loanID=" + loanID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return loanID;
    }

    @Override
    public String getSaveError() {
        // No field is checked, so every loan gets the no-error message.
        return msgNoError();
    }

}
