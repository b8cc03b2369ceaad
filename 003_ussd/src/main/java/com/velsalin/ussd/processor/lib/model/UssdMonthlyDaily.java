/*
 * A JPA entity for the ussd_monthly_daily table that keeps, for each mobile number, a running
 * monthly sum and daily sum together with the time the row was last changed. It has only plain
 * getters and setters, so any adding up or resetting of the sums is done by the callers that load
 * and save it.
 */
package com.velsalin.ussd.processor.lib.model;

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
@Table(name = "ussd_monthly_daily")
@NamedQueries({
        @NamedQuery(name = "UssdMonthlyDaily.findAll", query = "SELECT m FROM UssdMonthlyDaily m"),
        @NamedQuery(name = "UssdMonthlyDaily.findByMobileNo", query = "SELECT m FROM UssdMonthlyDaily m WHERE m.mobileNo = :mobileNo")
})
public class UssdMonthlyDaily {


    // The mobile number is the primary key and has no generator, so it must be set before persist.
    @Column(name = "MOBILE_NO")
    @Id
    private String mobileNo;

    // Sums are doubles defaulting to 0.0.
    @Column(name = "MONTHLY_SUM")
    private double monthlySum;

    @Column(name = "DAILY_SUM")
    private double dailySum;


    // TIMESTAMP keeps both date and time of day.
    @Column(name = "MODIFIED_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date modifiedDate;


    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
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



}
