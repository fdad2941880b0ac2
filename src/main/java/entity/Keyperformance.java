/*
 * Maps one scored line of a performance review: a description, a rating, a weight and the weighted
 * score derived from them, linked to its Employeekeyperformance parent and its Performance.
 * Changing the rating or the weight recomputes the weighted score through recomputeWeightedScore,
 * which calls setWeightedScore. The rating and weighted-score setters also fire events for the
 * parent's totalRating and totalWeightedScore, reading each total before and after the change, so
 * the parent must be set before either setter runs. All setters report changes through
 * changeSupport from BaseEntity.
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
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "keyperformance")
public class Keyperformance extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Generated by the identity column on insert; null until the first save.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "KeyPerformanceID", nullable = false, length = 15)
    private Integer keyPerformanceID;
    /**
     * The parent whose totals the rating and weighted-score setters read; the mapping marks it
     * required.
     */
    @JoinColumn(name = "KeyPerformanceCode", referencedColumnName = "KeyPerformanceCode", nullable = false)
    @ManyToOne(optional = false)
    private Employeekeyperformance keyPerformanceCode;
    @JoinColumn(name = "PerformanceID", referencedColumnName = "PerformanceID", nullable = false)
    @ManyToOne(optional = false)
    private Performance performanceID;
    @Basic(optional = false)
    @Column(name = "Description", nullable = false, length = 15)
    private String description;
    @Basic(optional = false)
    @Column(name = "Rating", nullable = false)
    private Integer rating;
    @Basic(optional = false)
    @Column(name = "Weight", nullable = false)
    private Float weight;
    @Basic(optional = false)
    @Column(name = "WeightedScore", nullable = false)
    private Float weightedScore;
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
     * Runs BaseEntity's create() only; rating, weight and weighted score start null, so no score
     * exists until both inputs are set.
     */
    public Keyperformance() {
        create();
    }

    public Integer getKeyPerformanceID() {
        return keyPerformanceID;
    }

    public void setKeyPerformanceID(Integer keyPerformanceID) {
        Integer old = this.keyPerformanceID;
        this.keyPerformanceID = keyPerformanceID;
        changeSupport.firePropertyChange("keyPerformanceID", old, keyPerformanceID);
    }

    public Employeekeyperformance getKeyPerformanceCode() {
        return keyPerformanceCode;
    }

    public void setKeyPerformanceCode(Employeekeyperformance keyPerformanceCode) {
        Employeekeyperformance old = this.keyPerformanceCode;
        this.keyPerformanceCode = keyPerformanceCode;
        changeSupport.firePropertyChange("keyPerformanceCode", old, keyPerformanceCode);
    }

    public Performance getPerformanceID() {
        return performanceID;
    }

    public void setPerformanceID(Performance performanceID) {
        Performance old = this.performanceID;
        this.performanceID = performanceID;
        changeSupport.firePropertyChange("performanceID", old, performanceID);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        String old = this.description;
        this.description = description;
        changeSupport.firePropertyChange("description", old, description);
    }

    public Integer getRating() {
        return rating;
    }

    /**
     * Events go out in this order: rating, then weightedScore and totalWeightedScore if weight and
     * the new rating are both non-null, then totalRating with the parent total read before and
     * after.
     */
    public void setRating(Integer rating) {
        Double oldTotalRating = keyPerformanceCode.getTotalRating();
        Integer old = this.rating;
        this.rating = rating;
        changeSupport.firePropertyChange("rating", old, rating);
        recomputeWeightedScore();
        // Assumes the parent total reads this line's current rating, so the value after the update
        // differs from oldTotalRating.
        changeSupport.firePropertyChange("totalRating", oldTotalRating, keyPerformanceCode.getTotalRating());
    }

    public Float getWeight() {
        return weight;
    }

    /**
     * Fires no total of its own; the parent's weighted total is reported through setWeightedScore,
     * and only when a rating is already present.
     */
    public void setWeight(Float weight) {
        Float old = this.weight;
        this.weight = weight;
        changeSupport.firePropertyChange("weight", old, weight);
        recomputeWeightedScore();
    }

    public Float getWeightedScore() {
        return weightedScore;
    }

    /**
     * Also called by recomputeWeightedScore, so a value set directly is replaced at the next
     * rating or weight change. The old total is read before assigning so the totalWeightedScore
     * event spans the change.
     */
    public void setWeightedScore(Float weightedScore) {
        float oldTotalWeightedScore = keyPerformanceCode.getTotalWeightedScore();
        Float old = this.weightedScore;
        this.weightedScore = weightedScore;
        changeSupport.firePropertyChange("weightedScore", old, weightedScore);
        changeSupport.firePropertyChange("totalWeightedScore", oldTotalWeightedScore, keyPerformanceCode.getTotalWeightedScore());
    }

    @Override
    public String getCreatedID() {
        return createdID;
    }

    @Override
    public void setCreatedID(String createdID) {
        String old = this.createdID;
        this.createdID = createdID;
        changeSupport.firePropertyChange("createdID", old, createdID);
    }

    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    @Override
    public void setCreatedDate(Date createdDate) {
        Date old = this.createdDate;
        this.createdDate = createdDate;
        changeSupport.firePropertyChange("createdDate", old, createdDate);
    }

    @Override
    public String getUpdatedID() {
        return updatedID;
    }

    @Override
    public void setUpdatedID(String updatedID) {
        String old = this.updatedID;
        this.updatedID = updatedID;
        changeSupport.firePropertyChange("updatedID", old, updatedID);
    }

    @Override
    public Date getUpdatedDate() {
        return updatedDate;
    }

    @Override
    public void setUpdatedDate(Date updatedDate) {
        Date old = this.updatedDate;
        this.updatedDate = updatedDate;
        changeSupport.firePropertyChange("updatedDate", old, updatedDate);
    }

    /**
     * Uses only the id, so unsaved lines all hash to 0.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (keyPerformanceID != null ? keyPerformanceID.hashCode() : 0);
        return hash;
    }

    /**
     * Two lines whose ids are both null compare equal; otherwise the ids must match.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Keyperformance)) {
            return false;
        }
        Keyperformance other = (Keyperformance) object;
        if ((this.keyPerformanceID == null && other.keyPerformanceID != null) || (this.keyPerformanceID != null && !this.keyPerformanceID.equals(other.keyPerformanceID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public Object getPrimarykey() {
        return keyPerformanceID;
    }

    /**
     * Description is the only field checked; the message comes from BaseEntity's msgValueRequired.
     */
    @Override
    public String getSaveError() {
        if (description == null) {
            return msgValueRequired("Description");
        }
        return msgNoError();
    }

    // rating is on a scale of 5; the weighted score is the weight scaled by it
    private void recomputeWeightedScore() {
        // If either input is null the previous weighted score is kept. Example: weight 20 and
        // rating 4 give 20 / 5 * 4 = 16.0, and rating 5 gives the full weight of 20.0; the
        // arithmetic is done in float.
        if (weight != null && rating != null) {
            setWeightedScore(weight / 5 * rating);
        }
    }
}
