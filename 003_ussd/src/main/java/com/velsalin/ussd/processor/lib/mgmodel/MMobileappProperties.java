/*
 * A JPA entity for the m_mobileapp_properties table: one row of settings per app, made of
 * identifiers, on/off flags, message text parts, an optional currency and two integer settings.
 * The named queries each look rows up by one column, and the two one-to-many collections link the
 * row to its MResponseSetup and MMobileSubscriber children through their appid field. Identity is
 * the database-generated id alone, which is what equals and hashCode compare. @XmlRootElement lets
 * JAXB marshal the row, while @XmlTransient on the collection getters leaves the children out of
 * that output.
 */
package com.velsalin.ussd.processor.lib.mgmodel;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@Entity
@Table(name = "m_mobileapp_properties")
@XmlRootElement
@NamedQueries({
        // Each query matches one column for equality against a named parameter of the same name
        // (for example findByAppid needs setParameter("appid", ...)), while findAll takes none;
        // the JPQL uses the field names of this class, so renaming a field means changing its
        // query string too.
        @NamedQuery(name = "MMobileappProperties.findAll", query = "SELECT m FROM MMobileappProperties m")
        , @NamedQuery(name = "MMobileappProperties.findById", query = "SELECT m FROM MMobileappProperties m WHERE m.id = :id")
        , @NamedQuery(name = "MMobileappProperties.findByAppid", query = "SELECT m FROM MMobileappProperties m WHERE m.appid = :appid")
        , @NamedQuery(name = "MMobileappProperties.findByBankCode", query = "SELECT m FROM MMobileappProperties m WHERE m.bankCode = :bankCode")
        , @NamedQuery(name = "MMobileappProperties.findByAnyCard", query = "SELECT m FROM MMobileappProperties m WHERE m.anyCard = :anyCard")
        , @NamedQuery(name = "MMobileappProperties.findByCardDefaultStatus", query = "SELECT m FROM MMobileappProperties m WHERE m.cardDefaultStatus = :cardDefaultStatus")
        , @NamedQuery(name = "MMobileappProperties.findByAcctDefaultStatus", query = "SELECT m FROM MMobileappProperties m WHERE m.acctDefaultStatus = :acctDefaultStatus")
        , @NamedQuery(name = "MMobileappProperties.findByUseCardResyncStatus", query = "SELECT m FROM MMobileappProperties m WHERE m.useCardResyncStatus = :useCardResyncStatus")
        , @NamedQuery(name = "MMobileappProperties.findByUseAcctResyncStatus", query = "SELECT m FROM MMobileappProperties m WHERE m.useAcctResyncStatus = :useAcctResyncStatus")
        , @NamedQuery(name = "MMobileappProperties.findBySenderid", query = "SELECT m FROM MMobileappProperties m WHERE m.senderid = :senderid")
        , @NamedQuery(name = "MMobileappProperties.findByMsgPrefix", query = "SELECT m FROM MMobileappProperties m WHERE m.msgPrefix = :msgPrefix")
        , @NamedQuery(name = "MMobileappProperties.findByMsgSuffix", query = "SELECT m FROM MMobileappProperties m WHERE m.msgSuffix = :msgSuffix")
        , @NamedQuery(name = "MMobileappProperties.findByVoiceSuffix", query = "SELECT m FROM MMobileappProperties m WHERE m.voiceSuffix = :voiceSuffix")
        , @NamedQuery(name = "MMobileappProperties.findByCurrency", query = "SELECT m FROM MMobileappProperties m WHERE m.currency = :currency")
        , @NamedQuery(name = "MMobileappProperties.findByBulkDefaultStatus", query = "SELECT m FROM MMobileappProperties m WHERE m.bulkDefaultStatus = :bulkDefaultStatus")
        , @NamedQuery(name = "MMobileappProperties.findByDefaultAmtLimit", query = "SELECT m FROM MMobileappProperties m WHERE m.defaultAmtLimit = :defaultAmtLimit")
})
public class MMobileappProperties implements Serializable {

    // Fixed version for Java serialization; changing it stops earlier serialized instances from
    // being read back.
    private static final long serialVersionUID = 1L;
    // The database identity column fills id on insert, so a new instance has a null id until the
    // insert is flushed; because equals and hashCode use id, such an instance should not sit in a
    // hash-based set across that step.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id")
    private Integer id;
    // @NotNull and @Size are enforced by Bean Validation when it runs, not by the setters; here
    // the appid must be 1 to 30 characters, so an empty string fails the min of 1.
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 30)
    @Column(name = "appid")
    private String appid;
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 20)
    @Column(name = "bank_code")
    private String bankCode;
    // On a primitive boolean the @NotNull can never fail, since the value cannot be null; an unset
    // flag is stored as false.
    @Basic(optional = false)
    @NotNull
    @Column(name = "any_card")
    private boolean anyCard;
    @Basic(optional = false)
    @NotNull
    @Column(name = "card_default_status")
    private boolean cardDefaultStatus;
    @Basic(optional = false)
    @NotNull
    @Column(name = "acct_default_status")
    private boolean acctDefaultStatus;
    @Basic(optional = false)
    @NotNull
    @Column(name = "use_card_resync_status")
    private boolean useCardResyncStatus;
    @Basic(optional = false)
    @NotNull
    @Column(name = "use_acct_resync_status")
    private boolean useAcctResyncStatus;
    // The sender id is limited to 1 to 15 characters, a tighter bound than the other text columns.
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 15)
    @Column(name = "senderid")
    private String senderid;
    // The prefix may be 1 to 30 characters, while the two suffix columns below allow 1 to 40.
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 30)
    @Column(name = "msg_prefix")
    private String msgPrefix;
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 40)
    @Column(name = "msg_suffix")
    private String msgSuffix;
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 40)
    @Column(name = "voice_suffix")
    private String voiceSuffix;
    // Currency is the one optional column: it may be null or empty, holds at most 10 characters,
    // and the full constructor leaves it unset.
    @Size(max = 10)
    @Column(name = "currency")
    private String currency;
    // Both int columns default to 0 when not set, since primitives cannot hold null.
    @Basic(optional = false)
    @NotNull
    @Column(name = "bulk_default_status")
    private int bulkDefaultStatus;
    @Basic(optional = false)
    @NotNull
    @Column(name = "default_amt_limit")
    private int defaultAmtLimit;
    // mappedBy makes this the inverse side, so the foreign key is written from each
    // MResponseSetup's appid field; adding a child to this collection alone does not link it, and
    // CascadeType.ALL carries persist, merge and remove from this row down to its children.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "appid")
    private Collection<MResponseSetup> mResponseSetupCollection;
    // Same inverse mapping for subscribers: set each MMobileSubscriber's appid to this row, and
    // note that removing this row also removes every subscriber in the collection.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "appid")
    private Collection<MMobileSubscriber> mMobileSubscriberCollection;

    // JPA needs a no-argument constructor to build instances when it loads rows.
    public MMobileappProperties() {
    }

    // Sets only the key, which suits building a reference for lookups or equals; the required
    // columns stay null, so persisting it as is fails validation.
    public MMobileappProperties(Integer id) {
        this.id = id;
    }

    // Fills every non-optional column in one call; currency and both collections stay null.
    public MMobileappProperties(Integer id, String appid, String bankCode, boolean anyCard, boolean cardDefaultStatus, boolean acctDefaultStatus, boolean useCardResyncStatus, boolean useAcctResyncStatus, String senderid, String msgPrefix, String msgSuffix, String voiceSuffix, int bulkDefaultStatus, int defaultAmtLimit) {
        this.id = id;
        this.appid = appid;
        this.bankCode = bankCode;
        this.anyCard = anyCard;
        this.cardDefaultStatus = cardDefaultStatus;
        this.acctDefaultStatus = acctDefaultStatus;
        this.useCardResyncStatus = useCardResyncStatus;
        this.useAcctResyncStatus = useAcctResyncStatus;
        this.senderid = senderid;
        this.msgPrefix = msgPrefix;
        this.msgSuffix = msgSuffix;
        this.voiceSuffix = voiceSuffix;
        this.bulkDefaultStatus = bulkDefaultStatus;
        this.defaultAmtLimit = defaultAmtLimit;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public boolean getAnyCard() {
        return anyCard;
    }

    public void setAnyCard(boolean anyCard) {
        this.anyCard = anyCard;
    }

    public boolean getCardDefaultStatus() {
        return cardDefaultStatus;
    }

    public void setCardDefaultStatus(boolean cardDefaultStatus) {
        this.cardDefaultStatus = cardDefaultStatus;
    }

    public boolean getAcctDefaultStatus() {
        return acctDefaultStatus;
    }

    public void setAcctDefaultStatus(boolean acctDefaultStatus) {
        this.acctDefaultStatus = acctDefaultStatus;
    }

    public boolean getUseCardResyncStatus() {
        return useCardResyncStatus;
    }

    public void setUseCardResyncStatus(boolean useCardResyncStatus) {
        this.useCardResyncStatus = useCardResyncStatus;
    }

    public boolean getUseAcctResyncStatus() {
        return useAcctResyncStatus;
    }

    public void setUseAcctResyncStatus(boolean useAcctResyncStatus) {
        this.useAcctResyncStatus = useAcctResyncStatus;
    }

    public String getSenderid() {
        return senderid;
    }

    public void setSenderid(String senderid) {
        this.senderid = senderid;
    }

    public String getMsgPrefix() {
        return msgPrefix;
    }

    public void setMsgPrefix(String msgPrefix) {
        this.msgPrefix = msgPrefix;
    }

    public String getMsgSuffix() {
        return msgSuffix;
    }

    public void setMsgSuffix(String msgSuffix) {
        this.msgSuffix = msgSuffix;
    }

    public String getVoiceSuffix() {
        return voiceSuffix;
    }

    public void setVoiceSuffix(String voiceSuffix) {
        this.voiceSuffix = voiceSuffix;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getBulkDefaultStatus() {
        return bulkDefaultStatus;
    }

    public void setBulkDefaultStatus(int bulkDefaultStatus) {
        this.bulkDefaultStatus = bulkDefaultStatus;
    }

    public int getDefaultAmtLimit() {
        return defaultAmtLimit;
    }

    public void setDefaultAmtLimit(int defaultAmtLimit) {
        this.defaultAmtLimit = defaultAmtLimit;
    }

    // Keeping the children out of XML stops marshalling from following each child's appid back to
    // this row and looping.
    @XmlTransient
    public Collection<MResponseSetup> getMResponseSetupCollection() {
        return mResponseSetupCollection;
    }

    public void setMResponseSetupCollection(Collection<MResponseSetup> mResponseSetupCollection) {
        this.mResponseSetupCollection = mResponseSetupCollection;
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, so every instance without an id hashes to 0.
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof MMobileappProperties)) {
            return false;
        }
        MMobileappProperties other = (MMobileappProperties) object;
        // Two instances are equal when both ids are null or the ids are equal; for example two
        // fresh instances from the no-argument constructor compare equal, while ids 5 and 5 match
        // and 5 and 6 do not.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the id, so two rows with different settings but the same id print alike.
        return "com.velsalin.mobile.model.MMobileappProperties[ id=" + id + " ]";
    }

    @XmlTransient
    public Collection<MMobileSubscriber> getMMobileSubscriberCollection() {
        return mMobileSubscriberCollection;
    }

    public void setMMobileSubscriberCollection(Collection<MMobileSubscriber> mMobileSubscriberCollection) {
        this.mMobileSubscriberCollection = mMobileSubscriberCollection;
    }

}
