/*
 * Runs MenuManager.main through Console.run, which feeds it the given inputs in order and returns
 * what it printed, then checks the reply each menu gives. The last test first adds a menu through
 * the MasterUSSDServiceImpl singleton and then dials it.
 */
package com.velsalin.ussd.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velsalin.ussd.Console;
import com.velsalin.ussd.enums.MessageReturnType;
import com.velsalin.ussd.model.MenuItem;

import org.junit.jupiter.api.Test;

class MenuManagerTest {

    private static final String NL = System.lineSeparator();

    @Test
    void returnTypeOfTheDialledMenuDecidesTheFirstReply() {
        assertEquals("Welcome to mobile banking~1. Balance~2. Transfer" + NL, Console.run(MenuManager::main, "*200#"));
        assertEquals("I am the value returned from Service Call" + NL, Console.run(MenuManager::main, "*201#"));
        // This reply is expected without a trailing line separator, unlike the two above.
        assertEquals("Display the data", Console.run(MenuManager::main, "*202#"));
    }

    @Test
    void wildcardMenuAnswersAndLaterInputsGiveTheSecondLevel() {
        assertEquals("Buy airtime of the amount dialled" + NL + "Second level menu!!!" + NL,
                Console.run(MenuManager::main, "*200*999#", "1"));
    }

    @Test
    void anUnknownCodeFindsNoMenuAndAMenuNeedsNoNextItem() {
        MenuItem last = new MenuItem();
        last.setShortCode("*203#");
        last.setMenuMessage("No next item");
        last.setReturnType(MessageReturnType.STATIC);
        MasterUSSDServiceImpl.getInstance().createMenu(last);
        // After the unknown code, the same run still takes the next input. *203# then answers with
        // its message, even though no next item was set.
        assertEquals("Menu not found!" + NL + "No next item" + NL, Console.run(MenuManager::main, "*999#", "*203#"));
    }
}
