/*
 * Persists a kind of adjustment, keyed by a code the caller assigns, with its description, flags,
 * amounts and status, plus the employee adjustments that reference it. Each scalar setter fires a
 * property change through changeSupport carrying the old and new value, while the list setter only
 * swaps the reference. The constructor sets status 'A' and an empty list. getSaveError checks only
 * that a description is present.
 */
package entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "adjustmenttype")
public class Adjustmenttype extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * No generator is declared, so the code must be set before persisting; it alone drives equals,
     * hashCode and getPrimarykey.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "AdjustmentTypeCode", nullable = false)
    private String adjustmentTypeCode;
    /**
     * The only field getSaveError checks, and the value toString returns.
     */
    @Basic(optional = false)
    @Column(name = "Description", nullable = false)
    private String description;
    /**
     * Primitive columns from here through status can never be null. A new object holds false,
     * false, the zero char, 0.0 and 0.0 until they are set, and only status gets a default in the
     * constructor.
     */
    @Basic(optional = false)
    @Column(name = "Deduction", nullable = false)
    private boolean deduction;
    @Basic(optional = false)
    @Column(name = "Taxable", nullable = false)
    private boolean taxable;
    @Basic(optional = false)
    @Column(name = "Type", nullable = false)
    private char type;
    @Basic(optional = false)
    @Column(name = "Monthly", nullable = false)
    private double monthly;
    @Basic(optional = false)
    @Column(name = "Ratio", nullable = false)
    private double ratio;
    /**
     * Defaults to 'A' in the constructor; setStatus stores any char it is given.
     */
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
     * This is the inverse side of the relation, owned by Employeeadjustment's adjustmentTypeCode
     * field. Adding to this list alone does not set the foreign key; each entry must point here
     * itself. With cascade ALL, persisting, merging or removing this type does the same to every
     * employee adjustment in the list.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "adjustmentTypeCode")
    private List<Employeeadjustment>  employeeadjustmentList;

    /**
     * Runs the inherited create() first, then sets status and the list, so a new object starts
     * with an empty list to add to rather than null.
     */
    public Adjustmenttype() {
        create();
        status = 'A';
        employeeadjustmentList = new ArrayList<>();
    } 

    public String getAdjustmentTypeCode() {
        return adjustmentTypeCode;
    }

    /**
     * The code is the primary key and the only input to equals and hashCode, so changing it also
     * changes how this object compares and hashes.
     */
    public void setAdjustmentTypeCode(String adjustmentTypeCode) {
        String oldAdjustmentTypeCode = this.adjustmentTypeCode;
        this.adjustmentTypeCode = adjustmentTypeCode;
        changeSupport.firePropertyChange("adjustmentTypeCode", oldAdjustmentTypeCode, adjustmentTypeCode);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        String oldDescription = this.description;
        this.description = description;
        changeSupport.firePropertyChange("description", oldDescription, description);
    }

    public boolean isDeduction() {
        return deduction;
    }

    public void setDeduction(boolean deduction) {
        boolean oldDeduction = this.deduction;
        this.deduction = deduction;
        changeSupport.firePropertyChange("deduction", oldDeduction, deduction);
    }

    public boolean isTaxable() {
        return taxable;
    }

    public void setTaxable(boolean taxable) {
        boolean oldTaxable = this.taxable;
        this.taxable = taxable;
        changeSupport.firePropertyChange("taxable", oldTaxable, taxable);
    }

    public char getType() {
        return type;
    }

    public void setType(char type) {
        char oldType = this.type;
        this.type = type;
        changeSupport.firePropertyChange("type", oldType, type);
    }

    public double getMonthly() {
        return monthly;
    }

    public void setMonthly(double monthly) {
        double oldMonthly = this.monthly;
        this.monthly = monthly;
        changeSupport.firePropertyChange("monthly", oldMonthly, monthly);
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        double oldRatio = this.ratio;
        this.ratio = ratio;
        changeSupport.firePropertyChange("ratio", oldRatio, ratio);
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

    public List<Employeeadjustment> getEmployeeadjustmentList() {
        return employeeadjustmentList;
    }

    /**
     * Stores the given list reference directly and fires no property change.
     */
    public void setEmployeeadjustmentList(List<Employeeadjustment> employeeadjustmentList) {
        this.employeeadjustmentList = employeeadjustmentList;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Uses only the code, in step with equals, so two types with the same code hash alike
        // whatever their other fields hold.
        hash += (adjustmentTypeCode != null ? adjustmentTypeCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Adjustmenttype)) {
            return false;
        }
        Adjustmenttype other = (Adjustmenttype) object;
        // For example, codes "X" and "X" are equal, "X" and "Y" are not, null against "X" is not,
        // and null against null is equal.
        if ((this.adjustmentTypeCode == null && other.adjustmentTypeCode != null) || (this.adjustmentTypeCode != null && !this.adjustmentTypeCode.equals(other.adjustmentTypeCode))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Returns null when no description has been set.
        return description;
    }

    @Override
    public Object getPrimarykey() {
        return adjustmentTypeCode;
    }

    @Override
    public String getSaveError() {
        // Only null is caught: blank text such as "  " passes and yields msgNoError().
        if (description == null) {
            return msgValueRequired("Description");
        }
        return msgNoError();
    }
}
