/*
 * Maps one leave allocation for an employee and a leave type, tracking allocated and used amounts
 * and deriving available as allocated minus used. setAllocated and setUsed each fire their own
 * property change plus one for the derived available value, so bound views stay in step.
 * recomputeUsed rebuilds used from the attached Leaves rows, counting only approved paid leave,
 * and passes the result through setUsed so the same events fire. Identity rests on the generated
 * employeeLeaveID, and saving requires a leave type.
 */
package entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "employeeleave")
@NamedQueries({
    // JPQL that returns every leave allocation row, with no filter.
    @NamedQuery(name = "Employeeleave.findAll", query = "SELECT e FROM Employeeleave e")})
public class Employeeleave extends BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "EmployeeLeaveID", nullable = false)
    private Integer employeeLeaveID;
    // Required owner, joined on the EmployeeCode column; a row cannot be stored without it.
    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode", nullable = false)
    @ManyToOne(optional = false)
    private Employee employeeCode;
    // Required leave type, joined on LeaveTypeCode; getSaveError also checks it before saving.
    @JoinColumn(name = "LeaveTypeCode", referencedColumnName = "LeaveTypeCode", nullable = false)
    @ManyToOne(optional = false)
    private Leavetype leaveTypeCode;
    // Allocated and used are floats, so fractional days such as the half day produced by a 4-hour
    // leave fit.
    @Basic(optional = false)
    @Column(name = "Allocated", nullable = false)
    private float allocated;
    @Basic(optional = false)
    @Column(name = "Used", nullable = false)
    private float used;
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
    // Only merge and refresh cascade to the Leaves rows, so persisting or removing an allocation
    // does not persist or remove them. The Leaves side owns the link through its employeeLeaveID
    // field.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.REFRESH}, mappedBy = "employeeLeaveID")
    private List<Leaves> leaveList;

    // New records start with status 'A'; leaveList is not initialised here, so it holds null until
    // the persistence provider or a caller sets it.
    public Employeeleave() {
        create();
        status = 'A';
    }

    public Employeeleave(Integer employeeLeaveID) {
        this.employeeLeaveID = employeeLeaveID;
    }

    public Integer getEmployeeLeaveID() {
        return employeeLeaveID;
    }

    public void setEmployeeLeaveID(Integer employeeLeaveID) {
        Integer oldemployeeLeaveID = this.employeeLeaveID;
        this.employeeLeaveID = employeeLeaveID;
        changeSupport.firePropertyChange("employeeLeaveID", oldemployeeLeaveID, employeeLeaveID);
    }

    public Employee getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(Employee employeeCode) {
        Employee oldemployeeCode = this.employeeCode;
        this.employeeCode = employeeCode;
        changeSupport.firePropertyChange("employeeCode", oldemployeeCode, employeeCode);
    }

    public Leavetype getLeaveTypeCode() {
        return leaveTypeCode;
    }

    public void setLeaveTypeCode(Leavetype leaveTypeCode) {
        Leavetype oldleaveTypeCode = this.leaveTypeCode;
        this.leaveTypeCode = leaveTypeCode;
        changeSupport.firePropertyChange("leaveTypeCode", oldleaveTypeCode, leaveTypeCode);
    }

    public float getAllocated() {
        return allocated;
    }

    public void setAllocated(float allocated) {
        float oldAllocated = this.allocated;
        // available is read before the assignment so the event carries the true old value. With
        // allocated 10 and used 3, setting 12 fires allocated from 10 to 12 and available from 7
        // to 9.
        float oldAvailable = this.getAvailable();
        
        this.allocated = allocated;
        changeSupport.firePropertyChange("allocated", oldAllocated, allocated);
        changeSupport.firePropertyChange("available", oldAvailable, getAvailable());
    }

    public float getUsed() {
        return used;
    }

    public void setUsed(float used) {
        float oldUsed = this.used;
        // Same order as setAllocated: with allocated 10, moving used from 3 to 5 fires used from 3
        // to 5 and available from 7 to 5.
        float oldAvailable = getAvailable();
        this.used = used;
        changeSupport.firePropertyChange("used", oldUsed, used);
        changeSupport.firePropertyChange("available", oldAvailable, getAvailable());
        
    }

    public char getStatus() {
        return status;
    }

    public void setStatus(char status) {
        char oldstatus = this.status;
        this.status = status;
        changeSupport.firePropertyChange("status", oldstatus, status);
    }

    @Override
    public String getCreatedID() {
        return createdID;
    }

    @Override
    public void setCreatedID(String createdID) {
        String oldcreatedID = this.createdID;
        this.createdID = createdID;
        changeSupport.firePropertyChange("createdID", oldcreatedID, createdID);
    }

    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    @Override
    public void setCreatedDate(Date createdDate) {
        Date oldcreatedDate = this.createdDate;
        this.createdDate = createdDate;
        changeSupport.firePropertyChange("createdDate", oldcreatedDate, createdDate);
    }

    @Override
    public String getUpdatedID() {
        return updatedID;
    }

    @Override
    public void setUpdatedID(String updatedID) {
        String oldupdatedID = this.updatedID;
        this.updatedID = updatedID;
        changeSupport.firePropertyChange("updatedID", oldupdatedID, updatedID);
    }

    @Override
    public Date getUpdatedDate() {
        return updatedDate;
    }

    @Override
    public void setUpdatedDate(Date updatedDate) {
        Date oldupdatedDate = this.updatedDate;
        this.updatedDate = updatedDate;
        changeSupport.firePropertyChange("updatedDate", oldupdatedDate, updatedDate);
    }

    public List<Leaves> getLeaveList() {
        return leaveList;
    }

    public void setLeaveList(List<Leaves> leaveList) {
        this.leaveList = leaveList;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash depends only on the ID, so unsaved instances all hash to 0.
        hash += (employeeLeaveID != null ? employeeLeaveID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Employeeleave)) {
            return false;
        }
        Employeeleave other = (Employeeleave) object;
        // Equality is by ID alone, so two unsaved instances with null IDs compare equal.
        if ((this.employeeLeaveID == null && other.employeeLeaveID != null) || (this.employeeLeaveID != null && !this.employeeLeaveID.equals(other.employeeLeaveID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows the leave type's description rather than the ID, so two allocations of the same
        // type print the same text.
        return leaveTypeCode.getDescription();
    }

    @Override
    public Object getPrimarykey() {
        return this.employeeLeaveID;
    }

    @Override
    public String getSaveError() {
        // The leave type is the only field checked before saving.
        if (this.leaveTypeCode == null) {
            return this.msgValueRequired("Leave Type Code");
        }
        return msgNoError();
    }

    // Derived on each call and never stored: 15 allocated minus 4.5 used gives 10.5, and the
    // result goes negative if used exceeds allocated.
    public float getAvailable(){
        return this.allocated - this.used;
    }
    
    // Paid, approved leave counts as used days (8 hours per day).
    public void recomputeUsed(){
        float total = 0f;
        // Each row with status 'A' that is paid adds its hours divided by 8.0. Approved paid rows
        // of 4 and 12 hours give 0.5 + 1.5 = 2.0 days, while unpaid rows and rows with any other
        // status add nothing.
        for(Leaves l: leaveList){
            if(l.getStatus() == 'A' && l.isPaid() == true){
                total = (float) (total + (l.getHours()/8.0));
            }
        }
        // Calling setUsed instead of assigning the field fires both the used and the available
        // events.
        setUsed(total);
    }    
}
