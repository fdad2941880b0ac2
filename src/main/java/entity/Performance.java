/*
 * Maps a performance row with a database-generated integer key and an optional many-to-one link to
 * a Performancegroup, and declares a named query that loads all rows. Setters for the descriptive
 * fields pass old and new values to the inherited changeSupport, while the key and audit setters
 * only assign. Equality, hashing and getPrimarykey rest on the generated ID, and getSaveError
 * requires only a description.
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
@Table(name = "performance")
@NamedQueries({
    // Performance.findAll selects every Performance entity with no filter or ordering.
    @NamedQuery(name
            = "Performance.findAll", query = "SELECT p FROM Performance p")})
public class Performance extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    // With the IDENTITY strategy the database assigns the ID on insert, so a newly built object
    // holds null here until it is persisted.
    @Id
    @GeneratedValue(strategy
            = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name
            = "PerformanceID", nullable = false)
    private Integer performanceID;
    // The field holds the whole Performancegroup entity; the PerformanceGroupID column stores that
    // entity's key, and the join column allows null, so a performance may have no group.
    @JoinColumn(name
            = "PerformanceGroupID", referencedColumnName = "PerformanceGroupID")
    @ManyToOne
    private Performancegroup performanceGroupID;
    // Column length is 50, so longer descriptions do not fit the column.
    @Column(name
            = "Description", length = 50)
    private String description;
    @Column(name
            = "KeyPerformance")
    private boolean keyPerformance;
    @Column(name
            = "PerformanceAppraisal")
    private boolean performanceAppraisal;
    // Boxed Float, so an unset weight stays null rather than 0.
    @Column(name
            = "Weight")
    private Float weight;
    @Column(name
            = "Status")
    private char status;
    @Basic(optional = false)
    @Column(name
            = "CreatedID", nullable = false, length = 15)
    private String createdID;
    @Basic(optional = false)
    @Column(name
            = "CreatedDate", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date createdDate;
    @Column(name
            = "UpdatedID", length = 15)
    private String updatedID;
    @Column(name
            = "UpdatedDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date updatedDate;

    // Only this constructor calls create() and starts status at 'A'; the other two leave status at
    // the char default of zero.
    public Performance() {
        this.create();

        this.status = 'A';
    }

    // Sets only the key; create() is not called and every other field keeps its Java default.
    public Performance(Integer performanceID) {
        this.performanceID = performanceID;
    }

    // Fills the key and the two required audit columns directly, without calling create().
    public Performance(Integer performanceID, String createdID, Date createdDate) {
        this.performanceID = performanceID;
        this.createdID = createdID;
        this.createdDate = createdDate;
    }

    public Integer getPerformanceID() {
        return performanceID;
    }

    // Assigns without firing a change event, unlike the descriptive setters below.
    public void setPerformanceID(Integer performanceID) {
        this.performanceID = performanceID;
    }

    public Performancegroup getPerformanceGroupID() {
        return performanceGroupID;
    }

    public void setPerformanceGroupID(Performancegroup performanceGroupID) {
        Performancegroup oldPerformanceGroupID = this.performanceGroupID;
        this.performanceGroupID = performanceGroupID;
        changeSupport.firePropertyChange("performanceGroupID", oldPerformanceGroupID, performanceGroupID);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        String oldDescription = this.description;
        this.description = description;
        changeSupport.firePropertyChange("description", oldDescription, description);
    }

    public boolean isKeyPerformance() {
        return keyPerformance;
    }

    public void setKeyPerformance(boolean keyPerformance) {
        boolean oldKeyPerformance = this.keyPerformance;
        this.keyPerformance = keyPerformance;
        changeSupport.firePropertyChange("keyPerformance", oldKeyPerformance, keyPerformance);
    }

    public boolean isPerformanceAppraisal() {
        return performanceAppraisal;
    }

    public void setPerformanceAppraisal(boolean performanceAppraisal) {
        boolean oldPerformanceAppraisal = this.performanceAppraisal;
        this.performanceAppraisal = performanceAppraisal;
        changeSupport.firePropertyChange("performanceAppraisal", oldPerformanceAppraisal, performanceAppraisal);
    }

    public Float getWeight() {
        return weight;
    }

    public void setWeight(Float weight) {
        Float oldWeight = this.weight;
        this.weight = weight;
        changeSupport.firePropertyChange("weight", oldWeight, weight);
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
        // The audit setters assign directly and fire no change event.
        this.createdID = createdID;
    }

    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    @Override
    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public String getUpdatedID() {
        return updatedID;
    }

    @Override
    public void setUpdatedID(String updatedID) {
        this.updatedID = updatedID;
    }

    @Override
    public Date getUpdatedDate() {
        return updatedDate;
    }

    @Override
    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Hash uses only the ID: 0 while it is null, so an unsaved object's hash changes once the
        // database assigns its ID.
        hash += (performanceID != null ? performanceID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Performance)) {
            return false;
        }
        Performance other = (Performance) object;
        // IDs alone decide equality: two objects with null IDs count as equal, and an object with
        // an ID never equals one without.
        if ((this.performanceID == null && other.performanceID != null) || (this.performanceID != null && !this.performanceID.equals(other.performanceID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Returns the description as the display text, which may be null because the column is
        // optional.
        return this.description;
    }

    @Override
    public Object getPrimarykey() {
        return this.performanceID;
    }

    @Override
    public String getSaveError() {

        // Description is the only value checked; group, weight, flags and the generated ID may all
        // be unset when saving.
        if (this.description == null) {
            return this.msgValueRequired("Description");
        }

        return this.msgNoError();
    }

}
