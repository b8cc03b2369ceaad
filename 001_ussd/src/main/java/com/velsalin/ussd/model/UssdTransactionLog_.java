/*
 * JPA static metamodel for UssdTransactionLog: the persistence provider fills each volatile static
 * attribute handle when the persistence unit starts. Criteria queries then name the log's fields
 * with compile-time types, such as shortCode, responseCode and transDate, instead of string
 * property names.
 */
package com.velsalin.ussd.model;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(UssdTransactionLog.class)
public class UssdTransactionLog_ { 

    public static volatile SingularAttribute<UssdTransactionLog, String> bankCode;
    /**
     * amount and responseCode are String attributes, so comparisons or ordering on them in a query
     * follow text rules, e.g. "9" sorts after "10".
     */
    public static volatile SingularAttribute<UssdTransactionLog, String> amount;
    public static volatile SingularAttribute<UssdTransactionLog, String> mobileNo;
    public static volatile SingularAttribute<UssdTransactionLog, String> responseCode;
    public static volatile SingularAttribute<UssdTransactionLog, String> actionType;
    public static volatile SingularAttribute<UssdTransactionLog, String> provider;
    public static volatile SingularAttribute<UssdTransactionLog, String> userBankCode;
    public static volatile SingularAttribute<UssdTransactionLog, String> appid;
    public static volatile SingularAttribute<UssdTransactionLog, Date> transDate;
    public static volatile SingularAttribute<UssdTransactionLog, Date> modified;
    public static volatile SingularAttribute<UssdTransactionLog, String> uniqueTransid;
    public static volatile SingularAttribute<UssdTransactionLog, Long> id;
    public static volatile SingularAttribute<UssdTransactionLog, String> responseMessage;
    public static volatile SingularAttribute<UssdTransactionLog, String> shortCode;

}
