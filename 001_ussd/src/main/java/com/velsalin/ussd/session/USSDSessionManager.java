/*
 * Eager singleton over a concurrent map, so a session added on one thread can be looked up from
 * another.
 */
package com.velsalin.ussd.session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the open sessions by session id; one instance serves the whole program.
 */
public class USSDSessionManager {

    private static final USSDSessionManager INSTANCE = new USSDSessionManager();
    private final Map<String, USSDSession> sessions = new ConcurrentHashMap<>();

    private USSDSessionManager() {
    }

    public static USSDSessionManager getInstance() {
        return INSTANCE;
    }

    public void add(USSDSession session) {
        // A second session with the same id replaces the first one.
        sessions.put(session.getSessionId(), session);
    }

    /**
     * Gives null for a session that was never added or has been destroyed.
     */
    public USSDSession getSession(String sessionId) {
        return sessions.get(sessionId);
    }

    /**
     * Removing an unknown id does nothing.
     */
    public void destroySession(String sessionId) {
        sessions.remove(sessionId);
    }
}
