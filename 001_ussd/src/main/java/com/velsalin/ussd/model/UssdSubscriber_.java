/*
 * JPA static metamodel for UssdSubscriber: the provider sets each volatile static handle when the
 * persistence unit starts, letting Criteria queries name fields like mobileNo, bankCode and active
 * with checked types. The created, modified and lastTranTime attributes are typed as
 * java.util.Date.
 */
package com.velsalin.ussd.model;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(UssdSubscriber.class)
public class UssdSubscriber_ { 

    public static volatile SingularAttribute<UssdSubscriber, Date> lastTranTime;
    public static volatile SingularAttribute<UssdSubscriber, String> bankCode;
    public static volatile SingularAttribute<UssdSubscriber, Date> created;
    public static volatile SingularAttribute<UssdSubscriber, String> accountNo;
    public static volatile SingularAttribute<UssdSubscriber, Boolean> active;
    public static volatile SingularAttribute<UssdSubscriber, Date> modified;
    public static volatile SingularAttribute<UssdSubscriber, String> appcode;
    public static volatile SingularAttribute<UssdSubscriber, Long> id;
    public static volatile SingularAttribute<UssdSubscriber, String> mobileNo;

}
