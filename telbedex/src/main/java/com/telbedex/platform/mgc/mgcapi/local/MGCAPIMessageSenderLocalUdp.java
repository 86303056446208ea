/*
 * Sending thread for the UDP transport. sendBuffer only queues the message with its target
 * address, and run takes one entry at a time and sends it as a single datagram on the socket
 * shared with the receiver. Send failures are traced and the loop continues; an Error also adds a
 * 5 second pause.
 */
package com.telbedex.platform.mgc.mgcapi.local;

import com.telbedex.platform.common.CommonAlgorithm;
import com.telbedex.platform.common.Queue;
import com.telbedex.platform.common.Trace;
import com.telbedex.platform.mgc.common.MGCMessage;
import com.telbedex.platform.mgc.common.MGCMessageCounter;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public class MGCAPIMessageSenderLocalUdp extends Thread
{
    private Queue sendQueue = new Queue();
    private DatagramSocket socket;
    private MGCMessageCounter counter = new MGCMessageCounter("MGCAPIMessageSenderLocalUdp");

    public MGCAPIMessageSenderLocalUdp(DatagramSocket socket)
    {
        this.socket = socket;
    }

    public void sendBuffer(InetSocketAddress socketAddress, MGCMessage msg)
    {
        this.sendQueue.put(new AddressedMessage(socketAddress, msg));
    }

    public void run()
    {
        do
        {
            try
            {
                AddressedMessage addressedMessage = (AddressedMessage)this.sendQueue.get();
                MGCMessage msg = addressedMessage.message;
                // The datagram covers the message array from offset 0 for 40 plus the body length
                // bytes; a 20 byte body, for example, sends 60 bytes.
                DatagramPacket packet = new DatagramPacket(msg.array(), 0, 40 + msg.get_bodylength());
                packet.setAddress(addressedMessage.address.getAddress());
                packet.setPort(addressedMessage.address.getPort());
                this.socket.send(packet);
                this.counter.up();
            } catch (Exception e) {
                Trace.println(e);
            }
            catch(Error e) {
                Trace.println(Trace.MASK_ERROR, e.toString());
                CommonAlgorithm.sleep(5000L);
            }
        }
        while (true);
    }

    /**
     * Pairs a response with the address taken from the session table, so both travel through the
     * one queue together.
     */
    private final class AddressedMessage
    {
        private InetSocketAddress address;
        private MGCMessage message;

        private AddressedMessage(InetSocketAddress socketAddress, MGCMessage msg)
        {
            this.address = socketAddress;
            this.message = msg;
        }
    }
}
