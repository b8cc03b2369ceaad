/*
 * Drives ChurchImpl one section at a time on a single session, so each step sees the session data
 * and page position left by the step before.
 */
package com.velsalin.ussd.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velsalin.ussd.session.USSDSession;
import com.velsalin.ussd.util.WinnersBankDetails;

import java.util.List;

import org.junit.jupiter.api.Test;

class ChurchImplTest {

    /**
     * Section names are passed in mixed case across these tests, so ChurchImpl is expected to
     * match them regardless of case.
     */
    private static USSDSession step(USSDSession session, String section) {
        session.setCurrentSection(section);
        return new ChurchImpl().process(session);
    }

    @Test
    void numberWithoutSavedAccountsIsAskedForABankThenItsAccountNumber() {
        // A number with no saved accounts gets the first bank page and pagePosition 1, and its
        // next step asks for an account number.
        USSDSession session = step(new USSDSession("07088888888", "s1"), "GETACCOUNT");
        assertEquals("Please select a bank~" + WinnersBankDetails.getFirstPage(), session.getResponse());
        assertEquals(1, session.getPagePosition());
        assertEquals("Please enter your account number.", step(session, "providEorSelect").getResponse());
    }

    @Test
    void savedAccountsAreListedAndKeptForTheNextStep() {
        // This number has two saved accounts, and the list is kept under accounts in the session
        // data for the selection step.
        USSDSession session = step(new USSDSession("008098753155", "s2"), "getAccount");
        assertEquals("Please select an account~1. APP_ID_076-0123456789~2. 058-1234567890~", session.getResponse());
        assertEquals(2, ((List<?>) session.getSessionData().get("accounts")).size());
        assertEquals("Proceed to AutoSwitch to make payments for this individual.",
                step(session, "PROVIDEORSELECT").getResponse());
        assertEquals("This is the final menu......", step(session, "PROCESS").getResponse());
    }
}
