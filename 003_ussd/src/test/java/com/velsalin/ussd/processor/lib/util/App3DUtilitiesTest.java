/*
 * Checks that doPhoneAccountNoMatch answers -1 for a sample phone number, account number and code.
 */
package com.velsalin.ussd.processor.lib.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class App3DUtilitiesTest {

    @Test
    void phoneAccountMatchIsNotYetDoneAndGivesMinusOne() {
        assertEquals(-1, new App3DUtilities().doPhoneAccountNoMatch("08012345678", "0123456789", "076"));
    }
}
