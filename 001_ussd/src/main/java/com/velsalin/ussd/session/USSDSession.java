/*
 * Plain mutable holder for one caller's dialogue, created with the number and session id, which
 * never change. Inputs are only ever appended, so their positions follow the question order. The
 * position counters, section, response and data map are overwritten by whatever handles the next
 * step.
 */
package com.velsalin.ussd.session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One USSD dialogue: the caller's number, every input in order (index 0 the dialled code) and the
 * state that the menus and handlers carry from one request to the next.
 */
public class USSDSession {

    private final String msisdn;
    private final String sessionId;
    /**
     * Index 0 is the dialled code and later indexes hold the replies, so with five inputs a
     * handler reads the replies at indexes 1 to 4.
     */
    private final List<String> queue = new ArrayList<>();
    /**
     * This is a plain HashMap, so one session must not be changed from two threads at once;
     * setSessionData replaces the whole map.
     */
    private Map<String, Object> sessionData = new HashMap<>();
    private String provider;
    /**
     * Both positions start at 0; in ChurchImplTest, showing the first page of the bank list leaves
     * pagePosition at 1.
     */
    private int menuPosition;
    private int pagePosition;
    private String currentSection;
    private String response;

    public USSDSession(String msisdn, String sessionId) {
        this.msisdn = msisdn;
        this.sessionId = sessionId;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void addTo(String input) {
        queue.add(input);
    }

    public List<String> getQueue() {
        return queue;
    }

    public Map<String, Object> getSessionData() {
        return sessionData;
    }

    public void setSessionData(Map<String, Object> sessionData) {
        this.sessionData = sessionData;
    }

    public int getMenuPosition() {
        return menuPosition;
    }

    public void setMenuPosition(int menuPosition) {
        this.menuPosition = menuPosition;
    }

    public int getPagePosition() {
        return pagePosition;
    }

    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }

    public String getCurrentSection() {
        return currentSection;
    }

    public void setCurrentSection(String currentSection) {
        this.currentSection = currentSection;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
