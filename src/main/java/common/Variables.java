/*
 * Keeps the payroll reference data in static fields so other classes can look up contribution
 * brackets and withholding tax without their own queries. setEntityManager must be called first:
 * it stores the entity manager and calls reload, which fills the SSS, PhilHealth and tax lists,
 * the single tax bracket row and the settings with their current period. getTax picks a threshold
 * from the tax table and passes it to computeTax, which applies that bracket's fixed amount and
 * rate.
 */
package common;

import entity.Employee;
import entity.Payrollhours;
import entity.Period;
import entity.Philhealthtable;
import entity.Settings;
import entity.Ssstable;
import entity.Taxbracket;
import entity.Taxtable;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;

public class Variables {

    private static final int daysInYear = 312;
    /**
     * Null until setEntityManager runs; every query in reload goes through it.
     */
    private static EntityManager entityManager;
    private static List<Ssstable> sssList;
    private static List<Philhealthtable> philhealthList;
    private static List<Taxtable> taxList;
    private static Taxbracket taxbracket;
    private static Period currentPeriod;
    private static Settings settings;
    
    public static void setEntityManager(EntityManager em) {
        entityManager = em;
        reload();
    }

    /**
     * The EclipseLink refresh hint makes each query read the database instead of the cache, so
     * edits made elsewhere appear after a reload. Only the first Taxbracket row is kept; an empty
     * table makes get(0) throw.
     */
    public static void reload() {
        sssList = entityManager.createQuery("SELECT s FROM Ssstable s").setHint("eclipselink.refresh", true).getResultList();
        philhealthList = entityManager.createQuery("SELECT p FROM Philhealthtable p").setHint("eclipselink.refresh", true).getResultList();
        taxList = entityManager.createQuery("SELECT t FROM Taxtable t").setHint("eclipselink.refresh", true).getResultList();
        taxbracket = (Taxbracket) entityManager.createQuery("SELECT t FROM Taxbracket t").setHint("eclipselink.refresh", true).getResultList().get(0);
        settings = entityManager.find(Settings.class, true);
        // find returns the copy this entity manager already holds: re-read it.
        entityManager.refresh(settings);
        // Taken from the freshly read settings, so any value set through setCurrentPeriod is
        // overwritten.
        currentPeriod = settings.getCurrentPeriod();
    }

    /**
     * Returns the first bracket in list order whose range holds the amount, lower bound included
     * and upper excluded: with a 4750 to 5250 bracket, 4750 matches but 5250 does not. Null when
     * nothing matches.
     */
    public static Ssstable getSssBracket(Double amount) {
        for (Ssstable sss : sssList) {
            if (amount >= sss.getSalaryFrom() && amount < sss.getSalaryTo()) {
                return sss;
            }
        }
        return null;
    }

    public static Philhealthtable getPhilhealthBracket(Double amount) {
        for (Philhealthtable philhealth : philhealthList) {
            if (amount >= philhealth.getSalaryFrom() && amount < philhealth.getSalaryTo()) {
                return philhealth;
            }
        }
        return null;
    }

    /**
     * Tries brackets 8 down to 1 on rows with the given status, so the highest-numbered bracket
     * whose threshold is at or below the taxable amount wins. Semi-monthly example: a monthly
     * threshold of 10000 becomes 5000, and taxable 6000 goes to computeTax with 1000 over it.
     * Returns 0.0 when no bracket applies.
     */
    public static Double getTax(String taxType, Double taxable, boolean monthly) {
        // table amounts are monthly; halve them for semi-monthly payrolls
        double divide = 2;
        if (monthly) {
            divide = 1;
        }

        for (Taxtable tax : taxList) {
            if (taxType.equals(tax.getWtaxStatus())) {
                for (int i = 8; i > 0; i--) {
                    double taxTableAmount = getTaxTableAmount(tax, i);
                    if (taxable >= (taxTableAmount / divide)) {
                        return computeTax(taxable, taxTableAmount / divide, i, divide);
                    }
                }
            }
        }
        return 0.0D;
    }

    /**
     * Bracket numbers outside 1 to 8 give 0.
     */
    private static Double getTaxTableAmount(Taxtable tax, int bracket) {
        switch (bracket) {
            case 1:
                return tax.getAmount1();
            case 2:
                return tax.getAmount2();
            case 3:
                return tax.getAmount3();
            case 4:
                return tax.getAmount4();
            case 5:
                return tax.getAmount5();
            case 6:
                return tax.getAmount6();
            case 7:
                return tax.getAmount7();
            case 8:
                return tax.getAmount8();
        }
        return (double) 0;
    }

    /**
     * Only the fixed amount is divided; the rate multiplies the excess over the already-divided
     * threshold as stored, so a rate of 0.2 adds 20 percent of that excess.
     */
    private static Double computeTax(Double taxable, Double baseAmount, int bracket, double divide) {
        switch (bracket) {
            case 1:
                return (taxbracket.getAmount1() / divide) + ((taxable - baseAmount) * taxbracket.getPercentage1());
            case 2:
                return (taxbracket.getAmount2() / divide) + ((taxable - baseAmount) * taxbracket.getPercentage2());
            case 3:
                return (taxbracket.getAmount3() / divide) + ((taxable - baseAmount) * taxbracket.getPercentage3());
            case 4:
                return (taxbracket.getAmount4() / divide) + ((taxable - baseAmount) * taxbracket.getPercentage4());
            case 5:
                return (taxbracket.getAmount5() / divide) + ((taxable - baseAmount) * taxbracket.getPercentage5());
            case 6:
                return (taxbracket.getAmount6() / divide) + ((taxable - baseAmount) * taxbracket.getPercentage6());
            case 7:
                return (taxbracket.getAmount7() / divide) + ((taxable - baseAmount) * taxbracket.getPercentage7());
            case 8:
                return (taxbracket.getAmount8() / divide) + ((taxable - baseAmount) * taxbracket.getPercentage8());
        }
        return (double) 0;
    }

    public static int getDaysInYear() {
        return daysInYear;
    }

    public static Period getCurrentPeriod() {
        return currentPeriod;
    }

    public static void setCurrentPeriod(Period currentPeriod) {
        Variables.currentPeriod = currentPeriod;
    }

    public static Settings getSettings() {
        return settings;
    }

    /**
     * Does not touch currentPeriod, so the two can differ until the next reload.
     */
    public static void setSettings(Settings settings) {
        Variables.settings = settings;
    }

    public static Boolean isHolidayValid(Payrollhours payrollhours) {
        return true;
    }

    public static boolean isHolidayValid(Employee employee, Date date) {
        return true;
    }
}
