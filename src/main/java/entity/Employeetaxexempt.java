/*
 * Maps a row of the employeetaxexempt table: a named person with a birthdate and relationship,
 * tied to one Employee, with a database-generated ID and audit columns. Every setter reports
 * changes through a PropertyChangeSupport declared in this class. The overridden add and remove
 * listener methods use the same object, so events and registrations meet there. getAge works the
 * age out from the birthdate on each call instead of reading the stored age column, and
 * setBirthdate announces an age change along with the birthdate. getSaveError checks required
 * values, and equals and hashCode depend on the generated ID.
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
@Table(name = "employeetaxexempt")
@NamedQueries({@NamedQuery(name = "Employeetaxexempt.findAll", query = "SELECT e FROM Employeetaxexempt e")})
public class Employeetaxexempt extends BaseEntity implements Serializable {

    // @Transient keeps JPA from mapping this field to a column. Declared here, it hides the
    // inherited field of the same name, so the setters and listener methods of this class all use
    // this instance.
    @Transient
    private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    private static final long serialVersionUID = 1L;
    // With IDENTITY the database assigns the ID on insert. Until then it stays null unless a
    // constructor or setter supplies it, and hashCode returns 0.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "EmployeeTaxExemptID", nullable = false)
    private Integer employeeTaxExemptID;
    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode", nullable = false)
    @ManyToOne(optional = false)
    private Employee employeeCode;
    @Basic(optional = false)
    @Column(name = "Name", nullable = false, length = 45)
    private String name;
    @Column(name = "Birthdate")
    @Temporal(TemporalType.DATE)
    private Date birthdate;
    // This is the stored age column. getAge never reads it, so the value set by setAge can differ
    // from what getAge returns.
    @Column(name = "Age")
    private Integer age;
    @Column(name = "Relationship", length = 45)
    private String relationship;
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

    public Employeetaxexempt() {
        create();
    }

    // This constructor and the next one skip create(), so only the values passed in are set.
    public Employeetaxexempt(Integer employeeTaxExemptID) {
        this.employeeTaxExemptID = employeeTaxExemptID;
    }

    public Employeetaxexempt(Integer employeeTaxExemptID, Employee employeeCode, String name, String createdID, Date createdDate) {
        this.employeeTaxExemptID = employeeTaxExemptID;
        this.employeeCode = employeeCode;
        this.name = name;
        this.createdID = createdID;
        this.createdDate = createdDate;
    }

    /**
     * @return the employeeTaxExemptID
     */
    public Integer getEmployeeTaxExemptID() {
        return employeeTaxExemptID;
    }

    /**
     * @param employeeTaxExemptID the employeeTaxExemptID to set
     */
    public void setEmployeeTaxExemptID(Integer employeeTaxExemptID) {
        Integer oldEmployeeTaxExemptID = this.employeeTaxExemptID;
        this.employeeTaxExemptID = employeeTaxExemptID;
        changeSupport.firePropertyChange("employeeTaxExemptID", oldEmployeeTaxExemptID, employeeTaxExemptID);
    }

    /**
     * @return the employeeCode
     */
    public Employee getEmployeeCode() {
        return employeeCode;
    }

    /**
     * @param employeeCode the employeeCode to set
     */
    public void setEmployeeCode(Employee employeeCode) {
        Employee oldEmployeeCode = this.employeeCode;
        this.employeeCode = employeeCode;
        changeSupport.firePropertyChange("employeeCode", oldEmployeeCode, employeeCode);
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        String oldName = this.name;
        this.name = name;
        changeSupport.firePropertyChange("name", oldName, name);
    }

    /**
     * @return the birthdate
     */
    public Date getBirthdate() {
        return birthdate;
    }

    /**
     * @param birthdate the birthdate to set
     */
    public void setBirthdate(Date birthdate) {

        // The old age is read before birthdate changes, so the age event compares the age under
        // the previous birthdate with the new one. Reading it afterwards would give equal values,
        // and then no event would fire.
        Integer oldAge = getAge();
        Date oldBirthdate = this.birthdate;
        this.birthdate = birthdate;
        changeSupport.firePropertyChange("birthdate", oldBirthdate, birthdate);
        // A second event is fired for the derived age. PropertyChangeSupport drops it when both
        // ages are equal and non-null; for example, moving a birthdate by one day usually leaves
        // the whole-year result unchanged.
        changeSupport.firePropertyChange("age", oldAge, getAge());

    }

    /**
     * @return the age in whole years, computed from the birthdate
     */
    public Integer getAge() {
        if (birthdate != null) {
            // getTime differences are long, so the divisions by 1000, 60, 60 and 24 truncate to
            // whole days before the double division by 365.25. A birthdate 10,000 days and a few
            // hours ago gives 10000 / 365.25 = 27.38, which intValue truncates to 27. A future
            // birthdate gives a negative value that truncates toward zero, so 200 days ahead gives
            // -0.55 and then 0.
            Double ageInYears = (new Date().getTime() - birthdate.getTime()) / 1000 / 60 / 60 / 24 / 365.25;
            return ageInYears.intValue();
        }
        // No birthdate means the age is null, not 0.
        return null;
    }

    /**
     * @param age the age to set
     */
    public void setAge(Integer age) {
        // Sets only the stored column and fires an event with the stored old value, which need not
        // match what getAge reported.
        Integer oldAge = this.age;
        this.age = age;
        changeSupport.firePropertyChange("age", oldAge, age);
    }

    /**
     * @return the relationship
     */
    public String getRelationship() {
        return relationship;
    }

    /**
     * @param relationship the relationship to set
     */
    public void setRelationship(String relationship) {
        String oldRelationship = this.relationship;
        this.relationship = relationship;
        changeSupport.firePropertyChange("relationship", oldRelationship, relationship);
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
        // Only the generated ID feeds the hash. An unsaved row therefore hashes to 0, and its hash
        // changes once the database assigns an ID.
        hash += (employeeTaxExemptID != null ? employeeTaxExemptID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Employeetaxexempt)) {
            return false;
        }
        Employeetaxexempt other = (Employeetaxexempt) object;
        // Two rows with null IDs are equal whatever their name or relationship; otherwise only
        // equal IDs match.
        if ((this.employeeTaxExemptID == null && other.employeeTaxExemptID != null) || (this.employeeTaxExemptID != null && !this.employeeTaxExemptID.equals(other.employeeTaxExemptID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Employeetaxexempt[ employeeTaxExemptID=" + employeeTaxExemptID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return employeeTaxExemptID;
    }

    @Override
    public String getSaveError() {
        // Checks run in a fixed order and the first null wins, so with name and relationship both
        // null the message names 'Name'. Only null counts as missing, so an empty name passes.
        if (name == null) {
            return msgValueRequired("Tax Exempt: 'Name'");
        }
        if (birthdate == null) {
            return msgValueRequired("Tax Exempt: 'Birthdate'");
        }
        if (relationship == null) {
            return msgValueRequired("Tax Exempt: 'Relationship'");
        }
        return msgNoError();
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        // Registers on this class's own changeSupport, the object every setter here fires through.
        changeSupport.addPropertyChangeListener(listener);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }
}
