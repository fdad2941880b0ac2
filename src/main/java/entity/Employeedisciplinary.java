/*
 * Maps one disciplinary record for an employee to the employeedisciplinary table through JPA
 * annotations, and links it to an Employee through the EmployeeCode column. Each setter stores the
 * new value first and then passes the old and new values to the inherited changeSupport under the
 * field's own name, so listeners bound to these property names see each change. equals, hashCode
 * and getPrimarykey rest on the database-generated id alone. getSaveError supplies the pre-save
 * check that the inherited type declares, and here it tests no fields.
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
@Table(name = "employeedisciplinary")
@NamedQueries({
    // The findAll named query selects every row with no ORDER BY, so callers get records in
    // whatever order the database returns them.
    @NamedQuery(name = "Employeedisciplinary.findAll", query = "SELECT e FROM Employeedisciplinary e")})
public class Employeedisciplinary extends BaseEntity implements Serializable {
    
    // The join uses the EmployeeCode column on both sides, and optional = false with nullable =
    // false means a row can't be stored without an Employee set.
    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode", nullable = false)
    @ManyToOne(optional = false)
    private Employee employeeCode;
    private static final long serialVersionUID = 1L;
    // IDENTITY generation leaves this id null until the provider inserts the row and reads back
    // the key the database assigned, so a new, unsaved record shows a null id to equals, hashCode
    // and getPrimarykey.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "EmployeeDisciplinaryID", nullable = false)
    private Integer employeeDisciplinaryID;
    // TemporalType.DATE keeps only the calendar day, so any time of day held in the Date is not
    // stored in this column.
    @Column(name = "ViolationDate")
    @Temporal(TemporalType.DATE)
    private Date violationDate;
    @Column(name = "Incident", length = 255)
    private String incident;
    @Column(name = "PolicyViolated", length = 45)
    private String policyViolated;
    @Column(name = "WrittenReply", length = 255)
    private String writtenReply;
    // No length is given, so schema generation falls back to the JPA default of 255 characters for
    // this text column.
    @Column(name = "DisciplinarySanction")
    private String disciplinarySanction;
    @Column(name = "DateCounselled")
    @Temporal(TemporalType.DATE)
    private Date dateCounselled;
    @Column(name = "DateCovered")
    @Temporal(TemporalType.DATE)
    private Date dateCovered;
    // The creator id and creation timestamp are required columns (the id is at most 15
    // characters), while the two update fields below may stay null.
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
    @Column(name = "DateOfNotice")
    @Temporal(TemporalType.DATE)
    private Date dateOfNotice;
    @Column(name = "Remarks")
    private String remarks;

    // JPA needs this no-argument constructor to build instances when it loads rows, so every
    // loaded record also runs the inherited create() hook. The two constructors below don't call
    // it.
    public Employeedisciplinary() {
         
        create();
    }

    public Employeedisciplinary(Integer employeeDisciplinaryID) {
        this.employeeDisciplinaryID = employeeDisciplinaryID;
    }

    // Sets only the id and the two required audit fields. The employee link and all other fields
    // stay null until their setters run.
    public Employeedisciplinary(Integer employeeDisciplinaryID, String createdID, Date createdDate) {
        this.employeeDisciplinaryID = employeeDisciplinaryID;
        this.createdID = createdID;
        this.createdDate = createdDate;
    }

    public Integer getEmployeeDisciplinaryID() {
        return employeeDisciplinaryID;
    }

    public void setEmployeeDisciplinaryID(Integer employeeDisciplinaryID) {
        Integer oldEmployeeDisciplinaryID = this.employeeDisciplinaryID;
        this.employeeDisciplinaryID = employeeDisciplinaryID;
        // The event fires after the assignment, so a listener that reads the getter back already
        // sees the new value. Every setter below follows the same order.
        changeSupport.firePropertyChange("employeeDisciplinaryID", oldEmployeeDisciplinaryID, employeeDisciplinaryID);
    }

    public Date getViolationDate() {
        return violationDate;
    }

    public void setViolationDate(Date violationDate) {
        Date oldViolationDate = this.violationDate;
        this.violationDate = violationDate;
        changeSupport.firePropertyChange("violationDate", oldViolationDate, violationDate);
    }

    public String getIncident() {
        return incident;
    }

    public void setIncident(String incident) {
        String oldIncident = this.incident;
        this.incident = incident;
        changeSupport.firePropertyChange("incident", oldIncident, incident);
    }

    public String getPolicyViolated() {
        return policyViolated;
    }

    public void setPolicyViolated(String policyViolated) {
        String oldPolicyViolated = this.policyViolated;
        this.policyViolated = policyViolated;
        changeSupport.firePropertyChange("policyViolated", oldPolicyViolated, policyViolated);
    }

    public String getWrittenReply() {
        return writtenReply;
    }

    public void setWrittenReply(String writtenReply) {
        String oldWrittenReply = this.writtenReply;
        this.writtenReply = writtenReply;
        changeSupport.firePropertyChange("writtenReply", oldWrittenReply, writtenReply);
    }

    public String getDisciplinarySanction() {
        return disciplinarySanction;
    }

    public void setDisciplinarySanction(String disciplinarySanction) {
        String oldDisciplinarySanction = this.disciplinarySanction;
        this.disciplinarySanction = disciplinarySanction;
        changeSupport.firePropertyChange("disciplinarySanction", oldDisciplinarySanction, disciplinarySanction);
    }

    public Date getDateCounselled() {
        return dateCounselled;
    }

    public void setDateCounselled(Date dateCounselled) {
        Date oldDateCounselled = this.dateCounselled;
        this.dateCounselled = dateCounselled;
        changeSupport.firePropertyChange("dateCounselled", oldDateCounselled, dateCounselled);
    }

    public Date getDateCovered() {
        return dateCovered;
    }

    public void setDateCovered(Date dateCovered) {
        Date oldDateCovered = this.dateCovered;
        this.dateCovered = dateCovered;
        changeSupport.firePropertyChange("dateCovered", oldDateCovered, dateCovered);
    }

    // The audit accessors carry @Override, so the inherited type can read and write the creator
    // and updater values through these methods without naming this class.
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

    public Date getDateOfNotice() {
        return dateOfNotice;
    }

    public void setDateOfNotice(Date dateOfNotice) {
        Date oldDateOfNotice = this.dateOfNotice;
        this.dateOfNotice = dateOfNotice;
        changeSupport.firePropertyChange("dateOfNotice", oldDateOfNotice, dateOfNotice);
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        String oldRemarks = this.remarks;
        this.remarks = remarks;
        changeSupport.firePropertyChange("remarks", oldRemarks, remarks);
    }

    @Override
    public int hashCode() {
        // The hash is the id's own hash, which for an Integer is its int value: id 42 hashes to
        // 42, and a null id hashes to 0.
        int hash = 0;
        hash += (employeeDisciplinaryID != null ? employeeDisciplinaryID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Employeedisciplinary)) {
            return false;
        }
        Employeedisciplinary other = (Employeedisciplinary) object;
        // Returns false when only this id is null or when the two ids differ. Two null ids, or two
        // equal ids, fall through to true, and no field other than the id takes part.
        if ((this.employeeDisciplinaryID == null && other.employeeDisciplinaryID != null) || (this.employeeDisciplinaryID != null && !this.employeeDisciplinaryID.equals(other.employeeDisciplinaryID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the id, so an unsaved record shows employeeDisciplinaryID=null.
        return "entity.Employeedisciplinary[ employeeDisciplinaryID=" + employeeDisciplinaryID + " ]";
    }

    public Employee getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(Employee employeeCode) {
        Employee oldEmployeeCode = this.employeeCode;
        this.employeeCode = employeeCode;
        // The employee link is reported under the property name employeeCode, the same name as the
        // field, like every other property here.
        changeSupport.firePropertyChange("employeeCode", oldEmployeeCode, employeeCode);
    }

    @Override
    public Object getPrimarykey() {
        // Returns the same generated id that equals and hashCode use. It is typed as Object to
        // match the inherited declaration, so it is null before the first insert.
        return employeeDisciplinaryID;
    }

    @Override
    public String getSaveError() {
        // Runs no field checks and returns the result of msgNoError() on every call, whatever the
        // fields hold.
        return msgNoError();
    }
    
}
