/*
 * Each reply uses a fresh session with only the section set, so SCBImpl must answer from the
 * section name alone.
 */
package com.velsalin.ussd.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velsalin.ussd.session.USSDSession;

import org.junit.jupiter.api.Test;

class SCBImplTest {

    private static String reply(String section) {
        USSDSession session = new USSDSession("07011111111", "s4");
        session.setCurrentSection(section);
        return new SCBImpl().process(session).getResponse();
    }

    @Test
    void eachSectionHasItsMessageAndAnyOtherTheDefault() {
        assertEquals("We are checking your loan balance", reply("loanBal"));
        // A section with no message of its own falls back to the default text.
        assertEquals("Transaction could not be processed", reply("UNKNOWN"));
    }
}
