/*
 * Maps the employeeperformanceappraisal table: one appraisal header per employee rating, with a
 * rating date, an optional total, remarks and a status, owning a list of Performanceappraisal
 * detail rows. Its key is a text code assigned by the caller rather than generated, and equals,
 * hashCode, toString and getPrimarykey all use it. Setters report changes through the
 * changeSupport inherited from BaseEntity, except the detail-list setter, which fires no event.
 * Cascading on the list carries persist, merge and remove of the header through to its detail
 * rows.
 */
package entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "employeeperformanceappraisal")
public class Employeeperformanceappraisal extends BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * With no generated value, the caller must set the code before persisting, and it is limited
     * to 15 characters.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "PerformanceAppraisalCode", nullable = false, length = 15)
    private String performanceAppraisalCode;
    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode", nullable = false)
    @ManyToOne(optional = false)
    private Employee employeeCode;
    /**
     * Only the calendar day of the rating date is stored.
     */
    @Basic(optional = false)
    @Column(name = "DateRated", nullable = false)
    @Temporal(TemporalType.DATE)
    private Date dateRated;
    /**
     * The total is a boxed Double so the nullable column can stay empty, unlike the primitive
     * status below.
     */
    @Column(name = "TotalRating")
    private Double totalRating;
    /**
     * Required by the mapping and limited to 100 characters.
     */
    @Basic(optional = false)
    @Column(name = "Remarks", nullable = false, length = 100)
    private String remarks;
    /**
     * Primitive char status, which the no-arg constructor starts at 'A'.
     */
    @Basic(optional = false)
    @Column(name = "Status", nullable = false)
    private char status;
    /**
     * The mapping requires the creator ID and creation stamp, with IDs capped at 15 characters.
     * The update pair stays nullable.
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
    /**
     * The Performanceappraisal side owns the foreign key through its performanceAppraisalCode
     * field. CascadeType.ALL passes every entity operation on this header on to the listed rows.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "performanceAppraisalCode")
    private List<Performanceappraisal> performanceappraisalList;

    /**
     * create() runs first and the status is assigned after it, so every new instance starts with
     * 'A'. This is the only constructor, and JPA also uses it when loading rows.
     */
    public Employeeperformanceappraisal() {
        create();
        this.status = 'A';
    }

    public String getPerformanceAppraisalCode() {
        return performanceAppraisalCode;
    }

    public void setPerformanceAppraisalCode(String performanceAppraisalCode) {
        String oldPerformanceAppraisalCode = this.performanceAppraisalCode;
        this.performanceAppraisalCode = performanceAppraisalCode;
        changeSupport.firePropertyChange("performanceAppraisalCode", oldPerformanceAppraisalCode, performanceAppraisalCode);
    }

    public Employee getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(Employee employeeCode) {
        Employee oldEmployeeCode = this.employeeCode;
        this.employeeCode = employeeCode;
        changeSupport.firePropertyChange("employeeCode", oldEmployeeCode, employeeCode);
    }

    public Date getDateRated() {
        return dateRated;
    }

    public void setDateRated(Date dateRated) {
        Date oldDateRated = this.dateRated;
        this.dateRated = dateRated;
        changeSupport.firePropertyChange("dateRated", oldDateRated, dateRated);
    }

    public Double getTotalRating() {
        return totalRating;
    }

    public void setTotalRating(Double totalRating) {
        Double oldTotalRating = this.totalRating;
        this.totalRating = totalRating;
        changeSupport.firePropertyChange("totalRating", oldTotalRating, totalRating);
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        String oldRemarks = this.remarks;
        this.remarks = remarks;
        changeSupport.firePropertyChange("remarks", oldRemarks, remarks);
    }

    public char getStatus() {
        return status;
    }

    public void setStatus(char status) {
        char oldStatus = this.status;
        this.status = status;
        // Both chars are boxed to Character, and an unchanged status sends no event.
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

    public List<Performanceappraisal> getPerformanceappraisalList() {
        return performanceappraisalList;
    }

    /**
     * Replaces the list reference without firing a property change, unlike every other setter
     * here.
     */
    public void setPerformanceappraisalList(List<Performanceappraisal> performanceappraisalList) {
        this.performanceappraisalList = performanceappraisalList;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the code's hash, or 0 before a code is assigned, matching the code-only
        // equals below.
        hash += (performanceAppraisalCode != null ? performanceAppraisalCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Employeeperformanceappraisal)) {
            return false;
        }
        Employeeperformanceappraisal other = (Employeeperformanceappraisal) object;
        // Two headers match when their codes are both null or are equal.
        if ((this.performanceAppraisalCode == null && other.performanceAppraisalCode != null) || (this.performanceAppraisalCode != null && !this.performanceAppraisalCode.equals(other.performanceAppraisalCode))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Returns the bare code, which is null until one is assigned.
        return performanceAppraisalCode;
    }

    @Override
    public Object getPrimarykey() {
        return performanceAppraisalCode;
    }

    @Override
    public String getSaveError() {
        // Only dateRated is checked. For example, a header with remarks filled in but no date
        // returns the "Date Rated" required-value message.
        if (dateRated == null) {
            return msgValueRequired("Date Rated");
        }
        return msgNoError();
    }

    private void recomputeTotalRating() {
    }
}
