/*
 * Runs MasterUSSDServiceImpl end to end through its console main. One local gateway is started for
 * the whole class, and its URL is published in the system property. Each console call feeds
 * scripted lines until the input runs out. The session store and the database are shared across
 * tests, so state left by one test stays visible to the next.
 */
package com.velsalin.ussd.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.velsalin.stubs.MobileGate;
import com.velsalin.ussd.Console;
import com.velsalin.ussd.model.MenuItem;
import com.velsalin.ussd.session.USSDSessionManager;
import com.velsalin.ussd.util.WinnersBankDetails;

import java.io.IOException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MasterUSSDServiceImplTest {

    private static HttpServer gateway;

    /**
     * BeforeAll and AfterAll are static, so the gateway and the property are set once and cleared
     * after the last test.
     */
    @BeforeAll
    static void startGateway() throws IOException {
        gateway = MobileGate.start(0);
        System.setProperty("MOBILEGATE_BASE_URL", "http://127.0.0.1:" + gateway.getAddress().getPort());
    }

    @AfterAll
    static void stopGateway() {
        gateway.stop(0);
        System.clearProperty("MOBILEGATE_BASE_URL");
    }

    /**
     * Returns everything printed; the run ends when main asks for a line past the last one given.
     */
    private static String console(String... lines) {
        return Console.run(MasterUSSDServiceImpl::main, lines);
    }

    @Test
    void codeWithSubmenusShowsEachItemAndRunsItsHandlersToTheFinalItem() {
        // The dialled code and then four Continue choices walk the five items of *123#. After the
        // final item, the session under id 89033302 is gone from the manager.
        String out = console("*123#", "1", "1", "1", "1");
        assertTrue(out.startsWith("Welcome to church giving~1. Continue"));
        assertTrue(out.contains("Please select an account~1. APP_ID_076-0123456789~2. 058-1234567890~"));
        assertTrue(out.contains("Proceed to AutoSwitch to make payments for this individual.~1. Continue"));
        assertTrue(out.contains("We are checking your account balance~1. Continue"));
        assertTrue(out.contains("This is the final menu...... Thank you."));
        assertNull(USSDSessionManager.getInstance().getSession("89033302"));
    }

    @Test
    void handlerReadsTheQueuedRepliesAndAReplyPastTheLastItemFindsNoMenu() {
        // The replies after the code are queued for the handler. The extra fifth reply has no item
        // left to reach, so the run ends with Menu not found!
        String out = console("*124#", "John", "Doe", "2", "1990", "more");
        assertTrue(out.contains("Account request received: John Doe. Male, 1990"));
        assertTrue(out.endsWith("Menu not found!" + System.lineSeparator()));
    }

    @Test
    void wildcardCodeWithoutSubmenusIsAnsweredAtOnceByItsHandler() {
        // Only the middle segment becomes ANY, whatever its content, while the first and last
        // segments are kept as typed.
        assertEquals("*123*ANY*2#", MasterUSSDServiceImpl.getShortCodeStyle("*123*500*2#"));
        assertEquals("*123*ANY*50#", MasterUSSDServiceImpl.getShortCodeStyle("*123*abc*50#"));
        // This wildcard code has no submenus, so its handler answers as soon as it is dialled, and
        // the following 1 finds no menu.
        assertEquals("No command given for 008098753155" + System.lineSeparator() + "Menu not found!"
                + System.lineSeparator(), console("*123*500*2#", "1"));
    }

    @Test
    void nextAndPreviousPageThroughTheBankList() {
        // The test only needs the first page, then the second page, then the first page again to
        // appear in that order.
        String out = console("*123#", "n", "n", "p");
        String first = WinnersBankDetails.getFirstPage();
        String second = WinnersBankDetails.getSecondPage();
        int shownFirst = out.indexOf(first);
        int shownSecond = out.indexOf(second, shownFirst);
        assertTrue(shownFirst > 0 && shownSecond > 0);
        assertTrue(out.indexOf(first, shownSecond) > 0);
    }

    @Test
    void zeroCancelsAndDestroysTheSession() {
        // Choosing 0 at the first prompt prints the cancel text last and removes the session.
        String out = console("*123#", "0");
        assertTrue(out.endsWith("You have opted to cancel your transaction. Thank you and remain blessed."
                + System.lineSeparator()));
        assertNull(USSDSessionManager.getInstance().getSession("89033302"));
    }

    @Test
    void anUnknownCodeOrAnEndedSessionLeavesTheNextInputToBeDialled() {
        // An unknown code and a cancel both leave the following input to start a fresh dial. The
        // closing *124# after the final item of *123# opens a new dialogue with its first screen.
        String out = console("*999#", "*123#", "0", "*123#", "1", "1", "1", "1", "*124#");
        String nl = System.lineSeparator();
        assertTrue(out.startsWith("Menu not found!" + nl + "Welcome to church giving"));
        assertTrue(out.contains("remain blessed." + nl + "Welcome to church giving"));
        assertTrue(out.endsWith("Thank you." + nl + "Open an account~Enter your first name" + nl));
    }

    @Test
    void menusAndShortCodesAreCreatedAndFound() {
        // This writes through the shared database, so the created *300# row outlasts this test.
        // The test expects *123# to be row 1 with five items.
        MasterUSSDServiceImpl service = MasterUSSDServiceImpl.getInstance();
        MenuItem menu = new MenuItem();
        menu.setShortCode("*300#");
        menu.setMenuMessage("Created menu");
        service.createMenu(menu);
        assertEquals("Created menu", service.findMenu(menu.getId()).getMenuMessage());
        assertEquals("Created menu", service.findMenuWithIncoming("*300#").getMenuMessage());
        assertNull(service.findMenuWithIncoming("*301#"));
        assertEquals("*123#", service.findShortCode(1L).getShortCode());
        assertEquals(5, service.findShortCode("*123#").getMenuItems().size());
        assertNull(service.findShortCode("*999#"));
    }
}
