package entity;

import common.LoginInfo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Date;
import java.util.List;

/**
 * To eliminate most common methods needed by entity classes.
 * 
 * Guide on methods to override:
 * - toString() is used to displays the object value.
 * - hashCode() & equals() For lists and other operation of collection
 *
 */
public abstract class BaseEntity {

    // supports bound properties
    protected PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
    /**
     * Selection flag that is not part of the saved record. Subclasses may declare their own field
     * with the same name.
     */
    protected boolean include = false;

    /**
     * Determines the primary key of the record
     * 
     * @return pk - The record primary key
     */
    public abstract Object getPrimarykey();

    /**
     * The method should validate all important fields that must have a value
     * before saving to database.
     * 
     * On unsuccessful validation, return a string message on what is the error.
     * Use the msgValue??? methods to generate the error message. This is to
     * have uniform messaging among all entity
     * 
     * @return msgNoError() for String Message "OK" on successful validation,
     * or an error message on error detection.
     * 
     */
    public abstract String getSaveError();

    /**
     * The user who created the record
     * 
     * @return createdID - The record user account ID
     */
    public abstract String getCreatedID();

    /**
     * The user who created the record
     * 
     * @param createdID - The user ID of the current logged in user
     */
    public abstract void setCreatedID(String createdID);

    /**
     * The date when this record was created
     * 
     * @return createdDate - The date when this record was created
     */
    public abstract Date getCreatedDate();

    /**
     * The date when this record was created
     * 
     * @param createdDate a Date object to be set for the created date field
     */
    public abstract void setCreatedDate(Date createdDate);

    /**
     * The user who updated the record or last user to modify the record
     * 
     * @return String userID of the user who last modified the record
     */
    public abstract String getUpdatedID();

    /**
     * The user who modified the record or last user to modify the record
     * 
     * @param updatedID The userID of the current logged in user
     */
    public abstract void setUpdatedID(String updatedID);

    /**
     * Gets the date of last update
     * 
     * @return updatedDate the date when this record was last modified 
     */
    public abstract Date getUpdatedDate();

    /**
     * Sets the date of last update
     * 
     * @param updatedDate the date when this record was last modified
     */
    public abstract void setUpdatedDate(Date updatedDate);

    /**
     * Sets the createdID and createdDate field of the record when first created
     * 
     * Does nothing if no user is logged in
     */
    public final void create() {
        // Without a logged-in user, the created fields stay unset even though they are required
        // columns.
        if (LoginInfo.getUser() != null) {
            this.setCreatedID(LoginInfo.getUser().getUserCode());
            this.setCreatedDate(new Date());
        }
    }

    /**
     * Sets the updatedID and updatedDate field of the record when modified
     * 
     * Does nothing if no user is logged in
     */
    public void update() {
        if (LoginInfo.getUser() != null) {
            this.setUpdatedID(LoginInfo.getUser().getUserCode());
            this.setUpdatedDate(new Date());
        }
    }

    /**
     * Defines a common method to automatically update the updateID and
     * updateDate when ever an entity is being modified. The updateID is set
     * only if the changed property is not one of these two.
     */
    public void addUpdateListener() {
        // Every property change on this entity stamps the current user and time. Call this at most
        // once per instance, since each call adds another listener.
        this.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent pce) {
                /** pce - Property Change Event **/

                /** Avoid recursive methods; like update, stamps no user when none is logged in **/
                if (!pce.getPropertyName().equals("updatedDate") && 
                    !pce.getPropertyName().equals("updatedID") && LoginInfo.getUser() != null) 
                    setUpdatedID(LoginInfo.getUser().getUserCode());

                // Runs for every event, including the updatedDate event it raises itself. That
                // re-entry ends because PropertyChangeSupport does not fire when the old and new
                // dates are equal.
                setUpdatedDate(new Date());
            }
        });
    }

    /** MESSAGE FUNCTION BEHAVIOR**
     * Functions describes the overall messages and errors.
     */
    public String msgNoError() {
        // The success sentinel. Callers compare getSaveError() results against this exact string.
        return "OK";
    }

    public String msgValueRequired(String field) {
        return "Value required for " + field;
    }

    public String msgValueCannotBeZero(String field) {
        return "Value for " + field + " cannot be zero";
    }

    public String msgValueCannotBeNegative(String field) {
        return "Value for " + field + " cannot be negative";
    }

    public String msgValueCannotBeLater(String firstDate, String secondDate) {
        return firstDate + " cannot be later than " + secondDate;
    }

    public String msgValueCannotBeMoreThan(String firstValue, String secondValue) {
        return firstValue + " cannot be more than " + secondValue;
    }

    public String msgStringMustBeAtLeast(String field, String numOfCharacters) {
        return field + " must be at least " + numOfCharacters + " characters long";
    }

    public String msgStringMustBeExactly(String field, String numOfCharacters) {
        return field + " must be exactly " + numOfCharacters + " characters long";
    }

    public String msgStringMustBeLessThan(String field, String numOfCharacters) {
        return field + " must be less than " + numOfCharacters + " characters long";
    }

    /**
     * Returns an error message of the detail when it has error.
     * 
     * Usage:
     * getSaveError(obj.getShiftDetail1List());
     * 
     * This calls the getSaveError() function of each details
     * 
     * @param list
     * @return Either msgNoError() or an error message of problematic detail
     */
    public String getSaveError(List list) {
        /** Check if there are Detail rows **/
        if (list.isEmpty())
            return "Record must have at least one detail.";
                
        /** Check if there are details with error **/
        String noError = msgNoError();

        // Checks run in list order and stop at the first failing detail. The row number shown is
        // 1-based.
        for (int i = 0; i < list.size(); i++) {
            // Every element must be a BaseEntity, or the cast throws. A null list throws at
            // isEmpty().
            String value = ((BaseEntity)list.get(i)).getSaveError();
            if (!value.equals(noError))
                return "Detail row # " + Integer.toString(i + 1) + ": " + value;
        }
        return msgNoError();
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }

    public void firePropertyChange(String name, Object oldValue, Object newValue) {
        changeSupport.firePropertyChange(name, oldValue, newValue);
    }

    /**
     * Provides a method for quick rounding off of numbers to 1 decimal places
     * 
     * @param num A number
     * @return double The rounded off value
     */
    public static Double round1(Double num) {
        /* Rounds off number to nearest 10th decimal point */
        if (num == null)
            return null;
        else
            return (double)Math.round(num*10)/10;
    }

    /**
     * Rounds to a whole number, half up. For example, 2.5 becomes 3.0 and -2.5 becomes -2.0.
     */
    public static Double round(Double num){
        if (num == null)
            return null;
        else
            return (double)Math.round(num*1)/1;
    }

    /**
     * Provides the lowest possible amount where cents are taken in consideration.
     * 
     * @param num
     * @return 
     */
    public static Double floor2(Double num){
        // Truncates toward the lower cent, so 12.349 becomes 12.34 and -1.001 becomes -1.01.
        // Binary fractions can land one cent low, for example when 0.29 * 100 becomes 28.999...
        if (num == null)
            return null;
        else
            return Math.floor(num*100)/100;
    }
    /**
     * Provides a method for quick rounding off of numbers to 2 decimal places
     * 
     * @param num The number to be rounded off
     * @return double The rounded off value
     */
     public static Double round2(Double num){
        /* Rounds off number to nearest 100th decimal point */
        if (num == null)
            return null;
         else
            return (double)Math.round(num*100)/100;
    }


    /**
     * Provides a method for quick rounding off of numbers to 3 decimal places
     * 
     * @param num The number to be rounded off
     * @return double The rounded off value
     */
    public static Double round3(Double num) {
        /* Rounds off number to the nearest 1000th decimal point */
        if (num == null)
           return null;
        else
           return (double)Math.round(num*1000)/1000;
    }
    
    /**
     * Reads the base class flag. A subclass field with the same name is a separate variable.
     */
    public boolean isInclude() {
        return include;
    }

    public void setInclude(boolean include) {
        boolean oldInclude = this.include;
        this.include = include;
        changeSupport.firePropertyChange("include", oldInclude, include);
    }
}
