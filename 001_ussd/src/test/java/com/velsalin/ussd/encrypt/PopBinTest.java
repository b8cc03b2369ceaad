/*
 * Checks where getOTP2 changes its code at a step boundary, and that the sync key depends on the
 * number.
 */
package com.velsalin.ussd.encrypt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.Test;

class PopBinTest {

    @Test
    void codeHoldsWithinOneTimeStepAndChangesInTheNext() {
        String key = Encryptionist.getUserSyncKey("1234", "07011111111");
        // The step is 1_800_000_000_000 / 30000 = 60_000_000; adding 29_999 ms stays in that step,
        // and adding 30_000 ms moves to step 60_000_001.
        String code = PopBin.getOTP2(key, new Date(1_800_000_000_000L));
        assertTrue(code.matches("\\d{6}"));
        assertEquals(code, PopBin.getOTP2(key, new Date(1_800_000_029_999L)));
        assertNotEquals(code, PopBin.getOTP2(key, new Date(1_800_000_030_000L)));
        // The same secret with another number must give another key.
        assertNotEquals(key, Encryptionist.getUserSyncKey("1234", "07022222222"));
    }
}
