/*
 * Maps one row of the employeeshift table. Each row pairs an employee and a date, held together in
 * an embedded composite key, with the Shift assigned to them, plus audit columns for the creator
 * and last updater and their times. Identity, hashing and the inherited getPrimarykey all rest on
 * the composite key alone. The four audit setters announce changes through the inherited
 * changeSupport, while the key, shift and employee setters change their fields without telling
 * anyone. getSaveError reports no error for any state.
 */
package entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "employeeshift")
@NamedQueries({@NamedQuery(name = "Employeeshift.findAll", query = "SELECT e FROM Employeeshift e")})
public class Employeeshift extends BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    // Composite key built from a date and an employee code. It stays null after the no-argument
    // constructor until set, and equals and hashCode read only this field.
    @EmbeddedId
    protected EmployeeshiftPK employeeshiftPK;
    // optional=false together with nullable=false declares that every row must name a shift.
    @JoinColumn(name = "ShiftCode", referencedColumnName = "ShiftCode", nullable = false)
    @ManyToOne(optional = false)
    private Shift shiftCode;
    // insertable and updatable are false, so JPA never writes the EmployeeCode column from this
    // field. Setting employee changes only the in-memory link, not what is stored.
    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode", nullable = false, insertable = false, updatable = false)
    @ManyToOne(optional = false)
    private Employee employee;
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

    // No-argument constructor. It stamps the created fields and leaves the key null.
    public Employeeshift() {
        create();
    }

    // Unlike the no-argument constructor, this constructor and the next one skip create(), so only
    // the key is set.
    public Employeeshift(EmployeeshiftPK employeeshiftPK) {
        this.employeeshiftPK = employeeshiftPK;
    }

    // Builds the key from the arguments. Two objects made this way with the same date and code are
    // equal exactly when EmployeeshiftPK.equals judges their keys equal.
    public Employeeshift(Date date, String employeeCode) {
        this.employeeshiftPK = new EmployeeshiftPK(date, employeeCode);
    }

    /**
     * @return the employeeshiftPK
     */
    public EmployeeshiftPK getEmployeeshiftPK() {
        return employeeshiftPK;
    }

    /**
     * @param employeeshiftPK the employeeshiftPK to set
     */
    public void setEmployeeshiftPK(EmployeeshiftPK employeeshiftPK) {
        this.employeeshiftPK = employeeshiftPK;
    }

    /**
     * @return the shiftCode
     */
    public Shift getShiftCode() {
        return shiftCode;
    }

    /**
     * @param shiftCode the shiftCode to set
     */
    public void setShiftCode(Shift shiftCode) {
        // No property-change event is fired here, in setEmployee or in setEmployeeshiftPK, so
        // listeners hear only about the four audit fields.
        this.shiftCode = shiftCode;
    }

    /**
     * @return the employee
     */
    public Employee getEmployee() {
        return employee;
    }

    /**
     * @param employee the employee to set
     */
    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    @Override
    public String getCreatedID() {
        return createdID;
    }

    @Override
    public void setCreatedID(String createdID) {
        // The old value is read before assignment so the event can carry both values.
        // PropertyChangeSupport sends nothing when old and new are equal and non-null, and the
        // other audit setters follow the same pattern.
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
        // The hash is the key's hash, or 0 with no key. Objects that are equal share a key, so
        // they also share a hash.
        hash += (employeeshiftPK != null ? employeeshiftPK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Employeeshift)) {
            return false;
        }
        Employeeshift other = (Employeeshift) object;
        // Only a key mismatch returns false. Two shifts with null keys therefore count as equal,
        // and any two with equal keys match whatever their shift, employee or audit fields hold.
        if ((this.employeeshiftPK == null && other.employeeshiftPK != null) || (this.employeeshiftPK != null && !this.employeeshiftPK.equals(other.employeeshiftPK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Employeeshift[ employeeshiftPK=" + employeeshiftPK + " ]";
    }

    @Override
    public Object getPrimarykey() {
        // Returns the key object itself rather than a copy, so changing it through this reference
        // changes this entity's identity.
        return this.employeeshiftPK;
    }

    @Override
    public String getSaveError() {
        // No checks are made, so every state passes, including a null key or a null shift.
        return msgNoError();
    }
}
