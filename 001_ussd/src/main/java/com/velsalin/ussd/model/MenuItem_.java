/*
 * JPA static metamodel for MenuItem: the persistence provider fills each static handle at startup,
 * so Criteria queries can name attributes such as shortCode and returnType with checked types.
 */
package com.velsalin.ussd.model;

import com.velsalin.ussd.enums.MessageReturnType;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(MenuItem.class)
public class MenuItem_ { 

    public static volatile SingularAttribute<MenuItem, String> menuMessage;
    public static volatile SingularAttribute<MenuItem, Long> id;
    public static volatile SingularAttribute<MenuItem, Boolean> makeServiceCallBefore;
    public static volatile SingularAttribute<MenuItem, String> serviceName;
    public static volatile SingularAttribute<MenuItem, Boolean> finalMenu;
    /**
     * Links one MenuItem to another; MenuManager keeps this as nextMenu.
     */
    public static volatile SingularAttribute<MenuItem, MenuItem> menuItem;
    public static volatile SingularAttribute<MenuItem, String> shortCode;
    public static volatile SingularAttribute<MenuItem, String> serviceSection;
    public static volatile SingularAttribute<MenuItem, MessageReturnType> returnType;

}
