/*
 * Subscriber and transaction-log operations: create and update subscribers, record log entries,
 * and look subscribers up by msisdn, optionally with bank code, singly or as a list.
 */
package com.velsalin.ussd.service;

import com.velsalin.ussd.model.UssdSubscriber;
import com.velsalin.ussd.model.UssdTransactionLog;

import java.util.List;

public interface USSDService {

    public void createSubscriber(UssdSubscriber subscriber);

    public void updateSubscriber(UssdSubscriber subscriber);

    public void createTxnLog(UssdTransactionLog txnLog);

    public UssdSubscriber findSubscriber(String msisdn, String bankCode);

    public UssdSubscriber findSubscriber(String msisdn);

    public List<UssdSubscriber> findSubscriberAccounts(String msisdn);
}
