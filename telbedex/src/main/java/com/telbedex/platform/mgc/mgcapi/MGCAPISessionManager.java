/*
 * Maps message ids to pending sessions so a reply or timeout can find and remove its own session.
 * Each method locks the manager, and cancelAll expires every session before emptying the map.
 */
package com.telbedex.platform.mgc.mgcapi;

import java.util.HashMap;
import java.util.Iterator;

public class MGCAPISessionManager {

    private HashMap sessions = new HashMap();

    final synchronized void register(int messageID, MGCAPISession session) {
        // A second session registered under the same id replaces the first in the map.
        sessions.put(messageID, session);
    }

    final synchronized MGCAPISession unregister(int messageID) {
        return (MGCAPISession) sessions.remove(messageID);
    }

    final synchronized MGCAPISession find(int messageID) {
        return (MGCAPISession) sessions.get(messageID);
    }

    final synchronized void cancelAll() {
        Iterator sessionsValues = sessions.values().iterator();

        while(sessionsValues.hasNext()){
            MGCAPISession session = (MGCAPISession) sessionsValues.next();
            session.expire();
        }
        sessions.clear();
    }
}
