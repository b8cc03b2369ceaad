/*
 * Runs ShortAirtime against a local gateway server, against a closed port, and through its payload
 * builder. The gateway URL reaches Task through the system property.
 */
package com.velsalin.ussd.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.velsalin.stubs.MobileGate;
import com.velsalin.ussd.session.USSDSession;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ShortAirtimeTest {

    @AfterEach
    void clearGateway() {
        System.clearProperty("MOBILEGATE_BASE_URL");
    }

    private static String reply() {
        return new ShortAirtime().process(new USSDSession("07011111111", "s5")).getResponse();
    }

    @Test
    void replyIsTheGatewayStatusMessageForTheSessionNumber() throws IOException {
        // Port 0 lets the system pick a free port, which is then read back from the server's
        // address.
        HttpServer gateway = MobileGate.start(0);
        System.setProperty("MOBILEGATE_BASE_URL", "http://127.0.0.1:" + gateway.getAddress().getPort());
        try {
            assertEquals("No command given for 07011111111", reply());
        } finally {
            gateway.stop(0);
        }
    }

    @Test
    void unreachableGatewayGivesAnErrorMessage() throws IOException {
        // The socket is bound and then closed at the end of this block, so the port refuses
        // connections and Task returns its error text.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("MOBILEGATE_BASE_URL", "http://127.0.0.1:" + closed.getLocalPort());
        }
        assertEquals("Service is not available now, please try again later.", reply());
    }

    @Test
    void payloadVLCarriesTheAliasAndEncryptsTheAccountNumber() {
        // The alias is the last argument, a hyphen, then the account number; acn_no must not show
        // the account number in plain text.
        JsonObject payload = ShortAirtime.jsonConstructorVL("07011111111", "0123456789", "1234", "MTN", "APP", "ABC");
        assertEquals("VL", payload.get("cmd").getAsString());
        assertEquals("ABC-0123456789", payload.get("alias").getAsString());
        assertEquals("07011111111", payload.get("phone_no").getAsString());
        assertFalse(payload.get("acn_no").getAsString().contains("0123456789"));
    }
}
