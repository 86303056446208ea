/*
 * UDP transport for the listener manager. One DatagramSocket bound to the given host and port is
 * shared by a receiver thread and a sender thread, and doStart starts both. Incoming type 1
 * messages get a new session id mapped to the sender's address. doSendResponse removes that
 * mapping and queues the response to that address, so each session is answered at most once.
 */
package com.telbedex.platform.mgc.mgcapi.local;

import com.telbedex.platform.common.Trace;
import com.telbedex.platform.mgc.common.MGCMessage;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.HashMap;

public class MGCAPIListenerManagerLocalUdp extends MGCAPIListenerManagerLocal
{
    private HashMap sessionAddresses = new HashMap();

    private MGCAPIMessageReceiverLocalUdp receiver = null;
    private MGCAPIMessageSenderLocalUdp sender = null;

    public MGCAPIListenerManagerLocalUdp(String listenHost, int listenPort)
            throws SocketException
    {
        InetSocketAddress isa = new InetSocketAddress(listenHost, listenPort);
        // Binding happens here in the constructor, so an unavailable address or port fails at
        // construction with SocketException.
        DatagramSocket socket = new DatagramSocket(isa);

        Trace.println(Trace.MASK_MGCAPI, socket.getLocalSocketAddress().toString());

        this.receiver = new MGCAPIMessageReceiverLocalUdp(this, socket);
        this.sender = new MGCAPIMessageSenderLocalUdp(socket);
    }

    public synchronized void doStart() {
        this.receiver.start();
        this.sender.start();
    }

    final void enqueueReceived(InetSocketAddress socketAddress, MGCMessage msg)
    {
        if (msg.get_type() == 1) {
            msg.set_sessionid(createSessionId());

            synchronized (this.sessionAddresses) {
                this.sessionAddresses.put(msg.get_sessionid(), socketAddress);
            }
        }

        this.receiveQueue.put(msg);
    }

    private InetSocketAddress removeSessionAddress(int sessionid) {
        synchronized (this.sessionAddresses) {
            return (InetSocketAddress)this.sessionAddresses.remove(Integer.valueOf(sessionid));
        }
    }

    protected void doSendResponse(MGCMessage msg)
    {
        InetSocketAddress socketAddress = removeSessionAddress(msg.get_sessionid());
        // An unknown or already answered session is traced only by its id, and the response is
        // dropped.
        if (null == socketAddress)
        {
            Trace.println(Trace.MASK_INFORMATION, "send " + msg.get_sessionid());
            return;
        }

        this.sender.sendBuffer(socketAddress, msg);
    }
}
