/*
 * Shared core of the local MGC API listener. Subclasses put received messages on receiveQueue, and
 * a pool of MGCAPIMessageProcesserLocal threads drains it through dispatchMessages. Each message
 * of type 1 or 3 goes to every IListener registered under its body id. sendResponse builds a type
 * 2 message with a new message id, the request's body id and session id, and the request's message
 * id as relmsgid, then hands it to the transport's doSendResponse. setProcessThreadNum must come
 * before start, because start only launches threads that already exist and then calls doStart.
 */
package com.telbedex.platform.mgc.mgcapi.local;

import com.telbedex.platform.common.Queue;
import com.telbedex.platform.common.Trace;
import com.telbedex.platform.mgc.common.ICommands;
import com.telbedex.platform.mgc.common.MGCMessage;
import com.telbedex.platform.mgc.mgcapi.IListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public abstract class MGCAPIListenerManagerLocal {
    protected Queue receiveQueue = new Queue();
    /**
     * Filled by setProcessThreadNum and read by start, which starts each thread in it.
     */
    protected HashSet processThreads = new HashSet();
    /**
     * Maps a body id to a HashSet of IListener; dispatchMessages casts each value to HashSet, so
     * other value types fail there.
     */
    private HashMap listeners = new HashMap();
    private int messageIdSeq = 1;
    private int sessionIdSeq = 1;

    public void setProcessThreadNum(int processThreadNum) {
        // Refused once any thread has been created, so the pool size can be set only once.
        if (this.processThreads.size() > 0) {
            Trace.println(Trace.MASK_ERROR, "ProcessThread already start: " + this.processThreads.size());
            return;
        }

        for (int i = 0; i < processThreadNum; i++)
            this.processThreads.add(new MGCAPIMessageProcesserLocal(this));
    }

    /**
     * Synchronized so concurrent callers never get the same id; the first call returns 1, the next
     * 2, and so on.
     */
    protected synchronized int createMessageId()
    {
        return this.messageIdSeq++;
    }

    /**
     * A counter separate from message ids; the transports call it once for each incoming type 1
     * message.
     */
    protected synchronized int createSessionId()
    {
        return this.sessionIdSeq++;
    }

    public final void start() {
        try {
            for (Object processThread : this.processThreads) {
                MGCAPIMessageProcesserLocal processer = (MGCAPIMessageProcesserLocal)processThread;
                processer.start();
            }

            // Runs only after every processing thread was started; if starting one throws, doStart
            // is skipped.
            doStart();
        }
        catch (Exception e)
        {
        }
    }

    protected abstract void doStart();

    final void dispatchMessages()
    {
        Iterator iter = this.receiveQueue.getList().iterator();
        while (iter.hasNext()) {
            MGCMessage msg = (MGCMessage)iter.next();

            // Only types 1 and 3 reach listeners; every other type is passed over.
            switch (msg.get_type()) {
            case 1:
            case 3:
                // A body id with no registered set is skipped; otherwise each listener in the set
                // gets the same message object in turn.
                HashSet listeners = (HashSet)this.listeners.get(msg.get_bodyid());
                if (null != listeners) {
                    Iterator iterl = listeners.iterator();
                    while (iterl.hasNext()) {
                        IListener listener = (IListener)iterl.next();
                        listener.handle(msg);
                    }
                }
                break;
            }
        }
    }

    public void sendResponse(MGCMessage requestMsg, ICommands responseCommands)
    {
        MGCMessage responseMsg = new MGCMessage();
        responseMsg.set_messageid(createMessageId());
        responseMsg.set_bodyid(requestMsg.get_bodyid());
        responseMsg.set_type(2);
        responseMsg.set_relmsgid(requestMsg.get_messageid());
        responseMsg.set_sessionid(requestMsg.get_sessionid());
        // A null command set yields a response with body length 0.
        if (null != responseCommands)
            responseMsg.encodeCommand(responseCommands);
        else {
            responseMsg.set_bodylength(0);
        }

        doSendResponse(responseMsg);
    }

    public void sendResponse(MGCMessage requestMsg, Object responseBody)
    {
        try
        {
            MGCMessage responseMsg = new MGCMessage();
            responseMsg.set_messageid(createMessageId());
            responseMsg.set_bodyid(requestMsg.get_bodyid());
            responseMsg.set_relmsgid(requestMsg.get_messageid());
            responseMsg.set_sessionid(requestMsg.get_sessionid());
            responseMsg.set_type(2);
            try {
                // If the body cannot be written, the error is traced and the response is still
                // sent.
                responseMsg.writeObject(responseBody);
            } catch (IOException e) {
                Trace.println(e);
            }

            doSendResponse(responseMsg);
        } catch (Error e) {
            // Errors thrown while building or sending are traced here instead of reaching the
            // caller.
            Trace.println(Trace.MASK_ERROR, e.toString());
        }
    }

    protected abstract void doSendResponse(MGCMessage msg);

    /**
     * Replaces the whole map; each later dispatch lookup uses whichever map is current at that
     * moment.
     */
    public void listenerMap(HashMap newListeners)
    {
        this.listeners = newListeners;
    }

    public HashMap listenerMap() {
        return this.listeners;
    }
}
