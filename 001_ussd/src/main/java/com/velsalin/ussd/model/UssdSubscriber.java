/*
 * JPA entity with a database-assigned id and plain accessors for every column. It holds no logic,
 * so the active flag and the timestamps are whatever the caller last set.
 */
package com.velsalin.ussd.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A bank account that a mobile number has registered for USSD under an app code.
 */
@Entity
public class UssdSubscriber {

    /**
     * IDENTITY generation leaves the id null until the insert runs, and there is no setter, so a
     * new row's id is known only after persisting.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String mobileNo;
    private String accountNo;
    private String bankCode;
    private String appcode;
    /**
     * This is a wrapper, so an unset flag reads as null rather than false.
     */
    private Boolean active;
    /**
     * The three dates are stored as TIMESTAMP, which keeps the time of day as well as the date.
     * None of them is filled automatically; each is set only through its setter.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date created;
    @Temporal(TemporalType.TIMESTAMP)
    private Date modified;
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastTranTime;

    public Long getId() {
        return id;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getAppcode() {
        return appcode;
    }

    public void setAppcode(String appcode) {
        this.appcode = appcode;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getModified() {
        return modified;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }

    public Date getLastTranTime() {
        return lastTranTime;
    }

    public void setLastTranTime(Date lastTranTime) {
        this.lastTranTime = lastTranTime;
    }
}
