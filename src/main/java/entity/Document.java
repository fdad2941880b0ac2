/*
 * JPA entity for one uploaded file: its bytes in a LOB column, with file name, description,
 * extension, the uploading User, the upload time and audit fields. The key is an identity column
 * the database assigns, so it stays null until the row is inserted, and equality and hash follow
 * it. Setters fire property changes through the inherited changeSupport, and getSaveError requires
 * only a file name.
 */
package entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Maps the document table: one stored file with its name, extension, uploader and upload time.
 */
@Entity
@Table(name = "document")
public class Document extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * With IDENTITY generation the database assigns the value on insert. Nothing in this class
     * sets it, so a new Document holds null here until then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "DocumentID", nullable = false)
    private Integer documentID;
    @Column(name = "FileName")
    private String fileName;
    @Column(name = "Description")
    private String description;
    @Column(name = "Extension", length = 10)
    private String extension;
    /**
     * The whole file is held in memory as one byte array.
     */
    @Lob
    @Column(name = "File")
    private byte[] file;
    /**
     * Joined on the user's UserCode. The join column is nullable by default, so uploadedBy may be
     * null.
     */
    @JoinColumn(name = "UploadedBy", referencedColumnName = "UserCode")
    @ManyToOne
    private User uploadedBy;
    @Column(name = "UploadedDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date uploadedDate;
    @Basic(optional = false)
    @Column(name = "CreatedID", nullable = false, length = 15)
    private String createdID;
    /**
     * CreatedID and CreatedDate are NOT NULL columns; the updater fields are nullable.
     */
    @Basic(optional = false)
    @Column(name = "CreatedDate", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date createdDate;
    @Column(name = "UpdatedID", length = 15)
    private String updatedID;
    @Column(name = "UpdatedDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date updatedDate;

    public Document() {
        create();
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        // The previous name is captured before assignment so that the event carries both values.
        String oldFileName = this.fileName;
        this.fileName = fileName;
        changeSupport.firePropertyChange("fileName", oldFileName, fileName);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        String oldDescription = this.description;
        this.description = description;
        changeSupport.firePropertyChange("description", oldDescription, description);
    }

    /**
     * The extension column holds up to 10 characters.
     */
    public void setExtension(String extension) {
        String oldExtension = this.extension;
        this.extension = extension;
        changeSupport.firePropertyChange("extension", oldExtension, extension);
    }

    public byte[] getFile() {
        return file;
    }

    public void setFile(byte[] file) {
        // PropertyChangeSupport compares the values with equals, which for arrays is identity. A
        // different array with the same bytes still fires an event, while setting the same array
        // again does not.
        byte[] oldFile = this.file;
        this.file = file;
        changeSupport.firePropertyChange("file", oldFile, file);
    }

    public User getUploadedBy() {
        return uploadedBy;
    }

    public void setUploadedBy(User uploadedBy) {
        User oldUploadedBy = this.uploadedBy;
        this.uploadedBy = uploadedBy;
        changeSupport.firePropertyChange("uploadedBy", oldUploadedBy, uploadedBy);
    }

    public Date getUploadedDate() {
        return uploadedDate;
    }

    /**
     * The setter of the "uploadedDate" property; the callers name it without "-ed".
     */
    public void setUploadDate(Date uploadedDate) {
        Date oldUploadedDate = this.uploadedDate;
        this.uploadedDate = uploadedDate;
        changeSupport.firePropertyChange("uploadedDate", oldUploadedDate, uploadedDate);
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

    @Override
    public int hashCode() {
        int hash = 0;
        // An unsaved document hashes to 0 because its key is still null.
        hash += (documentID != null ? documentID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Document)) {
            return false;
        }
        Document other = (Document) object;
        // Two unsaved documents, both with null IDs, compare equal, so sets and maps treat them as
        // one until they are inserted.
        if ((this.documentID == null && other.documentID != null) || (this.documentID != null && !this.documentID.equals(other.documentID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Lists show a document by its file name.
        return fileName;
    }

    @Override
    public Object getPrimarykey() {
        // This is null before the first insert.
        return documentID;
    }

    @Override
    public String getSaveError() {
        // Only the file name is required. The description, extension, bytes and uploader may all
        // be null at save.
        if (fileName == null) {
            return msgValueRequired("File");
        }
        return msgNoError();
    }

}
