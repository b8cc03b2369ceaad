/*
 * JPA static metamodel for ShortCode with typed attribute handles for Criteria queries; menuItems
 * is a ListAttribute, matching the ordered list that the console driver reads by index.
 */
package com.velsalin.ussd.model;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ShortCode.class)
public class ShortCode_ { 

    public static volatile SingularAttribute<ShortCode, String> bankCode;
    public static volatile SingularAttribute<ShortCode, String> bankShortName;
    public static volatile SingularAttribute<ShortCode, String> appId;
    public static volatile ListAttribute<ShortCode, MenuItem> menuItems;
    public static volatile SingularAttribute<ShortCode, String> description;
    public static volatile SingularAttribute<ShortCode, String> className;
    public static volatile SingularAttribute<ShortCode, Long> id;
    /**
     * The console driver reads this flag to choose between walking menuItems and loading className
     * directly.
     */
    public static volatile SingularAttribute<ShortCode, Boolean> hasChildrenMenu;
    public static volatile SingularAttribute<ShortCode, String> shortCode;

}
