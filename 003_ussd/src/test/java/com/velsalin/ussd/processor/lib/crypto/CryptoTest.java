/*
 * Checks Crypto's hex digests against known values.
 */
package com.velsalin.ussd.processor.lib.crypto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CryptoTest {

    @Test
    void md5GivesTheHexDigestOfItsData() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Crypto.md5("abc"));
    }

    @Test
    void shaDigestsItsDataThenItsKey() {
        // The expected value is the SHA-256 digest of "abc". So sha digests the data "ab" and then
        // the key "c", with nothing between them.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                Crypto.sha("SHA-256", "ab", "c"));
    }

    @Test
    void shaWithAnUnknownAlgorithmGivesAnEmptyString() {
        // An algorithm the JDK lacks gives an empty string, not an exception.
        assertEquals("", Crypto.sha("NO-SUCH-DIGEST", "data", "abc"));
    }
}
