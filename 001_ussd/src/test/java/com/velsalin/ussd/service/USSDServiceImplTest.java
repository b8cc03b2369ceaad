/*
 * Checks USSDServiceImpl's subscriber and transaction-log calls through its singleton. Each test
 * that creates subscribers uses a different mobile number, so the counts and empty lists cover
 * only that number's records.
 */
package com.velsalin.ussd.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velsalin.ussd.model.UssdSubscriber;
import com.velsalin.ussd.model.UssdTransactionLog;

import javax.persistence.PersistenceException;

import org.junit.jupiter.api.Test;

class USSDServiceImplTest {

    private final USSDServiceImpl service = USSDServiceImpl.getInstance();

    /**
     * Builds an active subscriber with fixed bank and app codes; only the number and the account
     * change between calls.
     */
    private static UssdSubscriber subscriber(String mobileNo, String accountNo) {
        UssdSubscriber subscriber = new UssdSubscriber();
        subscriber.setMobileNo(mobileNo);
        subscriber.setAccountNo(accountNo);
        subscriber.setBankCode("044");
        subscriber.setAppcode("333");
        subscriber.setActive(true);
        return subscriber;
    }

    @Test
    void subscriberIsCreatedOnceForANumberAndAccountAndUpdated() {
        service.createSubscriber(subscriber("07011111111", "2000000001"));
        // Creating the same number and account a second time must not add a record, so the count
        // below is 2 for the two distinct accounts, not 3.
        service.createSubscriber(subscriber("07011111111", "2000000001"));
        service.createSubscriber(subscriber("07011111111", "2000000002"));
        assertEquals(2, service.findSubscriberAccounts("07011111111").size());

        UssdSubscriber found = service.findSubscriber("07011111111", "2000000002");
        found.setActive(false);
        service.updateSubscriber(found);
        assertFalse(service.findSubscriber("07011111111", "2000000002").getActive());
        // The one-argument lookup finds a subscriber by its number alone.
        assertEquals("07011111111", service.findSubscriber("07011111111").getMobileNo());
    }

    @Test
    void unknownNumberHasNoSubscriberAndAnEmptyAccountList() {
        assertNull(service.findSubscriber("07099999999"));
        assertNull(service.findSubscriber("008098753155", "9999999999"));
        assertTrue(service.findSubscriberAccounts("07099999999").isEmpty());
    }

    @Test
    void aSubscriberThatCannotBeStoredIsReportedToTheCaller() {
        // An account number of 256 characters is expected to be refused by the store with
        // PersistenceException. The empty list after it shows that no record for the number was
        // kept.
        assertThrows(PersistenceException.class, () -> service.createSubscriber(subscriber("07033333333", "1".repeat(256))));
        assertTrue(service.findSubscriberAccounts("07033333333").isEmpty());
    }

    @Test
    void transactionIsLoggedInTheDatabaseThatBothServicesShare() {
        UssdTransactionLog log = new UssdTransactionLog();
        log.setMobileNo("07011111111");
        log.setShortCode("*123#");
        log.setResponseMessage("Successful");
        service.createTxnLog(log);
        // log.getId() is read after createTxnLog, so that call is expected to set the id on the
        // object passed in.
        UssdTransactionLog stored = MasterUSSDServiceImpl.getInstance().getAccessbean()
                .findSingle(UssdTransactionLog.class, log.getId());
        assertEquals("Successful", stored.getResponseMessage());
    }
}
