/*
 * Maps a weighted performance group: a description and an optional Float weight, keyed by an
 * integer the database generates. Each setter stores the new value and reports the old and new
 * values through changeSupport. toString shows the description, and getSaveError requires only
 * that description. Equality and hashing follow the key alone.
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
 * Maps the performancegroup table: a weighted group of performance items. The key is an INT,
 * because the lookup passes the raw column value to find().
 */
@Entity
@Table(name = "performancegroup")
public class Performancegroup extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key is null until the row is inserted, because IDENTITY lets the database assign it.
     * getPrimarykey, equals and hashCode all read it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "PerformanceGroupID", nullable = false)
    private Integer performanceGroupID;
    @Column(name = "Description", length = 50)
    private String description;
    /**
     * Weight is a nullable Float, so a group with no weight reads as null rather than 0.
     */
    @Column(name = "Weight")
    private Float weight;
    /**
     * The audit columns hold a user code of at most 15 characters. Created ones are required, and
     * updated ones may stay null until the group is edited.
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

    public Performancegroup() {
        // create() from BaseEntity runs first, before any setter can touch the new group.
        create();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        // The previous description is kept so the event carries both values. The same pattern
        // repeats in every setter below.
        String oldDescription = this.description;
        this.description = description;
        changeSupport.firePropertyChange("description", oldDescription, description);
    }

    public Float getWeight() {
        return weight;
    }

    public void setWeight(Float weight) {
        Float oldWeight = this.weight;
        this.weight = weight;
        changeSupport.firePropertyChange("weight", oldWeight, weight);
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

    @Override
    public int hashCode() {
        int hash = 0;
        // performanceGroupID 7 hashes to 7, and an unsaved group hashes to 0. The hash changes
        // when the database assigns the key.
        hash += (performanceGroupID != null ? performanceGroupID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Performancegroup)) {
            return false;
        }
        Performancegroup other = (Performancegroup) object;
        // Equality passes when both keys are null or both are equal. Two unsaved groups therefore
        // compare equal whatever their descriptions.
        if ((this.performanceGroupID == null && other.performanceGroupID != null) || (this.performanceGroupID != null && !this.performanceGroupID.equals(other.performanceGroupID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Returns null when no description has been set, since Description is nullable.
        return description;
    }

    @Override
    public Object getPrimarykey() {
        return performanceGroupID;
    }

    @Override
    public String getSaveError() {
        // Only Description is required, so a null weight passes. An empty string is not null, so
        // an empty description passes too.
        if (description == null) {
            return msgValueRequired("Description");
        }
        return msgNoError();
    }

}
