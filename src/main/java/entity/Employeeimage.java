/*
 * Maps the employeeimage table: an optional image blob under a generated ImageID, plus audit
 * fields and the list of Employee rows whose imageID refers to this row. The blob is exposed both
 * as raw bytes and as a Swing ImageIcon that is rebuilt on demand. setImage reports its change
 * under the derived imageIcon property, not under image. Equality, hashing and getPrimarykey all
 * go through imageID.
 */
package entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.swing.ImageIcon;

@Entity
@Table(name = "employeeimage")
public class Employeeimage extends BaseEntity implements Serializable {
    @Lob
    @Column(name = "Image")
    private byte[] image;
    /**
     * This is the inverse side: Employee's imageID field owns the foreign key, so changing only
     * this list does not change any Employee row.
     */
    @OneToMany(mappedBy = "imageID")
    private List<Employee> employeeList;
    /**
     * IDENTITY generation leaves this null until the row is inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ImageID", nullable = false)
    private Integer imageID;
    private static final long serialVersionUID = 1L;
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
     * This is the only constructor that runs create(); the ID-based constructors skip it.
     */
    public Employeeimage() {
        create();
    }

    @Override
    public String getSaveError() {
        return msgNoError();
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
    
    /**
     * Decodes a fresh ImageIcon from the bytes on every call, and returns null rather than an
     * empty icon when no bytes are set.
     */
    public ImageIcon getImageIcon() {
        return image!= null? new ImageIcon(image): null;
    }
    
    /**
     * Neither this constructor nor the two-argument one calls create() or fires change events.
     */
    public Employeeimage(Integer imageID) {
        this.imageID = imageID;
    }

    public Employeeimage(Integer imageID, byte[] image) {
        this.imageID = imageID;
        this.image = image;
    }

    public Integer getImageID() {
        return imageID;
    }

    /**
     * Unlike the audit setters, this fires no property change and calls the inherited update()
     * after the assignment.
     */
    public void setImageID(Integer imageID) {
        this.imageID = imageID;
        this.update();
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash depends only on imageID, so every unsaved instance hashes to 0.
        hash += (imageID != null ? imageID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Employeeimage)) {
            return false;
        }
        Employeeimage other = (Employeeimage) object;
        // Equality is by imageID alone, so two instances that both have a null ID compare equal.
        if ((this.imageID == null && other.imageID != null) || (this.imageID != null && !this.imageID.equals(other.imageID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.Employeeimage[ imageID=" + imageID + " ]";
    }

    public List<Employee> getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(List<Employee> employeeList) {
        this.employeeList = employeeList;
    }

    @Override
    public Object getPrimarykey() {
        return this.imageID;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        // The old icon is built before the assignment so listeners receive both values; because
        // each call creates new ImageIcon objects, old and new are never the same instance, even
        // when identical bytes are set again.
        ImageIcon old = getImageIcon();
        this.image = image;
        changeSupport.firePropertyChange("imageIcon", old, getImageIcon());
    }
    
}
