/*
 * Composite key of Employeeshift, made of the shift date and the employee code, so there is one
 * row per employee and day. equals and hashCode read the same two fields, which lets JPA match
 * keys, and a null field only equals another null. There are no setters, so values are given
 * through the two-argument constructor.
 */
package entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Embedded key of Employeeshift: one row per employee and date.
 */
@Embeddable
public class EmployeeshiftPK implements Serializable {

    private static final long serialVersionUID = 1L;
    @Basic(optional = false)
    @Column(name = "Date", nullable = false)
    @Temporal(TemporalType.DATE)
    private Date date;
    @Basic(optional = false)
    @Column(name = "EmployeeCode", nullable = false, length = 15)
    private String employeeCode;

    /**
     * JPA needs this no-argument constructor to build the key when it loads a row.
     */
    public EmployeeshiftPK() {
    }

    public EmployeeshiftPK(Date date, String employeeCode) {
        this.date = date;
        this.employeeCode = employeeCode;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (date != null ? date.hashCode() : 0);
        // The two hashes are added, so an employeeCode of "A" adds 65 to the date hash; a sum that
        // overflows wraps around.
        hash += (employeeCode != null ? employeeCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof EmployeeshiftPK)) {
            return false;
        }
        EmployeeshiftPK other = (EmployeeshiftPK) object;
        if ((this.date == null && other.date != null) || (this.date != null && !this.date.equals(other.date))) {
            return false;
        }
        // Reached only when the dates match; the codes are then compared the same way.
        if ((this.employeeCode == null && other.employeeCode != null) || (this.employeeCode != null && !this.employeeCode.equals(other.employeeCode))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entity.EmployeeshiftPK[ date=" + date + ", employeeCode=" + employeeCode + " ]";
    }

}
