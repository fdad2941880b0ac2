/*
 * Maps one row of the position table, keyed by a caller-supplied code rather than a generated ID,
 * with a name, a status, an optional PositionLimit number and audit stamps. Scalar setters store
 * the value and then fire a property change on the inherited changeSupport. The two relationship
 * lists, filled from Employee and Employeemovement rows that point back here, are set without
 * events. getSaveError requires the code and the name before a save. toString yields the name, so
 * the object shows that name wherever it is rendered as text.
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
// Quoted because the MariaDB driver turns on IGNORE_SPACE, which reads a bare "position (" in
// INSERT and CREATE TABLE as the POSITION() function.
@Table(name = "\"position\"")
@NamedQueries(@NamedQuery(name = "Position.findAll", query = "SELECT p FROM Position p"))
public class Position extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The code is the primary key and is not generated, so it must be set before persisting, and
     * getSaveError rejects null.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "PositionCode", nullable = false, length = 25)
    private String positionCode;
    @Basic(optional = false)
    @Column(name = "PositionName", nullable = false, length = 45)
    private String positionName;
    @Basic(optional = false)
    @Column(name = "Status", nullable = false)
    private char status;
    /**
     * Boxed and nullable, so null means no value was given; nothing in this class checks it.
     */
    @Column(name = "PositionLimit")
    private Integer positionLimit;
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
     * Inverse side of the relation: the positionCode field on Employee owns the foreign key, so
     * changing this list alone does not change any Employee row.
     */
    @OneToMany(mappedBy = "positionCode")
    private List<Employee> employeeList;

    public Position() {
        create();
        status = 'A';
    }

    public Position(String positionCode) {
        this.positionCode = positionCode;
    }

    /**
     * Assigns the fields directly, so no property change events fire and create() is not run.
     */
    public Position(String positionCode, String positionName, char status, String createdID, Date createdDate) {

        this.positionCode = positionCode;
        this.positionName = positionName;
        this.status = status;
        this.createdID = createdID;
        this.createdDate = createdDate;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        String oldPositionCode = this.positionCode;
        this.positionCode = positionCode;
        changeSupport.firePropertyChange("positionCode", oldPositionCode, positionCode);
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        String oldPositionName = this.positionName;
        this.positionName = positionName;
        changeSupport.firePropertyChange("positionName", oldPositionName, positionName);
    }

    public char getStatus() {
        return status;
    }

    public void setStatus(char status) {
        char oldStatus = this.status;
        this.status = status;
        changeSupport.firePropertyChange("status", oldStatus, status);
    }

    public Integer getPositionLimit() {
        return positionLimit;
    }

    public void setPositionLimit(Integer positionLimit) {
        Integer oldPositionLimit = this.positionLimit;
        this.positionLimit = positionLimit;
        changeSupport.firePropertyChange("positionLimit", oldPositionLimit, positionLimit);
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

    public List<Employee> getEmployeeList() {
        return employeeList;
    }

    /**
     * Unlike the scalar setters, the list setters fire no event.
     */
    public void setEmployeeList(List<Employee> employeeList) {
        this.employeeList = employeeList;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Hashes the code alone, which matches what equals compares.
        hash += (positionCode != null ? positionCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Position)) {
            return false;
        }
        Position other = (Position) object;
        // Equality depends only on the code, so two instances with null codes are equal and the
        // names are ignored.
        if ((this.positionCode == null && other.positionCode != null) || (this.positionCode != null && !this.positionCode.equals(other.positionCode))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Returns the name, not the key, so an instance built from a code alone prints null.
        return positionName;
    }

    /**
     * A second inverse relation, owned by the positionCode field on Employeemovement and mapped
     * the same way as employeeList.
     */
    @OneToMany(mappedBy = "positionCode")
    private List<Employeemovement> employeemovementList;

    public List<Employeemovement> getEmployeemovementList() {
        return employeemovementList;
    }

    public void setEmployeemovementList(List<Employeemovement> employeemovementList) {
        this.employeemovementList = employeemovementList;
    }

    @Override
    public Object getPrimarykey() {
        return positionCode;
    }

    @Override
    public String getSaveError() {
        // Only null is rejected, so an empty code or name passes. The code is checked first, so a
        // row missing both reports Position Code.
        if (positionCode == null) {
            return msgValueRequired("Position Code");
        }
        if (positionName == null) {
            return msgValueRequired("Position Name");
        }
        return msgNoError();
    }

}
