/*
 * Runs as a dedicated thread that drains the UDP listener manager's shared send queue and sends
 * each message as one datagram to the address and port held in its package-visible fields. It
 * loops while the manager's running flag is set, so the socket, address and port must be assigned
 * before the thread starts. Once the flag clears, whatever is still queued is discarded.
 */
package com.telbedex.platform.mgc.mgcapi;

import com.telbedex.platform.common.CommonAlgorithm;
import com.telbedex.platform.common.Queue;
import com.telbedex.platform.common.Trace;
import com.telbedex.platform.mgc.common.MGCMessage;
import com.telbedex.platform.mgc.common.MGCMessageCounter;
import com.telbedex.platform.mgc.common.MGCMessageType;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.List;

/**
 * MGCAPIMessageSenderUdp 是MGCAPIListenerManagerUdp专用消息发送线程
 */
public class MGCAPIMessageSenderUdp extends Thread {
    private MGCAPIListenerManagerUdp listenerManager;
    /**
     * Package-visible so the owning manager can fill in the socket, address and port before
     * starting the thread.
     */
    DatagramSocket socket;
    InetAddress address;
    int port;
    
    private MGCMessageCounter messageCounter = new MGCMessageCounter("MGCAPIMessageSenderUdp");

    MGCAPIMessageSenderUdp(MGCAPIListenerManagerUdp listenerManager) {
        this.listenerManager = listenerManager;
    }

    public void run() {
        Queue sendQueue = listenerManager.sendQueue;
        while (listenerManager.running) {
            try {
                // Takes the current batch from the shared queue and sends it in list order.
                List tempList = sendQueue.getList();
                Iterator iter = tempList.iterator();
                while (iter.hasNext()) {

                    MGCMessage pmsg = (MGCMessage) iter.next();
                    Trace.println(Trace.MASK_MGCAPI,
                                  MGCMessageType.toString(pmsg.get_type()) +
                                  pmsg.get_bodyid());
                    // These header fields are stamped on every outgoing message just before it is
                    // sent.
                    pmsg.set_version(1020);
                    pmsg.set_reserve(-1021);
                    // 40 字节消息头加消息体
                    DatagramPacket packet = new DatagramPacket(pmsg.array(), 0,
                            40 + pmsg.get_bodylength());
                    packet.setAddress(address);
                    packet.setPort(port);
                    socket.send(packet);
                    messageCounter.up();
                }
                
            } catch (Exception ex) {
                // An exception skips the rest of the current batch, because the list is local to
                // this pass, and the loop then fetches a fresh batch.
                Trace.println(Trace.MASK_INFORMATION, "socket broken in sender");
            } catch (Error err) {
                Trace.println(Trace.MASK_ERROR, err.toString());
                // Backs off before looping again, so a repeated Error does not spin the thread.
                CommonAlgorithm.sleep(5000);
            }
        }

        // Drops anything still queued after shutdown.
        sendQueue.clear();
                
        Trace.println(Trace.MASK_MGCAPI, "MGCAPIMessageSenderUdp stoped");
    }


}
