/*
 * Maps one schooling entry for an employee to the employeeeducation table, tied to an Employee
 * through the EmployeeCode column. Setters assign the field and then pass the old and new values
 * to the inherited changeSupport under the field's name. equals, hashCode and getPrimarykey all
 * use the generated id alone. getSaveError checks the three required text fields in a fixed order
 * and returns a message for the first one that is still null.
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
@Table(name = "employeeeducation")
@NamedQueries({
    // findAll selects every education row with no ordering and no filter by employee.
    @NamedQuery(name = "Employeeeducation.findAll", query = "SELECT e FROM Employeeeducation e")})
public class Employeeeducation extends BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    // With IDENTITY the database assigns this key on insert, so the field stays null on a newly
    // built record until it is persisted.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "EmployeeEducationID", nullable = false)
    private Integer employeeEducationID;
    // Education level, school name and address are declared non-null in the mapping. They are the
    // same three fields getSaveError tests, in this same order.
    @Basic(optional = false)
    @Column(name = "EducationLevel", nullable = false)
    private String educationLevel;
    @Basic(optional = false)
    @Column(name = "SchoolName", nullable = false)
    private String schoolName;
    @Basic(optional = false)
    @Column(name = "Address", nullable = false, length = 255)
    private String address;
    @Column(name = "Degree")
    private String degree;
    // The graduation year is kept as free text, so no numeric range or date format is enforced on
    // it here.
    @Column(name = "YearGraduated")
    private String yearGraduated;
    @Column(name = "Certifications", length = 255)
    private String certifications;
    @Basic(optional = false)
    @Column(name = "CreatedID", nullable = false, length = 15)
    private String createdID;
    // CreatedDate keeps both date and time through TIMESTAMP, unlike a DATE column that holds only
    // the day.
    @Basic(optional = false)
    @Column(name = "CreatedDate", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date  createdDate;
    @Column(name = "UpdatedID", length = 15)
    private String updatedID;
    @Column(name = "UpdatedDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date updatedDate;
    // A required many-to-one link: the row's EmployeeCode must match an Employee's EmployeeCode,
    // and a null link is not allowed.
    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode", nullable = false)
    @ManyToOne(optional = false)
    private Employee employeeCode;

    // Runs the inherited create() hook. The id-only constructor below skips it, and no constructor
    // takes the required fields, so those fields must be filled through setters before
    // getSaveError passes.
    public Employeeeducation() {
        create();
    }

    public Employeeeducation(Integer employeeEducationID) {
        this.employeeEducationID = employeeEducationID;
    }

    public Integer getEmployeeEducationID() {
        return employeeEducationID;
    }

    public void setEmployeeEducationID(Integer employeeEducationID) {
        Integer oldEmployeeEducationID = this.employeeEducationID;
        this.employeeEducationID = employeeEducationID;
        // Assigning before firing means listeners that call the getter see the new value. The
        // remaining setters keep this order.
        changeSupport.firePropertyChange("employeeEducationID", oldEmployeeEducationID, employeeEducationID);
    }

    public String getEducationLevel() {
        return educationLevel;
    }

    public void setEducationLevel(String educationLevel) {
        String oldEducationLevel = this.educationLevel;
        this.educationLevel = educationLevel;
        changeSupport.firePropertyChange("educationLevel", oldEducationLevel, educationLevel);
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        String oldSchoolName = this.schoolName;
        this.schoolName = schoolName;
        changeSupport.firePropertyChange("schoolName", oldSchoolName, schoolName);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        String oldAddress = this.address;
        this.address = address;
        changeSupport.firePropertyChange("address", oldAddress, address);
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        String oldDegree = this.degree;
        this.degree = degree;
        changeSupport.firePropertyChange("degree", oldDegree, degree);
    }

    public String getYearGraduated() {
        return yearGraduated;
    }

    public void setYearGraduated(String yearGraduated) {
        String oldYearGraduated = this.yearGraduated;
        this.yearGraduated = yearGraduated;
        changeSupport.firePropertyChange("yearGraduated", oldYearGraduated, yearGraduated);
    }

    public String getCertifications() {
        return certifications;
    }

    public void setCertifications(String certifications) {
        String oldCertifications = this.certifications;
        this.certifications = certifications;
        changeSupport.firePropertyChange("certifications", oldCertifications, certifications);
    }

    // These audit accessors override inherited declarations, so the inherited type can set the
    // creator and updater values through them.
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
        // An Integer hashes to its own value, so id 7 gives 7 and an unsaved record with a null id
        // gives 0.
        int hash = 0;
        hash += (employeeEducationID != null ? employeeEducationID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Employeeeducation)) {
            return false;
        }
        Employeeeducation other = (Employeeeducation) object;
        // Only the ids are compared. A null id on this side and a set id on the other, or two
        // different ids, give false. Otherwise the method reaches true.
        if ((this.employeeEducationID == null && other.employeeEducationID != null) || (this.employeeEducationID != null && !this.employeeEducationID.equals(other.employeeEducationID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Employeeeducation[ employeeEducationID=" + employeeEducationID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        // The returned key is the same id used by equals and hashCode, and it is null until the
        // first insert.
        return employeeEducationID;
    }

    @Override
    public String getSaveError() {
        // Checks stop at the first null field, so with both schoolName and address null only the
        // School Name message comes back. Only null is tested, so an empty string counts as
        // present.
        if (educationLevel==null)
            return msgValueRequired("Education: 'Education Level'");
        if (schoolName==null)
            return msgValueRequired("Education: 'School Name'");
        if (address==null)
            return msgValueRequired("Education: 'Address'");
        // Reached only when education level, school name and address are all non-null.
        return msgNoError();
    }
    
}
