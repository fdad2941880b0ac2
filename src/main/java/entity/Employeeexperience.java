/*
 * Maps one past-employment entry for an employee to the employeeexperience table, linked to an
 * Employee through the EmployeeCode column. Each setter stores the value and then reports the old
 * and new values to the inherited changeSupport under the field's name. The generated id alone
 * drives equals, hashCode and getPrimarykey. getSaveError walks the four required text fields in
 * order and returns the message for the first one found null.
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
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "employeeexperience")
@NamedQueries({
    // findAll returns every experience row for all employees, with no ordering.
    @NamedQuery(name = "Employeeexperience.findAll", query = "SELECT e FROM Employeeexperience e")})
public class Employeeexperience extends BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    // The database fills this IDENTITY key on insert, so it is null on any record that has not yet
    // been saved.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "EmployeeExperienceID", nullable = false)
    private Integer employeeExperienceID;
    // Company name, address, from-to date and position are the non-null columns that getSaveError
    // checks, in this same order. Salary is the only optional business field.
    @Basic(optional = false)
    @Column(name = "CompanyName", nullable = false)
    private String companyName;
    @Basic(optional = false)
    @Column(name = "Address", nullable = false)
    private String address;
    // The whole employment period is held as one string, so this class never parses, orders or
    // compares the two ends of the range.
    @Basic(optional = false)
    @Column(name = "FromToDate", nullable = false)
    private String fromToDate;
    @Basic(optional = false)
    @Column(name = "Position", nullable = false)
    private String position;
    // Salary is a boxed Double, so a missing figure is stored as null rather than 0.
    @Column(name = "Salary", precision = 53)
    private Double salary;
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
    // A required join on EmployeeCode: optional = false and nullable = false mean every experience
    // row must point at an Employee.
    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode", nullable = false)
    @ManyToOne(optional = false)
    private Employee employeeCode;

    // JPA uses this no-argument constructor when it loads rows, so loaded records run the
    // inherited create() hook too. The other two constructors skip that call.
    public Employeeexperience() {
        create();
    }

    public Employeeexperience(Integer employeeExperienceID) {
        this.employeeExperienceID = employeeExperienceID;
    }

    // Fills every required column except the generated id's source in the database. Salary, the
    // update audit fields and employeeCode stay null, and create() is not run.
    public Employeeexperience(Integer employeeExperienceID, String companyName, String address, String fromToDate, String position, String createdID, Date  createdDate) {
        this.employeeExperienceID = employeeExperienceID;
        this.companyName = companyName;
        this.address = address;
        this.fromToDate = fromToDate;
        this.position = position;
        this.createdID = createdID;
        this.createdDate = createdDate;
    }

    public Integer getEmployeeExperienceID() {
        return employeeExperienceID;
    }

    public void setEmployeeExperienceID(Integer employeeExperienceID) {
        Integer oldEmployeeExperienceID = this.employeeExperienceID;
        this.employeeExperienceID = employeeExperienceID;
        // Firing after the assignment lets listeners read the new value straight back from the
        // getter. The same order holds in each setter below.
        changeSupport.firePropertyChange("employeeExperienceID", oldEmployeeExperienceID, employeeExperienceID);
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        String oldCompanyName = this.companyName;
        this.companyName = companyName;
        changeSupport.firePropertyChange("companyName", oldCompanyName, companyName);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        String oldAddress = this.address;
        this.address = address;
        changeSupport.firePropertyChange("address", oldAddress, address);
    }

    public String getFromToDate() {
        return fromToDate;
    }

    public void setFromToDate(String fromToDate) {
        String oldFromToDate = this.fromToDate;
        this.fromToDate = fromToDate;
        changeSupport.firePropertyChange("fromToDate", oldFromToDate, fromToDate);
    }

    public String getPosition() { 
        return position;
    }

    public void setPosition(String position) {
        String oldPosition = this.position;
        this.position = position;
        changeSupport.firePropertyChange("position", oldPosition, position);
    }

    public Double getSalary() {
        return salary;
    }

    public void setSalary(Double salary) {
        Double oldSalary = this.salary;
        this.salary = salary;
        // Passing null clears the salary, and the event then reports the previous Double as the
        // old value and null as the new one.
        changeSupport.firePropertyChange("salary", oldSalary, salary);
    }

    // The audit accessors override inherited declarations, so the inherited type reaches the
    // creator and updater values through these methods.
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

    public Employee getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(Employee employeeCode) {
        Employee oldEmployeeCode = this.employeeCode;
        this.employeeCode = employeeCode;
        changeSupport.firePropertyChange("employeeCode", oldEmployeeCode, employeeCode);
    }

    @Override
    public int hashCode() {
        // Uses the Integer's own value as the hash: id 15 gives 15, and a null id gives 0.
        int hash = 0;
        hash += (employeeExperienceID != null ? employeeExperienceID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Employeeexperience)) {
            return false;
        }
        Employeeexperience other = (Employeeexperience) object;
        // Returns false when only this id is null or when the two ids differ. Two null ids, or two
        // equal ids, pass to true, and all other fields are ignored.
        if ((this.employeeExperienceID == null && other.employeeExperienceID != null) || (this.employeeExperienceID != null && !this.employeeExperienceID.equals(other.employeeExperienceID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Employeeexperience[ employeeExperienceID=" + employeeExperienceID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        // The same generated id used for equality, returned as Object to match the inherited
        // declaration.
        return employeeExperienceID;
    }

    @Override
    public String getSaveError() {
        // Tests run in field order and return at the first null. With companyName set but address
        // and position null, the Address message comes back and position is never checked.
        if (companyName==null)
            return msgValueRequired("Experience: 'Company Name'");
        if (address==null)
            return msgValueRequired("Experience: 'Address'");
        if (fromToDate==null)
            return msgValueRequired("Experience: 'From - To Date'");
        if (position==null)
            return msgValueRequired("Experience: 'Position'");
        // Reached only when all four required text fields are non-null. Salary and the employee
        // link are not checked here.
        return msgNoError();
    }
    
}
