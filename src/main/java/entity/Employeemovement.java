/*
 * Maps one row of the employeemovement table: a change in an employee's placement, with level,
 * salary, a one-character type and status, the date it takes effect, and required links to
 * Employee, Branch, Department, Section and Position. Unlike the other entities here, it declares
 * its own transient PropertyChangeSupport, which hides the inherited one. Every setter fires
 * through this field, and the overridden add and remove listener methods register on it, so
 * listeners and events meet on the same object. The database supplies the id on insert, and that
 * id alone drives equality, hashing and getPrimarykey. getSaveError performs no checks for this
 * entity.
 */
package entity;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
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
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "employeemovement")
@NamedQueries({
    @NamedQuery(name = "Employeemovement.findAll", query = "SELECT e FROM Employeemovement e")})
public class Employeemovement extends BaseEntity implements Serializable {
    // @Transient keeps the listener support out of persistence. As a field initializer it is built
    // before the constructor body runs create(), with this entity as the event source.
    @Transient
    private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
    private static final long serialVersionUID = 1L;
    // Identity generation leaves this null until the row is inserted.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "EmployeeMovementID", nullable = false)
    private Integer employeeMovementID;
    @Basic(optional = false)
    @Column(name = "EmploymentLevel")
    private String employmentLevel;
    // Salary is a primitive double, so it starts at 0.0 and can never hold null.
    @Basic(optional = false)
    @Column(name = "Salary", nullable = false)
    private double salary;
    // Type is a primitive char, so it starts as the zero character until it is set.
    @Basic(optional = false)
    @Column(name = "Type", nullable = false)
    private char type;
    // Only the calendar day of the effectivity date is stored.
    @Basic(optional = false)
    @Column(name = "EffectivityDate", nullable = false)
    @Temporal(TemporalType.DATE)
    private Date effectivityDate;
    // The mapping requires the creator ID and creation stamp, each ID capped at 15 characters. The
    // update pair stays nullable.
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
    // Five required many-to-one links follow. Each join column has the same name as the referenced
    // column in its target table, and each field holds the target entity itself.
    @JoinColumn(name = "SectionCode", referencedColumnName = "SectionCode", nullable = false)
    @ManyToOne(optional = false)
    private Section sectionCode;
    @JoinColumn(name = "PositionCode", referencedColumnName = "PositionCode", nullable = false)
    @ManyToOne(optional = false)
    private Position positionCode;
    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode", nullable = false)
    @ManyToOne(optional = false)
    private Employee employeeCode;
    @JoinColumn(name = "DepartmentCode", referencedColumnName = "DepartmentCode", nullable = false)
    @ManyToOne(optional = false)
    private Department departmentCode;
    @JoinColumn(name = "BranchCode", referencedColumnName = "BranchCode", nullable = false)
    @ManyToOne(optional = false)
    private Branch branchCode;
    // Unlike type, the status is a boxed Character on a nullable column, so null means no status
    // has been recorded.
    @Column(name = "EmployeeStatus")
    private Character employeeStatus;

    // Only this constructor calls create(). The changeSupport field is already built when it does.
    public Employeemovement() {
        create();
    }

    // Holds just the id and skips create().
    public Employeemovement(Integer employeeMovementID) {
        this.employeeMovementID = employeeMovementID;
    }

    // Sets the id and the scalar columns. The five links and the status stay null until their
    // setters are called.
    public Employeemovement(Integer employeeMovementID, String employmentLevel, double salary, char type, Date effectivityDate, String createdID, Date createdDate) {
        this.employeeMovementID = employeeMovementID;
        this.employmentLevel = employmentLevel;
        this.salary = salary;
        this.type = type;
        this.effectivityDate = effectivityDate;
        this.createdID = createdID;
        this.createdDate = createdDate;
    }

    public Character getEmployeeStatus() {
        return employeeStatus;
    }

    public void setEmployeeStatus(Character employeeStatus) {
        Character oldEmployeeStatus = this.employeeStatus;
        this.employeeStatus = employeeStatus;
        // The event uses this class's own support object, not the inherited one.
        changeSupport.firePropertyChange("employeeStatus", oldEmployeeStatus, employeeStatus);
    }

    public Integer getEmployeeMovementID() {
        return employeeMovementID;
    }

    public void setEmployeeMovementID(Integer employeeMovementID) {
        Integer oldEmployeeMovementID = this.employeeMovementID;
        this.employeeMovementID = employeeMovementID;
        changeSupport.firePropertyChange("employeeMovementID", oldEmployeeMovementID, employeeMovementID);
    }

    public String getEmploymentLevel() {
        return employmentLevel;
    }

    public void setEmploymentLevel(String employmentLevel) {
        String oldEmploymentLevel = this.employmentLevel;
        this.employmentLevel = employmentLevel;
        changeSupport.firePropertyChange("employmentLevel", oldEmploymentLevel, employmentLevel);
    }

    public double getSalary() {
        return salary;
    }

    public void setSalary(double salary) {
        double oldSalary = this.salary;
        this.salary = salary;
        // Both doubles are boxed to Double for the event, and no event fires when they are equal.
        // For example, setting 15000.0 over 15000.0 is silent.
        changeSupport.firePropertyChange("salary", oldSalary, salary);
    }

    public char getType() {
        return type;
    }

    public void setType(char type) {
        char oldType = this.type;
        this.type = type;
        // Both chars are boxed to Character before the event is fired.
        changeSupport.firePropertyChange("type", oldType, type);
    }

    public Date getEffectivityDate() {
        return effectivityDate;
    }

    public void setEffectivityDate(Date effectivityDate) {
        Date oldEffectivityDate = this.effectivityDate;
        this.effectivityDate = effectivityDate;
        // The same equal-value rule applies: setting a Date equal to the current one sends no
        // event.
        changeSupport.firePropertyChange("effectivityDate", oldEffectivityDate, effectivityDate);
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

    public Section getSectionCode() {
        return sectionCode;
    }

    public void setSectionCode(Section sectionCode) {
        Section oldSectionCode = this.sectionCode;
        this.sectionCode = sectionCode;
        // Equality of the old and new Section is decided by Section.equals, which decides whether
        // an event is sent.
        changeSupport.firePropertyChange("sectionCode", oldSectionCode, sectionCode);
    }

    public Position getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(Position positionCode) {
        Position oldPositionCode = this.positionCode;
        this.positionCode = positionCode;
        changeSupport.firePropertyChange("positionCode", oldPositionCode, positionCode);
    }

    public Employee getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(Employee employeeCode) {
        Employee oldEmployeeCode = this.employeeCode;
        this.employeeCode = employeeCode;
        changeSupport.firePropertyChange("employeeCode", oldEmployeeCode, employeeCode);
    }

    public Department getDepartmentCode() {
        return departmentCode;
    }

    public void setDepartmentCode(Department departmentCode) {
        Department oldDepartmentCode = this.departmentCode;
        this.departmentCode = departmentCode;
        changeSupport.firePropertyChange("departmentCode", oldDepartmentCode, departmentCode);
    }

    public Branch getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(Branch branchCode) {
        Branch oldBranchCode = this.branchCode;
        this.branchCode = branchCode;
        changeSupport.firePropertyChange("branchCode", oldBranchCode, branchCode);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the id's hash, or 0 before an id exists, which keeps it consistent with the
        // id-only equals below.
        hash += (employeeMovementID != null ? employeeMovementID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Employeemovement)) {
            return false;
        }
        Employeemovement other = (Employeemovement) object;
        // Two movements match when their ids are both null or are equal; salary, dates and links
        // are ignored.
        if ((this.employeeMovementID == null && other.employeeMovementID != null) || (this.employeeMovementID != null && !this.employeeMovementID.equals(other.employeeMovementID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Employeemovement[ employeeMovementID=" + employeeMovementID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        // The generated id is the key handed to BaseEntity code that asks for a primary key.
        return employeeMovementID;
    }

    @Override
    public String getSaveError() {
        // No field is checked, so a movement always passes this validation step.
        return msgNoError();
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        // Listeners go onto this class's own support object, the one every setter fires through,
        // so they hear each property change of this entity.
        changeSupport.addPropertyChangeListener(listener);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        // Removal acts on the same support object the add method registers on.
        changeSupport.removePropertyChangeListener(listener);
    }
}
