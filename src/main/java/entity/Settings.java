/*
 * Holds one row of configuration: the current period, three contribution ratios with their basis
 * codes, caps and minimums, company identity and logo, and several pay rates. JPA maps each field
 * to a column of the settings table. Because the key is a Boolean, the table can hold at most two
 * distinct rows. The ratio and Double rate setters report edits through a transient
 * PropertyChangeSupport, while the other setters assign silently. getImageIcon turns the stored
 * logo bytes into a Swing icon when it is asked for one.
 */
package entity;

import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.swing.ImageIcon;

@Entity
@Table(name = "settings")
@NamedQueries({
    @NamedQuery(name = "Settings.findAll", query = "SELECT s FROM Settings s")})
public class Settings implements Serializable {
    
    // Marked @Transient so it is not persisted. Each Settings object gets its own instance and so
    // its own listener list. Listeners registered on it receive the events fired by the ratio and
    // rate setters below.
    @Transient
    protected PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
    
    private static final long serialVersionUID = 1L;
    
    // The key is a Boolean, so at most two rows can coexist: true and false. equals and hashCode
    // depend only on this field.
    @Id
    @Basic(optional = false)
    @Column(name = "primarykey", nullable = false)
    private Boolean primarykey;
    // Many-to-one link to a Period through the CurrentPeriod foreign key, matched against Period's
    // PeriodID column. It stays null until a period is assigned.
    @JoinColumn(name = "CurrentPeriod", referencedColumnName = "PeriodID")
    @ManyToOne
    private Period currentPeriod;
    // The ratios are primitive floats and start at 0.0 on a new instance, so an unset ratio is
    // stored as zero rather than null.
    @Basic(optional = false)
    @Column(name = "SssRatio", nullable = false)
    private float sssRatio;
    @Basic(optional = false)
    @Column(name = "PhilhealthRatio", nullable = false)
    private float philhealthRatio;
    @Basic(optional = false)
    @Column(name = "PagibigRatio", nullable = false)
    private float pagibigRatio;
    // Single-character codes held as Character. They are null on a new instance until assigned.
    @Basic(optional = false)
    @Column(name = "SssBasis", nullable = false)
    private Character sssBasis;
    @Basic(optional = false)
    @Column(name = "PhilhealthBasis", nullable = false)
    private Character philhealthBasis;
    @Basic(optional = false)
    @Column(name = "PagibigBasis", nullable = false)
    private Character pagibigBasis;
    // Raw image bytes kept in a large-object column. getImageIcon decodes them, and null means no
    // logo is stored.
    @Lob
    @Column(name = "Logo")
    private byte[] logo;
    @Basic(optional = false)
    @Column(name = "CompanyName", nullable = false, length = 100)
    private String companyName;
    @Basic(optional = false)
    @Column(name = "CompanyAddress", nullable = false, length = 225)
    private String companyAddress;
    // Primitive doubles, so these start at 0.0 on a new instance.
    @Basic(optional = false)
    @Column(name = "PagibigMax", nullable = false)
    private double pagibigMax;
    @Basic(optional = false)
    @Column(name = "Minimum", nullable = false)
    private double minimum;
    @Basic(optional = false)
    @Column(name = "MinimumCola", nullable = false)
    private double minimumCola;
    @Column(name = "BiometricNo", nullable = false, length = 225)
    private String biometricNo;
    
    // These wrapper Doubles start as null on a new instance. Code that unboxes them before they
    // are assigned throws NullPointerException.
    @Basic(optional = false)
    @Column(name = "PhilhealthContri")
    private Double philhealthContri;
    @Basic(optional = false)
    @Column(name = "PhilhealthFrom")
    private Double philhealthFrom;
    @Basic(optional = false)
    @Column(name = "PhilhealthTo")
    private Double philhealthTo;
    @Basic(optional = false)
    @Column(name = "LoadingRate")
    private Double loadingRate;
    @Basic(optional = false)
    @Column(name = "DeliveryRate")
    private Double deliveryRate;
    @Column(name = "NightDiffRate")
    private Double nightDiffRate;
    @Column(name = "ContactNo")
    private String contactNo;
    @Column(name = "Email")
    private String email;

    public Settings() {
    }

    // Sets only the key. Every other field keeps its default: null for objects, zero for
    // primitives.
    public Settings(Boolean primarykey) {
        this.primarykey = primarykey;
    }

    public Boolean getPrimarykey() {
        return primarykey;
    }

    public void setPrimarykey(Boolean primarykey) {
        this.primarykey = primarykey;
    }

    public Period getCurrentPeriod() {
        return currentPeriod;
    }

    public void setCurrentPeriod(Period currentPeriod) {
        this.currentPeriod = currentPeriod;
    }

    public float getSssRatio() {
        return sssRatio;
    }

    public void setSssRatio(float sssRatio) {
        float oldSssRatio = this.sssRatio;
        this.sssRatio = sssRatio;
        // There is no float overload of firePropertyChange, so both values are boxed to Float. No
        // event fires when they are equal and non-null, e.g. setting 0.5 over 0.5 notifies no one.
        changeSupport.firePropertyChange("sssRatio", oldSssRatio, sssRatio);
    }

    public float getPhilhealthRatio() {
        return philhealthRatio;
    }

    public void setPhilhealthRatio(float philhealthRatio) {
        float oldPhilhealthRatio = this.philhealthRatio;
        this.philhealthRatio = philhealthRatio;
        changeSupport.firePropertyChange("philhealthRatio", oldPhilhealthRatio, philhealthRatio);
    }

    public float getPagibigRatio() {
        return pagibigRatio;
    }

    public void setPagibigRatio(float pagibigRatio) {
        float oldPagibigRatio = this.pagibigRatio;
        this.pagibigRatio = pagibigRatio;
        changeSupport.firePropertyChange("pagibigRatio", oldPagibigRatio, pagibigRatio);
    }

    public Character getSssBasis() {
        return sssBasis;
    }

    // This setter, like the other basis, logo, company, contact, cap, minimum, biometric, period
    // and key setters, only assigns. Bound listeners therefore do not see these edits.
    public void setSssBasis(Character sssBasis) {
        this.sssBasis = sssBasis;
    }

    public Character getPhilhealthBasis() {
        return philhealthBasis;
    }

    public void setPhilhealthBasis(Character philhealthBasis) {
        this.philhealthBasis = philhealthBasis;
    }

    public Character getPagibigBasis() {
        return pagibigBasis;
    }

    public void setPagibigBasis(Character pagibigBasis) {
        this.pagibigBasis = pagibigBasis;
    }

    public byte[] getLogo() {
        return logo;
    }

    // Stores the array reference as given, so later writes to the caller's array show up in this
    // entity.
    public void setLogo(byte[] logo) {
        this.logo = logo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public double getPagibigMax() {
        return pagibigMax;
    }

    public void setPagibigMax(double pagibigMax) {
        this.pagibigMax = pagibigMax;
    }

    public double getMinimum() {
        return minimum;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public double getMinimumCola() {
        return minimumCola;
    }

    public void setMinimumCola(double minimumCola) {
        this.minimumCola = minimumCola;
    }

    public String getBiometricNo() {
        return biometricNo;
    }

    public void setBiometricNo(String biometricNo) {
        this.biometricNo = biometricNo;
    }

    // Builds a new ImageIcon from the logo bytes on every call. Returns null when no logo is
    // stored, so callers must check before display.
    public ImageIcon getImageIcon() {
        if (logo != null) 
            return new ImageIcon(logo);
        
        return null;
    }
    
    @Override
    public int hashCode() {
        // The hash comes only from the key: true gives 1231, false gives 1237 and a null key gives
        // 0, which stays consistent with equals.
        int hash = 0;
        hash += (primarykey != null ? primarykey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Settings)) {
            // This branch is also reached for a null argument, because instanceof is false for
            // null.
            return false;
        }
        Settings other = (Settings) object;
        // Rejects only when exactly this key is null, or when this key is set and differs. Two
        // instances whose keys are both null therefore compare equal.
        if ((this.primarykey == null && other.primarykey != null) || (this.primarykey != null && !this.primarykey.equals(other.primarykey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the key, e.g. entity.Settings[ primarykey=true ].
        return "entity.Settings[ primarykey=" + primarykey + " ]";
    }

    public Double getPhilhealthContri() {
        return philhealthContri;
    }

    public void setPhilhealthContri(Double philhealthContri) {
        Double oldPhilhealthContri = this.philhealthContri;
        this.philhealthContri = philhealthContri;
        // An event is skipped only when old and new are equal and non-null. Setting null over null
        // still notifies listeners, and so does a change from null to a value.
        changeSupport.firePropertyChange("philhealthContri", oldPhilhealthContri, philhealthContri);
    }

    public Double getPhilhealthFrom() {
        return philhealthFrom;
    }

    public void setPhilhealthFrom(Double philhealthFrom) {
        Double oldPhilhealthFrom = this.philhealthFrom;
        this.philhealthFrom = philhealthFrom;
        changeSupport.firePropertyChange("philhealthFrom", oldPhilhealthFrom, philhealthFrom);
    }

    public Double getPhilhealthTo() {
        return philhealthTo;
    }

    public void setPhilhealthTo(Double philhealthTo) {
        Double oldPhilhealthTo = this.philhealthTo;
        this.philhealthTo = philhealthTo;
        changeSupport.firePropertyChange("philhealthTo", oldPhilhealthTo, philhealthTo);
    }

    public Double getLoadingRate() {
        return loadingRate;
    }

    public void setLoadingRate(Double loadingRate) {
        Double oldLoadingRate = this.loadingRate;
        this.loadingRate = loadingRate;
        changeSupport.firePropertyChange("loadingRate", oldLoadingRate, loadingRate);
    }

    public Double getDeliveryRate() {
        return deliveryRate;
    }

    public void setDeliveryRate(Double deliveryRate) {
        Double oldDeliveryRate = this.deliveryRate;
        this.deliveryRate = deliveryRate;
        changeSupport.firePropertyChange("deliveryRate", oldDeliveryRate, deliveryRate);
    }

    public Double getNightDiffRate() {
        return nightDiffRate;
    }

    public void setNightDiffRate(Double nightDiffRate) {
        Double oldNightDiffRate = this.nightDiffRate;
        this.nightDiffRate = nightDiffRate;
        changeSupport.firePropertyChange("nightDiffRate", oldNightDiffRate, nightDiffRate);
    }
    
}
