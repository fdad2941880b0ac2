/*
 * Maps one row of the employeemedical table: a dated medical record tied to one Employee through
 * the EmployeeCode foreign key. Each setter stores the new value and then reports the old and new
 * values through the changeSupport inherited from BaseEntity, so bound listeners see every edit.
 * The database fills in the id on insert. getPrimarykey, equals and hashCode all rest on that id.
 * Before a save, callers can ask getSaveError, which checks only the record date.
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
@Table(name = "employeemedical")
@NamedQueries({
    // Named query that loads every medical record, with no filter or ordering.
    @NamedQuery(name = "Employeemedical.findAll", query = "SELECT e FROM Employeemedical e")})
public class Employeemedical extends BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    // Identity generation leaves this null on a new instance until the row is inserted and the
    // generated value is read back.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "EmployeeMedicalID", nullable = false)
    private Integer employeeMedicalID;
    // TemporalType.DATE keeps only the calendar day, so any time of day held in the Date is
    // dropped when stored.
    @Basic(optional = false)
    @Column(name = "Date", nullable = false)
    @Temporal(TemporalType.DATE)
    private Date date;
    @Column(name = "Diagnosis")
    private String diagnosis;
    @Column(name = "AttendingPhysician")
    private String attendingPhysician;
    @Column(name = "MedicalHistory")
    private String medicalHistory;
    @Column(name = "Allergies")
    private String allergies;
    // The mapping requires the creator ID and creation stamp, while the update pair may stay null.
    // Both ID columns are capped at 15 characters, and their accessors override BaseEntity's.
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
    // Required many-to-one link whose join column and referenced column are both named
    // EmployeeCode. The field holds the whole Employee entity, not the code value.
    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode", nullable = false)
    @ManyToOne(optional = false)
    private Employee employeeCode;

    // Only this constructor runs BaseEntity.create(). JPA also builds loaded rows through the
    // no-arg constructor, so create() runs for them before the stored values are filled in.
    public Employeemedical() {
        create();
    }

    // Holds just the id and skips create(), unlike the no-arg constructor.
    public Employeemedical(Integer employeeMedicalID) {
        this.employeeMedicalID = employeeMedicalID;
    }

    // Fills the id and the required scalar columns but not the employee link, which the mapping
    // still requires before a save.
    public Employeemedical(Integer employeeMedicalID, Date date, String createdID, Date createdDate) {
        this.employeeMedicalID = employeeMedicalID;
        this.date = date;
        this.createdID = createdID;
        this.createdDate = createdDate;
    }

    public Integer getEmployeeMedicalID() {
        return employeeMedicalID;
    }

    public void setEmployeeMedicalID(Integer employeeMedicalID) {
        Integer oldEmployeeMedicalID = this.employeeMedicalID;
        this.employeeMedicalID = employeeMedicalID;
        // PropertyChangeSupport sends no event when the old and new values are equal and non-null,
        // so setting the same id again is silent.
        changeSupport.firePropertyChange("employeeMedicalID", oldEmployeeMedicalID, employeeMedicalID);
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        Date oldDate = this.date;
        this.date = date;
        changeSupport.firePropertyChange("date", oldDate, date);
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        String oldDiagnosis = this.diagnosis;
        this.diagnosis = diagnosis;
        changeSupport.firePropertyChange("diagnosis", oldDiagnosis, diagnosis);
    }

    public String getAttendingPhysician() {
        return attendingPhysician;
    }

    public void setAttendingPhysician(String attendingPhysician) {
        String oldAttendingPhysician = this.attendingPhysician;
        this.attendingPhysician = attendingPhysician;
        changeSupport.firePropertyChange("attendingPhysician", oldAttendingPhysician, attendingPhysician);
    }

    public String getMedicalHistory() {
        return medicalHistory;
    }

    public void setMedicalHistory(String medicalHistory) {
        String oldMedicalHistory = this.medicalHistory;
        this.medicalHistory = medicalHistory;
        changeSupport.firePropertyChange("medicalHistory", oldMedicalHistory, medicalHistory);
    }

    public String getAllergies() {
        return allergies;
    }

    public void setAllergies(String allergies) {
        String oldAllergies = this.allergies;
        this.allergies = allergies;
        changeSupport.firePropertyChange("allergies", oldAllergies, allergies);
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
        int hash = 0;
        // The hash is the id's hash, or 0 before an id exists, which keeps it consistent with the
        // id-only equals below.
        hash += (employeeMedicalID != null ? employeeMedicalID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Employeemedical)) {
            return false;
        }
        Employeemedical other = (Employeemedical) object;
        // Two records match when their ids are both null or are equal; no other field takes part.
        if ((this.employeeMedicalID == null && other.employeeMedicalID != null) || (this.employeeMedicalID != null && !this.employeeMedicalID.equals(other.employeeMedicalID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Employeemedical[ employeeMedicalID=" + employeeMedicalID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        // The generated id is the key handed to BaseEntity code that asks for a primary key.
        return employeeMedicalID;
    }

    @Override
    public String getSaveError() {
        // Only the date is checked here; the employee link and the audit fields are not. For
        // example, a record with a null date returns the required-value message labelled "Medical
        // History: 'Date'".
        if (date == null) {
            return msgValueRequired("Medical History: 'Date'");
        }
        // Reached only once the date is present.
        return msgNoError();
    }
}
