/*
 * Turns the account-creation answers collected in the session queue into a one-line summary set as
 * the response.
 */
package com.velsalin.ussd.impl;

import com.velsalin.ussd.handler.DataInterface;
import com.velsalin.ussd.session.USSDSession;

import java.util.List;

public class ComputeData implements DataInterface {

    /**
     * Reads queue entries 1 to 4 and skips entry 0, so fewer than five entries throw. For example,
     * first, last, 1, city gives "first last. Female, city"; codes other than 1 or 2 leave the sex
     * blank.
     */
    public static USSDSession getAccountCreationDetails(USSDSession session) {
        List<String> queue = session.getQueue();
        StringBuilder sb = new StringBuilder(queue.get(1));
        sb.append(" ").append(queue.get(2));
        sb.append(". ").append(getSex(queue.get(3))).append(", ");
        sb.append(queue.get(4));
        session.setResponse(sb.toString());
        return session;
    }

    public static String getSex(String x) {
        switch (x) {
            case "1":
                return "Female";
            case "2":
                return "Male";
            default:
                return "";
        }
    }

    @Override
    public USSDSession process(USSDSession session) {
        return getAccountCreationDetails(session);
    }
}
