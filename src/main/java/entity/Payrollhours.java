/*
 * Holds one dated row of a payroll's time record: up to three in/out punch pairs, the assigned
 * shift and leave, day-type flags, and the derived hours worked, lateness, undertime, overtime and
 * night hours. Punch and flag setters fire a property change through the inherited changeSupport
 * and call recomputeHours. That method fits the punches to the shift's schedule, writes every
 * derived figure through its own setter, and then asks the owning Payroll to refresh its
 * summaries. The plain punch setters also append a Dtradjustment whenever a value changes, while
 * the ...Original setters skip both the checks and the log. A shift and a payroll must be attached
 * before punches or flags are set, because recomputation reads both.
 */
package entity;

import java.io.Serializable;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Mapped to the payrollhours table. It inherits changeSupport, create(), round() and msgNoError()
 * from BaseEntity and orders rows by payrollDate through the raw Comparable.
 */
@Entity
@Table(name = "payrollhours")
public class Payrollhours extends BaseEntity implements Comparable, Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Database-generated identity key. It stays null until the row is inserted, which affects
     * equals, hashCode and getPrimarykey.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "PayrollHoursID", nullable = false)
    private Long payrollHoursID;
    @Basic(optional = false)
    @Column(name = "PayrollDate", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date payrollDate;
    /**
     * First of three punch pairs. recomputeHours treats in1/out1 as the first half of the shift,
     * in2/out2 as the second half and in3/out3 as a separate extra span, comparing them with the
     * shift's own in/out times.
     */
    @Column(name = "In1")
    @Temporal(TemporalType.TIMESTAMP)
    private Date in1;
    @Column(name = "Out1")
    @Temporal(TemporalType.TIMESTAMP)
    private Date out1;
    @Column(name = "In2")
    @Temporal(TemporalType.TIMESTAMP)
    private Date in2;
    @Column(name = "Out2")
    @Temporal(TemporalType.TIMESTAMP)
    private Date out2;
    @Column(name = "In3")
    @Temporal(TemporalType.TIMESTAMP)
    private Date in3;
    @Column(name = "Out3")
    @Temporal(TemporalType.TIMESTAMP)
    private Date out3;
    /**
     * Hours credited for the day, written by recomputeHours through setTotal.
     */
    @Column(name = "Total")
    private Double total;
    /**
     * Overtime measured from the punches by recomputeHours; its setter copies any positive value
     * into overtimeApproved.
     */
    @Column(name = "OvertimeActual")
    private Double overtimeActual;
    /**
     * Overtime after the shift end. recomputeHours extends the shift's out2 by it when counting
     * night hours, and its setter refreshes the payroll.
     */
    @Column(name = "OvertimeApproved")
    private Double overtimeApproved;
    /**
     * Overtime before the shift start. On non-graveyard ordinary days recomputeHours moves the
     * shift's in1 earlier by this many hours when counting night hours.
     */
    @Column(name = "OvertimeApprovedEarly")
    private Double overtimeApprovedEarly;
    @Column(name = "Overbreak")
    private Double overbreak;
    @Column(name = "Late")
    private Double late;
    @Column(name = "Undertime")
    private Double undertime;
    /**
     * Primitive, so it defaults to 0 and is never null; setNight clamps negatives to 0.
     */
    @Column(name = "Night")
    private double night;
    @Column(name = "Legal")
    private boolean legal;
    @Column(name = "Special")
    private boolean special;
    @Column(name = "Rest")
    private boolean rest;
    @Column(name = "Lunch")
    private boolean lunch;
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
    @JoinColumn(name = "PayrollNo", referencedColumnName = "PayrollNo", nullable = false)
    @ManyToOne(optional = false)
    private Payroll payrollNo;
    @JoinColumn(name = "ShiftCode", referencedColumnName = "ShiftCode")
    @ManyToOne
    private Shift shiftCode;
    @JoinColumn(name = "LeaveID", referencedColumnName = "LeaveID")
    @ManyToOne
    private Leaves leaveID;
    /**
     * Log of punch edits appended by addDtrAdjustment; CascadeType.ALL persists new entries
     * together with this row.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "payrollHoursID")
    private List<Dtradjustment> dtradjustmentList;
    /**
     * Changing it triggers recomputeHours; setLoadingTime and setDeliveryTime set it to 'L' or 'D'
     * for pay type 'M'.
     */
    @Column(name = "OTType")
    private Character otType;
    /**
     * Loading and delivery times are not read by recomputeHours; their setters instead ask the
     * payroll to recompute its loading and delivery overtime amounts.
     */
    @Column(name = "LoadingTime")
    private Double loadingTime;
    @Column(name = "DeliveryTime")
    private Double deliveryTime;

    /**
     * Runs the inherited create() and starts an empty adjustment list, so the punch setters can
     * append to it on a row that has not been loaded from the database.
     */
    public Payrollhours() {
        create();
        dtradjustmentList = new ArrayList<Dtradjustment>();
    }

    /**
     * Chains to the no-argument constructor first so create() and the list set-up still run. Both
     * fields are assigned directly, so no change events or recomputation happen here.
     */
    public Payrollhours(Payroll payroll, Date payrollDate) {
        this();
        this.payrollNo = payroll;
        this.payrollDate = payrollDate;
    }

    public Long getPayrollHoursID() {
        return payrollHoursID;
    }

    public void setPayrollHoursID(Long payrollHoursID) {
        Long oldPayrollHoursID = this.payrollHoursID;
        this.payrollHoursID = payrollHoursID;
        changeSupport.firePropertyChange("payrollHoursID", oldPayrollHoursID, payrollHoursID);
    }

    public Date getPayrollDate() {
        return payrollDate;
    }

    public void setPayrollDate(Date payrollDate) {
        Date oldPayrollDate = this.payrollDate;
        this.payrollDate = payrollDate;
        changeSupport.firePropertyChange("payrollDate", oldPayrollDate, payrollDate);
    }

    public Date getIn1() {
        return in1;
    }

    /**
     * A first in that falls after the first out is refused silently, with no event and no
     * adjustment record, unless the shift is graveyard. Accepted values fire a change, recompute
     * hours and are then logged as type "I1".
     */
    public void setIn1(Date in1) {
        // Short-circuit evaluation means shiftCode is read only when both times are set and in1 is
        // after out1.
        if (in1 != null && out1 != null && (in1.after(out1) && !shiftCode.isGraveyard())) {
            return;
        }
        Date oldIn1 = this.in1;
        this.in1 = in1;
        changeSupport.firePropertyChange("in1", oldIn1, in1);
        recomputeHours();
        addDtrAdjustment("I1", oldIn1, in1);
    }

    public Date getOut1() {
        return out1;
    }

    /**
     * For non-graveyard shifts, a first out before in1 or after in2 is refused, keeping in1 ≤ out1
     * ≤ in2 where those are set; graveyard shifts accept any value. The shift is read on every
     * call, so it must be assigned first. Accepted edits are logged as "O1".
     */
    public void setOut1(Date out1) {
        if (!shiftCode.isGraveyard()) {
            if (out1 != null && (in1 != null && out1.before(in1) || (in2 != null && out1.after(in2)))) {
                return;
            }
        }
        Date oldOut1 = this.out1;
        this.out1 = out1;
        changeSupport.firePropertyChange("out1", oldOut1, out1);
        recomputeHours();
        addDtrAdjustment("O1", oldOut1, out1);
    }

    public Date getIn2() {
        return in2;
    }

    /**
     * Keeps out1 ≤ in2 ≤ out2 where the neighbours are set, for every shift; a null in2 always
     * passes. Accepted edits are logged as "I2".
     */
    public void setIn2(Date in2) {
        if (in2 != null && (out1 != null && in2.before(out1) || (out2 != null && in2.after(out2)))) {
            return;
        }
        Date oldIn2 = this.in2;
        this.in2 = in2;
        changeSupport.firePropertyChange("in2", oldIn2, in2);
        recomputeHours();
        addDtrAdjustment("I2", oldIn2, in2);
    }

    public Date getOut2() {
        return out2;
    }

    /**
     * Refuses an out2 earlier than in1 or in2; there is no upper bound and no graveyard exception.
     * Accepted edits are logged as "O2".
     */
    public void setOut2(Date out2) {
        if (out2 != null && (in1 != null && out2.before(in1) || (in2 != null && out2.before(in2)))) {
            return;
        }
        Date oldOut2 = this.out2;
        this.out2 = out2;
        changeSupport.firePropertyChange("out2", oldOut2, out2);
        recomputeHours();
        addDtrAdjustment("O2", oldOut2, out2);
    }

    public Date getIn3() {
        return in3;
    }

    /**
     * The third pair has no ordering checks; recomputeHours counts it only when out3 is after in3.
     * Edits are logged as "I3".
     */
    public void setIn3(Date in3) {
        Date oldIn3 = this.in3;
        this.in3 = in3;
        changeSupport.firePropertyChange("in3", oldIn3, in3);
        recomputeHours();
        addDtrAdjustment("I3", oldIn3, in3);
    }

    public Date getOut3() {
        return out3;
    }

    /**
     * Same as setIn3 for the third out; edits are logged as "O3".
     */
    public void setOut3(Date out3) {
        Date oldOut3 = this.out3;
        this.out3 = out3;
        changeSupport.firePropertyChange("out3", oldOut3, out3);
        recomputeHours();
        addDtrAdjustment("O3", oldOut3, out3);
    }

    /**
     * The ...Original setters assign a punch with no ordering check and no Dtradjustment entry,
     * but still fire the change and recompute. Times set here therefore bypass both the validation
     * and the edit log of the plain setters.
     */
    public void setIn1Original(Date in1) {
        Date oldIn1 = this.in1;
        this.in1 = in1;
        changeSupport.firePropertyChange("in1", oldIn1, in1);
        recomputeHours();
    }

    public void setOut1Original(Date out1) {
        Date oldOut1 = this.out1;
        this.out1 = out1;
        changeSupport.firePropertyChange("out1", oldOut1, out1);
        recomputeHours();
    }

    public void setIn2Original(Date in2) {
        Date oldIn2 = this.in2;
        this.in2 = in2;
        changeSupport.firePropertyChange("in2", oldIn2, in2);
        recomputeHours();
    }

    public void setOut2Original(Date out2) {
        Date oldOut2 = this.out2;
        this.out2 = out2;
        changeSupport.firePropertyChange("out2", oldOut2, out2);
        recomputeHours();
    }

    public void setIn3Original(Date in3) {
        Date oldIn3 = this.in3;
        this.in3 = in3;
        changeSupport.firePropertyChange("in3", oldIn3, in3);
        recomputeHours();
    }

    public void setOut3Original(Date out3) {
        Date oldOut3 = this.out3;
        this.out3 = out3;
        changeSupport.firePropertyChange("out3", oldOut3, out3);
        recomputeHours();
    }

    public Double getTotal() {
        return total;
    }

    /**
     * Fires a change only; recomputeHours overwrites this value on its next run.
     */
    public void setTotal(Double total) {
        Double oldTotal = this.total;
        this.total = total;
        changeSupport.firePropertyChange("total", oldTotal, total);
    }

    public Double getOvertimeActual() {
        return overtimeActual;
    }

    /**
     * A positive actual overtime is copied into overtimeApproved, replacing any earlier approval
     * and refreshing the payroll. Null or zero leaves the approved value as it was.
     */
    public void setOvertimeActual(Double overtimeActual) {
        Double oldOvertimeActual = this.overtimeActual;
        this.overtimeActual = overtimeActual;
        changeSupport.firePropertyChange("overtimeActual", oldOvertimeActual, overtimeActual);
        if (overtimeActual != null && overtimeActual > 0) {
            setOvertimeApproved(overtimeActual);
        }
    }

    public Double getOvertimeApproved() {
        return overtimeApproved;
    }

    public void setOvertimeApproved(Double overtimeApproved) {
        Double oldOvertimeApproved = this.overtimeApproved;
        this.overtimeApproved = overtimeApproved;
        changeSupport.firePropertyChange("overtimeApproved", oldOvertimeApproved, overtimeApproved);
        // Approved overtime feeds the payroll's totals. The payroll is refreshed directly, as in
        // setNight, because this row's recomputeHours sets the approved overtime again.
        payrollNo.recomputeHours();
    }

    public Double getOvertimeApprovedEarly() {
        return overtimeApprovedEarly;
    }

    /**
     * Recomputes because early overtime shifts the night-hours window on non-graveyard days.
     */
    public void setOvertimeApprovedEarly(Double overtimeApprovedEarly) {
        Double oldOvertimeApprovedEarly = this.overtimeApprovedEarly;
        this.overtimeApprovedEarly = overtimeApprovedEarly;
        changeSupport.firePropertyChange("overtimeApprovedEarly", oldOvertimeApprovedEarly, overtimeApprovedEarly);
        recomputeHours();
    }

    public Double getOverbreak() {
        return overbreak;
    }

    /**
     * Plain property; recomputeHours neither reads nor writes overbreak.
     */
    public void setOverbreak(Double overbreak) {
        Double oldOverbreak = this.overbreak;
        this.overbreak = overbreak;
        changeSupport.firePropertyChange("overbreak", oldOverbreak, overbreak);
    }

    public Double getLate() {
        return late;
    }

    /**
     * recomputeHours clears this to null first and sets it again only for lateness of at least a
     * quarter hour.
     */
    public void setLate(Double late) {
        Double oldLate = this.late;
        this.late = late;
        changeSupport.firePropertyChange("late", oldLate, late);
    }

    public Double getUndertime() {
        return undertime;
    }

    public void setUndertime(Double undertime) {
        Double oldUndertime = this.undertime;
        this.undertime = undertime;
        changeSupport.firePropertyChange("undertime", oldUndertime, undertime);
    }

    public double getNight() {
        return night;
    }

    /**
     * Negative values are stored as 0. The payroll is refreshed here directly because
     * recomputeHours itself ends by calling setNight.
     */
    public void setNight(double night) {
        if (night < 0) {
            night = 0;
        }
        double oldNight = this.night;
        this.night = night;
        changeSupport.firePropertyChange("night", oldNight, night);
        payrollNo.recomputeHours();
    }

    public boolean getLegal() {
        return legal;
    }

    /**
     * The legal, special and rest flags choose which branches recomputeHours takes for lateness,
     * overtime and night hours, so each of their setters recomputes.
     */
    public void setLegal(boolean legal) {
        boolean oldLegal = this.legal;
        this.legal = legal;
        changeSupport.firePropertyChange("legal", oldLegal, legal);
        recomputeHours();
    }

    public boolean getSpecial() {
        return special;
    }

    public void setSpecial(boolean special) {
        boolean oldSpecial = this.special;
        this.special = special;
        changeSupport.firePropertyChange("special", oldSpecial, special);
        recomputeHours();
    }

    public boolean getRest() {
        return rest;
    }

    public void setRest(boolean rest) {
        boolean oldRest = this.rest;
        this.rest = rest;
        changeSupport.firePropertyChange("rest", oldRest, rest);
        recomputeHours();
    }

    public boolean getLunch() {
        return lunch;
    }

    public void setLunch(boolean lunch) {
        boolean oldLunch = this.lunch;
        this.lunch = lunch;
        changeSupport.firePropertyChange("lunch", oldLunch, lunch);
        recomputeHours();
    }

    public Shift getShiftCode() {
        return shiftCode;
    }

    /**
     * A "REST" or "REST1" shift marks the day as rest, and any other shift clears the flag.
     * setRest already recomputes, so a shift change recomputes twice with the same state.
     */
    public void setShiftCode(Shift shiftCode) {
        Shift oldShiftCode = this.shiftCode;
        this.shiftCode = shiftCode;
        changeSupport.firePropertyChange("shiftCode", oldShiftCode, shiftCode);
        if (shiftCode != null && (shiftCode.getShiftCode().equals("REST") || shiftCode.getShiftCode().equals("REST1"))) {
            this.setRest(true);
        } else {
            this.setRest(false);
        }
        recomputeHours();
    }

    public Leaves getLeaveID() {
        return leaveID;
    }

    public void setLeaveID(Leaves leaveID) {
        Leaves oldLeaveID = this.leaveID;
        this.leaveID = leaveID;
        changeSupport.firePropertyChange("leaveID", oldLeaveID, leaveID);
        recomputeHours();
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

    public Payroll getPayrollNo() {
        return payrollNo;
    }

    /**
     * Publishes the change under the property name "payroll" and does not recompute, so figures
     * stay as they were until the next punch or flag change.
     */
    public void setPayrollNo(Payroll payroll) {
        Payroll oldPayroll = this.payrollNo;
        this.payrollNo = payroll;
        changeSupport.firePropertyChange("payroll", oldPayroll, payroll);
    }

    public List<Dtradjustment> getDtradjustmentList() {
        return dtradjustmentList;
    }

    /**
     * Replaces the list without an event; addDtrAdjustment appends to whichever list is set here.
     */
    public void setDtradjustmentList(List<Dtradjustment> dtradjustmentList) {
        this.dtradjustmentList = dtradjustmentList;
    }

    /**
     * Uses only the generated id, so every unsaved row hashes to 0. This is consistent with equals
     * treating two null ids as equal.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (payrollHoursID != null ? payrollHoursID.hashCode() : 0);
        return hash;
    }

    /**
     * A null id matches only another null id; otherwise the ids must be equal. Punch times and
     * dates play no part.
     */
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Payrollhours)) {
            return false;
        }
        Payrollhours other = (Payrollhours) object;
        if ((this.payrollHoursID == null && other.payrollHoursID != null) || (this.payrollHoursID != null && !this.payrollHoursID.equals(other.payrollHoursID))) {
            return false;
        }
        return true;
    }

    /**
     * Returns an empty string, so this row renders blank wherever it is shown as text.
     */
    @Override
    public String toString() {
        return "";
    }

    @Override
    public Object getPrimarykey() {
        return payrollHoursID;
    }

    /**
     * No field checks are made here; the inherited no-error message is always returned.
     */
    @Override
    public String getSaveError() {
        return msgNoError();
    }

    /**
     * Orders by payrollDate ascending. It never returns 0: equal dates yield -1. The argument is
     * cast unchecked, so it must be a Payrollhours, and both dates must be set.
     */
    @Override
    public int compareTo(Object t) {
        if (this.payrollDate.after(((Payrollhours) t).getPayrollDate())) {
            return 1;
        } else {
            return -1;
        }
    }

    //<editor-fold defaultstate="collapsed" desc="HOURS RECOMPUTATION">
    public void recomputeHours() {
        // Rebuilds late, undertime, total, actual overtime and night hours from the punches and
        // the shift. It chooses effective in/out times, sums the worked segments, applies lateness
        // and shift-specific overrides, writes each figure through its setter and finally
        // refreshes the payroll. shiftCode and payrollNo are read unconditionally.
        double hours;
        hours = 0;
        // The effective second out falls back to out1, so a day with a single out is still
        // measured up to that out.
        Date tmpOut2 = out2 == null ? out1 : out2;
        Date tmpOut1 = out1;
        Date tmpIn1;
        Date tmpIn2;
        // An out1 past the shift's first-half end is capped there, so time after the shift's out1
        // is not counted in the first segment. When out1 is missing, the shift's out1 is assumed.
        if (shiftCode != null && out1 != null && shiftCode.getOut1() != null && out1.after(shiftCode.getOut1())) {
            tmpOut1 = shiftCode.getOut1();
        }
        if (out1 == null && shiftCode != null && shiftCode.getOut1() != null) {
            tmpOut1 = shiftCode.getOut1();
        }

        tmpIn1 = in1;
        tmpIn2 = in2;
        // Arrivals less than a quarter hour after the shift start, or before it, are snapped to
        // the shift start. For example, in1 08:10 against 08:00 gives 10/60 = 0.167 < 0.25, so
        // counting starts at 08:00.
        if (tmpIn1 != null) {
            Double tempLate1 = 0.0;

            // The long millisecond difference is divided by 1000 and 60 before the final 60.0, so
            // seconds are truncated to whole minutes: 14 min 59 s becomes 14/60 = 0.233 hours.
            // Every hours figure in this method is computed this way.
            tempLate1 = (tmpIn1.getTime() - getShiftCode().getIn1().getTime()) / 1000 / 60 / 60.0;
            if (tempLate1 < 0.25) {
                tmpIn1 = getShiftCode().getIn1();
            }
        }
        // An early in1 is clamped to the shift start. An in1 later than the shift's second-half
        // start is treated as a second-half arrival: it moves into tmpIn2 and leaves no first
        // segment.
        if (shiftCode != null && in1 != null && shiftCode.getIn1() != null && in1.before(shiftCode.getIn1())) {
            tmpIn1 = shiftCode.getIn1();
        } else if (shiftCode != null && in1 != null && shiftCode.getIn1() != null && in1.after(shiftCode.getIn1())
                && shiftCode.getIn2() != null && in1.after(shiftCode.getIn2())) {
            tmpIn2 = in1;
            tmpIn1 = null;
        }
        // With no first in, in2 also serves as the first segment's start.
        if (in1 == null) {
            tmpIn1 = in2;
        }
        // An early return from break is clamped to the shift's in2, and a missing in2 defaults to
        // it, so the second half is counted from the scheduled time.
        if (shiftCode != null && in2 != null && shiftCode.getIn2() != null && in2.before(shiftCode.getIn2())) {
            tmpIn2 = shiftCode.getIn2();
        }
        if (in2 == null && shiftCode != null && shiftCode.getIn2() != null && tmpIn2 == null) {
            tmpIn2 = shiftCode.getIn2();
        }

        // First segment, from the effective in1 to the effective out1, counted only when positive.
        // For example, in 08:00 with out1 13:00 capped to a shift out1 of 12:00 gives 4.0 hours.
        if (tmpIn1 != null && tmpOut1 != null && tmpOut1.getTime() > tmpIn1.getTime()) {
            hours += (tmpOut1.getTime() - tmpIn1.getTime()) / 1000 / 60 / 60.0;
        }
        // The first in is measured straight to the second out only when there is no effective
        // out1, that is, no out1 and no shift out1.
        if (tmpIn1 != null && tmpOut2 != null && tmpOut2.getTime() > tmpIn1.getTime() && tmpOut1 == null) {
            hours += (tmpOut2.getTime() - tmpIn1.getTime()) / 1000 / 60 / 60.0;
        }
        // Second segment, from the effective in2 to the effective out2, counted only when
        // positive. For example, a default in2 of 13:00 with out2 17:00 adds 4.0, giving 8.0 with
        // the first segment above.
        if (tmpIn2 != null && tmpOut2 != null && tmpOut2.getTime() > tmpIn2.getTime()) {
            if (shiftCode.isGraveyard()) {
                if (in1 != null && in1.before(shiftCode.getIn1())) {
                    hours += (tmpOut2.getTime() - tmpIn2.getTime()) / 1000 / 60 / 60.0;
                } else {
                    hours += (tmpOut2.getTime() - tmpIn2.getTime()) / 1000 / 60 / 60.0;
                }
            } else {
                hours += (tmpOut2.getTime() - tmpIn2.getTime()) / 1000 / 60 / 60.0;
            }
        }
        // The third pair is taken exactly as punched, without clamping to the shift.
        if (in3 != null && out3 != null && out3.getTime() > in3.getTime()) {
            hours += (out3.getTime() - in3.getTime()) / 1000 / 60 / 60.0;
        }
        // Graveyard shifts get a further adjustment from the effective first in and out, and only
        // when both exist.
        if (shiftCode.isGraveyard()) {
            if (tmpIn1 != null && tmpOut1 != null) {
                // For the "7PM" shift, out1 is re-dated to 1970-01-01 and compared with tmpOut1 to
                // choose which out to use. The chosen out is forced into PM and the first in into
                // AM before their difference is added.
                if ("7PM".equals(shiftCode.getShiftCode())) {
                    if (out1 != null && tmpOut1 != null) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(out1);
                        cal.set(Calendar.YEAR, 1970);
                        cal.set(Calendar.MONTH, Calendar.JANUARY);
                        cal.set(Calendar.DAY_OF_MONTH, 1);
                        Date tempOut = cal.getTime();
                        if (tmpOut1.getTime() > tempOut.getTime()) {
                            cal.set(Calendar.AM_PM, Calendar.PM);
                            tempOut = cal.getTime();
                            cal.setTime(tmpIn1);
                            cal.set(Calendar.AM_PM, Calendar.AM);
                            Date tempIn = cal.getTime();
                            hours += (tempIn.getTime() - tempOut.getTime()) / 1000 / 60 / 60.0;
                            // Stripping the minus sign from the running total turns it into its
                            // absolute value, so a negative sum becomes positive.
                            hours = Double.parseDouble(String.valueOf(hours).replace("-", ""));
                        } else {
                            cal.setTime(tmpOut1);
                            cal.set(Calendar.AM_PM, Calendar.PM);
                            tempOut = cal.getTime();
                            cal.setTime(tmpIn1);
                            cal.set(Calendar.AM_PM, Calendar.AM);
                            Date tempIn = cal.getTime();
                            hours += (tempIn.getTime() - tempOut.getTime()) / 1000 / 60 / 60.0;
                            hours = Double.parseDouble(String.valueOf(hours).replace("-", ""));
                        }

                    }
                } else {
                    // Other graveyard shifts add the first in minus the first out, the reverse of
                    // the first segment's difference.
                    hours += (tmpIn1.getTime() - tmpOut1.getTime()) / 1000 / 60 / 60.0;
                }

            }
        }

        // Late, undertime and actual overtime are cleared first, so any branch below that does not
        // set them leaves null. Clearing overtime with null does not touch overtimeApproved.
        setLate(null);
        setUndertime(null);
        setOvertimeActual(null);
        // Lateness checks, hour overrides and rounding apply only when there is an effective first
        // in and a scheduled shift start.
        if (tmpIn1 != null && shiftCode != null && shiftCode.getIn1() != null) {
            //-- late --
            if (!special && !legal && tmpIn1.compareTo(getShiftCode().getIn1()) > 0) {
                // Late on an ordinary day: hours are reset to a flat 8 when in1 is exactly on the
                // shift start, when out1 equals the shift's out2 after a late in, or when out1 is
                // later than out2. The lateness is then deducted from that.
                if (in1 != null && out1 != null && shiftCode != null && shiftCode.getIn1() != null && shiftCode.getOut2() != null) {
                    if (in1.equals(shiftCode.getIn1()) || (in1.after(shiftCode.getIn1()) && out1.equals(shiftCode.getOut2())) || out1.after(shiftCode.getOut2())) {
                        hours = 8;
                    }
                }
                Double tempLate1 = null;
                // REST shifts record no lateness. For other shifts, lateness is the effective
                // first in minus the shift start, in hours.
                if (shiftCode != null && !shiftCode.getShiftCode().equals("REST")) {
                    tempLate1 = (tmpIn1.getTime() - getShiftCode().getIn1().getTime()) / 1000 / 60 / 60.0;
                    if (in1 != null && out1 != null && shiftCode != null && shiftCode.getIn1() != null && shiftCode.getOut2() != null) {
                        if (in1.after(shiftCode.getIn2()) && in1.before(shiftCode.getOut2())) {
                            if (tempLate1 > (1.0 / 4)) {
                                tempLate1--;
                            }
                        }
                    }
                    // Lateness of at least a quarter hour is kept and, when out1 reaches the
                    // shift's out2, deducted from hours. For example, shift 08:00–17:00 with in1
                    // 08:30 and out1 17:00 gives hours 8, late 0.5 and hours 7.5. Anything smaller
                    // is reported as no lateness.
                    if (tempLate1 != null && tempLate1 >= (1.0 / 4)) {

                        if (out1 != null && shiftCode != null && shiftCode.getOut2() != null) {
                            if (out1.equals(shiftCode.getOut2()) || out1.after(shiftCode.getOut2())) {
                                hours -= tempLate1;
                            }
                        }
                    } else {
                        tempLate1 = null;
                    }
                }

                setLate(tempLate1);
            } else if (special) {
                // On special days, lateness of at least a quarter hour is recorded, but hours are
                // not reduced.
                Double tempLate1 = (tmpIn1.getTime() - getShiftCode().getIn1().getTime()) / 1000 / 60 / 60.0;
                if (tempLate1 >= (1.0 / 4)) {
                    setLate(tempLate1);
                }
            } else if (in1 != null && out1 != null && shiftCode != null && shiftCode.getIn1() != null && shiftCode.getOut2() != null) {
                // Legal days and arrivals that are not late get a flat 8 hours when an early in1
                // is paired with out1 equal to the shift's out2, or when out1 is past out2.
                if ((in1.before(shiftCode.getIn1()) && out1.equals(shiftCode.getOut2())) || out1.after(shiftCode.getOut2())) {
                    hours = 8;
                }
            }
            // round up to the whole hour when the fraction is nearly a full hour
            Double tempLate1 = (tmpIn1.getTime() - getShiftCode().getIn1().getTime()) / 1000 / 60 / 60.0;
            // Only days under a quarter hour late are rounded. The fraction digits of hours, cut
            // to 15, are compared with the reference digits. For example, 7.983333333333333 has
            // fraction 983333333333333, which is at least the reference, so hours become 8.0.
            if (tempLate1 < (1.0 / 4)) {
                String val = String.valueOf(hours);
                if (val.contains(".")) {
                    String[] arr = val.split("[.]", 0);
                    if (arr[1].length() > 1) {
                        if (!val.isEmpty()) {
                            Long dval = null;
                            if (arr[1].length() > 15) {
                                dval = Long.parseLong(arr[1].substring(0, 15));
                            } else {
                                dval = Long.parseLong(arr[1]);
                            }
                            // reference value: 0.966666666666667
                            Long tval = Long.parseLong("966666666666667");
                            if (dval >= tval) {
                                hours = Math.round(hours);
                            }
                        }
                    }
                }

            }
        }

        // The shift's break length, or 0 when none is set, is deducted from undertime when an
        // early first out is measured.
        double shiftBreak = 0;
        if (shiftCode != null && shiftCode.getBreakTime() != null) {
            shiftBreak = shiftCode.getBreakTime();
        }

        double lunchBreak = 1;
        if (in2 != null && shiftCode.getOut1() != null && in2.getTime() > shiftCode.getOut1().getTime()) {
            lunchBreak = (in2.getTime() - shiftCode.getOut1().getTime()) / 1000 / 60 / 60.0;
        } else {
            lunchBreak = shiftBreak;
        }
        // A "FIXED" shift always credits 8 hours, overriding everything computed above; the
        // rest-day rule below can still replace it.
        if (shiftCode.getShiftCode().equals("FIXED")) {
            hours = 8;
        }

        // On rest days with the "7PM" or "7AM" shift, 12 hours are credited when in1 is exactly
        // the shift's in1, when in1 is later and out1 equals the shift's out1, or when out1 is
        // past the shift's out1.
        if (rest && in1 != null && out1 != null && shiftCode != null
                && (shiftCode.getShiftCode().equals("7PM") || shiftCode.getShiftCode().equals("7AM"))) {
            if (in1.equals(shiftCode.getIn1()) || (in1.after(shiftCode.getIn1())
                    && (out1.equals(shiftCode.getOut1())) || out1.after(shiftCode.getOut1()))) {
                hours = 12;
            }
        }
        // Undertime is computed only for pay type 'M' employees in section "LSM" on non-REST
        // shifts. Everyone else keeps 0.0, which becomes null below. The payroll's employee and
        // section must be set.
        if (tmpOut1 != null && shiftCode != null && tmpIn1 != null && out1 != null) {

            Double tempUndertime = 0.0;
            if (payrollNo.getEmployeeCode().getPayType() == 'M' && !shiftCode.getShiftCode().equals("REST")
                    && payrollNo.getEmployeeCode().getSectionCode().getSectionCode().equals("LSM")) {
                // With a scheduled out2, undertime is how far the effective out2 falls short of
                // it. For example, 16:30 against 17:00 gives 0.5.
                if (shiftCode.getOut2() != null && tmpOut2 != null) {
                    if (tmpOut2.compareTo(shiftCode.getOut2()) < 0) {
                        if (!tmpOut2.equals(shiftCode.getOut2()) && !tmpOut2.before(shiftCode.getOut2())) {
                            tempUndertime = (shiftCode.getOut2().getTime() - tmpOut2.getTime()) / 1000 / 60 / 60.0;
                        } else {
                            tempUndertime = (shiftCode.getOut2().getTime() - tmpOut2.getTime()) / 1000 / 60 / 60.0;
                        }
                    }
                } else if (shiftCode.getOut1() != null && tmpOut1.compareTo(shiftCode.getOut1()) < 0) {
                    // Without a scheduled out2, an early out1 is measured against the shift's out1
                    // with the break deducted. For example, 10:00 against 12:00 with a 1-hour
                    // break gives 1.0.
                    if (!out1.equals(shiftCode.getOut1()) && !out1.before(shiftCode.getOut1())) {
                        tempUndertime = (shiftCode.getOut1().getTime() - out1.getTime()) / 1000 / 60 / 60.0;
                    } else {
                        tempUndertime = (shiftCode.getOut1().getTime() - out1.getTime()) / 1000 / 60 / 60.0;
                        tempUndertime -= shiftBreak;
                    }
                }
            }

            // Zero or negative undertime, including the 0.0 left for other employees, is stored as
            // null.
            if (tempUndertime <= 0) {
                tempUndertime = null;
            }
            setUndertime(tempUndertime);
        }

        // Total is written after all overrides: the flat 8, the 12-hour rest rule, FIXED and the
        // lateness deduction.
        setTotal(hours);
        // Reference end of the regular day: the shift's out2, otherwise eight hours (28,800,000
        // ms) after the effective first in, otherwise the epoch.
        Time shiftOut = new Time(0);

        if (shiftCode != null && shiftCode.getOut2() != null) {
            shiftOut = shiftCode.getOut2();
        } else if (tmpIn1 != null) {
            shiftOut.setTime(tmpIn1.getTime() + 28800000);
        }
        if (tmpOut2 != null && shiftCode != null) {
            // On rest, special and legal days, every credited hour counts as actual overtime.
            if (rest || special || legal) {
                setOvertimeActual(hours);
            } else {
                // On ordinary days, a third pair that starts after the reference end counts fully,
                // e.g. 18:00 to 20:00 gives 2.0. Otherwise overtime is how far the effective out2
                // runs past the shift's out2, e.g. 19:00 against 17:00 gives 2.0, which is
                // positive and therefore also approved.
                if (in3 != null && out3 != null && out3.getTime() > in3.getTime() && in3.getTime() > shiftOut.getTime()) {
                    setOvertimeActual((out3.getTime() - in3.getTime()) / 1000 / 60 / 60.0);
                } else if (shiftCode.getOut2() != null && tmpOut2.compareTo(shiftOut) > 0) {
                    setOvertimeActual((tmpOut2.getTime() - shiftOut.getTime()) / 1000 / 60 / 60.0);
                } else if (shiftCode.getOut2() != null && hours > 8) {
                    // Every other case, including more than 8 hours without a late out, records
                    // 0.0 overtime, which leaves overtimeApproved unchanged.
                    setOvertimeActual(0.0);
                } else {
                    setOvertimeActual(0.0);
                }
            }
        }
        //-- night --
        double dNight = 0;
        // Night hours on ordinary days. Graveyard shifts count punches inside a 22:00–06:00
        // window, and other shifts count early overtime before 06:00. Both then add approved
        // overtime that runs past 22:00.
        if (!rest && !legal && !special) {
            if (shiftCode.isGraveyard()) {
                Date tmpgyIN = null, tmpgyOUT = null;

                // The window runs from 22:00 on 1970-01-01 to hour 30, which Calendar rolls over
                // to 06:00 on 1970-01-02, in the default time zone. Punches are compared directly
                // against these instants.
                Calendar gystart = Calendar.getInstance();
                gystart.set(1970, Calendar.JANUARY, 1, 0, 0, 0);
                gystart.set(Calendar.HOUR_OF_DAY, 22);
                Calendar gyend = Calendar.getInstance();
                gyend.set(1970, Calendar.JANUARY, 1, 0, 0, 0);
                gyend.set(Calendar.HOUR_OF_DAY, 30);

                // The first in is raised to 22:00 when earlier, and the out (out2, otherwise out1)
                // is lowered to 06:00 when later. For example, in1 23:00 with out2 07:00 the next
                // day gives 23:00 to 06:00, which is 7 hours.
                if (in1 != null) {
                    if (in1.before(gystart.getTime())) {
                        tmpgyIN = gystart.getTime();
                    } else if (in1.after(gystart.getTime())) {
                        tmpgyIN = in1;
                    }
                }

                if (out2 != null) {
                    if (out2.before(gyend.getTime())) {
                        tmpgyOUT = out2;
                    } else if (out2.after(gyend.getTime())) {
                        tmpgyOUT = gyend.getTime();
                    }
                } else {
                    if (out1 != null) {
                        if (out1.before(gyend.getTime())) {
                            tmpgyOUT = out1;
                        } else if (out1.after(gyend.getTime())) {
                            tmpgyOUT = gyend.getTime();
                        }
                    }
                }

                // Without a first in there is no start to count night hours from.
                if (tmpgyIN != null && tmpgyOUT != null) {
                    dNight += round((tmpgyOUT.getTime() - tmpgyIN.getTime()) / 1000 / 60 / 60.0);
                }
            } else {
                if (shiftCode != null && shiftCode.getIn1() != null) {
                    // Early overtime moves the shift start back by that many whole minutes,
                    // dropping any fraction through intValue. If the result is before 06:00, the
                    // gap up to 06:00 counts as night; e.g. a shift in1 of 07:00 with 2.0 early
                    // hours starts at 05:00 and adds 1.0.
                    if (overtimeApprovedEarly != null) {
                        Calendar inMinusOT = Calendar.getInstance();
                        inMinusOT.setTime(shiftCode.getIn1());
                        Double minutes = overtimeApprovedEarly * 60;
                        inMinusOT.add(Calendar.MINUTE, minutes.intValue() * -1);

                        Calendar sixAM = Calendar.getInstance();
                        sixAM.set(1970, Calendar.JANUARY, 1, 0, 0, 0);
                        sixAM.set(Calendar.HOUR_OF_DAY, 6);
                        if (inMinusOT.compareTo(sixAM) < 0) {
                            sixAM.add(Calendar.HOUR_OF_DAY, inMinusOT.get(Calendar.HOUR_OF_DAY) * -1);
                            sixAM.add(Calendar.MINUTE, inMinusOT.get(Calendar.MINUTE) * -1);
                            // Subtracting the start's hour and minute from 06:00 leaves a time on
                            // 1970-01-01. Adding the zone's raw offset turns its epoch millis into
                            // hours since local midnight, which is the gap.
                            dNight += (sixAM.getTime().getTime() + sixAM.getTimeZone().getRawOffset()) / 1000 / 60 / 60.0;
                        }
                    }
                }
            }

            // Runs for graveyard shifts too. Approved overtime extends the shift's out2, and
            // whatever passes 22:00 counts as night, capped at 8 hours; e.g. 17:00 plus 6.0 hours
            // ends at 23:00 and adds 1.0.
            if (shiftCode != null && shiftCode.getOut2() != null) {
                if (overtimeApproved != null) {
                    Calendar outPlusOT = Calendar.getInstance();
                    outPlusOT.setTime(shiftCode.getOut2());
                    Double minutes = overtimeApproved * 60;
                    outPlusOT.add(Calendar.MINUTE, minutes.intValue());

                    Calendar tenPM = Calendar.getInstance();
                    tenPM.set(1970, Calendar.JANUARY, 1, 0, 0, 0);
                    tenPM.set(Calendar.HOUR_OF_DAY, 22);
                    if (outPlusOT.compareTo(tenPM) > 0) {
                        outPlusOT.add(Calendar.HOUR_OF_DAY, -22);
                        // Moving the end back 22 hours leaves the excess as a time on 1970-01-01,
                        // read as hours since local midnight through the raw offset.
                        double tempNight = (outPlusOT.getTime().getTime() + outPlusOT.getTimeZone().getRawOffset()) / 1000 / 60 / 60.0;
                        if (tempNight > 8) {
                            tempNight = 8;
                        }
                        dNight += tempNight;
                    }
                }
            }
        } else if (overtimeApproved != null) {
            // On rest, special or legal days, night hours are counted only when overtime is
            // approved. Graveyard and "REST1" shifts clamp in1 and out1 to the same 22:00–06:00
            // window, and both punches are read directly here.
            if (shiftCode.isGraveyard()) {
                Date tmpgyIN = null, tmpgyOUT = null;

                Calendar gystart = Calendar.getInstance();
                gystart.set(1970, Calendar.JANUARY, 1, 0, 0, 0);
                gystart.set(Calendar.HOUR_OF_DAY, 22);
                Calendar gyend = Calendar.getInstance();
                gyend.set(1970, Calendar.JANUARY, 1, 0, 0, 0);
                gyend.set(Calendar.HOUR_OF_DAY, 30);

                if (in1.before(gystart.getTime())) {
                    tmpgyIN = gystart.getTime();
                } else if (in1.after(gystart.getTime())) {
                    tmpgyIN = in1;
                }
                if (out1.before(gyend.getTime())) {
                    tmpgyOUT = out1;
                } else if (out1.after(gyend.getTime())) {
                    tmpgyOUT = gyend.getTime();
                }
                dNight += round((tmpgyOUT.getTime() - tmpgyIN.getTime()) / 1000 / 60 / 60.0);
            } else if (shiftCode.getShiftCode().equals("REST1")) {
                Date tmpgyIN = null, tmpgyOUT = null;

                Calendar gystart = Calendar.getInstance();
                gystart.set(1970, Calendar.JANUARY, 1, 0, 0, 0);
                gystart.set(Calendar.HOUR_OF_DAY, 22);
                Calendar gyend = Calendar.getInstance();
                gyend.set(1970, Calendar.JANUARY, 1, 0, 0, 0);
                gyend.set(Calendar.HOUR_OF_DAY, 30);

                if (in1.before(gystart.getTime())) {
                    tmpgyIN = gystart.getTime();
                } else if (in1.after(gystart.getTime())) {
                    tmpgyIN = in1;
                }
                if (out1.before(gyend.getTime())) {
                    tmpgyOUT = out1;
                } else if (out1.after(gyend.getTime())) {
                    tmpgyOUT = gyend.getTime();
                }
                dNight += round((tmpgyOUT.getTime() - tmpgyIN.getTime()) / 1000 / 60 / 60.0);
            } else if (in1 != null || (shiftCode != null && shiftCode.getIn1() != null)) {
                // Other shifts start from the shift's in1, or the punched in1 when the shift has
                // none, plus the approved overtime. The part past 22:00 is counted without the
                // 8-hour cap: 14:00 plus 9.0 hours is 23:00, adding 1.0.
                Calendar inPlusOT = Calendar.getInstance();
                if (shiftCode != null && shiftCode.getIn1() != null) {
                    inPlusOT.setTime(shiftCode.getIn1());
                } else {
                    inPlusOT.setTime(in1);
                }
                Double minutes = overtimeApproved * 60;
                inPlusOT.add(Calendar.MINUTE, minutes.intValue());

                Calendar tenPM = Calendar.getInstance();
                tenPM.set(1970, Calendar.JANUARY, 1, 0, 0, 0);
                tenPM.set(Calendar.HOUR_OF_DAY, 22);
                if (inPlusOT.compareTo(tenPM) > 0) {
                    inPlusOT.add(Calendar.HOUR_OF_DAY, -22);
                    dNight += (inPlusOT.getTime().getTime() + inPlusOT.getTimeZone().getRawOffset()) / 1000 / 60 / 60.0;
                }
            }
        }

        // setNight clamps to 0 and refreshes the payroll. The allowance summary and payroll totals
        // are refreshed last, so they see this row's final figures.
        setNight(dNight);

        //--update SUMMARY --
        payrollNo.recomputeAllowanceDays();

        //--recompute total in payroll --
        if (payrollNo != null) {
            payrollNo.recomputeHours();
        }
    }
    //</editor-fold>

    private void addDtrAdjustment(String type, Date originalTime, Date editedTime) {

        // Nothing is logged when both times are null. Otherwise an entry is made only when the
        // value actually changed, as judged by Date.equals.
        if (originalTime == null && editedTime == null) {
            return;
        }

        if ((originalTime != null && !originalTime.equals(editedTime)) || (originalTime == null && editedTime != null)) {
            // Each change becomes a new status-'A' adjustment linked back to this row and appended
            // to the cascaded list. For example, in1 changed from 08:00 to 08:15 adds one "I1"
            // entry holding both times, and every further edit adds another entry.
            Dtradjustment d = new Dtradjustment();
            d.create();
            d.setStatus('A');
            d.setPayrollHoursID(this);
            d.setType(type);
            d.setOriginalTime(originalTime);
            d.setEditedTime(editedTime);
            dtradjustmentList.add(d);
        }
    }

    public Character getOtType() {
        return otType;
    }

    /**
     * Recomputes hours after the change, so setting the type from setLoadingTime or
     * setDeliveryTime also recomputes the day.
     */
    public void setOtType(Character otType) {
        Character oldOTType = this.otType;
        this.otType = otType;
        changeSupport.firePropertyChange("otType", oldOTType, otType);
        recomputeHours();
    }

    public Double getLoadingTime() {
        return loadingTime;
    }

    /**
     * For pay type 'M', a positive loading time sets the overtime type to 'L', which recomputes
     * hours. For every pay type, the payroll's loading and delivery overtime amounts are then both
     * recomputed, so payrollNo must be set.
     */
    public void setLoadingTime(Double loadingTime) {
        Double oldLoadingTime = this.loadingTime;
        this.loadingTime = loadingTime;
        changeSupport.firePropertyChange("loadingTime", oldLoadingTime, loadingTime);
        if (payrollNo.getEmployeeCode() != null && payrollNo.getEmployeeCode().getPayType() == 'M') {
            if (loadingTime != null && loadingTime > 0) {
                setOtType('L');
            }
        }
        payrollNo.recomputeLoadingOTAmount();
        payrollNo.recomputeDeliveryOTAmount();
    }

    public Double getDeliveryTime() {
        return deliveryTime;
    }

    /**
     * Mirrors setLoadingTime with type 'D'; when both times are positive, the type ends as
     * whichever setter ran last.
     */
    public void setDeliveryTime(Double deliveryTime) {
        Double oldDeliveryTime = this.deliveryTime;
        this.deliveryTime = deliveryTime;
        changeSupport.firePropertyChange("deliveryTime", oldDeliveryTime, deliveryTime);
        if (payrollNo.getEmployeeCode() != null && payrollNo.getEmployeeCode().getPayType() == 'M') {
            if (deliveryTime != null && deliveryTime > 0) {
                setOtType('D');
            }
        }
        payrollNo.recomputeLoadingOTAmount();
        payrollNo.recomputeDeliveryOTAmount();
    }
}
