/*
 * Receives one message per datagram on the socket that the UDP manager sets, and puts it on the
 * receive queue. A datagram whose declared body runs past the received bytes is rejected; after
 * any failure the thread sleeps 5 seconds before trying again, and on stop it clears the queue.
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
import java.nio.ByteBuffer;

public class MGCAPIMessageReceiverUdp extends Thread
{
	private MGCAPIListenerManagerUdp manager;

	MGCAPIMessageReceiverUdp(MGCAPIListenerManagerUdp manager)
	{
		this.manager = manager;
	}

	DatagramSocket socket;

	public void run()
	{
		Queue queue = manager.receiveQueue;
		while (manager.running)
		{
			try
			{
				DatagramPacket packet = new DatagramPacket(new byte[maxPacketSize], maxPacketSize);
				socket.receive(packet);
				MGCMessage data = new MGCMessage(ByteBuffer.wrap(packet.getData()));
				// With the 1500-byte buffer, a body of 1470 gives 1510 > 1500 and is rejected;
				// receive cuts longer datagrams to the buffer size, so bodies above 1460 bytes
				// cannot arrive whole.
				if (40 + data.get_bodylength() > packet.getLength())
					throw new Exception("消息内容超出限制" + data.get_bodylength() + "/" + (packet.getLength() - 40));
				messageCounter.up();
				Trace.println(Trace.MASK_MGCAPI, MGCMessageType.toString(data.get_type()) + data.get_bodyid());
				queue.put(data);
			}
			catch (Exception e)
			{
				Trace.println(e);
				// 出错后等待5秒，避免频繁重试
				CommonAlgorithm.sleep(5 * 1000);
			}
			catch (Error e)
			{
				Trace.println(Trace.MASK_ERROR, e.toString());
				// 出错后等待5秒，避免频繁重试
				CommonAlgorithm.sleep(5 * 1000);
			}
		}
		queue.clear();
		Trace.println(Trace.MASK_MGCAPI, "MGCAPIMessageReceiverUdp stoped");
	}

	private int maxPacketSize = 1500;
	private MGCMessageCounter messageCounter = new MGCMessageCounter("MGCAPIMessageReceiverUdp");
}
