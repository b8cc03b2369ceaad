/*
 * One static method turns a key string and a moment into a six-digit code. The key's UTF-8 bytes
 * are the HMAC key, and nothing is kept between calls.
 */
package com.velsalin.ussd.encrypt;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Date;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * One-time codes for mobile gateway requests.
 */
public class PopBin {

    private static final long TIME_STEP_MILLIS = 30000;

    /**
     * A six-digit time-based code (HMAC-SHA1 of the 30-second step of the date, as in RFC 6238): the
     * same within one step, another in the next.
     */
    public static String getOTP2(String key, Date date) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            // The step counter for 1_800_000_000_000 ms is 1_800_000_000_000 / 30000 = 60_000_000,
            // and it stays the same for every moment up to 29_999 ms later.
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(date.getTime() / TIME_STEP_MILLIS).array());
            // The last byte's low four bits pick an offset from 0 to 15, and the 20-byte SHA-1
            // output always has four bytes from there.
            int offset = hash[hash.length - 1] & 0xf;
            // Masking clears the sign bit before the modulus, and %06d keeps leading zeros, so
            // 4321 becomes 004321.
            int code = (ByteBuffer.wrap(hash, offset, 4).getInt() & 0x7fffffff) % 1000000;
            return String.format("%06d", code);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
