package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Single-row table holding the database version, keyed by a Boolean like Settings. It has no audit
 * columns, because the program writes it before anyone has logged in. Inside package entity the
 * simple name System means this class; write java.lang.System for the other one.
 */
@Entity
@Table(name = "\"system\"")
public class System implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "primarykey", nullable = false)
    private Boolean primarykey;
    // Digits and dots only: the version is compared as the number left after removing the dots.
    @Column(name = "Version", length = 10)
    private String version;

    public System() {
    }

    public System(Boolean primarykey) {
        this.primarykey = primarykey;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (primarykey != null ? primarykey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof System)) {
            return false;
        }
        System other = (System) object;
        if ((this.primarykey == null && other.primarykey != null) || (this.primarykey != null && !this.primarykey.equals(other.primarykey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.System[ primarykey=" + primarykey + " ]";
    }

}
