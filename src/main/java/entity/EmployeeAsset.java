/*
 * Maps table employee_asset to a JPA entity that holds only its generated key, the link to its
 * employee and the audit columns. The audit accessors override BaseEntity ones and fire changes
 * through the inherited changeSupport after capturing the old value. hashCode, equals, toString
 * and getPrimarykey all rest on employeeAssetID, which stays null until the database assigns it at
 * insert. getSaveError accepts every row.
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
 * Asset row of an employee; it only backs Employee.employeeAssetList.
 */
@Entity
@Table(name = "employee_asset")
public class EmployeeAsset extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "EmployeeAssetID", nullable = false)
    private Integer employeeAssetID;
    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode", nullable = false)
    @ManyToOne(optional = false)
    private Employee employee;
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

    public EmployeeAsset() {
        // The inherited create() runs for every new asset.
        create();
    }

    @Override
    public String getCreatedID() {
        return createdID;
    }

    @Override
    public void setCreatedID(String createdID) {
        // The old value is kept before the assignment so the change event can report both values.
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
        // With a null ID the hash is 0; with employeeAssetID 7 it is 7.
        hash += (employeeAssetID != null ? employeeAssetID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof EmployeeAsset)) {
            return false;
        }
        EmployeeAsset other = (EmployeeAsset) object;
        // A null ID matches only another null ID; a non-null ID is compared with Integer.equals.
        if ((this.employeeAssetID == null && other.employeeAssetID != null) || (this.employeeAssetID != null && !this.employeeAssetID.equals(other.employeeAssetID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.EmployeeAsset[ employeeAssetID=" + employeeAssetID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return employeeAssetID;
    }

    @Override
    public String getSaveError() {
        // Always returns the no-error message, so no field of the asset is checked before a save.
        return msgNoError();
    }

}
