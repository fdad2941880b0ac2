/*
 * Holds a date and a Shift as a plain bean with no persistence mapping, and lets listeners follow
 * it through its own PropertyChangeSupport.
 */
package entity;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Date;

/**
 * Plain Java object holding a date and a shift for an Employeeshift. It does
 * not persist.
 */
public class EmployeeshiftTemp {

    private Date date;
    private Shift shiftCode;

    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        // Assigning the date fires no event; only setShiftCode notifies listeners. A date change
        // reaches listeners only if someone calls firePropertyChange.
        this.date = date;
    }

    public Shift getShiftCode() {
        return shiftCode;
    }

    public void setShiftCode(Shift shiftCode) {
        Shift oldShiftCode = this.shiftCode;
        this.shiftCode = shiftCode;
        changeSupport.firePropertyChange("shiftCode", oldShiftCode, shiftCode);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        this.changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        this.changeSupport.removePropertyChangeListener(listener);
    }

    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        this.changeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
}
