/*
 * Collects the replies to one fanned-out request and passes them together to a broadcast listener
 * once the expected number has arrived.
 */
package com.telbedex.platform.mgc.mgcapi;

import com.telbedex.platform.mgc.common.MGCMessage;

import java.util.Vector;

final class BroadcastCollector implements IListener {

    private int remaining;
    private Vector messages = new Vector();
    private IListenerBroadcast listener;

    BroadcastCollector(int remaining, IListenerBroadcast listener) {
        this.remaining = remaining;
        this.listener = listener;
    }

    /**
     * Synchronized because replies may come from several threads; with a start count of 2, the
     * second reply calls the listener.
     */
    public final synchronized void handle(MGCMessage message) {
        remaining--;
        messages.add(message);
        if (remaining <= 0) {
            listener.handle(messages);
        }
    }
}
