/*
 * Maps one key-performance rating record for an employee, keyed by a code string that the caller
 * supplies, and owns a list of Keyperformance detail lines. New instances start with status 'A'
 * and an empty detail list, and every setter except the list setter fires a property change.
 * getTotalRating averages the detail ratings and getTotalWeightedScore sums the weighted scores.
 * getSaveError only requires a rating date before saving.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "employeekeyperformance")
public class Employeekeyperformance extends BaseEntity implements Serializable {
    /**
     * The key is not generated, so the code must be set before persisting; hashCode, equals,
     * toString and getPrimarykey all depend on it.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "KeyPerformanceCode", nullable = false, length = 15)
    private String keyPerformanceCode;
    @JoinColumn(name = "EmployeeCode", referencedColumnName = "EmployeeCode", nullable = false)
    @ManyToOne(optional = false)
    private Employee employeeCode;
    @Basic(optional = false)
    @Column(name = "DateRated", nullable = false)
    @Temporal(TemporalType.DATE)
    private Date dateRated;
    @Basic(optional = false)
    @Column(name = "Remarks", nullable = false, length = 100)
    private String remarks;
    /**
     * Single-character status, which the no-argument constructor sets to 'A'.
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
     * CascadeType.ALL carries persist, merge, remove and refresh on to the detail lines. The lines
     * own the link through their keyPerformanceCode field, so each line must point back to this
     * record for the link to be stored; adding to this list alone writes nothing.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "keyPerformanceCode")
    private List<Keyperformance> keyperformanceList;

    /**
     * Starting with an empty ArrayList lets the two total methods iterate over a fresh instance
     * without a null check.
     */
    public Employeekeyperformance() {
        create();
        status = 'A';
        keyperformanceList = new ArrayList<Keyperformance>();
    }

    public String getKeyPerformanceCode() {
        return keyPerformanceCode;
    }

    public void setKeyPerformanceCode(String keyPerformanceCode) {
        String oldkeyPerformanceCode = this.keyPerformanceCode;
        this.keyPerformanceCode = keyPerformanceCode;
        changeSupport.firePropertyChange("keyPerformanceCode", oldkeyPerformanceCode, keyPerformanceCode);
    }

    public Employee getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(Employee employeeCode) {
        Employee oldemployeeCode = this.employeeCode;
        this.employeeCode = employeeCode;
        changeSupport.firePropertyChange("employeeCode", oldemployeeCode, employeeCode);
    }

    public Date getDateRated() {
        return dateRated;
    }

    public void setDateRated(Date dateRated) {
        Date olddateRated = this.dateRated;
        this.dateRated = dateRated;
        changeSupport.firePropertyChange("dateRated", olddateRated, dateRated);
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        String oldremarks = this.remarks;
        this.remarks = remarks;
        changeSupport.firePropertyChange("remarks", oldremarks, remarks);
    }

    public char getStatus() {
        return status;
    }

    public void setStatus(char status) {
        char oldstatus = this.status;
        this.status = status;
        changeSupport.firePropertyChange("status", oldstatus, status);
    }

    @Override
    public String getCreatedID() {
        return createdID;
    }

    @Override
    public void setCreatedID(String createdID) {
        String oldcreatedID = this.createdID;
        this.createdID = createdID;
        changeSupport.firePropertyChange("createdID", oldcreatedID, createdID);
    }

    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    @Override
    public void setCreatedDate(Date createdDate) {
        Date oldcreatedDate = this.createdDate;
        this.createdDate = createdDate;
        changeSupport.firePropertyChange("createdDate", oldcreatedDate, createdDate);
    }

    @Override
    public String getUpdatedID() {
        return updatedID;
    }

    @Override
    public void setUpdatedID(String updatedID) {
        String oldupdatedID = this.updatedID;
        this.updatedID = updatedID;
        changeSupport.firePropertyChange("updatedID", oldupdatedID, updatedID);
    }

    @Override
    public Date getUpdatedDate() {
        return updatedDate;
    }

    @Override
    public void setUpdatedDate(Date updatedDate) {
        Date oldupdatedDate = this.updatedDate;
        this.updatedDate = updatedDate;
        changeSupport.firePropertyChange("updatedDate", oldupdatedDate, updatedDate);
    }

    public List<Keyperformance> getKeyperformanceList() {
        return keyperformanceList;
    }

    public void setKeyperformanceList(List<Keyperformance> keyperformanceList) {
        this.keyperformanceList = keyperformanceList;
    }

    /**
     * Adds the integer part of each non-null rating and divides the sum by the number of such
     * ratings. For ratings 3, null and 4 the sum is 7 over a count of 2, which gives 3.5.
     */
    public double getTotalRating() {
     double rate = 0;
     int count = 0;
     for(int i = 0; i < getKeyperformanceList().size(); i++){
         // A null rating adds nothing to either the sum or the count.
         if(getKeyperformanceList().get(i).getRating() != null){
     rate += getKeyperformanceList().get(i).getRating().intValue();
     if(getKeyperformanceList().get(i).getRating() != null || getKeyperformanceList().get(i).getRating().intValue() > 0 ){
      count++;
     }
         }
  
        }
           // rate is a double, so this is floating-point division and keeps the fraction.
           return  rate/count ;
    }
    
    /**
     * Adds every non-null weighted score as a float and skips nulls, so scores 2.5, null and 1.5
     * total 4.0, and an empty list gives 0.
     */
    public float getTotalWeightedScore() {
     float score = 0;
     for(int i = 0; i < getKeyperformanceList().size(); i++){
         if(getKeyperformanceList().get(i).getWeightedScore() != null){
     score += getKeyperformanceList().get(i).getWeightedScore();
        }
     
        }
        return  score ;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash depends only on the code, so every instance without a code hashes to 0.
        hash += (keyPerformanceCode != null ? keyPerformanceCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Employeekeyperformance)) {
            return false;
        }
        Employeekeyperformance other = (Employeekeyperformance) object;
        // Equality is by code alone, so two instances without a code compare equal.
        if ((this.keyPerformanceCode == null && other.keyPerformanceCode != null) || (this.keyPerformanceCode != null && !this.keyPerformanceCode.equals(other.keyPerformanceCode))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows the bare code, which stays null until a code is set.
        return keyPerformanceCode;
    }

    @Override
    public Object getPrimarykey() {
        return this.keyPerformanceCode;
    }

    @Override
    public String getSaveError() {
        // Date Rated is the only field checked; if it is present, saving reports no error.
        if (this.dateRated == null) {
            return this.msgValueRequired("Date Rated");
        }
        return msgNoError();
    }
}
