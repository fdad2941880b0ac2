/*
 * Maps a row of the history table. Each row holds baseClass, type, primaryKey, fieldName,
 * uniqueKey and details text, an optional Employee, an optional previous and new amount, and who
 * created it and when. Constructors fill the descriptive text fields and then call the inherited
 * create(); otherwise rows are filled field by field through setters that fire property changes on
 * the inherited changeSupport. Equality combines the generated ID, uniqueKey and details, while
 * the hash uses the ID alone. The update-audit accessors, getPrimarykey and getSaveError all throw
 * UnsupportedOperationException, so code handling entities through BaseEntity must not call them
 * on a History.
 */
package entity;

import java.beans.PropertyChangeListener;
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
@Table(name = "history")
@NamedQueries({
    @NamedQuery(name = "History.findAll", query = "SELECT h FROM History h")})
public class History extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    // Assigned by the database on insert because of IDENTITY, and null before that.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "HistoryID", nullable = false)
    private Integer historyID;
    @Basic(optional = false)
    @Column(name = "BaseClass", nullable = false, length = 200)
    private String baseClass;
    @Basic(optional = false)
    @Column(name = "Type", nullable = false, length = 200)
    private String type;
    @Basic(optional = false)
    @Column(name = "PrimaryKey", nullable = false, length = 200)
    private String primaryKey;
    @Basic(optional = false)
    @Column(name = "Details", nullable = false, length = 200)
    private String details;
    @Basic(optional = false)
    @Column(name = "CreatedID", nullable = false, length = 15)
    private String createdID;
    @Basic(optional = false)
    @Column(name = "CreatedDate", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date createdDate;
    @Basic(optional = false)
    @Column(name = "FieldName", nullable = false, length = 200)
    private String fieldName;
    @Basic(optional = false)
    @Column(name = "UniqueKey", nullable = false, length = 200)
    private String uniqueKey;
    // A nullable join, so a history row need not belong to an employee.
    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode", nullable = true)
    @ManyToOne(optional = true)
    private Employee employeeCode;
    // Both amounts are wrapper Doubles, so a row that records no amounts leaves them null.
    @Column(name = "PreviousAmount")
    private Double previousAmount;
    @Column(name = "NewAmount")
    private Double newAmount;

    // Calls the inherited create() while every field of this class is still null.
    public History() {
        create();
    }

    // Sets the four descriptive fields and then calls create() last. uniqueKey stays null.
    public History(String baseClass, String type, String primaryKey, String details) {
        this.baseClass = baseClass;
        this.type = type;
        this.primaryKey = primaryKey;
        this.details = details;
        create();
    }

    // Same as the previous constructor, but it also sets uniqueKey, which equals compares.
    public History(String baseClass, String type, String primaryKey, String details, String uniqueKey) {
        this.baseClass = baseClass;
        this.type = type;
        this.primaryKey = primaryKey;
        this.details = details;
        this.uniqueKey = uniqueKey;
        create();
    }

    /**
     * @return the historyID
     */
    public Integer getHistoryID() {
        return historyID;
    }

    /**
     * @param historyID the historyID to set
     */
    public void setHistoryID(Integer historyID) {
        Integer oldHistoryID = this.historyID;
        this.historyID = historyID;
        // Like every setter here, this captures the old value first and fires on the inherited
        // changeSupport. PropertyChangeSupport skips the event when old and new are equal and
        // non-null.
        changeSupport.firePropertyChange("historyID", oldHistoryID, historyID);
    }

    /**
     * @return the baseClass
     */
    public String getBaseClass() {
        return baseClass;
    }

    /**
     * @param baseClass the baseClass to set
     */
    public void setBaseClass(String baseClass) {
        String oldBaseClass = this.baseClass;
        this.baseClass = baseClass;
        changeSupport.firePropertyChange("baseClass", oldBaseClass, baseClass);
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        String oldType = this.type;
        this.type = type;
        changeSupport.firePropertyChange("type", oldType, type);
    }

    /**
     * @return the primaryKey
     */
    public String getPrimaryKey() {
        return primaryKey;
    }

    /**
     * @param primaryKey the primaryKey to set
     */
    public void setPrimaryKey(String primaryKey) {
        String oldPrimaryKey = this.primaryKey;
        this.primaryKey = primaryKey;
        changeSupport.firePropertyChange("primaryKey", oldPrimaryKey, primaryKey);
    }

    /**
     * @return the details
     */
    public String getDetails() {
        return details;
    }

    /**
     * @param details the details to set
     */
    public void setDetails(String details) {
        String oldDetails = this.details;
        this.details = details;
        changeSupport.firePropertyChange("details", oldDetails, details);
    }

    @Override
    public String getCreatedID() {
        return this.createdID;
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
        Employee oldEmployee = this.employeeCode;
        this.employeeCode = employeeCode;
        changeSupport.firePropertyChange("employeeCode", oldEmployee, employeeCode);
    }

    /**
     * @return the previousAmount
     */
    public Double getPreviousAmount() {
        return previousAmount;
    }

    /**
     * @param previousAmount the previousAmount to set
     */
    public void setPreviousAmount(Double previousAmount) {
        Double oldPreviousAmount = this.previousAmount;
        this.previousAmount = previousAmount;
        changeSupport.firePropertyChange("previousAmount", oldPreviousAmount, previousAmount);
    }

    /**
     * @return the newAmount
     */
    public Double getNewAmount() {
        return newAmount;
    }

    /**
     * @param newAmount the newAmount to set
     */
    public void setNewAmount(Double newAmount) {
        Double oldNewAmount = this.newAmount;
        this.newAmount = newAmount;
        changeSupport.firePropertyChange("newAmount", oldNewAmount, newAmount);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash comes from historyID alone. Because equals also requires equal IDs, equal rows
        // still share a hash, and all unsaved rows hash to 0.
        hash += (historyID != null ? historyID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof History)) {
            return false;
        }
        History other = (History) object;
        // Three checks run in turn: historyID, then uniqueKey, then details. Any pair that is null
        // on one side only, or unequal, returns false.
        if (((this.historyID == null && other.historyID != null) || (this.historyID != null && !this.historyID.equals(other.historyID)))) {
            return false;
        }

        // For example, two unsaved rows with null IDs, uniqueKey "K" and details "d" are equal;
        // change either details value and they are not. Two rows with the same ID but different
        // details are also unequal.
        if (((this.uniqueKey == null && other.uniqueKey != null) || (this.uniqueKey != null && !this.uniqueKey.equals(other.uniqueKey)))) {
            return false;
        }

        if ((this.details == null && other.details != null) || (this.details != null && !this.details.equals(other.details))) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        // Prints only baseClass, which is null for a row made by the no-argument constructor until
        // setBaseClass is called.
        return baseClass;
    }

    @Override
    public Object getPrimarykey() {
        // Always throws, so for History the ID is reachable only through getHistoryID.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getSaveError() {
        // Always throws, so no save validation is available for History.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getUpdatedID() {
        // No update-audit columns are mapped. All four updated accessors throw instead of
        // returning null or ignoring the value.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setUpdatedID(String updatedID) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Date getUpdatedDate() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setUpdatedDate(Date updatedDate) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        // Registers on the inherited changeSupport, the object every setter in this class fires
        // through.
        changeSupport.addPropertyChangeListener(listener);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        String oldFieldName = this.fieldName;
        this.fieldName = fieldName;
        changeSupport.firePropertyChange("fieldName", oldFieldName, fieldName);
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        // uniqueKey takes part in equals but not in hashCode. Changing it alters which rows are
        // equal while the hash stays the same.
        String oldUniqueKey = this.uniqueKey;
        this.uniqueKey = uniqueKey;
        changeSupport.firePropertyChange("uniqueKey", oldUniqueKey, uniqueKey);
    }
}
