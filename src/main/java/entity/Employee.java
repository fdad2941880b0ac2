/*
 * Maps one employee row to a JPA entity and exposes it as a bound bean. Most scalar and reference
 * setters capture the old value, assign the new one and fire a property change through the
 * inherited changeSupport, so views and listeners see each edit. Some setters ripple into others.
 * Choosing a branch copies its three contribution amounts, status 'S' stamps the separation date,
 * toggling copyAddress fills or clears the six permanent address fields, and a new hire date also
 * announces a new length of service. Child records hang off one-to-many lists that cascade every
 * operation, and getSaveError checks required fields and then one child list before a save.
 * Equality, hashing and the primary key all rest on employeeCode, while getSalary hides the stored
 * salary unless the logged-in user passes isConfi.
 */
package entity;

import common.LoginInfo;
import common.Variables;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * Mapped to table "employee". The single named query "Employee.findAll" loads every row with no
 * filter and no ordering, so callers that need a stable order can sort the result with compareTo.
 * Comparable is implemented raw, which is why compareTo takes Object and casts it.
 */
@Entity
@Table(name = "employee")
@NamedQueries({
    @NamedQuery(name = "Employee.findAll", query = "SELECT e FROM Employee e")
})
public class Employee extends BaseEntity implements Serializable, Comparable {

    // The no-arg constructor starts cola, declaredSalary and adminFee at 0.0, so a new record
    // carries zero for them. Other Double amounts, salary among them, start null.
    @Column(name = "Cola", precision = 53)
    private Double cola;
    // When the flag is set through setCopyAddress, the six permanent address fields are also
    // rewritten. With field-level annotations, JPA assigns this field directly on load, so loading
    // a row does not repeat that copy.
    @Column(name = "CopyAddress")
    private Boolean copyAddress;
    @Column(name = "Height", precision = 53)
    private Double height;
    @Column(name = "Salary", precision = 53)
    private Double salary;
    // A primitive char, so never null. The constructors that do not set it leave it as the zero
    // character, and the same holds for movementType.
    @Column(name = "Sex")
    private char sex;
    @Column(name = "Weight", precision = 53)
    private Double weight;
    // setBranchCode overwrites this amount and the two after it from the chosen branch, but only
    // where the branch value is non-null. Each can still be edited on its own afterwards through
    // its setter.
    @Column(name = "SSSAmount", precision = 53)
    private Double sssAmount;
    @Column(name = "PhilhealthAmount", precision = 53)
    private Double philhealthAmount;
    @Column(name = "PagibigAmount", precision = 53)
    private Double pagibigAmount;
    // The cost-center branch, department and section are references separate from branchCode,
    // departmentCode and sectionCode. No setter here keeps them in step with those fields, and
    // compareTo ignores them.
    @JoinColumn(name = "CostCenterBranch", referencedColumnName = "BranchCode")
    @ManyToOne
    private Branch costCenterBranch;
    @JoinColumn(name = "CostCenterDepartment", referencedColumnName = "DepartmentCode")
    @ManyToOne
    private Department costCenterDepartment;
    @JoinColumn(name = "CostCenterSection", referencedColumnName = "SectionCode")
    @ManyToOne
    private Section costCenterSection;
    // Besides being set explicitly, this is stamped with the current date whenever
    // setEmployeeStatus receives 'S'.
    @Column(name = "DateSeparated", precision = 53)
    @Temporal(TemporalType.DATE)
    private Date dateSeparated;
    @Column(name = "SeparationType", precision = 53)
    private String separationType;
    @Column(name = "ReasonForSeparation", precision = 53)
    private String reasonForSeparation;
    @Column(name = "EffectivityDate", precision = 53)
    @Temporal(TemporalType.DATE)
    private Date effectivityDate;
    @Column(name = "MovementType")
    private char movementType;
    // The six home address fields are the source that setCopyAddress(true) copies from. Their
    // setters touch only the home side, so later edits here are not carried over to the permanent
    // fields.
    @Column(name = "HomeHouseNo")
    private String homeHouseNo;
    @Column(name = "HomeStreet")
    private String homeStreet;
    @Column(name = "HomeBarangay")
    private String homeBarangay;
    @Column(name = "HomeTown")
    private String homeTown;
    @Column(name = "HomeCity")
    private String homeCity;
    @Column(name = "HomeProvince")
    private String homeProvince;
    // The six permanent address fields are replaced by the home values, or set to null, each time
    // setCopyAddress runs. A value typed here by hand is lost on the next toggle.
    @Column(name = "PermanentHouseNo")
    private String permanentHouseNo;
    @Column(name = "PermanentStreet")
    private String permanentStreet;
    @Column(name = "PermanentBarangay")
    private String permanentBarangay;
    @Column(name = "PermanentTown")
    private String permanentTown;
    @Column(name = "PermanentCity")
    private String permanentCity;
    @Column(name = "PermanentProvince")
    private String permanentProvince;
    // Each child list is the inverse side of a relationship owned by the child's employeeCode
    // field, or its employee field for offenses and assets. The foreign key is taken from that
    // child field, so adding to the list alone does not link a row. CascadeType.ALL carries
    // persist, merge and remove from the employee to every child.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "employeeCode")
    private List<Employeetraining> employeetrainingList;
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "employeeCode")
    private List<Employeeexperience> employeeexperienceList;
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "employeeCode")
    private List<Employeemovement> employeemovementList;
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "employeeCode")
    private List<Employeeeducation> employeeeducationList;
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "employeeCode")
    private List<Employeedisciplinary> employeedisciplinaryList;
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "employeeCode")
    private List<Employeemedical> employeemedicalList;
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "employeeCode")
    private List<Employeetaxexempt> employeetaxexemptList;
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "employee")
    private List<EmployeeOffense> employeeOffenseList;
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "employee")
    private List<EmployeeAsset> employeeAssetList;
    @Column(name = "BankType")
    private String bankType;
    @JoinColumn(name = "SectionCode", referencedColumnName = "SectionCode")
    @ManyToOne
    private Section sectionCode;
    @JoinColumn(name = "PositionCode", referencedColumnName = "PositionCode")
    @ManyToOne
    private Position positionCode;
    // The cascade on this many-to-one means saving the employee also saves its image, and removing
    // the employee removes the image. The no-arg constructor always starts with a fresh
    // Employeeimage.
    @JoinColumn(name = "ImageID", referencedColumnName = "ImageID")
    @ManyToOne(cascade = CascadeType.ALL)
    private Employeeimage imageID;
    @JoinColumn(name = "DepartmentCode", referencedColumnName = "DepartmentCode")
    @ManyToOne
    private Department departmentCode;
    // No constructor creates this list or loanList, so each stays null until it is set or loaded.
    // getCurrentPayroll iterates this one.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "employeeCode")
    private List<Payroll> payrollList;
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "employeeCode")
    private List<Employeeleave> employeeleaveList;
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "employeeCode")
    private List<Loan> loanList;
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "employeeCode")
    private List<Employeebeneficiary> employeebeneficiaryList;
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "employeeCode")
    private List<Employeeadjustment> employeeadjustmentList;
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "employeeCode")
    private List<Employeefingerprint> employeefingerprintList;

    private static final long serialVersionUID = 1L;
    // The primary key, at most 15 characters. equals, hashCode, getPrimarykey and getSalary's
    // visibility test all read it, and the no-arg constructor gives it the placeholder "temp".
    @Id
    @Basic(optional = false)
    @Column(name = "EmployeeCode", nullable = false, length = 15)
    private String employeeCode;
    // A required column. While it is null, toString shows "New Employee" and getSaveError reports
    // it before any other check.
    @Basic(optional = false)
    @Column(name = "IDNo", nullable = false, length = 15)
    private String iDNo;
    @Basic(optional = false)
    @Column(name = "LastName", nullable = false, length = 45)
    private String lastName;
    @Basic(optional = false)
    @Column(name = "FirstName", nullable = false, length = 45)
    private String firstName;
    @Column(name = "MiddleName", length = 45)
    private String middleName;
    @Column(name = "ExtensionName", length = 45)
    private String extensionName;
    @Column(name = "DateHired")
    @Temporal(TemporalType.DATE)
    private Date dateHired;
    @Column(name = "LevelCode", length = 15)
    private String levelCode;
    // A nullable Character. setEmployeeStatus treats 'S' specially, and getSaveError requires a
    // value.
    @Column(name = "EmployeeStatus")
    private Character employeeStatus;
    @Column(name = "ContactNo")
    private String contactNo;
    @Column(name = "BirthDate")
    @Temporal(TemporalType.DATE)
    private Date birthDate;
    @Column(name = "BirthPlace")
    private String birthPlace;
    @Column(name = "Citizenship", length = 45)
    private String citizenship;
    @Column(name = "CivilStatus")
    private Character civilStatus;
    @Column(name = "EyeColor")
    private String eyeColor;
    @Column(name = "BloodType")
    private String bloodType;
    @Column(name = "Religion")
    private String religion;
    @Column(name = "DistinguishingMarks")
    private String distinguishingMarks;
    @Column(name = "FathersName")
    private String fathersName;
    @Column(name = "MothersName")
    private String mothersName;
    @Column(name = "SpouseName")
    private String spouseName;
    @Column(name = "MarriageDate")
    @Temporal(TemporalType.DATE)
    private Date marriageDate;
    @Column(name = "NoOfChildren")
    private Integer noOfChildren;
    @Column(name = "ContactPersonName")
    private String contactPersonName;
    @Column(name = "ContactPersonRelationShip")
    private String contactPersonRelationShip;
    @Column(name = "ContactPersonAddress")
    private String contactPersonAddress;
    @Column(name = "ContactPersonContactNo")
    private String contactPersonContactNo;
    @Column(name = "SssNo")
    private String sssNo;
    @Column(name = "PhilhealthNo")
    private String philhealthNo;
    @Column(name = "PagibigNo")
    private String pagibigNo;
    // A column separate from pagibigAmount. setBranchCode changes only pagibigAmount, never this
    // value.
    @Column(name = "PagibigContribution")
    private Double pagibigContribution;
    @Column(name = "Tin")
    private String tin;
    @Column(name = "WtaxStatus", length = 3)
    private String wtaxStatus;
    // Defaults to 'W' in the no-arg constructor. getSaveError rejects a null value.
    @Column(name = "PayType")
    private Character payType;
    @JoinColumn(name = "BankCode", referencedColumnName = "BankCode")
    @ManyToOne
    private Bank bankCode;
    @Column(name = "BankAccountNo", length = 20)
    private String bankAccountNo;
    // A required primitive char. The no-arg constructor assigns 'A' after calling create(), so 'A'
    // is the value that stands once construction ends.
    @Basic(optional = false)
    @Column(name = "Status", nullable = false)
    private char status;
    // These four audit fields back accessors that the supertype declares, which is why their
    // getters and setters carry @Override.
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
    // getSaveError requires shiftCode, but not this shift group.
    @JoinColumn(name = "ShiftGroupCode", referencedColumnName = "ShiftGroupCode")
    @ManyToOne
    private Shiftgroup shiftGroupCode;
    @JoinColumn(name = "BranchCode", referencedColumnName = "BranchCode")
    @ManyToOne
    private Branch branchCode;
    @JoinColumn(name = "ShiftCode", referencedColumnName = "ShiftCode")
    @ManyToOne
    private Shift shiftCode;
    @Column(name = "Email")
    private String email;
    @Column(name = "Address")
    private String address;
    // Transient, so it is never written to or read from the table. setAdjustment also fires no
    // event, so bound views do not refresh when it changes.
    @Transient
    private Double adjustment;
    @Column(name = "DeclaredSalary")
    private Double declaredSalary;
    @Column(name = "AdminFee")
    private Double adminFee;
    // Pending movement values kept on the employee row: position, department, status, salary and
    // remarks. Their setters fire events like any other property, but nothing in this class
    // applies them to positionCode, departmentCode or salary.
    @JoinColumn(name = "MovementPosition", referencedColumnName = "PositionCode")
    @ManyToOne
    private Position movementPosition;
    @JoinColumn(name = "MovementDepartment", referencedColumnName = "DepartmentCode")
    @ManyToOne
    private Department movementDepartment;
    @Column(name = "MovementStatus")
    private Character movementStatus;
    // A primitive double, so it defaults to 0.0 and is never null, unlike the Double amounts
    // above.
    @Column(name = "MovementSalary")
    private double movementSalary;
    @Column(name = "MovementRemarks")
    private String movementRemarks;
    // Transient and not persisted, and its setter fires no event.
    @Transient
    private Position oldPosition;

    // Only this constructor prepares a fresh record. It sets the placeholder code "temp", a new
    // image and pay type 'W', then calls create(), then sets status 'A' so that value is what
    // remains. It also zeroes cola, declaredSalary and adminFee and creates thirteen child lists;
    // payrollList and loanList are not among them.
    public Employee() {
        employeeCode = "temp";
        imageID = new Employeeimage();
        payType = 'W';
        create();
        status = 'A';
        declaredSalary = 0.0;
        adminFee = 0.0;
        cola = 0.0;
        // The child lists start empty, since getSaveError calls isEmpty on ten of them.
        employeeOffenseList = new ArrayList();
        employeeAssetList = new ArrayList();
        employeeeducationList = new ArrayList();
        employeeadjustmentList = new ArrayList();
        employeebeneficiaryList = new ArrayList();
        employeedisciplinaryList = new ArrayList();
        employeeexperienceList = new ArrayList();
        employeeleaveList = new ArrayList();
        employeemedicalList = new ArrayList();
        employeemovementList = new ArrayList();
        employeetaxexemptList = new ArrayList();
        employeetrainingList = new ArrayList();
        employeefingerprintList = new ArrayList();
    }

    public Position getOldPosition() {
        return oldPosition;
    }

    public void setOldPosition(Position oldPosition) {
        this.oldPosition = oldPosition;
    }

    // Returns the live list rather than a copy, so a caller's add or remove changes this entity's
    // collection directly.
    public List<EmployeeAsset> getEmployeeAssetList() {
        return employeeAssetList;
    }

    // Replaces the list reference outright and fires no property change. The same holds for every
    // list setter in this class.
    public void setEmployeeAssetList(List<EmployeeAsset> employeeAssetList) {
        this.employeeAssetList = employeeAssetList;
    }

    public List<EmployeeOffense> getEmployeeOffenseList() {
        return employeeOffenseList;
    }

    public void setEmployeeOffenseList(List<EmployeeOffense> employeeOffenseList) {
        this.employeeOffenseList = employeeOffenseList;
    }

    public Position getMovementPosition() {
        return movementPosition;
    }

    // The old value is read before assignment so the event carries both sides. Every firing setter
    // follows this order, and swapping the two steps would report the new value as the old one.
    public void setMovementPosition(Position movementPosition) {
        Position old = this.movementPosition;
        this.movementPosition = movementPosition;
        changeSupport.firePropertyChange("movementPosition", old, movementPosition);
    }

    public Department getMovementDepartment() {
        return movementDepartment;
    }

    public void setMovementDepartment(Department movementDepartment) {
        Department old = this.movementDepartment;
        this.movementDepartment = movementDepartment;
        changeSupport.firePropertyChange("movementDepartment", old, movementDepartment);
    }

    public Character getMovementStatus() {
        return movementStatus;
    }

    public void setMovementStatus(Character movementStatus) {
        Character old = this.movementStatus;
        this.movementStatus = movementStatus;
        changeSupport.firePropertyChange("movementStatus", old, movementStatus);
    }

    public double getMovementSalary() {
        return movementSalary;
    }

    // The primitive doubles are boxed when handed to the event, so listeners receive Double
    // values.
    public void setMovementSalary(double movementSalary) {
        double old = this.movementSalary;
        this.movementSalary = movementSalary;
        changeSupport.firePropertyChange("movementSalary", old, movementSalary);
    }

    public String getMovementRemarks() {
        return movementRemarks;
    }

    public void setMovementRemarks(String movementRemarks) {
        String old = this.movementRemarks;
        this.movementRemarks = movementRemarks;
        changeSupport.firePropertyChange("movementRemarks", old, movementRemarks);
    }

    // Sets only the key. None of the no-arg defaults run, so the child lists, image, pay type and
    // amounts stay null and status holds the zero character.
    public Employee(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    // Fills every column marked non-null. The child lists, image and pay-type default of the
    // no-arg constructor are not set here.
    public Employee(String employeeCode, String iDNo, String lastName, String firstName, char status, String createdID, Date createdDate) {
        this.employeeCode = employeeCode;
        this.iDNo = iDNo;
        this.lastName = lastName;
        this.firstName = firstName;
        this.status = status;
        this.createdID = createdID;
        this.createdDate = createdDate;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    // hashCode is derived from this code, so an employee kept in a hash-based set or map must be
    // removed before the change and added back after it, or lookups miss it.
    public void setEmployeeCode(String employeeCode) {
        String oldEmployeeCode = this.employeeCode;
        this.employeeCode = employeeCode;
        changeSupport.firePropertyChange("employeeCode", oldEmployeeCode, employeeCode);
    }

    public String getiDNo() {
        return iDNo;
    }

    // Going from null to a value switches toString from "New Employee" to "last, first". That
    // affects getString and the last step of compareTo, yet no event is fired for the display text
    // itself.
    public void setiDNo(String iDNo) {
        String oldIDNo = this.iDNo;
        this.iDNo = iDNo;
        changeSupport.firePropertyChange("iDNo", oldIDNo, iDNo);
    }

    public String getLastName() {
        return lastName;
    }

    // lastName and firstName feed toString, so editing either can change where this employee sorts
    // among others of the same branch and department.
    public void setLastName(String lastName) {
        String oldLastName = this.lastName;
        this.lastName = lastName;
        changeSupport.firePropertyChange("lastName", oldLastName, lastName);
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        String oldFirstName = this.firstName;
        this.firstName = firstName;
        changeSupport.firePropertyChange("firstName", oldFirstName, firstName);
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        String oldMiddleName = this.middleName;
        this.middleName = middleName;
        changeSupport.firePropertyChange("middleName", oldMiddleName, middleName);
    }

    public String getExtensionName() {
        return extensionName;
    }

    public void setExtensionName(String extensionName) {
        String oldExtensionName = this.extensionName;
        this.extensionName = extensionName;
        changeSupport.firePropertyChange("extensionName", oldExtensionName, extensionName);
    }

    public Date getDateHired() {
        return dateHired;
    }

    // Length of service is read once before the assignment and once after it, so the second event
    // carries both computed values. Setting a hire date 1000 days back on a record that had none
    // fires lengthOfService from null to about 2.738.
    public void setDateHired(Date dateHired) {
        Double oldLengthOfService;
        oldLengthOfService = getLengthOfService();
        Date oldDateHired = this.dateHired;
        this.dateHired = dateHired;
        changeSupport.firePropertyChange("dateHired", oldDateHired, dateHired);
        changeSupport.firePropertyChange("lengthOfService", oldLengthOfService, getLengthOfService());
    }

    // Recomputed from the system clock on every call and never stored. For example, 365 elapsed
    // days give 365 / 365.25 ≈ 0.9993 rather than 1, because the divisor is 365.25.
    public Double getLengthOfService() {
        if (dateHired != null) {
            // whole days of service, expressed in years
            return (new Date().getTime() - dateHired.getTime()) / 1000 / 60 / 60 / 24 / 365.25;
        }
        // With no hire date there is no length of service, so setDateHired passes null on that
        // side of its event.
        return null;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(String levelCode) {
        String oldLevelCode = this.levelCode;
        this.levelCode = levelCode;
        changeSupport.firePropertyChange("levelCode", oldLevelCode, levelCode);
    }

    public Character getEmployeeStatus() {
        return employeeStatus;
    }

    // The employeeStatus event fires first. Then, for 'S', setDateSeparated stamps the current
    // date and fires its own event. Each call with 'S' restamps the date even if one was already
    // set, and other values leave dateSeparated untouched.
    public void setEmployeeStatus(Character employeeStatus) {
        Character oldEmployeeStatus = this.employeeStatus;
        this.employeeStatus = employeeStatus;
        changeSupport.firePropertyChange("employeeStatus", oldEmployeeStatus, employeeStatus);
        if (employeeStatus == 'S') {//set date separated
            setDateSeparated(new Date());
        }
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        String oldContactNo = this.contactNo;
        this.contactNo = contactNo;
        changeSupport.firePropertyChange("contactNo", oldContactNo, contactNo);
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date birthDate) {
        Date oldBirthDate = this.birthDate;
        this.birthDate = birthDate;
        changeSupport.firePropertyChange("birthDate", oldBirthDate, birthDate);
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String birthPlace) {
        String oldBirthPlace = this.birthPlace;
        this.birthPlace = birthPlace;
        changeSupport.firePropertyChange("birthPlace", oldBirthPlace, birthPlace);
    }

    public String getCitizenship() {
        return citizenship;
    }

    public void setCitizenship(String citizenship) {
        String oldCitizenship = this.citizenship;
        this.citizenship = citizenship;
        changeSupport.firePropertyChange("citizenship", oldCitizenship, citizenship);
    }

    public Character getCivilStatus() {
        return civilStatus;
    }

    public void setCivilStatus(Character civilStatus) {
        Character oldCivilStatus = this.civilStatus;
        this.civilStatus = civilStatus;
        changeSupport.firePropertyChange("civilStatus", oldCivilStatus, civilStatus);
    }

    public String getEyeColor() {
        return eyeColor;
    }

    public void setEyeColor(String eyeColor) {
        String oldEyeColor = this.eyeColor;
        this.eyeColor = eyeColor;
        changeSupport.firePropertyChange("eyeColor", oldEyeColor, eyeColor);
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        String oldBloodType = this.bloodType;
        this.bloodType = bloodType;
        changeSupport.firePropertyChange("bloodType", oldBloodType, bloodType);
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        String oldReligion = this.religion;
        this.religion = religion;
        changeSupport.firePropertyChange("religion", oldReligion, religion);
    }

    public String getDistinguishingMarks() {
        return distinguishingMarks;
    }

    public void setDistinguishingMarks(String distinguishingMarks) {
        String oldDistinguishingMarks = this.distinguishingMarks;
        this.distinguishingMarks = distinguishingMarks;
        changeSupport.firePropertyChange("distinguishingMarks", oldDistinguishingMarks, distinguishingMarks);
    }

    public String getFathersName() {
        return fathersName;
    }

    public void setFathersName(String fathersName) {
        String oldFathersName = this.fathersName;
        this.fathersName = fathersName;
        changeSupport.firePropertyChange("fathersName", oldFathersName, fathersName);
    }

    public String getMothersName() {
        return mothersName;
    }

    public void setMothersName(String mothersName) {
        String oldMothersName = this.mothersName;
        this.mothersName = mothersName;
        changeSupport.firePropertyChange("mothersName", oldMothersName, mothersName);
    }

    public String getSpouseName() {
        return spouseName;
    }

    public void setSpouseName(String spouseName) {
        String oldSpouseName = this.spouseName;
        this.spouseName = spouseName;
        changeSupport.firePropertyChange("spouseName", oldSpouseName, spouseName);
    }

    public Date getMarriageDate() {
        return marriageDate;
    }

    public void setMarriageDate(Date marriageDate) {
        Date oldMarriageDate = this.marriageDate;
        this.marriageDate = marriageDate;
        changeSupport.firePropertyChange("marriageDate", oldMarriageDate, marriageDate);
    }

    public Integer getNoOfChildren() {
        return noOfChildren;
    }

    public void setNoOfChildren(Integer noOfChildren) {
        Integer oldNoOfChildren = this.noOfChildren;
        this.noOfChildren = noOfChildren;
        changeSupport.firePropertyChange("noOfChildren", oldNoOfChildren, noOfChildren);
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public void setContactPersonName(String contactPersonName) {
        String oldContactPersonName = this.contactPersonName;
        this.contactPersonName = contactPersonName;
        changeSupport.firePropertyChange("contactPersonName", oldContactPersonName, contactPersonName);
    }

    public String getContactPersonRelationShip() {
        return contactPersonRelationShip;
    }

    public void setContactPersonRelationShip(String contactPersonRelationShip) {
        String oldContactPersonRelationShip = this.contactPersonRelationShip;
        this.contactPersonRelationShip = contactPersonRelationShip;
        changeSupport.firePropertyChange("contactPersonRelationShip", oldContactPersonRelationShip, contactPersonRelationShip);
    }

    public String getContactPersonAddress() {
        return contactPersonAddress;
    }

    public void setContactPersonAddress(String contactPersonAddress) {
        String oldContactPersonAddress = this.contactPersonAddress;
        this.contactPersonAddress = contactPersonAddress;
        changeSupport.firePropertyChange("contactPersonAddress", oldContactPersonAddress, contactPersonAddress);
    }

    public String getContactPersonContactNo() {
        return contactPersonContactNo;
    }

    public void setContactPersonContactNo(String contactPersonContactNo) {
        String oldContactPersonContactNo = this.contactPersonContactNo;
        this.contactPersonContactNo = contactPersonContactNo;
        changeSupport.firePropertyChange("contactPersonContactNo", oldContactPersonContactNo, contactPersonContactNo);
    }

    public String getSssNo() {
        return sssNo;
    }

    public void setSssNo(String sssNo) {
        String oldSssNo = this.sssNo;
        this.sssNo = sssNo;
        changeSupport.firePropertyChange("sssNo", oldSssNo, sssNo);
    }

    public String getPhilhealthNo() {
        return philhealthNo;
    }

    public void setPhilhealthNo(String philhealthNo) {
        String oldPhilhealthNo = this.philhealthNo;
        this.philhealthNo = philhealthNo;
        changeSupport.firePropertyChange("philhealthNo", oldPhilhealthNo, philhealthNo);
    }

    public String getPagibigNo() {
        return pagibigNo;
    }

    public void setPagibigNo(String pagibigNo) {
        String oldPagibigNo = this.pagibigNo;
        this.pagibigNo = pagibigNo;
        changeSupport.firePropertyChange("pagibigNo", oldPagibigNo, pagibigNo);
    }

    public Double getPagibigContribution() {
        return pagibigContribution;
    }

    public void setPagibigContribution(Double pagibigContribution) {
        Double oldPagibigContribution = this.pagibigContribution;
        this.pagibigContribution = pagibigContribution;
        changeSupport.firePropertyChange("pagibigContribution", oldPagibigContribution, pagibigContribution);
    }

    public String getTin() {
        return tin;
    }

    public void setTin(String tin) {
        String oldTin = this.tin;
        this.tin = tin;
        changeSupport.firePropertyChange("tin", oldTin, tin);
    }

    public String getWtaxStatus() {
        return wtaxStatus;
    }

    public void setWtaxStatus(String wtaxStatus) {
        String oldWtaxStatus = this.wtaxStatus;
        this.wtaxStatus = wtaxStatus;
        changeSupport.firePropertyChange("wtaxStatus", oldWtaxStatus, wtaxStatus);
    }

    public Character getPayType() {
        return payType;
    }

    public void setPayType(Character payType) {
        Character oldPayType = this.payType;
        this.payType = payType;
        changeSupport.firePropertyChange("payType", oldPayType, payType);
    }

    public Bank getBankCode() {
        return bankCode;
    }

    public void setBankCode(Bank bankCode) {
        Bank oldBankCode = this.bankCode;
        this.bankCode = bankCode;
        changeSupport.firePropertyChange("bankCode", oldBankCode, bankCode);
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        String oldBankAccountNo = this.bankAccountNo;
        this.bankAccountNo = bankAccountNo;
        changeSupport.firePropertyChange("bankAccountNo", oldBankAccountNo, bankAccountNo);
    }

    public char getStatus() {
        return status;
    }

    // Primitive chars are boxed to Character in the event, so listeners compare Character objects.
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

    public Shiftgroup getShiftGroupCode() {
        return shiftGroupCode;
    }

    public void setShiftGroupCode(Shiftgroup shiftGroupCode) {
        Shiftgroup oldShiftGroupCode = this.shiftGroupCode;
        this.shiftGroupCode = shiftGroupCode;
        changeSupport.firePropertyChange("shiftGroupCode", oldShiftGroupCode, shiftGroupCode);
    }

    public Branch getBranchCode() {
        return branchCode;
    }

    // The branchCode event fires first, then the amounts are copied. A branch with sssAmount 500,
    // philhealthAmount null and pagibigAmount 100 sets sssAmount to 500 and pagibigAmount to 100,
    // firing two more events, and leaves philhealthAmount as it was. A null branch changes none of
    // the three.
    public void setBranchCode(Branch branchCode) {
        Branch oldBranchCode = this.branchCode;
        this.branchCode = branchCode;
        changeSupport.firePropertyChange("branchCode", oldBranchCode, branchCode);
        if (branchCode != null) {
            if (branchCode.getSssAmount() != null) {
                setSssAmount(branchCode.getSssAmount());
            }
            if (branchCode.getPhilhealthAmount() != null) {
                setPhilhealthAmount(branchCode.getPhilhealthAmount());
            }
            if (branchCode.getPagibigAmount() != null) {
                setPagibigAmount(branchCode.getPagibigAmount());
            }
        }
    }

    public Shift getShiftCode() {
        return shiftCode;
    }

    public void setShiftCode(Shift shiftCode) {
        Shift oldShiftCode = this.shiftCode;
        this.shiftCode = shiftCode;
        changeSupport.firePropertyChange("shiftCode", oldShiftCode, shiftCode);
    }

    public Double getSssAmount() {
        return sssAmount;
    }

    public void setSssAmount(Double sssAmount) {
        Double oldSssAmount = this.sssAmount;
        this.sssAmount = sssAmount;
        changeSupport.firePropertyChange("sssAmount", oldSssAmount, sssAmount);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        String oldEmail = this.email;
        this.email = email;
        changeSupport.firePropertyChange("email", oldEmail, email);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        String oldAddress = this.address;
        this.address = address;
        changeSupport.firePropertyChange("address", oldAddress, address);
    }

    // Hashes the code alone, 0 when it is null. Every employee built with the no-arg constructor
    // shares the hash of "temp" until a real code is set.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (employeeCode != null ? employeeCode.hashCode() : 0);
        return hash;
    }

    // A null or non-Employee argument gives false. Otherwise only the codes are compared, so two
    // null codes count as equal, and two no-arg-built employees still holding "temp" are equal to
    // each other.
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Employee)) {
            return false;
        }
        Employee other = (Employee) object;
        if ((this.employeeCode == null && other.employeeCode != null) || (this.employeeCode != null && !this.employeeCode.equals(other.employeeCode))) {
            return false;
        }
        return true;
    }

    // Null names are concatenated as the text "null", so a record with iDNo set but no first name
    // shows as "last, null".
    @Override
    public String toString() {
        if (iDNo == null) {
            return "New Employee";
        }
        return lastName + ", " + firstName;
    }

    // Wraps the display name: with lastName L and firstName F the result is "Employee Master (L,
    // F)", and a record without iDNo gives "Employee Master (New Employee)".
    public String getString() {
        return "Employee Master (" + toString() + ")";
    }

    public List<Employeetaxexempt> getEmployeetaxexemptList() {
        return employeetaxexemptList;
    }

    public void setEmployeetaxexemptList(List<Employeetaxexempt> employeetaxexemptList) {
        this.employeetaxexemptList = employeetaxexemptList;
    }

    public List<Employeebeneficiary> getEmployeebeneficiaryList() {
        return employeebeneficiaryList;
    }

    public void setEmployeebeneficiaryList(List<Employeebeneficiary> employeebeneficiaryList) {
        this.employeebeneficiaryList = employeebeneficiaryList;
    }

    public List<Employeeadjustment> getEmployeeadjustmentList() {
        return employeeadjustmentList;
    }

    public void setEmployeeadjustmentList(List<Employeeadjustment> employeeadjustmentList) {
        this.employeeadjustmentList = employeeadjustmentList;
    }

    public List<Employeeleave> getEmployeeleaveList() {
        return employeeleaveList;
    }

    public void setEmployeeleaveList(List<Employeeleave> employeeleaveList) {
        this.employeeleaveList = employeeleaveList;
    }

    public List<Employeefingerprint> getEmployeefingerprintList() {
        return employeefingerprintList;
    }

    public void setEmployeefingerprintList(List<Employeefingerprint> employeefingerprintList) {
        this.employeefingerprintList = employeefingerprintList;
    }

    public List<Loan> getLoanList() {
        return loanList;
    }

    public void setLoanList(List<Loan> loanList) {
        this.loanList = loanList;
    }

    public List<Payroll> getPayrollList() {
        return payrollList;
    }

    public void setPayrollList(List<Payroll> payrollList) {
        this.payrollList = payrollList;
    }

    public void reassignLoans() {
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        String oldBankType = this.bankType;
        this.bankType = bankType;
        changeSupport.firePropertyChange("bankType", oldBankType, bankType);
    }

    public Section getSectionCode() {
        return sectionCode;
    }

    public void setSectionCode(Section sectionCode) {
        Section oldSectionCode = this.sectionCode;
        this.sectionCode = sectionCode;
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

    // On a record built by the no-arg constructor this is never null unless it is later set to
    // null, because that constructor supplies an image.
    public Employeeimage getImageID() {
        return imageID;
    }

    public void setImageID(Employeeimage imageID) {
        Employeeimage oldImageID = this.imageID;
        this.imageID = imageID;
        changeSupport.firePropertyChange("imageID", oldImageID, imageID);
    }

    public Department getDepartmentCode() {
        return departmentCode;
    }

    public void setDepartmentCode(Department departmentCode) {
        Department oldDepartmentCode = this.departmentCode;
        this.departmentCode = departmentCode;
        changeSupport.firePropertyChange("departmentCode", oldDepartmentCode, departmentCode);
    }

    public List<Employeetraining> getEmployeetrainingList() {
        return employeetrainingList;
    }

    public void setEmployeetrainingList(List<Employeetraining> employeetrainingList) {
        this.employeetrainingList = employeetrainingList;
    }

    public List<Employeeexperience> getEmployeeexperienceList() {
        return employeeexperienceList;
    }

    public void setEmployeeexperienceList(List<Employeeexperience> employeeexperienceList) {
        this.employeeexperienceList = employeeexperienceList;
    }

    public List<Employeemovement> getEmployeemovementList() {
        return employeemovementList;
    }

    public void setEmployeemovementList(List<Employeemovement> employeemovementList) {
        this.employeemovementList = employeemovementList;
    }

    public List<Employeeeducation> getEmployeeeducationList() {
        return employeeeducationList;
    }

    public void setEmployeeeducationList(List<Employeeeducation> employeeeducationList) {
        this.employeeeducationList = employeeeducationList;
    }

    public List<Employeedisciplinary> getEmployeedisciplinaryList() {
        return employeedisciplinaryList;
    }

    public void setEmployeedisciplinaryList(List<Employeedisciplinary> employeedisciplinaryList) {
        this.employeedisciplinaryList = employeedisciplinaryList;
    }

    public List<Employeemedical> getEmployeemedicalList() {
        return employeemedicalList;
    }

    public void setEmployeemedicalList(List<Employeemedical> employeemedicalList) {
        this.employeemedicalList = employeemedicalList;
    }

    public String getHomeHouseNo() {
        return homeHouseNo;
    }

    public void setHomeHouseNo(String homeHouseNo) {
        String oldHomeHouseNo = this.homeHouseNo;
        this.homeHouseNo = homeHouseNo;
        changeSupport.firePropertyChange("homeHouseNo", oldHomeHouseNo, homeHouseNo);
    }

    public String getHomeStreet() {
        return homeStreet;
    }

    public void setHomeStreet(String homeStreet) {
        String oldHomeStreet = this.homeStreet;
        this.homeStreet = homeStreet;
        changeSupport.firePropertyChange("homeStreet", oldHomeStreet, homeStreet);
    }

    public String getHomeBarangay() {
        return homeBarangay;
    }

    public void setHomeBarangay(String homeBarangay) {
        String oldHomeBarangay = this.homeBarangay;
        this.homeBarangay = homeBarangay;
        changeSupport.firePropertyChange("homeBarangay", oldHomeBarangay, homeBarangay);
    }

    public String getHomeTown() {
        return homeTown;
    }

    public void setHomeTown(String homeTown) {
        String oldHomeTown = this.homeTown;
        this.homeTown = homeTown;
        changeSupport.firePropertyChange("homeTown", oldHomeTown, homeTown);
    }

    public String getHomeCity() {
        return homeCity;
    }

    public void setHomeCity(String homeCity) {
        String oldHomeCity = this.homeCity;
        this.homeCity = homeCity;
        changeSupport.firePropertyChange("homeCity", oldHomeCity, homeCity);
    }

    public String getHomeProvince() {
        return homeProvince;
    }

    public void setHomeProvince(String homeProvince) {
        String oldHomeProvince = this.homeProvince;
        this.homeProvince = homeProvince;
        changeSupport.firePropertyChange("homeProvince", oldHomeProvince, homeProvince);
    }

    public String getPermanentHouseNo() {
        return permanentHouseNo;
    }

    public void setPermanentHouseNo(String permanentHouseNo) {
        String oldPermanentHouseNo = this.permanentHouseNo;
        this.permanentHouseNo = permanentHouseNo;
        changeSupport.firePropertyChange("permanentHouseNo", oldPermanentHouseNo, permanentHouseNo);
    }

    public String getPermanentStreet() {
        return permanentStreet;
    }

    public void setPermanentStreet(String permanentStreet) {
        String oldPermanentStreet = this.permanentStreet;
        this.permanentStreet = permanentStreet;
        changeSupport.firePropertyChange("permanentStreet", oldPermanentStreet, permanentStreet);
    }

    public String getPermanentBarangay() {
        return permanentBarangay;
    }

    public void setPermanentBarangay(String permanentBarangay) {
        String oldPermanentBarangay = this.permanentBarangay;
        this.permanentBarangay = permanentBarangay;
        changeSupport.firePropertyChange("permanentBarangay", oldPermanentBarangay, permanentBarangay);
    }

    public String getPermanentTown() {
        return permanentTown;
    }

    public void setPermanentTown(String permanentTown) {
        String oldPermanentTown = this.permanentTown;
        this.permanentTown = permanentTown;
        changeSupport.firePropertyChange("permanentTown", oldPermanentTown, permanentTown);
    }

    public String getPermanentCity() {
        return permanentCity;
    }

    public void setPermanentCity(String permanentCity) {
        String oldPermanentCity = this.permanentCity;
        this.permanentCity = permanentCity;
        changeSupport.firePropertyChange("permanentCity", oldPermanentCity, permanentCity);
    }

    public String getPermanentProvince() {
        return permanentProvince;
    }

    public void setPermanentProvince(String permanentProvince) {
        String oldPermanentProvince = this.permanentProvince;
        this.permanentProvince = permanentProvince;
        changeSupport.firePropertyChange("permanentProvince", oldPermanentProvince, permanentProvince);
    }

    public Double getPhilhealthAmount() {
        return philhealthAmount;
    }

    public void setPhilhealthAmount(Double philhealthAmount) {
        Double oldPhilhealthAmount = this.philhealthAmount;
        this.philhealthAmount = philhealthAmount;
        changeSupport.firePropertyChange("philhealthAmount", oldPhilhealthAmount, philhealthAmount);
    }

    public Double getPagibigAmount() {
        return pagibigAmount;
    }

    public void setPagibigAmount(Double pagibigAmount) {
        Double oldPagibigAmount = this.pagibigAmount;
        this.pagibigAmount = pagibigAmount;
        changeSupport.firePropertyChange("pagibigAmount", oldPagibigAmount, pagibigAmount);
    }

    // The entity key used by the base class, the same employeeCode that equals and hashCode read.
    @Override
    public Object getPrimarykey() {
        return employeeCode;
    }

    // Each check returns as soon as it fails, in this order: ID No, First Name, Last Name,
    // Employee Status, Pay Type, Salary, Shift. For example, iDNo set and firstName null returns
    // msgValueRequired("First Name"). The salary check reads the field directly, not getSalary, so
    // a salary hidden from the current user still counts as present.
    @Override
    public String getSaveError() {
        if (iDNo == null) {
            return msgValueRequired("ID No");
        } else if (firstName == null) {
            return msgValueRequired("First Name");
        } else if (lastName == null) {
            return msgValueRequired("Last Name");
        } else if (employeeStatus == null) {
            return msgValueRequired("Employee Status");
        } else if (payType == null) {
            return msgValueRequired("Pay Type");
        } else if (salary == null) {
            return msgValueRequired("Salary");
        } else if (shiftCode == null) {
            return msgValueRequired("Shift");
        } else if (!getEmployeeeducationList().isEmpty()) {
            return getSaveError(this.employeeeducationList);
        } else if (!getEmployeeadjustmentList().isEmpty()) {
            return getSaveError(this.employeeadjustmentList);
        } else if (!getEmployeebeneficiaryList().isEmpty()) {
            return getSaveError(this.employeebeneficiaryList);
        } else if (!getEmployeedisciplinaryList().isEmpty()) {
            return getSaveError(this.employeedisciplinaryList);
        } else if (!getEmployeeexperienceList().isEmpty()) {
            return getSaveError(this.employeeexperienceList);
        } else if (!getEmployeeleaveList().isEmpty()) {
            return getSaveError(this.employeeleaveList);
        } else if (!getEmployeemedicalList().isEmpty()) {
            return getSaveError(this.employeemedicalList);
        } else if (!getEmployeemovementList().isEmpty()) {
            return getSaveError(this.employeemovementList);
        } else if (!getEmployeetaxexemptList().isEmpty()) {
            return getSaveError(this.employeetaxexemptList);
        } else if (!getEmployeetrainingList().isEmpty()) {
            return getSaveError(this.employeetrainingList);
        } else {
            // Reached only when all seven required values are present and all ten listed child
            // lists are empty.
            return msgNoError();
        }
    }

    public Date getEffectivityDate() {
        return effectivityDate;
    }

    public void setEffectivityDate(Date effectivityDate) {
        Date oldEffectivityDate = this.effectivityDate;
        this.effectivityDate = effectivityDate;
        changeSupport.firePropertyChange("effectivityDate", oldEffectivityDate, effectivityDate);
    }

    public char getMovementType() {
        return movementType;
    }

    public void setMovementType(char movementType) {
        char oldMovementType = this.movementType;
        this.movementType = movementType;
        changeSupport.firePropertyChange("movementType", oldMovementType, movementType);
    }

    public Date getDateSeparated() {
        return dateSeparated;
    }

    public void setDateSeparated(Date dateSeparated) {
        Date oldDateSeparated = this.dateSeparated;
        this.dateSeparated = dateSeparated;
        changeSupport.firePropertyChange("dateSeparated", oldDateSeparated, dateSeparated);
    }

    public String getSeparationType() {
        return separationType;
    }

    public void setSeparationType(String separationType) {
        String oldSeparationType = this.separationType;
        this.separationType = separationType;
        changeSupport.firePropertyChange("separationType", oldSeparationType, separationType);
    }

    public String getReasonForSeparation() {
        return reasonForSeparation;
    }

    public void setReasonForSeparation(String reasonForSeparation) {
        String oldReasonForSeparation = this.reasonForSeparation;
        this.reasonForSeparation = reasonForSeparation;
        changeSupport.firePropertyChange("reasonForSeparation", oldReasonForSeparation, reasonForSeparation);
    }

    // Delegates unchanged to the base class.
    @Override
    public void addUpdateListener() {
        super.addUpdateListener();
    }

    public Branch getCostCenterBranch() {
        return costCenterBranch;
    }

    public void setCostCenterBranch(Branch costCenterBranch) {
        Branch oldCostCenterBranch = this.costCenterBranch;
        this.costCenterBranch = costCenterBranch;
        changeSupport.firePropertyChange("costCenterBranch", oldCostCenterBranch, costCenterBranch);
    }

    public Department getCostCenterDepartment() {
        return costCenterDepartment;
    }

    public void setCostCenterDepartment(Department costCenterDepartment) {
        Department oldCostCenterDepartment = this.costCenterDepartment;
        this.costCenterDepartment = costCenterDepartment;
        changeSupport.firePropertyChange("costCenterDepartment", oldCostCenterDepartment, costCenterDepartment);
    }

    public Section getCostCenterSection() {
        return costCenterSection;
    }

    public void setCostCenterSection(Section costCenterSection) {
        Section oldCostCenterSection = this.costCenterSection;
        this.costCenterSection = costCenterSection;
        changeSupport.firePropertyChange("costCenterSection", oldCostCenterSection, costCenterSection);
    }

    public Double getCola() {
        return cola;
    }

    public void setCola(Double cola) {
        Double oldCola = this.cola;
        this.cola = cola;
        changeSupport.firePropertyChange("cola", oldCola, cola);
    }

    public Boolean getCopyAddress() {
        return copyAddress;
    }

    // Fires the copyAddress event first, then six permanent-field setters, each firing its own
    // event. true takes a one-time snapshot: a home city of X makes the permanent city X, and
    // later home edits do not follow. false clears all six fields, whatever they held.
    public void setCopyAddress(Boolean copyAddress) {
        Boolean oldCopyAddress = this.copyAddress;
        this.copyAddress = copyAddress;
        changeSupport.firePropertyChange("copyAddress", oldCopyAddress, copyAddress);
        if (copyAddress) {
            setPermanentBarangay(homeBarangay);
            setPermanentCity(homeCity);
            setPermanentHouseNo(homeHouseNo);
            setPermanentProvince(homeProvince);
            setPermanentStreet(homeStreet);
            setPermanentTown(homeTown);
        } else {
            setPermanentBarangay(null);
            setPermanentCity(null);
            setPermanentHouseNo(null);
            setPermanentProvince(null);
            setPermanentStreet(null);
            setPermanentTown(null);
        }
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        Double oldHeight = this.height;
        this.height = height;
        changeSupport.firePropertyChange("height", oldHeight, height);
    }

    // Returns the stored salary only when the code is set and the logged-in user's isConfi() is
    // true; otherwise it returns 0.0. A salary of 15000 therefore reads as 0.0 for other users. A
    // logged-in user must exist whenever the code is non-null, because LoginInfo.getUser() is
    // dereferenced.
    public Double getSalary() {
        if (employeeCode != null) {
            if (LoginInfo.getUser().isConfi()) {
                return salary;
            } else {
                return 0.0;
            }
        } else {
            return 0.0;
        }
    }

    // Stores the value with no permission check. Only the getter applies the isConfi rule.
    public void setSalary(Double salary) {
        Double oldSalary = this.salary;
        this.salary = salary;
        changeSupport.firePropertyChange("salary", oldSalary, salary);
    }

    public char getSex() {
        return sex;
    }

    public void setSex(char sex) {
        char oldSex = this.sex;
        this.sex = sex;
        changeSupport.firePropertyChange("sex", oldSex, sex);
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        Double oldWeight = this.weight;
        this.weight = weight;
        changeSupport.firePropertyChange("weight", oldWeight, weight);
    }

    // Scans payrollList in order and returns the first payroll whose period ID equals
    // Variables.getCurrentPeriod(), or null if none matches.
    public Payroll getCurrentPayroll() {
        for (Payroll payroll : payrollList) {
            if (payroll.getPeriodID().equals(Variables.getCurrentPeriod())) {
                return payroll;
            }
        }
        return null;
    }

    // The include flag is true exactly when no payroll exists for the current period, so an
    // employee already paid in this period is left out. The list is scanned twice, once for the
    // flag and once for the event, which always passes null as its old value.
    public void updateStatus() {
        if (getCurrentPayroll() == null) {
            this.setInclude(true);
        } else {
            this.setInclude(false);
        }
        changeSupport.firePropertyChange("currentPayroll", null, getCurrentPayroll());
    }

    // A non-Employee argument throws ClassCastException. Employees sort by branch name, then
    // department name, then display name. An employee with a branch sorts before one without, and
    // likewise for the department.
    @Override
    public int compareTo(Object t) {
        Employee other = (Employee) t;
        // Objects.equals lets either branch be null without failing. The name comparison runs only
        // when both branches are present and unequal.
        if (!Objects.equals(branchCode, other.branchCode)) {
            if (other.branchCode == null) {
                return -1;
            } else if (branchCode == null) {
                return 1;
            } else {
                // Branch names are compared with String.compareTo. Two different branches with the
                // same name therefore return 0 here, and departments are not consulted.
                return branchCode.getBranchName().compareTo(other.branchCode.getBranchName());
            }
        } else if (!Objects.equals(departmentCode, other.departmentCode)) {
            if (other.departmentCode == null) {
                return -1;
            } else if (departmentCode == null) {
                return 1;
            } else {
                return departmentCode.getDepartmentName().compareTo(other.departmentCode.getDepartmentName());
            }
        } else if (!Objects.equals(employeeCode, other.employeeCode)) {
            // Within the same branch and department, different codes are ordered by display name:
            // "last, first", or "New Employee" when iDNo is null. Two employees with identical
            // names return 0 even though their codes differ.
            return toString().compareTo(other.toString());
        } else {
            // Same branch, same department and same code, which includes the case where both codes
            // are null.
            return 0;
        }

    }

    public Double getAdjustment() {
        return adjustment;
    }

    // Unlike most setters, this one fires no property change, and the value is transient, so it
    // lasts only as long as this object.
    public void setAdjustment(Double adjustment) {
        this.adjustment = adjustment;
    }

    public Double getDeclaredSalary() {
        return declaredSalary;
    }

    // Starts at 0.0 on no-arg construction and is independent of salary. No setter here copies one
    // into the other.
    public void setDeclaredSalary(Double declaredSalary) {
        Double oldDeclaredSalary = this.declaredSalary;
        this.declaredSalary = declaredSalary;
        changeSupport.firePropertyChange("declaredSalary", oldDeclaredSalary, declaredSalary);
    }

    public Double getAdminFee() {
        return adminFee;
    }

    // Starts at 0.0 on no-arg construction, so a new record holds zero rather than null until it
    // is edited.
    public void setAdminFee(Double adminFee) {
        Double oldAdminFee = this.adminFee;
        this.adminFee = adminFee;
        changeSupport.firePropertyChange("adminFee", oldAdminFee, adminFee);
    }

}
