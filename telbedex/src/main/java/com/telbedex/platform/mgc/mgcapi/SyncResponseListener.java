/*
 * Lets one thread wait for a single reply: handle stores the message and wakes the waiter, and
 * awaitBody returns its body, or null for a timeout message or an unreadable body.
 */
package com.telbedex.platform.mgc.mgcapi;

import com.telbedex.platform.common.Trace;
import com.telbedex.platform.mgc.common.MGCMessage;

final class SyncResponseListener implements IListener {

    private MGCMessage response = null;

    public final synchronized Object awaitBody() {
        // The loop covers spurious wakeups and interrupts, which are only logged, so waiting
        // resumes until handle has stored a message.
        while (response == null) {
            try {
                wait();
            } catch (InterruptedException e) {
                Trace.println(e);
            }
        }

        // 8: 超时消息类型
        if (response.get_type() != 8) {
            try {
                return response.getBodyObject();
            } catch (Exception e) {
                Trace.println(e);
            }
            return null;
        } else {
            Trace.println(Trace.MASK_ERROR,
                          "time out! bodyid:" + response.get_bodyid());
            return null;
        }
    }

    public final synchronized void handle(MGCMessage message) {
        response = message;
        notify();
    }
}
