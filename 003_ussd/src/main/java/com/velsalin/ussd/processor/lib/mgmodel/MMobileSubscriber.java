/*
 * JPA entity for one row of m_mobile_subscriber. It holds a subscriber's mobile number, one-time
 * password, agent, flags and audit columns, and links to a KYC record, an app-properties record
 * and a device. It also owns collections of cards and account maps, which are cascaded. The named
 * queries fetch subscribers by single columns or by number combined with app type, app and device.
 * Equality and hashing use only the database-generated id, so they are only meaningful once a row
 * has been persisted.
 */
package com.velsalin.ussd.processor.lib.mgmodel;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@Entity
@Table(name = "m_mobile_subscriber")
@XmlRootElement
@NamedQueries({
    // Queries that compare m.appid.appid or m.deviceId.destDeviceId go through the related
    // records. They match the app record's appid attribute and the device's destDeviceId, not the
    // foreign-key columns appid and device_id, which hold those records' id values.
    @NamedQuery(name = "MMobileSubscriber.findAll", query = "SELECT m FROM MMobileSubscriber m"),
    @NamedQuery(name = "MMobileSubscriber.findById", query = "SELECT m FROM MMobileSubscriber m WHERE m.id = :id"),
    @NamedQuery(name = "MMobileSubscriber.findByMobileNo", query = "SELECT m FROM MMobileSubscriber m WHERE m.mobileNo = :mobileNo"),
    @NamedQuery(name = "MMobileSubscriber.findByOnetimePassword", query = "SELECT m FROM MMobileSubscriber m WHERE m.onetimePassword = :onetimePassword"),
    @NamedQuery(name = "MMobileSubscriber.findByAgentid", query = "SELECT m FROM MMobileSubscriber m WHERE m.agentid = :agentid"),
    @NamedQuery(name = "MMobileSubscriber.findByApptype", query = "SELECT m FROM MMobileSubscriber m WHERE m.apptype = :apptype"),
    @NamedQuery(name = "MMobileSubscriber.findByActive", query = "SELECT m FROM MMobileSubscriber m WHERE m.active = :active"),
    @NamedQuery(name = "MMobileSubscriber.findByCreated", query = "SELECT m FROM MMobileSubscriber m WHERE m.created = :created"),
    @NamedQuery(name = "MMobileSubscriber.findByModified", query = "SELECT m FROM MMobileSubscriber m WHERE m.modified = :modified"),
    @NamedQuery(name = "MMobileSubscriber.findByAuthStatus", query = "SELECT m FROM MMobileSubscriber m WHERE m.authStatus = :authStatus"),
    @NamedQuery(name = "MMobileSubscriber.findByRequestBy", query = "SELECT m FROM MMobileSubscriber m WHERE m.requestBy = :requestBy"),
    @NamedQuery(name = "MMobileSubscriber.findByRequestByip", query = "SELECT m FROM MMobileSubscriber m WHERE m.requestByip = :requestByip"),
    @NamedQuery(name = "MMobileSubscriber.findByAuthBy", query = "SELECT m FROM MMobileSubscriber m WHERE m.authBy = :authBy"),
    @NamedQuery(name = "MMobileSubscriber.findByAuthByip", query = "SELECT m FROM MMobileSubscriber m WHERE m.authByip = :authByip"),
    @NamedQuery(name = "MMobileSubscriber.findByDeviceInfo", query = "SELECT m FROM MMobileSubscriber m WHERE m.deviceInfo = :deviceInfo"),
    @NamedQuery(name = "MMobileSubscriber.findByProfileScheme", query = "SELECT m FROM MMobileSubscriber m WHERE m.profileScheme = :profileScheme"),
    @NamedQuery(name = "MMobileSubscriber.findByMobile", query = "SELECT m FROM MMobileSubscriber m WHERE m.mobileNo = :mobileNo and m.apptype = :apptype"),
    @NamedQuery(name = "MMobileSubscriber.findByMobileAppIdDeviceId", query = "SELECT m FROM MMobileSubscriber m WHERE m.mobileNo = :mobileNo and m.appid.appid = :appid and m.deviceId.destDeviceId = :deviceId"),
        @NamedQuery(name = "MMobileSubscriber.findByMobileAndAppId", query = "SELECT m FROM MMobileSubscriber m WHERE m.mobileNo = :mobileNo and m.appid.appid = :appid"),
    @NamedQuery(name = "MMobileSubscriber.findByStatus", query = "SELECT m FROM MMobileSubscriber m WHERE m.status = :status")})
public class MMobileSubscriber implements Serializable {

    // The inverse side of the link: MAccountMaps owns the foreign key through its subscriberId
    // field, so a map is only linked if that field is set, and adding it here alone does not link
    // it. With CascadeType.ALL, persisting, merging or removing this subscriber does the same to
    // every map in the collection.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "subscriberId")
    private Collection<MAccountMaps> mAccountMapsCollection;
    private static final long serialVersionUID = 1L;
    // The database assigns the id on insert, so it stays null until the row is flushed, and equals
    // and hashCode only settle after that.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id")
    private Integer id;
    // Required, 1 to 20 characters. The mapping declares no uniqueness, so findByMobileNo can
    // return several rows; the other queries narrow these by app type or by app and device.
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 20)
    @Column(name = "mobile_no")
    private String mobileNo;
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 50)
    @Column(name = "onetime_password")
    private String onetimePassword;
    // Must be non-null, but @Size has no minimum, so an empty string passes validation.
    @Basic(optional = false)
    @NotNull
    @Size(max = 20)
    @Column(name = "agentid")
    private String agentid;
    // Stored as a boolean column and bound as a boolean by the findByApptype and findByMobile
    // queries.
    @Basic(optional = false)
    @NotNull
    @Column(name = "apptype")
    private boolean apptype;
    @Basic(optional = false)
    @NotNull
    @Column(name = "active")
    private boolean active;
    // Both timestamps are required. Nothing in this class fills them, so callers must set created
    // and modified before persisting.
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
    // At most one character.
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
    @Size(max = 50)
    @Column(name = "device_info")
    private String deviceInfo;
    @Size(max = 3)
    @Column(name = "profile_scheme")
    private String profileScheme;
    // A nullable Integer, unlike the primitive boolean flags, so it reads as null when the column
    // is empty.
    @Column(name = "status")
    private Integer status;
    // Cards are mapped the same way as account maps: each card's subscriberId holds the link, and
    // every operation cascades from the subscriber.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "subscriberId")
    private Collection<MMobileSubscriberCard> mMobileSubscriberCardCollection;
    // The KYC record and the device are optional, so these references may be null.
    @JoinColumn(name = "kyc_id", referencedColumnName = "id")
    @ManyToOne
    private MMobileKyc kycId;
    // optional = false makes the app reference mandatory: a subscriber cannot be persisted without
    // it.
    @JoinColumn(name = "appid", referencedColumnName = "id")
    @ManyToOne(optional = false)
    private MMobileappProperties appid;
    @JoinColumn(name = "device_id", referencedColumnName = "id")
    @ManyToOne
    private MMobileDevices deviceId;
    // A primitive boolean, so it defaults to false. No constructor sets it, so a new subscriber is
    // USSD-disabled until the setter is called.
    @Basic(optional = false)
    @NotNull
    @Column(name = "ussd_enabled")
    private boolean ussdEnabled;

    public MMobileSubscriber() {
    }

    // Sets only the key, which is enough to compare instances through equals.
    public MMobileSubscriber(Integer id) {
        this.id = id;
    }

    // Fills the columns that are plainly required, but leaves appid null and ussdEnabled false.
    // The app reference must still be set before persisting.
    public MMobileSubscriber(Integer id, String mobileNo, String onetimePassword, String agentid, boolean apptype, boolean active, Date created, Date modified) {
        this.id = id;
        this.mobileNo = mobileNo;
        this.onetimePassword = onetimePassword;
        this.agentid = agentid;
        this.apptype = apptype;
        this.active = active;
        this.created = created;
        this.modified = modified;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getOnetimePassword() {
        return onetimePassword;
    }

    public void setOnetimePassword(String onetimePassword) {
        this.onetimePassword = onetimePassword;
    }

    public String getAgentid() {
        return agentid;
    }

    public void setAgentid(String agentid) {
        this.agentid = agentid;
    }

    public boolean getApptype() {
        return apptype;
    }

    public void setApptype(boolean apptype) {
        this.apptype = apptype;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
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

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getProfileScheme() {
        return profileScheme;
    }

    public void setProfileScheme(String profileScheme) {
        this.profileScheme = profileScheme;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @XmlTransient
    public Collection<MMobileSubscriberCard> getMMobileSubscriberCardCollection() {

        // When no collection exists yet, an ArrayList is created and stored through the setter.
        // Callers then always get a non-null collection they can add to, and later calls return
        // that same list. @XmlTransient keeps the cards out of XML, but they are not hidden from
        // JSON.
        if (mMobileSubscriberCardCollection == null) {
            setMMobileSubscriberCardCollection(new ArrayList<>());
        }
        return mMobileSubscriberCardCollection;
    }

    public void setMMobileSubscriberCardCollection(Collection<MMobileSubscriberCard> mMobileSubscriberCardCollection) {
        this.mMobileSubscriberCardCollection = mMobileSubscriberCardCollection;
    }

    public MMobileKyc getKycId() {
        return kycId;
    }

    public void setKycId(MMobileKyc kycId) {
        this.kycId = kycId;
    }

    public MMobileappProperties getAppid() {
        return appid;
    }

    public void setAppid(MMobileappProperties appid) {
        this.appid = appid;
    }

    public MMobileDevices getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(MMobileDevices deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isUssdEnabled() {
        return ussdEnabled;
    }

    public void setUssdEnabled(boolean ussdEnabled) {
        this.ussdEnabled = ussdEnabled;
    }

    @Override
    public int hashCode() {
        // Starts at 0 and adds the id's hash, so unsaved subscribers all hash to 0. The value
        // changes once the database assigns an id, so an unsaved instance should not sit in a
        // hash-based set across a persist.
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof MMobileSubscriber)) {
            return false;
        }
        MMobileSubscriber other = (MMobileSubscriber) object;
        // Returns false only when the ids differ. Example: ids 5 and 5 are equal; 5 and null are
        // not; two unsaved instances with null ids count as equal.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the id, for example "[ id=7 ]", so building it never touches the lazily
        // loaded relations.
        return "com.velsalin.mobile.model.MMobileSubscriber[ id=" + id + " ]";
    }

    @XmlTransient
    @JsonIgnore
    public Collection<MAccountMaps> getMAccountMapsCollection() {
        // Returns the field unchanged, which can be null, unlike the card getter that creates a
        // list. It is also hidden from XML and from Jackson JSON output.
        return mAccountMapsCollection;
    }

    public void setMAccountMapsCollection(Collection<MAccountMaps> mAccountMapsCollection) {
        // Replaces the whole collection. Because the maps side owns the link, replacing it does
        // not by itself change which maps point at this subscriber.
        this.mAccountMapsCollection = mAccountMapsCollection;
    }
}
