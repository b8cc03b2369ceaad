/*
 * Stand-in for AccessEncoder of the mobile security library, which can't be had here: only
 * getSystemDate, the one member that the build calls.
 */
package com.velsalin.mobile.security;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AccessEncoder {

    /**
     * The current date and time, as requests carry it.
     */
    public String getSystemDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
