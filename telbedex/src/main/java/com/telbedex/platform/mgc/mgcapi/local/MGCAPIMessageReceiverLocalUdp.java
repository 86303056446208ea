/*
 * Receiving thread for the UDP transport. Each datagram of up to 1500 bytes is wrapped as an
 * MGCMessage and checked for the expected version and reserve values, and for a body that fits in
 * the bytes actually received. A message that passes is counted, traced and passed to the manager
 * with the sender's address. A datagram that fails any check is dropped without a trace, and the
 * loop goes on.
 */
package com.telbedex.platform.mgc.mgcapi.local;

import com.telbedex.platform.common.CommonAlgorithm;
import com.telbedex.platform.common.Trace;
import com.telbedex.platform.mgc.common.MGCMessage;
import com.telbedex.platform.mgc.common.MGCMessageCounter;
import com.telbedex.platform.mgc.common.MGCMessageType;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;

public class MGCAPIMessageReceiverLocalUdp extends Thread
{
    private DatagramSocket socket;
    private MGCAPIListenerManagerLocalUdp manager;
    private int maxPacketSize = 1500;
    private MGCMessageCounter counter = new MGCMessageCounter("MGCAPIMessageReceiverLocalUdp");

    public MGCAPIMessageReceiverLocalUdp(MGCAPIListenerManagerLocalUdp manager, DatagramSocket socket)
    {
        this.manager = manager;
        this.socket = socket;
    }

    public void run()
    {
        do
        {
            try
            {
                // A new array for each datagram, because the message wraps this array and stays in
                // the queue after the loop moves on.
                DatagramPacket packet = new DatagramPacket(new byte[this.maxPacketSize], this.maxPacketSize);
                this.socket.receive(packet);
                MGCMessage msg = new MGCMessage(ByteBuffer.wrap(packet.getData()));

                if ((msg.get_version() != 1020) || (msg.get_reserve() != -1021)) {
                    throw new Exception("接入消息版本错误");
                }

                // Example: a 100 byte datagram leaves 60 bytes after the 40 counted ahead of the
                // body, so a stated body length of 61 is rejected.
                if (40 + msg.get_bodylength() > packet.getLength()) {
                    throw new Exception("消息内容超出限制" + msg.get_bodylength() + "/" + (packet.getLength() - 40));
                }

                this.counter.up();
                Trace.println(Trace.MASK_MGCAPI, MGCMessageType.toString(msg.get_type()) + msg.get_bodyid());
                this.manager.enqueueReceived(new InetSocketAddress(packet.getAddress(), packet.getPort()), msg);
            }
            catch (Exception e) {
            }
            catch(Error e) {
                Trace.println(Trace.MASK_ERROR, e.toString());
                CommonAlgorithm.sleep(5000L);
            }
        }
        while (true);
    }
}
