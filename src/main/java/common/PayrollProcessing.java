/*
 * Builds and enriches one employee's payroll for a period. generateHours creates one Payrollhours
 * row per calendar day, picks each day's shift and marks Sundays and holidays. loadLeaves, loadDTR
 * and assumePresent then fill those rows with leaves, clock punches and default times, and they
 * read the shift code and the rest, legal and special flags that generateHours sets, so it has to
 * run first. The loadLoans, loadAdjustments and loadAllowances methods add Adjustment entries to
 * the payroll and call recomputeNet each time one is added. Every method changes the entities
 * passed in and never commits a transaction.
 */
package common;

import entity.Adjustment;
import entity.Dtr;
import entity.Employeeadjustment;
import entity.Employeeshift;
import entity.Holiday;
import entity.Holidaybranch;
import entity.Leaves;
import entity.Payroll;
import entity.Payrollhours;
import entity.Shift;

import java.sql.Time;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * Holds no state of its own: every method works only on the Payroll, the row list and the
 * EntityManager it is given.
 */
public class PayrollProcessing {

    /**
     * Walks every day from periodStart to periodEnd, both included, and reuses the row already in
     * payrollhoursList for that date or makes a new one.
     */
    public void generateHours(Payroll payroll, EntityManager entityManager, List<Payrollhours> payrollhoursList) {
        // With no period start there is no first day to begin from, so no rows are made.
        if (payroll.getPeriodID().getPeriodStart() == null) {
            return;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(payroll.getPeriodID().getPeriodStart());

        Query getShiftQuery;
        if (payroll.getEmployeeCode().getShiftGroupCode() != null) {
            getShiftQuery = entityManager.createQuery("SELECT s.shiftCode FROM Shiftgroupdetail s WHERE s.shiftGroupCode.shiftGroupCode = :group AND s.date = :date");
            getShiftQuery.setParameter("group", payroll.getEmployeeCode().getShiftGroupCode().getShiftGroupCode());
        } else {
            getShiftQuery = entityManager.createQuery("SELECT s.shiftCode FROM Employeeshift s WHERE s.employee = :employee AND s.employeeshiftPK.date = :date");
            getShiftQuery.setParameter("employee", payroll.getEmployeeCode());
        }

        // Check if it is Holiday
        Query holidayQuery = entityManager.createQuery("SELECT h FROM Holiday h WHERE h.date = :date");
        // The day's Employeeshift override is looked up for this employee, with the date bound
        // again on each pass of the loop.
        Query employeeShiftQuery = entityManager.createQuery("SELECT es FROM Employeeshift es WHERE es.employeeshiftPK.date = :Date AND es.employee = :employeeCode");
        employeeShiftQuery.setParameter("employeeCode", payroll.getEmployeeCode());

        // after() compares full timestamps, so the loop ends on the first day whose time is later
        // than periodEnd.
        while (!cal.getTime().after(payroll.getPeriodID().getPeriodEnd())) {
            boolean found = false;

            // check if date doesn't exist
            Payrollhours p = null;
            // The dates have to match exactly; if several rows share a date, the last one wins.
            for (Payrollhours row : payrollhoursList) {
                if (row.getPayrollDate().equals(cal.getTime())) {
                    p = row;
                    found = true;
                }
            }
            // A new row takes its payroll and date from the constructor and gets its shift and
            // flags below.
            if (p == null) {
                p = new Payrollhours(payroll, cal.getTime());
            }

            // get the shift from the employee shift, otherwise the employee's default shift
            employeeShiftQuery.setParameter("Date", p.getPayrollDate());
            List<Employeeshift> employeeShiftList = employeeShiftQuery.getResultList();
            // An override row with a null shift code falls back to the employee's default shift,
            // and when several override rows exist the last one decides.
            if (!employeeShiftList.isEmpty()) {
                for (Employeeshift es : employeeShiftList) {
                    if(es.getShiftCode() != null) {
                      p.setShiftCode(es.getShiftCode());
                      System.out.println(es.getShiftCode().toString() + " : es.getShiftCode");
                    }else {
                        p.setShiftCode(payroll.getEmployeeCode().getShiftCode());
                        System.out.println(String.valueOf(payroll.getEmployeeCode().getShiftCode()) + " : payroll.getEmployeeCode().getShiftCode()");
                    }
                }
            } else {
                // Without an override the day takes the group's shift for that date, and the
                // employee's default shift when there is none. Without a group, getShiftQuery is
                // the override query that has just come back empty, so it is not run again.
                List<Shift> groupShiftList = payroll.getEmployeeCode().getShiftGroupCode() == null ? Collections.<Shift>emptyList()
                        : getShiftQuery.setParameter("date", p.getPayrollDate()).getResultList();
                p.setShiftCode(groupShiftList.isEmpty() ? payroll.getEmployeeCode().getShiftCode() : groupShiftList.get(0));
                System.out.println(String.valueOf(p.getShiftCode()) + " : p.getShiftCode()");
            }



            // Change to REST if Sunday
            if(isSunday(p.getPayrollDate())){
                // Sunday overrides any assigned shift: the row gets the entity whose key is "REST"
                // and rest is set to true, which later keeps leaves and assumed times off this
                // day.
                p.setShiftCode(entityManager.find(Shift.class, "REST"));
                p.setRest(true);
            }

            // Check for holiday
            holidayQuery.setParameter("date", cal.getTime());
            // Only the first holiday found for the date is looked at.
            List<Holiday> holidayList = holidayQuery.getResultList();
            if (!holidayList.isEmpty()) {
                Holiday holiday = holidayList.get(0);
                boolean include = false;
                // A holiday that lists no branches applies to everyone; otherwise the employee's
                // branch must be one of those listed.
                if (holiday.getHolidaybranchList().isEmpty()) {
                    include = true;
                } else {
                    for (Holidaybranch hb : holiday.getHolidaybranchList()) {
                        if (hb.getBranchCode().equals(payroll.getEmployeeCode().getBranchCode())) {
                            include = true;
                        }
                    }
                }
                // Only the type strings "Legal" and "Special" set a flag; any other type leaves
                // the day as a normal day.
                if (include) {
                    if (holiday.getType().equals("Legal")) {
                        p.setLegal(true);
                    } else if (holiday.getType().equals("Special")) {
                        p.setSpecial(true);
                    }
                }
            }
            // A row found in the list is already in it; only a new row is appended. When the caller
            // passed the payroll's own list, the two lists are equal and the row is not appended
            // to it a second time.
            if (!found) {
                payrollhoursList.add(p);
            }
            if (!found && !payrollhoursList.equals(payroll.getPayrollhoursList())) {
                payroll.getPayrollhoursList().add(p);
            }

            // The calendar moves forward one day, and its time of day stays the same as
            // periodStart.
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /**
     * Zeroes the hour, minute, second and millisecond in the default time zone, so a punch
     * timestamp can be compared with a date-only payroll date.
     */
    private Date removeTime(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Keeps only the time of day by moving the date to 1 January 1970 in the default time zone, so
     * punches from different days compare by clock time alone.
     */
    private Time removeDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.YEAR, 1970);
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return new Time(cal.getTime().getTime());
    }

    /**
     * Reattaches leaves to the existing rows: a leave is linked only when its leaveStart equals
     * the row's date, so a leave spanning several days is matched only on its first day.
     */
    public void loadLeaves(Payroll payroll, EntityManager entityManager, List<Payrollhours> payrollhoursList) {
        Query leaveQuery = entityManager.createQuery("SELECT l FROM Leaves l WHERE :date = l.leaveStart AND l.employeeLeaveID.employeeCode = :employee");
        // Both the refresh hint and the explicit refresh below make the leave reflect the database
        // and not a stale cached copy.
        leaveQuery.setHint("eclipselink.refresh", "true");
        leaveQuery.setParameter("employee", payroll.getEmployeeCode());
        for (int k = 0; k < payrollhoursList.size(); k++) {
            Payrollhours ph = payrollhoursList.get(k);
            // Every row is cleared first, so a leave that was deleted or moved no longer stays
            // attached after a reload.
            ph.setLeaveID(null);
            // Rest days and legal or special holidays never get a leave; the flags come from
            // generateHours.
            if (!ph.getRest() && !ph.getSpecial() && !ph.getLegal()) {
                leaveQuery.setParameter("date", ph.getPayrollDate());
                List<Leaves> leaveList = leaveQuery.getResultList();
                if (!leaveList.isEmpty()) {
                    Leaves leave = leaveList.get(0);
                    entityManager.refresh(leave);
                    ph.setLeaveID(leave);
                }
            }
        }
    }

    /**
     * Adds or updates this period's installment for each active loan (type 'L', status 'A', amount
     * still above paid) whose starting period ended on or before this payroll's period end.
     */
    public void loadLoans(Payroll payroll, EntityManager entityManager) {
        Query loanQuery = entityManager.createQuery("SELECT e FROM Employeeadjustment e WHERE e.employeeCode = :employee AND e.adjustmentTypeCode.type = :type AND e.amount > e.paid AND e.status = 'A' AND :payrollDate >= e.periodStart.periodEnd");
        loanQuery.setParameter("type", 'L');
        loanQuery.setParameter("employee", payroll.getEmployeeCode());
        loanQuery.setParameter("payrollDate", payroll.getPeriodID().getPeriodEnd());
        // Selects this loan's installments in other payrolls where the amount taken differed from
        // the amount scheduled.
        Query adjustmentQuery = entityManager.createQuery("SELECT a FROM Adjustment a WHERE a.employeeAdjustmentID = :e AND a.amount <> a.originalAmount AND a.payrollNo <> :payroll");
        adjustmentQuery.setParameter("payroll", payroll);
        List<Employeeadjustment> loanList = loanQuery.getResultList();
        for (Employeeadjustment loan : loanList) {
            adjustmentQuery.setParameter("e", loan);
            List<Adjustment> adjustmentList = adjustmentQuery.getResultList();
            // pending is the shortfall carried forward, for example scheduled 500 but took 300
            // earlier gives pending 200.
            double pending = 0;
            for (Adjustment adjustment : adjustmentList) {
                pending += adjustment.getOriginalAmount() - adjustment.getAmount();
            }

            boolean found = false;
            // An installment that already exists on this payroll is recomputed in place, so
            // running this again does not add a duplicate.
            for (Adjustment adjustment : payroll.getAdjustmentList()) {
                if (adjustment.getEmployeeAdjustmentID().equals(loan)) {
                    found = true;
                    double balance = loan.getAmount() - loan.getPaid();
                    double payable = loan.getMonthly();
                    // Loans described as "Vale" take the full monthly amount in this branch, except
                    // on quincena 5, where they take (1 - ratio) as when first added below; other
                    // loans are split by period type.
                    if (!loan.getAdjustmentTypeCode().getDescription().equals("Vale")) {
                        if(payroll.getPeriodID().getType().equals('Q')) {
                            if (payroll.getPeriodID().getQuincena() == 1) {
                                payable *= loan.getRatio();
                            } else {
                                payable *= (1 - loan.getRatio());
                            }
                        } else {
                            // For a period type other than 'Q' a quarter of the monthly amount is
                            // due, for example 1000 becomes 250.
                            payable *= 0.25;
                        }
                    } else if (payroll.getPeriodID().getQuincena() == 5) {
                        payable *= (1 - loan.getRatio());
                    }
                    // originalAmount keeps the scheduled part without the carry-over, and the
                    // pending sum is built from it.
                    adjustment.setOriginalAmount(payable);
                    payable += pending;
                    // The installment is capped at the remaining balance, for example monthly
                    // 1000, ratio 0.5, first quincena gives 500, plus pending 100 is 600, and a
                    // balance of 400 makes the amount 400.
                    if (balance > payable) {
                        adjustment.setAmount(payable);
                    } else {
                        adjustment.setAmount(balance);
                    }
                    payroll.recomputeNet();
                }
            }
            if (!found) {
                // A period whose quincena is 5 gets new installments only for "Vale" loans,
                // handled in the next branch.
                if (payroll.getPeriodID().getQuincena() != 5) {
                    Adjustment adjustment;
                    adjustment = new Adjustment();
                    loan.getAdjustmentList().add(adjustment);
                    adjustment.setEmployeeAdjustmentID(loan);
                    adjustment.setPayrollNo(payroll);

                    double balance = loan.getAmount() - loan.getPaid();
                    double payable = loan.getMonthly();
                    if (!loan.getAdjustmentTypeCode().getDescription().equals("Vale")) {
                        if(payroll.getPeriodID().getType().equals('Q')) {
                            if (payroll.getPeriodID().getQuincena() == 1) {
                                payable *= loan.getRatio();
                            } else {
                                payable *= (1 - loan.getRatio());
                            }
                        } else {
                            payable *= 0.25;
                        }
                    }
                    adjustment.setOriginalAmount(payable);
                    payable += pending;
                    if (balance > payable) {
                        adjustment.setAmount(payable);
                    } else {
                        adjustment.setAmount(balance);
                    }

                    // If there is no adjustments, do not add
                    if (adjustment.getAmount() != 0.0) {
                        payroll.getAdjustmentList().add(adjustment);
                        payroll.recomputeNet();
                    }
                } else if (payroll.getPeriodID().getQuincena() == 5 && loan.getAdjustmentTypeCode().getDescription().equals("Vale")) {
                    // The Vale installment for this period applies the ratio split as well, and
                    // for a period type other than 'Q' it takes (1 - ratio) of the monthly amount
                    // where the branch above takes a quarter.
                    Adjustment adjustment;
                    adjustment = new Adjustment();
                    loan.getAdjustmentList().add(adjustment);
                    adjustment.setEmployeeAdjustmentID(loan);
                    adjustment.setPayrollNo(payroll);

                    double balance = loan.getAmount() - loan.getPaid();
                    double payable = loan.getMonthly();
                    if(payroll.getPeriodID().getType().equals('Q')) {
                        if (payroll.getPeriodID().getQuincena() == 1) {
                            payable *= loan.getRatio();
                        } else {
                            payable *= (1 - loan.getRatio());
                        }
                    } else {
                        payable *= (1 - loan.getRatio());
                    }
                    adjustment.setOriginalAmount(payable);
                    payable += pending;
                    if (balance > payable) {
                        adjustment.setAmount(payable);
                    } else {
                        adjustment.setAmount(balance);
                    }

                    // If there is no adjustments, do not add
                    if (adjustment.getAmount() != 0.0) {
                        payroll.getAdjustmentList().add(adjustment);
                        payroll.recomputeNet();
                    }

                }

            }
        }
    }

    /**
     * Adds the whole unpaid balance of each type 'S' employee adjustment whose periodStart is the
     * current period from Variables, once per payroll.
     */
    public void loadAdjustments(Payroll payroll, EntityManager entityManager) {
        Query deductionQuery = entityManager.createQuery("SELECT e FROM Employeeadjustment e WHERE e.employeeCode = :employee AND e.adjustmentTypeCode.type = :type AND e.amount > e.paid AND e.periodStart = :period");
        deductionQuery.setParameter("type", 'S');
        // The period comes from Variables.getCurrentPeriod(), not from the payroll's own period.
        deductionQuery.setParameter("period", Variables.getCurrentPeriod());
        deductionQuery.setParameter("employee", payroll.getEmployeeCode());
        List<Employeeadjustment> employeeadjustmentList = deductionQuery.getResultList();
        for (Employeeadjustment employeeadjustment : employeeadjustmentList) {
            boolean found = false;
            for (Adjustment adjustment : payroll.getAdjustmentList()) {
                if (adjustment.getEmployeeAdjustmentID().equals(employeeadjustment)) {
                    found = true;
                }
            }
            if (!found) {
                Adjustment adjustment;
                adjustment = new Adjustment();
                employeeadjustment.getAdjustmentList().add(adjustment);
                adjustment.setEmployeeAdjustmentID(employeeadjustment);
                adjustment.setPayrollNo(payroll);

                // The whole balance is taken in one go, without the monthly or ratio split used
                // for loans.
                double balance = employeeadjustment.getAmount() - employeeadjustment.getPaid();
                adjustment.setAmount(balance);

                // If there is no adjustments, do not add
                if (adjustment.getAmount() != 0.0) {
                    payroll.getAdjustmentList().add(adjustment);
                    payroll.recomputeNet();
                }
            }
        }
    }

    /**
     * Adds each type 'A' allowance of the employee to the payroll once, and nothing here checks an
     * amount, status or period.
     */
    public void loadAllowances(Payroll payroll, EntityManager entityManager) {
        Query allowanceQuery = entityManager.createQuery("SELECT e FROM Employeeadjustment e WHERE e.employeeCode = :employee AND e.adjustmentTypeCode.type = :type");
        allowanceQuery.setParameter("type", 'A');
        allowanceQuery.setParameter("employee", payroll.getEmployeeCode());
        List<Employeeadjustment> allowanceList = allowanceQuery.getResultList();
        for (Employeeadjustment allowance : allowanceList) {
            boolean found = false;
            for (Adjustment adjustment : payroll.getAdjustmentList()) {
                if (adjustment.getEmployeeAdjustmentID().equals(allowance)) {
                    found = true;
                }
            }
            if (!found) {
                Adjustment adjustment;
                adjustment = new Adjustment();
                adjustment.setEmployeeAdjustmentID(allowance);
                adjustment.setPayrollNo(payroll);
                // Quincena 1 takes monthly times ratio and the other quincena takes the rest, for
                // example 1000 with ratio 0.6 gives 600 then 400; any other period type gives a
                // quarter.
                double payable = allowance.getMonthly();
                if(payroll.getPeriodID().getType().equals('Q')) {
                    if (payroll.getPeriodID().getQuincena() == 1) {
                        payable *= allowance.getRatio();
                    } else {
                        payable *= (1 - allowance.getRatio());
                    }
                } else {
                    payable *= 0.25;
                }
                adjustment.setAmount(payable);
                // The allowance is added even when its amount is zero, unlike loans and
                // adjustments.
                payroll.getAdjustmentList().add(adjustment);
                payroll.recomputeNet();
            }
        }
    }

    /**
     * Assigns clock punches to the period's rows as in1 and out1 originals, using each row's shift
     * to decide what a punch means.
     */
    public void loadDTR(Payroll payroll, EntityManager entityManager, List<Payrollhours> payrollhoursList) {
        for (int k = 0; k < payrollhoursList.size(); k++) {
            Payrollhours ph = payrollhoursList.get(k);
            // Clearing the originals first lets the method run again without keeping punches from
            // an earlier load.
            ph.setIn1Original(null);
            ph.setIn2Original(null);
            ph.setOut1Original(null);
            ph.setOut2Original(null);
        }

        // Punches come in date order, which the pairing of graveyard in and out below depends on.
        Query query = entityManager.createQuery("SELECT d FROM Dtr d WHERE d.date BETWEEN :start AND :end AND d.idNo = :id ORDER BY d.date");
        Calendar cal = Calendar.getInstance();
        cal.setTime(payroll.getPeriodID().getPeriodStart());
        // The window starts a day early and ends two days late, so night-shift punches that cross
        // midnight at either end are fetched.
        cal.add(Calendar.DAY_OF_MONTH, -1);
        query.setParameter("start", cal.getTime());
        cal.setTime(payroll.getPeriodID().getPeriodEnd());
        cal.add(Calendar.DAY_OF_MONTH, 2);
        query.setParameter("end", cal.getTime());
        query.setParameter("id", payroll.getEmployeeCode().getiDNo());
        List<Dtr> dtrList = query.getResultList();

        Calendar date = Calendar.getInstance();
        // prev is the graveyard row waiting for its clock-out, and time is the last clock-out
        // given to such a row, which keeps the same punch from also being read as a new clock-in.
        Payrollhours prev = null;
        Time time = null;
        for (Dtr dtr : dtrList) {
            boolean nextDay = false;
            boolean previousDay = false;
            date.setTime(dtr.getDate());
            // A clock-in after 23:00 is moved forward two hours, so 23:30 on the 5th counts toward
            // the 6th's row.
            if (date.get(Calendar.HOUR_OF_DAY) > 22 && dtr.getType() != null && dtr.getType().equals("C/In")) {
                date.add(Calendar.HOUR, 2);
                previousDay = true;
            }
            // A clock-out before 02:00 is moved back two hours, so 01:30 on the 6th counts toward
            // the 5th's row.
            if (date.get(Calendar.HOUR_OF_DAY) < 2 && dtr.getType() != null && dtr.getType().equals("C/Out")) {
                date.add(Calendar.HOUR, -2);
                nextDay = true;
            }
            for (int i = 0; i < payrollhoursList.size(); i++) {
                Payrollhours ph = payrollhoursList.get(i);
                Date out1 = ph.getShiftCode().getOut1();
                if (out1 == null) {
                    // A shift with no out1 uses local noon as the cutoff between clock-in and
                    // clock-out.
                    out1 = Time.valueOf("12:00:00");
                }
                // Each punch goes to at most one row: the first row whose date equals the adjusted
                // punch date, after which the loop breaks.
                if (ph.getPayrollDate().equals(removeTime(date.getTime()))) {
                    if (!ph.getShiftCode().isGraveyard() && !ph.getShiftCode().getShiftCode().equals("REST")) {
                        // On a normal shift the first punch before the cutoff becomes in1 and any
                        // later punch becomes out1, so the last punch of the day wins out1.
                        if (ph.getIn1() == null && removeDate(date.getTime()).before(out1)) {
                            if (!previousDay) {
                                ph.setIn1Original(removeDate(dtr.getDate()));
                            } else {
                                // A shifted clock-in is kept as its time of day one day earlier,
                                // 31 December 1969, so it sorts before the shift's own day.
                                date.setTime(removeDate(dtr.getDate()));
                                date.add(Calendar.DAY_OF_MONTH, -1);
                                ph.setIn1Original(date.getTime());
                            }
                        } else if (!nextDay) {
                            ph.setOut1Original(removeDate(dtr.getDate()));
                        } else {
                            date.setTime(removeDate(dtr.getDate()));
                            date.add(Calendar.DAY_OF_MONTH, 1);
                            ph.setOut1Original(date.getTime());
                        }
                        // Without this break the punch could still match a later row with the same
                        // date.
                        break;
                    } else if (prev != null) {
                        // A punch that matches a graveyard or REST row while a graveyard row
                        // waits, and whose time differs from that row's in1, becomes that row's
                        // out1.
                        if (prev.getShiftCode().isGraveyard() && !removeDate(prev.getIn1()).equals(removeDate(dtr.getDate()))) {
                            ph = prev;
                            if (ph.getIn1() != null) {
                                // The clock-out time is kept so the same punch is not taken as the
                                // next graveyard in1.
                                time = removeDate(dtr.getDate());
                                ph.setOut1Original(time);
                                prev = null;
                            }
                        }
                        break;
                    } else {
                        if (ph.getShiftCode().isGraveyard()) {
                            if (ph.getIn1() == null) {
                                // A graveyard row takes its first punch as in1 and waits in prev
                                // for its out, unless the punch repeats the clock-out just given
                                // to the previous night.
                                if (time == null) {
                                    ph.setIn1Original(removeDate(dtr.getDate()));
                                    prev = payrollhoursList.get(i);
                                } else if (!time.equals(removeDate(dtr.getDate()))) {
                                    ph.setIn1Original(removeDate(dtr.getDate()));
                                    prev = payrollhoursList.get(i);
                                    time = null;
                                }
                            }
                            break;
                        } else if (ph.getShiftCode().getShiftCode().equals("REST")) {
                            if (ph.getIn1() == null && removeDate(date.getTime()).before(out1)) {
                                if (!previousDay) {
                                    ph.setIn1Original(removeDate(dtr.getDate()));
                                } else {
                                    date.setTime(removeDate(dtr.getDate()));
                                    date.add(Calendar.DAY_OF_MONTH, -1);
                                    ph.setIn1Original(date.getTime());
                                }
                            } else if (!nextDay) {
                                ph.setOut1Original(removeDate(dtr.getDate()));
                            } else {
                                date.setTime(removeDate(dtr.getDate()));
                                date.add(Calendar.DAY_OF_MONTH, 1);
                                ph.setOut1Original(date.getTime());
                            }
                            break;
                        }
                    }
                }

            }

        }

    }

    /**
     * Fills any missing in or out time with the shift's scheduled time, treating the employee as
     * present on ordinary working days.
     */
    public void assumePresent(Payroll payroll, EntityManager entityManager, List<Payrollhours> payrollhoursList) {

        for (Payrollhours ph : payrollhoursList) {
            // Holidays, rest days, leave days and rows without a shift are left as they are, and
            // times already set are never replaced.
            if (!ph.getLegal() && !ph.getRest() && !ph.getSpecial() && ph.getLeaveID() == null && ph.getShiftCode() != null) {
                if (ph.getIn1() == null) {
                    ph.setIn1(ph.getShiftCode().getIn1());
                }
                if (ph.getOut1() == null) {
                    ph.setOut1(ph.getShiftCode().getOut1());
                }
                if (ph.getIn2() == null) {
                    ph.setIn2(ph.getShiftCode().getIn2());
                }
                if (ph.getOut2() == null) {
                    ph.setOut2(ph.getShiftCode().getOut2());
                }
            }
        }
    }
    
    /**
     * Uses the default calendar and time zone, so a date close to midnight can fall on another
     * weekday in another zone.
     */
    private boolean isSunday(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        if(cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY){
            return true;
        }
        return false;
    }

}
