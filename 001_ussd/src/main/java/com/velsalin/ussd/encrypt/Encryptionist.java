/*
 * Three static helpers built on SHA-256: encrytData hashes its key string into a 256-bit AES key
 * and seals the data under a fresh random nonce, getUserSyncKey hashes a secret joined to a
 * number, and getEncryptedPassword hashes a password. Failures inside the JDK crypto providers
 * surface as IllegalStateException, so callers handle no checked exception.
 */
package com.velsalin.ussd.encrypt;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Protects the fields of mobile gateway requests, with the JDK's own crypto.
 */
public class Encryptionist {

    /**
     * One generator is shared by every call, so each encryption draws its own nonce.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * AES-GCM under a key derived from the key argument; Base64 of the nonce and the ciphertext.
     */
    public static String encrytData(String data, String key) {
        // GCM must not reuse a nonce under one key, and 12 random bytes per call make a repeat
        // very unlikely.
        byte[] nonce = new byte[12];
        RANDOM.nextBytes(nonce);
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sha256(key), "AES"), new GCMParameterSpec(128, nonce));
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            // The layout is the nonce, then the ciphertext with its 16-byte tag. For example, 10
            // bytes of UTF-8 data give 12+10+16 = 38 bytes, which is 52 Base64 characters. A
            // decrypter must split off the first 12 bytes.
            return Base64.getEncoder().encodeToString(
                    ByteBuffer.allocate(nonce.length + encrypted.length).put(nonce).put(encrypted).array());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A key derived from the user's secret and number together, in hex.
     */
    public static String getUserSyncKey(String secret, String msisdn) {
        // The colon separates the two parts, and the result is 64 lowercase hex characters that
        // change when the number changes under the same secret.
        return HexFormat.of().formatHex(sha256(secret + ":" + msisdn));
    }

    public static String getEncryptedPassword(String password) {
        // The output is deterministic: equal passwords give the same 44-character string, which is
        // the 32 digest bytes in Base64.
        return Base64.getEncoder().encodeToString(sha256(password));
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
