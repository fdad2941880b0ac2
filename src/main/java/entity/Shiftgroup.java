/*
 * Maps one row of the shiftgroup table: a record keyed by a group code, with a name, a status and
 * audit columns. It links to employees and to its detail rows. A shiftGroupCode field on the other
 * side owns both links, and the detail rows follow the group's persistence operations through a
 * cascade. Scalar setters notify listeners through the inherited changeSupport, while the two list
 * setters only assign.
 */
package entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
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
@Table(name = "shiftgroup")
@NamedQueries({
    @NamedQuery(name = "Shiftgroup.findAll", query = "SELECT s FROM Shiftgroup s")})
public class Shiftgroup extends BaseEntity implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    // This is the inverse side, because Employee's shiftGroupCode field owns the foreign key.
    // Adding to this list alone does not change an employee's group in the database.
    @OneToMany(mappedBy = "shiftGroupCode")
    private List<Employee> employeeList;
    
    @Id
    @Basic(optional = false)
    @Column(name = "ShiftGroupCode", nullable = false, length = 15)
    private String shiftGroupCode;
    @Basic(optional = false)
    @Column(name = "ShiftGroupName", nullable = false, length = 45)
    private String shiftGroupName;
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
    // CascadeType.ALL carries persist, merge, remove, refresh and detach to every detail, so
    // removing the group removes its details. This is also the inverse side, so each detail's
    // shiftGroupCode must point back to this group.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "shiftGroupCode")
    private List<Shiftgroupdetail> shiftgroupdetailList;

    // Calls create() before setting status, so a new group ends with status 'A'.
    public Shiftgroup() {
        create();
        this.status = 'A';
    }

    public Shiftgroup(String shiftGroupCode) {
        this.shiftGroupCode = shiftGroupCode;
    }

    // Fills the required columns without calling create(). The update audit fields stay null.
    public Shiftgroup(String shiftGroupCode, String shiftGroupName, char status, String createdID, Date createdDate) {
        this.shiftGroupCode = shiftGroupCode;
        this.shiftGroupName = shiftGroupName;
        this.status = status;
        this.createdID = createdID;
        this.createdDate = createdDate;
    }

    public String getShiftGroupCode() {
        return shiftGroupCode;
    }

    public void setShiftGroupCode(String shiftGroupCode) {
        String oldShiftGroupCode = this.shiftGroupCode;
        this.shiftGroupCode = shiftGroupCode;
        
        // The event fires after the field is updated, so a listener that reads the getter sees the
        // new code.
        changeSupport.firePropertyChange("shiftGroupCode", oldShiftGroupCode, shiftGroupCode);
    }

    public String getShiftGroupName() {
        return shiftGroupName;
    }

    public void setShiftGroupName(String shiftGroupName) {
        String oldShiftGroupName = this.shiftGroupName;
        this.shiftGroupName = shiftGroupName;
        
        changeSupport.firePropertyChange("shiftGroupName", oldShiftGroupName, shiftGroupName);
    }

    public char getStatus() {
        return status;
    }

    public void setStatus(char status) {
        char oldStatus = this.status;
        this.status = status;
        
        // The chars widen to the int overload, so setting 'A' over 'A' fires no event.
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

    public List<Shiftgroupdetail> getShiftgroupdetailList() {
        return shiftgroupdetailList;
    }

    // Swaps the list reference without firing an event. The list passed in becomes the one that
    // cascades apply to.
    public void setShiftgroupdetailList(List<Shiftgroupdetail> shiftgroupdetailList) {
        this.shiftgroupdetailList = shiftgroupdetailList;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Uses only the group code, which keeps the hash consistent with equals. A null code
        // yields 0.
        hash += (shiftGroupCode != null ? shiftGroupCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Shiftgroup)) {
            return false;
        }
        Shiftgroup other = (Shiftgroup) object;
        // Groups whose codes are both null compare equal. A non-Shiftgroup or null argument was
        // already rejected above.
        if ((this.shiftGroupCode == null && other.shiftGroupCode != null) || (this.shiftGroupCode != null && !this.shiftGroupCode.equals(other.shiftGroupCode))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows the name rather than the key, so two distinct groups with the same name print
        // alike. It is null until a name is set.
        return shiftGroupName;
    }

    @Override
    public Object getPrimarykey() {
        return shiftGroupCode;
    }

    @Override
    public String getSaveError() {
        // Always reports no error, so a null code or name is not caught here.
        return msgNoError();
    }

    public List<Employee> getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(List<Employee> employeeList) {
        this.employeeList = employeeList;
    }
    
}
