/*
 * JPA entity for one row of the m_mobile_subscriber_card table: a card record tied to exactly one
 * MMobileSubscriber through the subscriber_id foreign key. Code fetches cards through the named
 * queries declared on the class, by a single column or by a mobile number and app reached through
 * the subscriber association, then reads or changes state through plain getters and setters. Bean
 * Validation limits on the required columns are checked when the provider validates the entity,
 * usually on persist or update. Equality and hashing depend only on the generated id.
 */
package com.velsalin.ussd.processor.lib.mgmodel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * XmlRootElement lets JAXB marshal an instance as its own XML document, next to its use as a JPA
 * entity.
 */
@Entity
@Table(name = "m_mobile_subscriber_card")
@XmlRootElement
@NamedQueries({
    // Each query is called by its name string, so renaming one breaks any lookup by that name. The
    // combined queries reach the mobile number and the app's appid attribute through subscriberId.
    // findAllProfiles instead matches the app's id against a collection parameter, so it takes
    // ids, not appid values. findByCreatedTopupAllowed uses >= on created, so a card created
    // exactly at the given timestamp is included.
    @NamedQuery(name = "MMobileSubscriberCard.findAll", query = "SELECT m FROM MMobileSubscriberCard m")
    , @NamedQuery(name = "MMobileSubscriberCard.findById", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.id = :id")
    , @NamedQuery(name = "MMobileSubscriberCard.findByCardNumber", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.cardNumber = :cardNumber")
    , @NamedQuery(name = "MMobileSubscriberCard.findByExpiration", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.expiration = :expiration")
    , @NamedQuery(name = "MMobileSubscriberCard.findByAlias", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.alias = :alias")
    , @NamedQuery(name = "MMobileSubscriberCard.findByActive", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.active = :active")
    , @NamedQuery(name = "MMobileSubscriberCard.findByCreated", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.created = :created")
    , @NamedQuery(name = "MMobileSubscriberCard.findByModified", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.modified = :modified")
    , @NamedQuery(name = "MMobileSubscriberCard.findByAuthStatus", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.authStatus = :authStatus")
    , @NamedQuery(name = "MMobileSubscriberCard.findByRequestBy", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.requestBy = :requestBy")
    , @NamedQuery(name = "MMobileSubscriberCard.findByRequestByip", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.requestByip = :requestByip")
    , @NamedQuery(name = "MMobileSubscriberCard.findByAuthBy", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.authBy = :authBy")
    , @NamedQuery(name = "MMobileSubscriberCard.findByAuthByip", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.authByip = :authByip")
    , @NamedQuery(name = "MMobileSubscriberCard.findByDefaultStatus", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.defaultStatus = :defaultStatus")
    , @NamedQuery(name = "MMobileSubscriberCard.findByActivationFlag", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.activationFlag = :activationFlag")
    , @NamedQuery(name = "MMobileSubscriberCard.findByAuthDate", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.authDate = :authDate")
    , @NamedQuery(name = "MMobileSubscriberCard.findByTopupDone", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.topupDone = :topupDone")
    , @NamedQuery(name = "MMobileSubscriberCard.findByTopupAllowed", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.topupAllowed = :topupAllowed")
    , @NamedQuery(name = "MMobileSubscriberCard.findByLastTopup", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.lastTopup = :lastTopup")
    , @NamedQuery(name = "MMobileSubscriberCard.findByFeeCategory", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.feeCategory = :feeCategory")
    , @NamedQuery(name = "MMobileSubscriberCard.findByCardScheme", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.cardScheme = :cardScheme")
    , @NamedQuery(name = "MMobileSubscriberCard.findByProfileId", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.profileId = :profileId")
    , @NamedQuery(name = "MMobileSubscriberCard.findByMobileAppId", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.subscriberId.mobileNo = :mobileNo and m.subscriberId.appid.appid = :appid")
    , @NamedQuery(name = "MMobileSubscriberCard.findByMobileDefaultAppId", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.subscriberId.mobileNo = :mobileNo and m.subscriberId.appid.appid = :appid and m.defaultStatus = :defaultStatus")
    , @NamedQuery(name = "MMobileSubscriberCard.findByMobileAliasAppId", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.subscriberId.mobileNo = :mobileNo and m.alias = :alias and m.subscriberId.appid.appid = :appid")
    , @NamedQuery(name = "MMobileSubscriberCard.findByCardnumberAppId", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.cardNumber = :cardNumber and m.subscriberId.appid.appid = :appid")
    , @NamedQuery(name = "MMobileSubscriberCard.findAllProfiles", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.subscriberId.mobileNo = :mobileNo and m.cardNumber = :cardNumber and m.subscriberId.appid.id in (:appidcollection)")
    , @NamedQuery(name = "MMobileSubscriberCard.findByCreatedTopupAllowed", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.topupAllowed = :topupAllowed and m.created >= :created")
    , @NamedQuery(name = "MMobileSubscriberCard.findByStatus", query = "SELECT m FROM MMobileSubscriberCard m WHERE m.status = :status")})
public class MMobileSubscriberCard implements Serializable {

    private static final long serialVersionUID = 1L;
    // The database identity column supplies the key on insert. A new instance keeps a null id
    // until then, unless a constructor or setId gives it one.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id")
    private Integer id;
    // Must hold 1 to 30 characters. findByCardNumber, findByCardnumberAppId and findAllProfiles
    // match on this exact stored value.
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 30)
    @Column(name = "card_number")
    private String cardNumber;
    // Stored as a string of 1 to 6 characters, and this class does no date parsing or checking on
    // it.
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 6)
    @Column(name = "expiration")
    private String expiration;
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 30)
    @Column(name = "alias")
    private String alias;
    // A primitive short, so a new instance starts at 0. NotNull can never fail on it.
    @Basic(optional = false)
    @NotNull
    @Column(name = "active")
    private short active;
    // Not set automatically here. Set it, and modified, before persisting, or validation rejects
    // the entity.
    @Basic(optional = false)
    @NotNull
    @Column(name = "created")
    @Temporal(TemporalType.TIMESTAMP)
    private Date created;
    @Basic(optional = false)
    @NotNull
    @Column(name = "modified")
    @Temporal(TemporalType.TIMESTAMP)
    private Date modified;
    // At most one character and nullable. requestBy, authBy and their ip fields below are also
    // optional, with limits of 20 or 30 characters.
    @Size(max = 1)
    @Column(name = "auth_status")
    private String authStatus;
    @Size(max = 20)
    @Column(name = "request_by")
    private String requestBy;
    @Size(max = 30)
    @Column(name = "request_byip")
    private String requestByip;
    @Size(max = 20)
    @Column(name = "auth_by")
    private String authBy;
    @Size(max = 20)
    @Column(name = "auth_byip")
    private String authByip;
    // Primitive, so it defaults to 0. findByMobileDefaultAppId compares it with the defaultStatus
    // parameter to pick a subscriber's card within an app.
    @Basic(optional = false)
    @NotNull
    @Column(name = "default_status")
    private short defaultStatus;
    // The initializer applies on any constructor, so a new card holds "0" until setActivationFlag
    // changes it. The limit is one character.
    @Size(max = 1)
    @Column(name = "activation_flag")
    private String activationFlag = "0";
    // Nullable, unlike created and modified, so a card can be stored with no authorisation time.
    @Column(name = "auth_date")
    @Temporal(TemporalType.TIMESTAMP)
    private Date authDate;
    // Starts at zero through the initializer. The eleven-argument constructor overwrites it, and
    // passing null there fails the NotNull check at validation.
    @Basic(optional = false)
    @NotNull
    @Column(name = "topup_done")
    private BigDecimal topupDone = BigDecimal.ZERO;
    // A primitive int defaulting to 0. findByCreatedTopupAllowed filters on its exact value.
    @Basic(optional = false)
    @NotNull
    @Column(name = "topup_allowed")
    private int topupAllowed;
    @Column(name = "last_topup")
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastTopup;
    // Defaults to the character '1'. The full constructor replaces it with its argument, null
    // included.
    @Basic(optional = false)
    @NotNull
    @Column(name = "fee_category")
    private Character feeCategory = '1';
    @Size(max = 3)
    @Column(name = "card_scheme")
    private String cardScheme;
    @Size(max = 50)
    @Column(name = "profile_id")
    private String profileId;
    
    // An optional Integer with no limits. findByStatus matches it exactly.
    @Column(name = "status")
    private Integer status;
    // Required many-to-one link. It must reference a subscriber before persisting, and the
    // combined named queries reach the mobile number and app through it.
    @JoinColumn(name = "subscriber_id", referencedColumnName = "id")
    @ManyToOne(optional = false)
    private MMobileSubscriber subscriberId;

    // JPA needs this no-argument constructor. Only the field initializers apply, so required
    // fields stay null or zero until set.
    public MMobileSubscriberCard() {
    }

    // Sets only the key. An instance built this way equals any card with the same id, because
    // equals compares ids alone.
    public MMobileSubscriberCard(Integer id) {
        this.id = id;
    }

    // Fills the NotNull columns except subscriberId, which must still be set through
    // setSubscriberId before persisting.
    public MMobileSubscriberCard(Integer id, String cardNumber, String expiration, String alias, short active, Date created, Date modified, short defaultStatus, BigDecimal topupDone, int topupAllowed, Character feeCategory) {
        this.id = id;
        this.cardNumber = cardNumber;
        this.expiration = expiration;
        this.alias = alias;
        this.active = active;
        this.created = created;
        this.modified = modified;
        this.defaultStatus = defaultStatus;
        this.topupDone = topupDone;
        this.topupAllowed = topupAllowed;
        this.feeCategory = feeCategory;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public short getActive() {
        return active;
    }

    public void setActive(short active) {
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

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getRequestBy() {
        return requestBy;
    }

    public void setRequestBy(String requestBy) {
        this.requestBy = requestBy;
    }

    public String getRequestByip() {
        return requestByip;
    }

    public void setRequestByip(String requestByip) {
        this.requestByip = requestByip;
    }

    public String getAuthBy() {
        return authBy;
    }

    public void setAuthBy(String authBy) {
        this.authBy = authBy;
    }

    public String getAuthByip() {
        return authByip;
    }

    public void setAuthByip(String authByip) {
        this.authByip = authByip;
    }

    public short getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(short defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public String getActivationFlag() {
        return activationFlag;
    }

    public void setActivationFlag(String activationFlag) {
        this.activationFlag = activationFlag;
    }

    public Date getAuthDate() {
        return authDate;
    }

    public void setAuthDate(Date authDate) {
        this.authDate = authDate;
    }

    public BigDecimal getTopupDone() {
        return topupDone;
    }

    // No null check. A null reaches the NotNull column and fails at validation.
    public void setTopupDone(BigDecimal topupDone) {
        this.topupDone = topupDone;
    }

    public int getTopupAllowed() {
        return topupAllowed;
    }

    public void setTopupAllowed(int topupAllowed) {
        this.topupAllowed = topupAllowed;
    }

    public Date getLastTopup() {
        return lastTopup;
    }

    public void setLastTopup(Date lastTopup) {
        this.lastTopup = lastTopup;
    }

    public Character getFeeCategory() {
        return feeCategory;
    }

    public void setFeeCategory(Character feeCategory) {
        this.feeCategory = feeCategory;
    }

    public String getCardScheme() {
        return cardScheme;
    }

    public void setCardScheme(String cardScheme) {
        this.cardScheme = cardScheme;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public MMobileSubscriber getSubscriberId() {
        return subscriberId;
    }

    // Replacing the subscriber changes which subscriber_id the row points to on the next flush.
    public void setSubscriberId(MMobileSubscriber subscriberId) {
        this.subscriberId = subscriberId;
    }

    @Override
    public int hashCode() {
        // Uses only the id. Every card with a null id hashes to 0, and the hash changes once the
        // id is assigned, so a card added to a hash-based collection before then may not be found
        // there later.
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof MMobileSubscriberCard)) {
            // Rejects null and any object that is not an MMobileSubscriberCard or a subclass of
            // it.
            return false;
        }
        MMobileSubscriberCard other = (MMobileSubscriberCard) object;
        // Example: ids 5 and 5 pass through to true, and ids 5 and 6 return false. When both ids
        // are null neither test fires, so two different unsaved cards count as equal.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Gives only the id, for example "...MMobileSubscriberCard[ id=7 ]", so log lines show no
        // card number or other field.
        return "com.velsalin.mobile.model.MMobileSubscriberCard[ id=" + id + " ]";
    }
    
}
