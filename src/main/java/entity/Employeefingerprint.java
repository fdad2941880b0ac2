/*
 * Maps one row of the employeefingerprint table: a fingerprint byte blob and a finger number, tied
 * to one Employee through the EmployeeCode column. The ID, employee, finger-number and blob
 * setters report each change through the inherited changeSupport, so bound listeners see the
 * edits. The created-ID and created-date setters only assign the field. Identity, hashing and
 * equality all rest on the generated employeeFingerPrintID, which getPrimarykey also hands to the
 * BaseEntity contract.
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
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "employeefingerprint")
@NamedQueries({
    // JPQL that returns every fingerprint row, with no filter and no ordering.
    @NamedQuery(name = "Employeefingerprint.findAll", query = "SELECT e FROM Employeefingerprint e")})
public class Employeefingerprint extends BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    // With IDENTITY generation the database assigns this value on insert, so a newly built
    // instance holds null here until it has been persisted.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "EmployeeFingerPrintID", nullable = false)
    private Integer employeeFingerPrintID;
    // The join is on the EmployeeCode column of the employee table, and optional=false means a row
    // cannot be stored without an owning employee.
    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode", nullable = false)
    @ManyToOne(optional = false)
    private Employee employeeCode;
    @Column(name = "FingerNo")
    private Integer fingerNo;
    // The raw print bytes are stored as a large object, and the getter and setter pass the array
    // itself, so later edits to its contents are not reported as property changes.
    @Lob
    @Column(name = "FingerPrint")
    private byte[] fingerPrint;
    @Basic(optional = false)
    @Column(name = "CreatedID", nullable = false, length = 15)
    private String createdID;
    @Basic(optional = false)
    @Column(name = "CreatedDate", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date createdDate;

    // Only this no-argument constructor runs create(); the ID-only constructor below skips it.
    public Employeefingerprint() {
        create();
    }

    // Builds an instance that carries only its key, with every other field left unset.
    public Employeefingerprint(Integer employeeFingerPrintID) {
        this.employeeFingerPrintID = employeeFingerPrintID;
    }

    public Integer getEmployeeFingerPrintID() {
        return employeeFingerPrintID;
    }

    public void setEmployeeFingerPrintID(Integer employeeFingerPrintID) {
        Integer oldemployeeFingerPrintID = this.employeeFingerPrintID;
        this.employeeFingerPrintID = employeeFingerPrintID;
        changeSupport.firePropertyChange("employeeFingerPrintID", oldemployeeFingerPrintID, employeeFingerPrintID);
    }

    public Employee getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(Employee employeeCode) {
        Employee oldemployeeCode = this.employeeCode;
        this.employeeCode = employeeCode;
        changeSupport.firePropertyChange("employeeCode", oldemployeeCode, employeeCode);
    }

    public Integer getFingerNo() {
        return fingerNo;
    }

    public void setFingerNo(Integer fingerNo) {
        Integer oldfingerNo = this.fingerNo;
        this.fingerNo = fingerNo;
        changeSupport.firePropertyChange("fingerNo", oldfingerNo, fingerNo);
    }

    public byte[] getFingerPrint() {
        return fingerPrint;
    }

    public void setFingerPrint(byte[] fingerPrint) {
        byte[] oldfingerPrint = this.fingerPrint;
        this.fingerPrint = fingerPrint;
        changeSupport.firePropertyChange("fingerPrint", oldfingerPrint, fingerPrint);
    }

    
    @Override
    public int hashCode() {
        // The hash depends only on the ID, so every instance whose ID is still null hashes to 0.
        int hash = 0;
        hash += (employeeFingerPrintID != null ? employeeFingerPrintID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so null is never equal to an instance.
        if (!(object instanceof Employeefingerprint)) {
            return false;
        }
        Employeefingerprint other = (Employeefingerprint) object;
        // Two instances are equal exactly when their IDs match, which also makes two unsaved
        // instances with null IDs equal to each other.
        if ((this.employeeFingerPrintID == null && other.employeeFingerPrintID != null) || (this.employeeFingerPrintID != null && !this.employeeFingerPrintID.equals(other.employeeFingerPrintID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Employeefingerprint[ employeeFingerPrintID=" + employeeFingerPrintID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return this.employeeFingerPrintID;
    }

    @Override
    public String getSaveError() {
        // No field is checked here, so this always returns the no-error message.
        return msgNoError();
    }

    @Override
    public String getCreatedID() {
        return createdID;
    }

    @Override
    public void setCreatedID(String createdID) {
        this.createdID = createdID;
    }

    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    @Override
    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public String getUpdatedID() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setUpdatedID(String updatedID) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Date getUpdatedDate() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setUpdatedDate(Date updatedDate) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
