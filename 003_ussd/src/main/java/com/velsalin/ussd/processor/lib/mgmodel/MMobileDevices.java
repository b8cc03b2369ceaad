/*
 * JPA entity for table m_mobile_devices, where each row links a source mobile and device id to a
 * destination mobile and device id, with an active flag, a creation time and an optional device
 * name and srcUdid. The named queries look rows up by one column or by several together, and the
 * class can also be bound to XML through @XmlRootElement. Rows are tied to MMobileSubscriber
 * entities through a one-to-many collection owned by the subscriber side. Equality and hashing
 * depend only on the database-assigned id.
 */
package com.velsalin.ussd.processor.lib.mgmodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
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
@Table(name = "m_mobile_devices")
@XmlRootElement
@NamedQueries({
    // Callers run these through an EntityManager by name, for example
    // createNamedQuery("MMobileDevices.findBySrcUdid") with parameter srcUdid set; the parameter
    // names must match the :names written here.
    @NamedQuery(name = "MMobileDevices.findAll", query = "SELECT m FROM MMobileDevices m"),
    @NamedQuery(name = "MMobileDevices.findById", query = "SELECT m FROM MMobileDevices m WHERE m.id = :id"),
    @NamedQuery(name = "MMobileDevices.findBySrcMobile", query = "SELECT m FROM MMobileDevices m WHERE m.srcMobile = :srcMobile"),
    @NamedQuery(name = "MMobileDevices.findByDestMobile", query = "SELECT m FROM MMobileDevices m WHERE m.destMobile = :destMobile"),
    @NamedQuery(name = "MMobileDevices.findByDestDeviceId", query = "SELECT m FROM MMobileDevices m WHERE m.destDeviceId = :destDeviceId"),
    @NamedQuery(name = "MMobileDevices.findBySrcDeviceId", query = "SELECT m FROM MMobileDevices m WHERE m.srcDeviceId = :srcDeviceId"),
    @NamedQuery(name = "MMobileDevices.findByActive", query = "SELECT m FROM MMobileDevices m WHERE m.active = :active"),
    @NamedQuery(name = "MMobileDevices.findByCreated", query = "SELECT m FROM MMobileDevices m WHERE m.created = :created"),
    @NamedQuery(name = "MMobileDevices.findByDeviceName", query = "SELECT m FROM MMobileDevices m WHERE m.deviceName = :deviceName"),
    @NamedQuery(name = "MMobileDevices.findByMobileCodeAndName", query = "SELECT m FROM MMobileDevices m WHERE m.destMobile = :destMobile and m.destDeviceId = :destDeviceId and m.srcDeviceId = :srcDeviceId and m.deviceName = :deviceName"),
    @NamedQuery(name = "MMobileDevices.findByDestDetails", query = "SELECT m FROM MMobileDevices m WHERE m.destMobile = :destMobile and m.destDeviceId = :destDeviceId"),
    @NamedQuery(name = "MMobileDevices.findBySrcUdid", query = "SELECT m FROM MMobileDevices m WHERE m.srcUdid = :srcUdid")})
public class MMobileDevices implements Serializable {

    private static final long serialVersionUID = 1L;
    // With IDENTITY generation the database picks the value on insert, so a new entity has a null
    // id until it is persisted and flushed; the constructors that take an id are for referring to
    // rows that already exist.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id")
    private Integer id;
    // @NotNull with @Size(1..15) allows 1 to 15 characters; destMobile, destDeviceId and
    // srcDeviceId carry the same limits.
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 15)
    @Column(name = "src_mobile")
    private String srcMobile;
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 15)
    @Column(name = "dest_mobile")
    private String destMobile;
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 15)
    @Column(name = "dest_device_id")
    private String destDeviceId;
    @Basic(optional = false)
    @NotNull
    @Size(min = 1, max = 15)
    @Column(name = "src_device_id")
    private String srcDeviceId;
    // As a primitive boolean this is false on any object built by a constructor that does not set
    // it.
    @Basic(optional = false)
    @NotNull
    @Column(name = "active")
    private boolean active;
    // Only the full constructor sets created; objects from the other two constructors need
    // setCreated before persisting, because the column is not optional.
    @Basic(optional = false)
    @NotNull
    @Column(name = "created")
    @Temporal(TemporalType.TIMESTAMP)
    private Date created;
    // deviceName and srcUdid are the only columns left nullable, each up to 50 characters.
    @Size(max = 50)
    @Column(name = "device_name")
    private String deviceName;
    @Size(max = 50)
    @Column(name = "src_udid")
    private String srcUdid;
    // mappedBy = "deviceId" makes MMobileSubscriber's deviceId field the owner of the link, so
    // adding to or removing from this collection alone does not change the stored foreign key.
    @OneToMany(mappedBy = "deviceId")
    private Collection<MMobileSubscriber> mMobileSubscriberCollection;

    public MMobileDevices() {
    }

    public MMobileDevices(Integer id) {
        this.id = id;
    }

    // Covers every non-optional column; deviceName, srcUdid and the subscriber collection stay
    // null.
    public MMobileDevices(Integer id, String srcMobile, String destMobile, String destDeviceId, String srcDeviceId, boolean active, Date created) {
        this.id = id;
        this.srcMobile = srcMobile;
        this.destMobile = destMobile;
        this.destDeviceId = destDeviceId;
        this.srcDeviceId = srcDeviceId;
        this.active = active;
        this.created = created;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSrcMobile() {
        return srcMobile;
    }

    public void setSrcMobile(String srcMobile) {
        this.srcMobile = srcMobile;
    }

    public String getDestMobile() {
        return destMobile;
    }

    public void setDestMobile(String destMobile) {
        this.destMobile = destMobile;
    }

    public String getDestDeviceId() {
        return destDeviceId;
    }

    public void setDestDeviceId(String destDeviceId) {
        this.destDeviceId = destDeviceId;
    }

    public String getSrcDeviceId() {
        return srcDeviceId;
    }

    public void setSrcDeviceId(String srcDeviceId) {
        this.srcDeviceId = srcDeviceId;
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

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getSrcUdid() {
        return srcUdid;
    }

    public void setSrcUdid(String srcUdid) {
        this.srcUdid = srcUdid;
    }

    // Replaces a null collection with an empty ArrayList on first access, so callers can add to it
    // without a null check; @XmlTransient keeps it out of XML output.
    @XmlTransient
    public Collection<MMobileSubscriber> getMMobileSubscriberCollection() {
        if (mMobileSubscriberCollection == null) {
            this.setMMobileSubscriberCollection(new ArrayList<MMobileSubscriber>());
        }
        return mMobileSubscriberCollection;
    }

    public void setMMobileSubscriberCollection(Collection<MMobileSubscriber> mMobileSubscriberCollection) {
        this.mMobileSubscriberCollection = mMobileSubscriberCollection;
    }

    // Uses only id, so every unsaved entity hashes to 0 and one with id 7 hashes to 7; an entity
    // placed in a HashSet before its id is assigned sits in the wrong bucket afterwards.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    // Compares ids only: two entities with null ids count as equal, for example new
    // MMobileDevices().equals(new MMobileDevices()) is true, while a null id against a non-null id
    // is false.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof MMobileDevices)) {
            return false;
        }
        MMobileDevices other = (MMobileDevices) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    // Prints only the id, for example ending in "[ id=5 ]", so the other columns do not appear in
    // logs.
    @Override
    public String toString() {
        return "com.velsalin.mobile.model.MMobileDevices[ id=" + id + " ]";
    }
}
