/*
 * Maps one row of the section table: a caller-supplied code as key, a name, a status and audit
 * stamps. Each scalar setter stores the value and then fires a property change on the inherited
 * changeSupport. Employee and Employeemovement rows that refer to this section by their
 * sectionCode field fill the two lists, whose setters fire nothing. getSaveError requires the code
 * and the name, and toString returns the name so the object shows its name when printed.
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
@Table(name = "section")
@NamedQueries(@NamedQuery(name = "Section.findAll", query = "SELECT s FROM Section s"))
public class Section extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key is assigned by callers, not generated, so it has to be set before the row is
     * persisted.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "SectionCode", nullable = false, length = 25)
    private String sectionCode;
    @Basic(optional = false)
    @Column(name = "SectionName", nullable = false, length = 45)
    private String sectionName;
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
    /**
     * Inverse side: Employee's sectionCode field holds the foreign key, so only changes made on
     * that side are written to the database.
     */
    @OneToMany(mappedBy = "sectionCode")
    private List<Employee> employeeList;

    public Section() {
        create();
        status = 'A';
    }

    public Section(String sectionCode) {
        this.sectionCode = sectionCode;

    }

    /**
     * Fields are assigned directly, so no change events fire.
     */
    public Section(String sectionCode, String sectionName, char status, String createdID, Date createdDate) {

        this.sectionCode = sectionCode;
        this.sectionName = sectionName;
        this.status = status;
        this.createdID = createdID;
        this.createdDate = createdDate;

    }

    public String getSectionCode() {
        return sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        String oldSectionCode = this.sectionCode;
        this.sectionCode = sectionCode;
        changeSupport.firePropertyChange("sectionCode", oldSectionCode, sectionCode);
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        String oldSectionName = this.sectionName;
        this.sectionName = sectionName;
        changeSupport.firePropertyChange("sectionName", oldSectionName, sectionName);
    }

    public char getStatus() {
        return status;
    }

    public void setStatus(char status) {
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

    public List<Employee> getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(List<Employee> employeeList) {
        this.employeeList = employeeList;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Hash comes from the code alone, so it is 0 while the code is null and stays in step with
        // equals.
        hash += (sectionCode != null ? sectionCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Section)) {
            return false;
        }
        Section other = (Section) object;
        // Only the code is compared: two sections with null codes are equal, and a null code never
        // matches a set one.
        if ((this.sectionCode == null && other.sectionCode != null) || (this.sectionCode != null && !this.sectionCode.equals(other.sectionCode))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints the name, so a section built from its code alone prints null.
        return sectionName;
    }

    /**
     * Mapped like employeeList, through the sectionCode field on Employeemovement, and its setter
     * also fires no event.
     */
    @OneToMany(mappedBy = "sectionCode")
    private List<Employeemovement> employeemovementList;

    public List<Employeemovement> getEmployeemovementList() {
        return employeemovementList;
    }

    public void setEmployeemovementList(List<Employeemovement> employeemovementList) {
        this.employeemovementList = employeemovementList;
    }

    @Override
    public Object getPrimarykey() {
        return sectionCode;
    }

    @Override
    public String getSaveError() {
        if (sectionCode == null) {
            // The checks reject null only, so empty strings pass. The code is checked first, and
            // its message uses the label "Code" rather than "Section Code".
            return msgValueRequired("Code");
        }
        if (sectionName == null) {
            return msgValueRequired("Section Name");
        }
        return msgNoError();
    }

}
