/*
 * Maps one row of the series table, keyed by a caller-supplied code, holding a description, a
 * length and the last series number, plus audit stamps. Most setters fire a property change on the
 * inherited changeSupport. Before a save, getSaveError validates the code, the description, the
 * last number and the length in that order. Unlike the other entities it has no status field, and
 * its single constructor only runs the base create().
 */
package entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "series")
@NamedQueries(@NamedQuery(name = "Series.findAll", query = "SELECT s FROM Series s"))
public class Series extends BaseEntity implements Serializable {

    /**
     * Primitive, so a new instance starts at 0, which getSaveError accepts.
     */
    @Basic(optional = false)
    @Column(name = "LastSeries", nullable = false)
    private int lastSeries;
    @Basic(optional = false)
    @Column(name = "CreatedDate", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date createdDate;
    @Column(name = "UpdatedDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date updatedDate;

    private static final long serialVersionUID = 1L;
    /**
     * Also starts at 0 on a new instance, and getSaveError rejects 0, so a length has to be set
     * before the row can be saved.
     */
    @Basic(optional = false)
    @Column(name = "SeriesLength", nullable = false)
    private int seriesLength;
    @Basic(optional = false)
    @Column(name = "SeriesDesc", nullable = false, length = 45)
    private String seriesDesc;
    @Id
    @Basic(optional = false)
    @Column(name = "SeriesCode", nullable = false, length = 15)
    private String seriesCode;
    @Basic(optional = false)
    @Column(name = "CreatedID", length = 15)
    private String createdID;
    @Column(name = "UpdatedID", length = 15)
    private String updatedID;

    /**
     * Calls the base create() and sets nothing else, since Series has no status to default.
     */
    public Series() {
        create();
    }
 
    public String getSeriesCode() {
        return seriesCode;
    }

    public void setSeriesCode(String seriesCode) {
        String oldSeriesCode = this.seriesCode;
        this.seriesCode = seriesCode;
        changeSupport.firePropertyChange("seriesCode", oldSeriesCode, seriesCode);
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
    public String getUpdatedID() {
        return updatedID;
    }

    @Override
    public void setUpdatedID(String updatedID) {
        String oldUpdatedID = this.updatedID;
        this.updatedID = updatedID;
        changeSupport.firePropertyChange("updatedID", oldUpdatedID, updatedID);
    }

    public int getSeriesLength() {
        return seriesLength;
    }

    public void setSeriesLength(int seriesLength) {

        int oldSeriesLength = this.seriesLength;
        this.seriesLength = seriesLength;
        changeSupport.firePropertyChange("seriesLength", oldSeriesLength, seriesLength);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the code's hash, or 0 when no code is set.
        hash = hash + (seriesCode != null ? seriesCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {

        if (!(object instanceof Series)) {
            return false;
        }
        Series other = (Series) object;
        // The same test the other entities use, in negated form: a null code equals only another
        // null code, and a set code equals only an equal string.
        return !(this.seriesCode == null && other.seriesCode != null || this.seriesCode != null && !this.seriesCode.equals(other.seriesCode));
    }

    @Override
    public String toString() {
        // Prints the code, so an instance with no code prints null.
        return seriesCode;
    }

    public String getSeriesDesc() {
        return seriesDesc;
    }

    public void setSeriesDesc(String seriesDesc) {
        String oldSeriesDesc = this.seriesDesc;
        this.seriesDesc = seriesDesc;
        changeSupport.firePropertyChange("seriesDesc", oldSeriesDesc, seriesDesc);
    }

    @Override
    public Object getPrimarykey() {
        return seriesCode;
    }

    @Override
    public String getSaveError() {
        // Unlike the other entities, these checks reject empty strings as well as null.
        if (seriesCode == null || seriesCode.isEmpty()) {
            return msgValueRequired("Code");
        }
        if (seriesDesc == null || seriesDesc.isEmpty()) {
            return msgValueRequired("Description");
        }
        // Zero passes here, so a series that has issued no number yet can be saved; only values
        // below 0 fail.
        if (lastSeries < 0) {
            return msgValueCannotBeNegative("Last Series");
        }
        // The test is equality with 0, so a length of 0 fails while 6 passes.
        if (seriesLength == 0) {
            return msgValueCannotBeZero("Length");
        }
        return msgNoError();
    }

    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Unlike the other setters here, the date setters assign the value directly and fire no property
     * change event.
     */
    @Override
    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public Date getUpdatedDate() {
        return updatedDate;
    }

    @Override
    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    public int getLastSeries() {
        return lastSeries;
    }

    /**
     * Stores the value and fires an event; nothing in this class increments it.
     */
    public void setLastSeries(int lastSeries) {
        int oldLastSeries = this.lastSeries;
        this.lastSeries = lastSeries;
        changeSupport.firePropertyChange("lastSeries", oldLastSeries, lastSeries);
    }

}
