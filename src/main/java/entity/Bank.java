/*
 * Maps the bank table as a JPA entity keyed by its bank code, holding the bank name, a status flag
 * and audit fields, and exposing the employees that point at it. The no-argument constructor
 * stamps creation info through the inherited create() and marks the bank active. The other two
 * constructors assign fields directly and fire no events. Setters other than setEmployeeList
 * report changes through the inherited PropertyChangeSupport, so an update listener can stamp
 * updatedID and updatedDate. getSaveError checks the code before the name and returns the first
 * missing one.
 */
package entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "bank")
@NamedQueries({
    // Bank.findAll selects every bank with no ordering.
    @NamedQuery(name = "Bank.findAll", query = "SELECT b FROM Bank b")})
public class Bank extends BaseEntity implements Serializable {

    // Inverse side of Employee's bankCode link; the employee rows own the foreign key, so changing
    // only this list does not change what is stored.
    @OneToMany(mappedBy = "bankCode")
    private List<Employee> employeeList;

    @Basic(optional = false)
    @Column(name = "CreatedDate", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date createdDate;
    @Column(name = "UpdatedDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date updatedDate;
    private static final long serialVersionUID = 1L;
    
    // Natural key assigned by the caller, at most 45 characters; equals, hashCode and
    // getPrimarykey all use it.
    @Id
    @Basic(optional = false)
    @Column(name = "BankCode", nullable = false, length = 45)
    private String bankCode;
    
    @Basic(optional = false)
    @Column(name = "BankName", nullable = false, length = 100)
    private String bankName;
    
    // Status flag; the no-argument constructor sets it to 'A'.
    @Basic(optional = false)
    @Column(name = "Status", nullable = false)
    private char status;
    
    @Basic(optional = false)
    @Column(name = "CreatedID", nullable = false, length = 15)
    private String createdID;

    @Column(name = "UpdatedID", length = 15)
    private String updatedID;

    // Stamps creator and date when a user is logged in, and starts the bank with status 'A'.
    public Bank() {
        create();
        status = 'A';
    }

    // Sets only the key, so name, status and audit fields stay unset and getSaveError then reports
    // the missing name.
    public Bank(String bankCode) {
        this.bankCode = bankCode;
    }

    // Assigns fields directly, so no property change events fire and create() is not called.
    public Bank(String bankCode, String bankName, char status, String createdID, Date createdDate) {
        this.bankCode = bankCode;
        this.bankName = bankName;
        this.status = status;
        this.createdID = createdID;
        this.createdDate = createdDate;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        String oldBankCode = this.bankCode;
        this.bankCode = bankCode;
        changeSupport.firePropertyChange("bankCode", oldBankCode, bankCode);
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        String oldBankName = this.bankName;
        this.bankName = bankName;
        changeSupport.firePropertyChange("bankName", oldBankName, bankName);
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
    public int hashCode() {
        int hash = 0;
        // Uses the code's hash, or 0 when no code is set, which matches equals.
        hash += (bankCode != null ? bankCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Bank)) {
            return false;
        }
        Bank other = (Bank) object;
        
        // Returns false only when the codes differ, so two banks without codes compare equal; a
        // null or non-Bank argument returns false.
        if ((this.bankCode == null && other.bankCode != null) || 
                (this.bankCode != null && !this.bankCode.equals(other.bankCode))) 
            return false;
        else
            return true;
    }

    @Override
    public String toString() {
        // Displays the bank name, and returns null when no name is set.
        return bankName;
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
    public Object getPrimarykey() {
        return bankCode;
    }

    @Override
    public String getSaveError() {
        // The code is checked before the name, so a bank missing both reports "Value required for
        // Bank Code".
        if (bankCode == null)
            return msgValueRequired("Bank Code");
        if (bankName == null)
            return msgValueRequired("Bank Name");

        return msgNoError();
    }

    public List<Employee> getEmployeeList() {
        return employeeList;
    }

    // Replaces the list without firing a change event, so update listeners are not triggered.
    public void setEmployeeList(List<Employee> employeeList) {
        this.employeeList = employeeList;
    }
}
