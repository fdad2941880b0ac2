/*
 * Maps one row of the shift table, keyed by a shift code of up to 15 characters. A row holds up to
 * two in/out time pairs, break settings, a graveyard flag, a status character and audit fields.
 * Every setter reports its change through changeSupport, which this class inherits from
 * BaseEntity, so bound views stay in step. Equality, hashing, toString and getPrimarykey all go
 * through the shift code. getSaveError checks only that this code is present.
 */
package entity;

import java.io.Serializable;
import java.sql.Time;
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
@Table(name = "shift")
@NamedQueries({
    @NamedQuery(name = "Shift.findAll", query = "SELECT s FROM Shift s")})
public class Shift extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    
    // The shift code drives equals, hashCode, toString and getPrimarykey. Changing it while the
    // object sits in a hashed collection leaves the object in the wrong bucket.
    @Id
    @Basic(optional = false)
    @Column(name = "ShiftCode", nullable = false, length = 15)
    private String shiftCode;
    // All four times are nullable columns, so either pair may be absent.
    @Column(name = "In1")
    private Time in1;
    @Column(name = "Out1")
    private Time out1;
    @Column(name = "In2")
    private Time in2;
    @Column(name = "Out2")
    private Time out2;
    @Basic(optional = false)
    @Column(name = "Status", nullable = false)
    private char status;
    @Column(name = "PaidBreak", nullable = false)
    private boolean paidBreak;
    // A wrapper type, so it stays null until set. Unboxing it before then throws
    // NullPointerException.
    @Column(name = "BreakTime", nullable = false)
    private Double breakTime;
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
    @Column(name = "Graveyard", nullable = false)
    private boolean graveyard;

    // Runs the inherited create() first and only then sets status to 'A'. A fresh shift therefore
    // ends with 'A' whatever create() assigns.
    public Shift() {
        create();
        this.status = 'A';
    }

    // Sets only the key. It does not call create(), and status and the audit fields keep their
    // defaults.
    public Shift(String shiftCode) {
        this.shiftCode = shiftCode;
    }

    // Fills the required columns directly without calling create(). The update audit fields stay
    // null.
    public Shift(String shiftCode, char status, String createdID, Date createdDate) {
        this.shiftCode = shiftCode;
        this.status = status;
        this.createdID = createdID;
        this.createdDate = createdDate;
    }

    public String getShiftCode() {
        return shiftCode;
    }

    public void setShiftCode(String shiftCode) {
        String oldShiftCode = this.shiftCode;
        this.shiftCode = shiftCode;
        // The event fires after the new value is stored, so a listener that reads the getter sees
        // the new code.
        changeSupport.firePropertyChange("shiftCode", oldShiftCode, shiftCode);
    }

    public Time getIn1() {
        return in1;
    }

    public void setIn1(Time in1) {
        Time oldIn1 = this.in1;
        this.in1 = in1;
        changeSupport.firePropertyChange("in1", oldIn1, in1);
    }

    public Time getOut1() {
        return out1;
    }

    public void setOut1(Time out1) {
        Time oldOut1 = this.out1;
        this.out1 = out1;
        changeSupport.firePropertyChange("out1", oldOut1, out1);
    }

    public Time getIn2() {
        return in2;
    }

    public void setIn2(Time in2) {
        Time oldIn2 = this.in2;
        this.in2 = in2;
        changeSupport.firePropertyChange("in2", oldIn2, in2);
    }

    public Time getOut2() {
        return out2;
    }

    public void setOut2(Time out2) {
        Time oldOut2 = this.out2;
        this.out2 = out2;
        changeSupport.firePropertyChange("out2", oldOut2, out2);
    }

    public char getStatus() {
        return status;
    }

    public void setStatus(char status) {
        char oldStatus = this.status;
        this.status = status;
        // The chars widen to the int overload of firePropertyChange, which fires only when the
        // values differ. For example, 'A' (65) replacing 'A' fires nothing.
        changeSupport.firePropertyChange("status", oldStatus, status);
    }

    public boolean isPaidBreak() {
        return paidBreak;
    }

    public void setPaidBreak(boolean paidBreak) {
        boolean oldPaidBreak = this.paidBreak;
        this.paidBreak = paidBreak;
        // The boolean overload fires only when the flag actually changes.
        changeSupport.firePropertyChange("paidBreak", oldPaidBreak, paidBreak);
    }

    public Double getBreakTime() {
        return breakTime;
    }

    public void setBreakTime(Double breakTime) {
        Double oldBreakTime = this.breakTime;
        this.breakTime = breakTime;
        changeSupport.firePropertyChange("breakTime", oldBreakTime, breakTime);
    }

    // Overrides an audit accessor declared by BaseEntity, backed by this class's own column.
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

    public boolean isGraveyard() {
        return graveyard;
    }

    public void setGraveyard(boolean graveyard) {
        boolean oldGraveyard = this.graveyard;
        this.graveyard = graveyard;
        changeSupport.firePropertyChange("graveyard", oldGraveyard, graveyard);
    }
    
    @Override
    public int hashCode() {
        // Derived from the code alone to match equals. A null code hashes to 0.
        int hash = 0;
        hash += (shiftCode != null ? shiftCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Shift)) {
            return false;
        }
        Shift other = (Shift) object;
        // Two shifts with null codes count as equal. A null argument has already failed the
        // instanceof test above.
        if ((this.shiftCode == null && other.shiftCode != null) || (this.shiftCode != null && !this.shiftCode.equals(other.shiftCode))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Returns the raw code, which may be null on a shift built with the default constructor.
        return shiftCode;
    }

    @Override
    public Object getPrimarykey() {
        return shiftCode;
    }

    @Override
    public String getSaveError() {
        // Only a null code is refused. An empty string passes and gets msgNoError().
        if( shiftCode == null )                                                       return msgValueRequired("Shift Code");
                                                                                            return msgNoError();
    }
    
}
