/*
 * Holds one row of withholding-tax figures: eight amounts and eight percentages stored as
 * primitive doubles, plus the audit columns. With the mapping on the fields, the persistence
 * provider writes these values straight into the fields when it loads a row. The class offers
 * getters but no setters for them. A newly constructed instance therefore reports 0.0 for each of
 * the sixteen values. Equality and hashing use the generated key only, and getSaveError accepts
 * every row.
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
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The eight withholding tax brackets: a fixed amount and the percentage (a fraction) of the excess
 * over the bracket base. Only the first row is used.
 */
@Entity
@Table(name = "taxbracket")
public class Taxbracket extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key is null until insertion, because IDENTITY leaves it to the database. getPrimarykey,
     * equals and hashCode read it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "TaxBracketID", nullable = false)
    private Integer taxBracketID;
    /**
     * The amounts are primitive doubles, so they cannot hold null, and they start at 0.0 in a new
     * instance.
     */
    @Column(name = "Amount1")
    private double amount1;
    @Column(name = "Amount2")
    private double amount2;
    @Column(name = "Amount3")
    private double amount3;
    @Column(name = "Amount4")
    private double amount4;
    @Column(name = "Amount5")
    private double amount5;
    @Column(name = "Amount6")
    private double amount6;
    @Column(name = "Amount7")
    private double amount7;
    @Column(name = "Amount8")
    private double amount8;
    /**
     * Each percentage is kept as the fraction itself. The getters return it unchanged, with no
     * scaling by 100.
     */
    @Column(name = "Percentage1")
    private double percentage1;
    @Column(name = "Percentage2")
    private double percentage2;
    @Column(name = "Percentage3")
    private double percentage3;
    @Column(name = "Percentage4")
    private double percentage4;
    @Column(name = "Percentage5")
    private double percentage5;
    @Column(name = "Percentage6")
    private double percentage6;
    @Column(name = "Percentage7")
    private double percentage7;
    @Column(name = "Percentage8")
    private double percentage8;
    /**
     * The audit columns are the only fields here with setters. They hold user codes of at most 15
     * characters, and the updated pair may be null.
     */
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

    public Taxbracket() {
        // create() from BaseEntity runs before any audit setter can be called.
        create();
    }

    /**
     * Returns the stored amount unchanged. The seven other amount getters and the eight percentage
     * getters work the same way.
     */
    public double getAmount1() {
        return amount1;
    }

    public double getAmount2() {
        return amount2;
    }

    public double getAmount3() {
        return amount3;
    }

    public double getAmount4() {
        return amount4;
    }

    public double getAmount5() {
        return amount5;
    }

    public double getAmount6() {
        return amount6;
    }

    public double getAmount7() {
        return amount7;
    }

    public double getAmount8() {
        return amount8;
    }

    public double getPercentage1() {
        return percentage1;
    }

    public double getPercentage2() {
        return percentage2;
    }

    public double getPercentage3() {
        return percentage3;
    }

    public double getPercentage4() {
        return percentage4;
    }

    public double getPercentage5() {
        return percentage5;
    }

    public double getPercentage6() {
        return percentage6;
    }

    public double getPercentage7() {
        return percentage7;
    }

    public double getPercentage8() {
        return percentage8;
    }

    @Override
    public String getCreatedID() {
        return createdID;
    }

    @Override
    public void setCreatedID(String createdID) {
        // The old value is captured before the assignment, so the change event carries the
        // previous and new codes.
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
        // taxBracketID 1 hashes to 1, and an unsaved row hashes to 0. The hash changes when the
        // key is assigned.
        hash += (taxBracketID != null ? taxBracketID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Taxbracket)) {
            return false;
        }
        Taxbracket other = (Taxbracket) object;
        // Only the key is compared, so two rows with different figures but the same ID are equal.
        // Two unsaved rows are also equal.
        if ((this.taxBracketID == null && other.taxBracketID != null) || (this.taxBracketID != null && !this.taxBracketID.equals(other.taxBracketID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the key, for example entity.Taxbracket[ taxBracketID=1 ].
        return "entity.Taxbracket[ taxBracketID=" + taxBracketID + " ]";
    }

    @Override
    public Object getPrimarykey() {
        return taxBracketID;
    }

    @Override
    public String getSaveError() {
        // No amount or percentage is checked, so a row of all zeros passes.
        return msgNoError();
    }

}
