/*
 * JPA entity recording one transaction row: its request fields, its response code and message, and
 * two timestamps. It carries no logic. Every column except the id has a setter, the database
 * supplies the id on insert, and the record can be stored through DBAccessBean.create like any
 * other entity.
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
 * One USSD transaction and the answer it got.
 */
@Entity
public class UssdTransactionLog {

    /**
     * The id is null before the insert, because IDENTITY lets the database choose it, and no
     * setter exists.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String bankCode;
    /**
     * The amount is kept as text, so no rounding or number format is applied here, and any
     * arithmetic needs parsing first.
     */
    private String amount;
    private String mobileNo;
    /**
     * The code is stored as text next to responseMessage; nothing here ties the two together or
     * checks their values.
     */
    private String responseCode;
    private String actionType;
    private String provider;
    /**
     * bankCode and userBankCode are separate columns, and each is set on its own.
     */
    private String userBankCode;
    private String appid;
    /**
     * TIMESTAMP keeps the time of day; transDate and modified are both set only through their
     * setters, never automatically.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date transDate;
    @Temporal(TemporalType.TIMESTAMP)
    private Date modified;
    private String uniqueTransid;
    private String responseMessage;
    /**
     * The dialled code is held as a plain string, not as a reference to the ShortCode entity.
     */
    private String shortCode;

    public Long getId() {
        return id;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getUserBankCode() {
        return userBankCode;
    }

    public void setUserBankCode(String userBankCode) {
        this.userBankCode = userBankCode;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public Date getTransDate() {
        return transDate;
    }

    public void setTransDate(Date transDate) {
        this.transDate = transDate;
    }

    public Date getModified() {
        return modified;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }

    public String getUniqueTransid() {
        return uniqueTransid;
    }

    public void setUniqueTransid(String uniqueTransid) {
        this.uniqueTransid = uniqueTransid;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getShortCode() {
        return shortCode;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }
}
