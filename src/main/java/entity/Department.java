/*
 * JPA entity for a department, keyed by a department code, with a name, a one-character status
 * that starts at 'A', and audit fields. Each setter fires a property change with the old and new
 * values through the inherited changeSupport for bound views. Equality and hash rest on the code,
 * display text on the name, and getSaveError requires both.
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
 * Maps the department table, keyed by a user-supplied DepartmentCode of up to 25 characters.
 */
@Entity
@Table(name = "department")
@NamedQueries(@NamedQuery(name = "Department.findAll", query = "SELECT d FROM Department d"))
public class Department extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Field annotations make JPA use field access, so values loaded from a row go straight into
     * the fields and fire no events.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "DepartmentCode", nullable = false, length = 25)
    private String departmentCode;
    @Basic(optional = false)
    @Column(name = "DepartmentName", nullable = false, length = 45)
    private String departmentName;
    /**
     * Primitive char, never null, which fits the NOT NULL column.
     */
    @Basic(optional = false)
    @Column(name = "Status", nullable = false)
    private char status;
    /**
     * CreatedID and CreatedDate must be set before insert; the updater fields are nullable.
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

    public Department() {
        create();
        // A new department starts as 'A'. Because the field is set directly, no property change is
        // fired.
        status = 'A';
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public void setDepartmentCode(String departmentCode) {
        // The old code is saved first so listeners get both the previous and the new value.
        String oldDepartmentCode = this.departmentCode;
        this.departmentCode = departmentCode;
        changeSupport.firePropertyChange("departmentCode", oldDepartmentCode, departmentCode);
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        String oldDepartmentName = this.departmentName;
        this.departmentName = departmentName;
        changeSupport.firePropertyChange("departmentName", oldDepartmentName, departmentName);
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
        // The hash depends on the code alone, so it agrees with equals; a null code gives 0.
        hash += (departmentCode != null ? departmentCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Department)) {
            return false;
        }
        Department other = (Department) object;
        // Null codes on both sides count as equal; otherwise the code strings must match.
        if ((this.departmentCode == null && other.departmentCode != null) || (this.departmentCode != null && !this.departmentCode.equals(other.departmentCode))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shown by name wherever a Department is rendered as text; an unset name gives null.
        return departmentName;
    }

    @Override
    public Object getPrimarykey() {
        // Returns the code, the same key used by equals and hashCode.
        return departmentCode;
    }

    @Override
    public String getSaveError() {
        // The code is tested before the name, so only the first missing value is reported. Empty
        // strings are accepted.
        if (departmentCode == null) {
            return msgValueRequired("Code");
        }
        if (departmentName == null) {
            return msgValueRequired("Department Name");
        }
        return msgNoError();
    }

}
