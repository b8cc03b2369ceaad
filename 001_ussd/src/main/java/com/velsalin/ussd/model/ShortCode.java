/*
 * Read-only JPA entity: it has no setters, so its rows come from the database, and only the code,
 * the handler class name, the submenu flag and the items are exposed.
 */
package com.velsalin.ussd.model;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;

/**
 * A dialled code. With hasChildrenMenu its menuItems are shown one a reply, in order; without,
 * the DataInterface class named by className answers at once.
 */
@Entity
public class ShortCode {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String shortCode;
    private String description;
    private String bankCode;
    private String bankShortName;
    private String appId;
    private String className;
    private Boolean hasChildrenMenu;
    /**
     * The foreign key column shortCode_id sits in the MenuItem table, and ordering by id makes the
     * insert order of the items their display order.
     */
    @OneToMany
    @JoinColumn(name = "shortCode_id")
    @OrderBy("id")
    private List<MenuItem> menuItems;

    public String getShortCode() {
        return shortCode;
    }

    public String getClassName() {
        return className;
    }

    /**
     * The value is null when the column is unset, so check it before unboxing.
     */
    public Boolean isHasChildrenMenu() {
        return hasChildrenMenu;
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }
}
