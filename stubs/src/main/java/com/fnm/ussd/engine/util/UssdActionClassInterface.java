/*
 * Stand-in for the base class that the hosting USSD engine gives its action classes; the engine
 * itself is not part of this project. It holds only what an action class calls (getLogger) and
 * what the engine calls (processIntermediateAction).
 */
package com.fnm.ussd.engine.util;

import java.util.TreeMap;

import org.apache.log4j.Logger;

public abstract class UssdActionClassInterface {

    public Logger getLogger(String name) {
        return Logger.getLogger(name);
    }

    /**
     * Takes the engine's request JSON and gives the menu text and options to show.
     */
    public abstract TreeMap<String, String> processIntermediateAction(String json);
}
