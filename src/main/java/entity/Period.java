/*
 * Maps a period row with a database-generated key, a YearMonth text, a Quincena number and start
 * and end timestamps. Every setter, including the key and audit setters, passes old and new values
 * to the inherited changeSupport. toString renders the start and end as a date range, equality and
 * hashing rest on periodID alone, and getSaveError checks quincena, start and end in that order
 * before a save.
 */
package entity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;

@Entity
@Table(name = "period")
public class Period extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * With the IDENTITY strategy the database assigns the ID on insert, so a new object holds null
     * here until it is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "PeriodID", nullable = false)
    private Integer periodID;
    /**
     * Stored as plain text and not checked by getSaveError, so its format is whatever the caller
     * sets.
     */
    @Basic(optional = false)
    @Column(name = "YearMonth", nullable = false)
    private String yearMonth;
    /**
     * Byte field; getSaveError treats 0, which is also the value a new object starts with, as
     * missing.
     */
    @Basic(optional = false)
    @Column(name = "Quincena", nullable = false)
    private byte quincena;
    /**
     * TIMESTAMP mapping keeps the time of day as well as the date for both bounds.
     */
    @Basic(optional = false)
    @Column(name = "PeriodStart", nullable = false)
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date periodStart;
    @Basic(optional = false)
    @Column(name = "PeriodEnd", nullable = false)
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date periodEnd;
    @Basic(optional = false)
    @Column(name = "Status", nullable = false)
    private char status;
    @Basic(optional = false)
    @Column(name = "CreatedID", nullable = false, length = 15)
    private String createdID;
    @Basic(optional = false)
    @Column(name = "CreatedDate", nullable = false)
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date createdDate;
    @Column(name = "UpdatedID", length = 15)
    private String updatedID;
    @Column(name = "UpdatedDate")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date updatedDate;
    /**
     * Nullable boxed Character, the one field here that may stay null without any check; the
     * constructor does not set it.
     */
    @Column(name = "Type")
    private Character type;

    /**
     * Status is assigned after create() returns, so a new period always starts with 'A'.
     */
    public Period() {
        this.create();
        this.status = 'A';
    }

    public Integer getPeriodID() {
        return periodID;
    }

    public void setPeriodID(Integer periodID) {
        // The old value is captured before overwriting so the change event carries both values;
        // every setter in this class follows this pattern.
        Integer oldPeriodID = this.periodID;
        this.periodID = periodID;
        changeSupport.firePropertyChange("periodID", oldPeriodID, periodID);
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        String oldYearMonth = this.yearMonth;
        this.yearMonth = yearMonth;
        changeSupport.firePropertyChange("yearMonth", oldYearMonth, yearMonth);
    }

    public byte getQuincena() {
        return quincena;
    }

    public void setQuincena(byte quincena) {
        byte oldQuincena = this.quincena;
        this.quincena = quincena;
        changeSupport.firePropertyChange("quincena", oldQuincena, quincena);
    }

    public Date getPeriodStart() {
        return periodStart;
    }

    public void setPeriodStart(Date periodStart) {
        Date oldPeriodStart = this.periodStart;
        this.periodStart = periodStart;
        changeSupport.firePropertyChange("periodStart", oldPeriodStart, periodStart);
    }

    public Date getPeriodEnd() {
        return periodEnd;
    }

    public void setPeriodEnd(Date periodEnd) {
        Date oldPeriodEnd = this.periodEnd;
        this.periodEnd = periodEnd;
        changeSupport.firePropertyChange("periodEnd", oldPeriodEnd, periodEnd);
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        Character oldType = this.type;
        this.type = type;
        changeSupport.firePropertyChange("type", oldType, type);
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

    @Override
    public int hashCode() {
        int hash = 0;
        // Hash uses only periodID: 0 while it is null, otherwise the Integer hash, which is the ID
        // value itself.
        hash += (periodID != null ? periodID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Period)) {
            return false;
        }
        Period other = (Period) object;
        // IDs alone decide equality: two unsaved periods with null IDs count as equal, and a saved
        // period never equals an unsaved one.
        if ((this.periodID == null && other.periodID != null) || (this.periodID != null && !this.periodID.equals(other.periodID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe. A date
        // not yet set shows as blank.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        // Each bound is formatted as two-digit month, two-digit day and four-digit year joined by
        // " - "; with only the end set the result is " - " followed by that date, and with neither
        // set it is just " - ".
        return (periodStart == null ? "" : sdf.format(this.periodStart)) + " - " + (periodEnd == null ? "" : sdf.format(this.periodEnd));
    }

    @Override
    public Object getPrimarykey() {
        return this.periodID;
    }

    @Override
    public String getSaveError() {

        // Checks run in this order and return at the first failure, so a period with quincena 0
        // and no dates reports only the quincena; "#" is the field label passed to the message.
        if (quincena == 0) {
            return this.msgValueCannotBeZero("#");
        }
        if (this.periodStart == null) {
            return this.msgValueRequired("Period Start");
        }
        if (this.periodEnd == null) {
            return this.msgValueRequired("Period End");
        }

        // Reached only when quincena is non-zero and both dates are set; YearMonth and type are
        // not checked.
        return this.msgNoError();
    }
}
