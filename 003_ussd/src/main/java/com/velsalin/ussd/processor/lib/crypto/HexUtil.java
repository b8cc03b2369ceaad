/*
 * Turns bytes into lowercase hex with two digits per byte, so {0x0f, (byte) 0xab} gives "0fab".
 */
package com.velsalin.ussd.processor.lib.crypto;

public class HexUtil {

    public static String byte2hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte value : b) {
            sb.append(String.format("%02x", value));
        }
        return sb.toString();
    }
}
