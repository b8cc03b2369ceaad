/*
 * JPA entity for a single menu screen. The database assigns its id on insert, so getId is null
 * until the row is persisted. Every other field is read and written through plain accessors, and
 * the self-reference lets screens form a chain.
 */
package com.velsalin.ussd.model;

import com.velsalin.ussd.enums.MessageReturnType;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * One screen of a menu. Items of a short code are reached in order; an item with its own shortCode
 * is found directly by the dialled code, and menuItem is the item that follows it.
 */
@Entity
public class MenuItem {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String shortCode;
    private String menuMessage;
    /**
     * This Boolean and finalMenu are wrappers over nullable columns, so an unset value reads as
     * null, not false, and callers must check it before unboxing.
     */
    private Boolean makeServiceCallBefore;
    private String serviceName;
    private String serviceSection;
    private Boolean finalMenu;
    /**
     * The value is stored as the constant's name, so renaming a MessageReturnType constant leaves
     * existing rows without a matching constant.
     */
    @Enumerated(EnumType.STRING)
    private MessageReturnType returnType;
    /**
     * Many items may point at the same next item, and a null here ends the chain.
     */
    @ManyToOne
    private MenuItem menuItem;

    /**
     * The value is null before persisting; the service test reads it after createMenu to find the
     * row again.
     */
    public Long getId() {
        return id;
    }

    public String getShortCode() {
        return shortCode;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    public String getMenuMessage() {
        return menuMessage;
    }

    public void setMenuMessage(String menuMessage) {
        this.menuMessage = menuMessage;
    }

    public Boolean isMakeServiceCallBefore() {
        return makeServiceCallBefore;
    }

    public void setMakeServiceCallBefore(Boolean makeServiceCallBefore) {
        this.makeServiceCallBefore = makeServiceCallBefore;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceSection() {
        return serviceSection;
    }

    public void setServiceSection(String serviceSection) {
        this.serviceSection = serviceSection;
    }

    public Boolean isFinalMenu() {
        return finalMenu;
    }

    public void setFinalMenu(Boolean finalMenu) {
        this.finalMenu = finalMenu;
    }

    public MessageReturnType getReturnType() {
        return returnType;
    }

    public void setReturnType(MessageReturnType returnType) {
        this.returnType = returnType;
    }

    public MenuItem getMenuItem() {
        return menuItem;
    }

    public void setMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
    }
}
