/*
 * Base for request handlers loaded into a listener manager: it receives incoming messages as a
 * listener and offers helpers that send requests, responses and notices through that manager. The
 * manager must be set before any send, since every helper calls it directly. Fan-out helpers send
 * one request per target and route the replies through a BroadcastCollector, which hands them
 * together to the caller's broadcast listener. Multi-request helpers use an inner listener that
 * forwards each reply, sends the next queued body in orderly mode, and calls finish after the last
 * reply. sendRequestSyn blocks its caller until a reply arrives.
 */
package com.telbedex.platform.mgc.mgcapi;

import com.telbedex.platform.mgc.common.ICommands;
import com.telbedex.platform.mgc.common.MGCMessage;

import java.util.Iterator;
import java.util.Vector;

public abstract class MGCAPITask implements IListener {

    /**
     * Set by the loader right after the task is constructed; it is null until then.
     */
    protected MGCAPIListenerManager listenerManager;

    public void setListenerManager(MGCAPIListenerManager manager) {
        listenerManager = manager;
    }
    public MGCAPIListenerManager getListenerManager() {return listenerManager;}
    public void sendRequest(int bodyid, Object body, long timeout,
                            IListener listener) {
        listenerManager.sendRequest(bodyid, body, timeout, listener);
    }

    public void sendRequest(int appid, int bodyid, Object body, long timeout,
                            IListener listener) {

        listenerManager.sendRequest(appid, bodyid, body, timeout, listener);
    }

    public void sendRequest(int bodyid, ICommands commands, long timeout,
                            IListener listener) {
        listenerManager.sendRequest(bodyid, commands, timeout, listener);
    }

    public void sendRequest(int appid, int bodyid, ICommands commands,
                            long timeout,
                            IListener listener) {
        listenerManager.sendRequest(appid, bodyid, commands, timeout, listener);
    }

    public void sendPartailResponse(MGCMessage msg, Object body) {
        listenerManager.sendPartailResponse(msg, body);
    }

    public void sendResponse(MGCMessage msg, Object body) {
        listenerManager.sendResponse(msg, body);
    }

    public void sendPartailResponse(MGCMessage msg, ICommands commands) {
        listenerManager.sendPartialResponse(msg, commands);
    }

    public void sendResponse(MGCMessage msg, ICommands commands) {
        listenerManager.sendResponse(msg, commands);
    }

    public void sendNotice(int appid, Object body) {
        listenerManager.sendNotice(appid, body);
    }

    public void sendNotice(int appid, int bodyid, Object body) {
        listenerManager.sendNotice(appid, bodyid, body);
    }

    public void sendNotice(int appid, ICommands commands) {
        listenerManager.sendNotice(appid, commands);
    }

    public void sendNotice(int appid, int bodyid, ICommands commands) {
        listenerManager.sendNotice(appid, bodyid, commands);
    }

    /**
     * Sends one notice per id, in vector order; each element must be an Integer, or the cast
     * throws.
     */
    public void sendNotice(Vector appids, int bodyid, Object body) {
        for (Iterator iterator = appids.iterator(); iterator.hasNext(); ) {
            Integer appid = (Integer) iterator.next();
            listenerManager.sendNotice(appid.intValue(), bodyid, body);
        }
    }

    public void sendNotice(Vector appids, int bodyid, ICommands commands) {
        for (Iterator iterator = appids.iterator(); iterator.hasNext(); ) {
            Integer appid = (Integer) iterator.next();
            listenerManager.sendNotice(appid.intValue(), bodyid, commands);
        }
    }

    /**
     * Blocks the calling thread until the listener receives a message, then returns the reply
     * body, or null for a timeout message or an unreadable body.
     */
    public Object sendRequestSyn(int bodyid, Object body, long timeout) {
        SyncResponseListener listener = new SyncResponseListener();
        listenerManager.sendRequest(bodyid, body, timeout, listener);
        return listener.awaitBody();
    }

    /**
     * Sizes the collector to the number of ids, so the broadcast listener is called once that many
     * replies have reached it; an empty vector sends nothing and never calls the listener.
     */
    public void sendBroadcastRequest(Vector appids, int bodyid,
                                     Object body,
                                     long timeout,
                                     IListenerBroadcast listener) {
        BroadcastCollector collector = new BroadcastCollector(appids.size(),
                listener);
        for (Iterator iterator = appids.iterator(); iterator.hasNext(); ) {
            Integer appid = (Integer) iterator.next();
            sendRequest(appid.intValue(), bodyid, body, timeout, collector);
        }
    }

    public void sendBroadcastRequest(Vector appids, int bodyid,
                                     ICommands commands,
                                     long timeout,
                                     IListenerBroadcast listener) {
        // Unlike the Object overload, a null listener here sends the requests with no reply
        // listener at all.
        BroadcastCollector collector = null;
        if (null != listener) {
            collector = new BroadcastCollector(appids.size(), listener);
        }
        for (Iterator iterator = appids.iterator(); iterator.hasNext(); ) {
            Integer appid = (Integer) iterator.next();
            sendRequest(appid.intValue(), bodyid, commands, timeout, collector);
        }
    }

    /**
     * Sends every command set to the same application, one request each, and collects the replies
     * as a single broadcast.
     */
    public void sendMultiRequest(int appid, int bodyid,
                                 Vector commandsList,
                                 long timeout,
                                 IListenerBroadcast listener) {
        BroadcastCollector collector = null;
        if (null != listener) {
            collector = new BroadcastCollector(commandsList.size(), listener);
        }
        for (Iterator iterator = commandsList.iterator(); iterator.hasNext(); ) {
            ICommands commands = (ICommands) iterator.next();
            sendRequest(appid, bodyid, commands, timeout, collector);
        }
    }

    public void sendBroadcastRequest(Vector appids, int bodyid,
                                     Vector commandsList,
                                     long timeout,
                                     IListenerBroadcast listener) {
        // Pairs ids and command sets by index and sends only as many as the shorter vector holds;
        // e.g. 5 ids and 3 command sets send 3 requests and wait for 3 replies.
        int count = appids.size() > commandsList.size() ? commandsList.size() :
                    appids.size();
        BroadcastCollector collector = null;
        if (null != listener) {
            collector = new BroadcastCollector(count, listener);
        }
        for (int i = 0; i < count; i++) {
            int appid = ((Integer) appids.elementAt(i)).intValue();
            sendRequest(appid, bodyid, (ICommands) commandsList.elementAt(i),
                        timeout, collector);
        }
    }

    public void sendMultiRequest(int bodyid,
                                 Vector bodyList,
                                 long timeout,
                                 IListenerMultiRequest listener) {
        // Defaults to sending all the bodies at once.
        sendMultiRequest(bodyid, bodyList, timeout, false, listener);
    }

    public void sendMultiRequest(int bodyid,
                                 Vector bodyList,
                                 long timeout,
                                 boolean orderly,
                                 IListenerMultiRequest listener) {
        // In orderly mode, the caller's own vector becomes the listener's pending queue, so it is
        // emptied as the requests go out; the count is taken before any removal.
        MultiRequestListener mrl = new MultiRequestListener(bodyList.size(),
                listener,
                bodyid, timeout,
                orderly ? bodyList :
                null);
        if (orderly) {
            // Only the first body goes out now; each reply sends the next one, so a list of 3
            // makes three round trips one after another.
            if (bodyList.size() > 0) { //按顺序发送Request信息
                sendRequest(bodyid, bodyList.remove(0), timeout, mrl);
            }
        } else { //并发发送Request
            for (Iterator iterator = bodyList.iterator(); iterator.hasNext(); ) {
                Object body = iterator.next();
                sendRequest(bodyid, body, timeout, mrl);
            }
        }
    }

    /**
     * Tracks how many replies are still due and, in orderly mode, feeds the next pending body
     * after each reply.
     */
    private final class MultiRequestListener implements IListener {

        private int remaining;
        private Vector pendingItems;
        private IListenerMultiRequest listener;
        /**
         * Kept so the handler can send follow-up requests through the enclosing task.
         */
        private MGCAPITask outerTask = MGCAPITask.this;
        private int bodyid;
        private long timeout;

        MultiRequestListener(int remaining, IListenerMultiRequest listener,
                             int bodyid, long timeout, Vector pendingItems) {
            this.remaining = remaining;
            this.listener = listener;
            this.bodyid = bodyid;
            this.timeout = timeout;
            this.pendingItems = pendingItems;
        }

        /**
         * Synchronized so the count and the pending queue stay consistent when replies arrive on
         * several threads; the caller's listener sees each reply before the next request is sent.
         */
        public final synchronized void handle(MGCMessage message) {
            remaining--;
            listener.handle(message);
            if ((null != pendingItems) && (pendingItems.size() > 0)) {
                outerTask.sendRequest(this.bodyid, pendingItems.remove(0),
                                      timeout, this);
            }
            // Finish is signalled on the reply that brings the count from 1 to 0; for an empty
            // body list nothing is sent and finish is never called.
            if (remaining == 0) {
                listener.finish();
            }
        }
    }
}
