/*
 * TCP transport for the listener manager. The constructor binds a non-blocking server channel and
 * builds a receiver thread on it plus a sender thread, both started by doStart. The receiver hands
 * each complete message to enqueueReceived, which gives type 1 messages a new session id and
 * records their channel in sessionChannels. doSendResponse removes that entry by session id and
 * passes the encoded bytes to the sender, so a session gets at most one response. forgetChannel
 * drops every session of a closed channel.
 */
package com.telbedex.platform.mgc.mgcapi.local;

import com.telbedex.platform.common.Trace;
import com.telbedex.platform.mgc.common.MGCMessage;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class MGCAPIListenerManagerLocalTcp extends MGCAPIListenerManagerLocal {
    private HashMap sessionChannels = new HashMap();

    private MGCAPIMessageReceiverLocalTcp receiver = null;
    private MGCAPIMessageSenderLocalTcp sender = null;

    public MGCAPIListenerManagerLocalTcp(String listenHost, int listenPort)
            throws IOException {
        InetSocketAddress isa = new InetSocketAddress(listenHost, listenPort);
        ServerSocketChannel ssc = ServerSocketChannel.open();
        ssc.configureBlocking(false);
        try {
            ssc.socket().bind(isa);
        } catch (IOException e) {
            // A failed bind closes the newly opened channel before the exception goes back to the
            // caller.
            ssc.close();
            throw e;
        }

        Trace.println(Trace.MASK_MGCAPI, ssc.toString());

        this.receiver = new MGCAPIMessageReceiverLocalTcp(this, ssc);
        this.sender = new MGCAPIMessageSenderLocalTcp();
    }

    public synchronized void doStart() {
        this.receiver.start();
        this.sender.start();
    }

    final void enqueueReceived(SocketChannel socketChannel, MGCMessage msg)
    {
        if (msg.get_type() == 1) {
            msg.set_sessionid(createSessionId());

            synchronized (this.sessionChannels) {
                // The int session id is boxed to Integer, the same key type removeSessionChannel
                // looks up.
                this.sessionChannels.put(msg.get_sessionid(), socketChannel);
            }
        }

        this.receiveQueue.put(msg);
    }

    private SocketChannel removeSessionChannel(int sessionid) {
        synchronized (this.sessionChannels) {
            return (SocketChannel)this.sessionChannels.remove(Integer.valueOf(sessionid));
        }
    }

    final void forgetChannel(SocketChannel socketChannel) {
        // Matching keys are gathered first and removed after the scan, because removing from the
        // map while iterating its entries would break the iterator.
        HashSet removeSet = new HashSet();

        synchronized (this.sessionChannels) {
            Iterator iter = this.sessionChannels.entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry)iter.next();
                // Compares by identity, since the map holds the very channel objects the receiver
                // passed in.
                if (entry.getValue() == socketChannel) {
                    removeSet.add(entry.getKey());
                }
            }

            Iterator it = removeSet.iterator();
            while (it.hasNext())
                this.sessionChannels.remove(it.next());
        }
    }

    protected void doSendResponse(MGCMessage msg)
    {
        SocketChannel socketChannel = removeSessionChannel(msg.get_sessionid());
        // No channel means the session was already answered, never registered or forgotten with
        // its channel; the response is dropped without a trace.
        if (null == socketChannel) {
            return;
        }

        this.sender.sendBuffer(socketChannel, ByteBuffer.wrap(msg.array()));
    }
}
