/*
 * Hashes strings with MessageDigest and turns the digest bytes into text through HexUtil.byte2hex.
 * Both methods catch every exception, print its stack trace and return the empty string they
 * started with.
 */
package com.velsalin.ussd.processor.lib.crypto;

import java.security.MessageDigest;

public class Crypto {

    public static String md5(String data) {
        String result = "";

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");

            // getBytes() uses the platform default charset, so the same non-ASCII text can give
            // different digests on machines with different defaults.
            md.update(data.getBytes());



            byte[] b = md.digest();
            result = HexUtil.byte2hex(b);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    public static String sha(String algorithm, String data, String key) {
        String result = "";

        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            // Data is fed before key in one stream, so swapping the two arguments changes the
            // digest; algorithm must be a name MessageDigest accepts, or the empty string comes
            // back.
            md.update(data.getBytes());
            md.update(key.getBytes());

            byte[] b = md.digest();
            result = HexUtil.byte2hex(b);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

   
}
