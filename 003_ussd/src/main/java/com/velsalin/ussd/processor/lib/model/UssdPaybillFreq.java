/*
 * A JPA entity for the ussd_paybill_freq table that holds, per mobile number, a transaction type
 * plus counts and amount sums over daily, weekly and monthly periods and a last-modified time. The
 * named queries fetch rows by number, by type, or by both together. Only the mobile number acts as
 * the identifier: equals, hashCode and toString all rest on it. The entity itself does no
 * counting, so callers must read the values, update them and save the row.
 */
package com.velsalin.ussd.processor.lib.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ussd_paybill_freq")
@NamedQueries({
        @NamedQuery(name = "UssdPaybillFreq.findAll", query = "SELECT p FROM UssdPaybillFreq p")
        , @NamedQuery(name = "UssdPaybillFreq.findByMobileNo", query = "SELECT p FROM UssdPaybillFreq p WHERE p.mobileNo = :mobileNo")
        , @NamedQuery(name = "UssdPaybillFreq.findByTransType", query = "SELECT p FROM UssdPaybillFreq p WHERE p.transType = :transType")
        ,@NamedQuery(name = "UssdPaybillFreq.findByMobileNoAndTransType", query = "SELECT p FROM UssdPaybillFreq p WHERE p.mobileNo = :mobileNo" +
        " AND p.transType = :transType ")
})
public class UssdPaybillFreq implements Serializable {

    private static final long serialVersionUID = 1L;

    // The key is assigned by the caller, not generated, and it is the only identifier: within one
    // persistence context only one entity per number exists, whatever its transType.
    @Id
    @Column(name = "mobile_no")
    private String mobileNo;

    @Column(name = "trans_type")
    private String transType;

    // Counts are ints defaulting to 0, and the sums below are doubles defaulting to 0.0.
    @Column(name = "monthly_freq")
    private int monthlyFreq;

    @Column(name = "daily_freq")
    private int dailyFreq;

    @Column(name = "weekly_freq")
    private int weeklyFreq;

    @Column(name = "monthly_sum")
    private double monthlySum;

    @Column(name = "daily_sum")
    private double dailySum;

    @Column(name = "weekly_sum")
    private double weeklySum;

    @Column(name = "modified_date")
    @Temporal(TemporalType.TIMESTAMP)
    private Date modifiedDate;

    // Compares mobile numbers only, so rows with the same number but different transType or totals
    // are equal, and two instances with null numbers are also equal.
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof UssdPaybillFreq)) {
            return false;
        }
        UssdPaybillFreq other = (UssdPaybillFreq) object;
        if ((this.mobileNo == null && other.mobileNo != null) || (this.mobileNo != null && !this.mobileNo.equals(other.mobileNo))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Agrees with equals by hashing just the number, and gives 0 when it is null.
        return mobileNo != null ? mobileNo.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints the mobile number under the label id.
        return "com.velsalin.ussd.model.UssdPaybillFreq[ id=" + mobileNo + " ]";
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public int getMonthlyFreq() {
        return monthlyFreq;
    }

    public void setMonthlyFreq(int monthlyFreq) {
        this.monthlyFreq = monthlyFreq;
    }

    public int getDailyFreq() {
        return dailyFreq;
    }

    public void setDailyFreq(int dailyFreq) {
        this.dailyFreq = dailyFreq;
    }

    public int getWeeklyFreq() {
        return weeklyFreq;
    }

    public void setWeeklyFreq(int weeklyFreq) {
        this.weeklyFreq = weeklyFreq;
    }

    public double getMonthlySum() {
        return monthlySum;
    }

    public void setMonthlySum(double monthlySum) {
        this.monthlySum = monthlySum;
    }

    public double getDailySum() {
        return dailySum;
    }

    public void setDailySum(double dailySum) {
        this.dailySum = dailySum;
    }

    public double getWeeklySum() {
        return weeklySum;
    }

    public void setWeeklySum(double weeklySum) {
        this.weeklySum = weeklySum;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }
}
