/*
 * Handlers take a USSD session, set its response, and return a session.
 */
package com.velsalin.ussd.handler;

import com.velsalin.ussd.session.USSDSession;

public interface DataInterface {
    public USSDSession process(USSDSession session);
    @Override
    public String toString();
}
