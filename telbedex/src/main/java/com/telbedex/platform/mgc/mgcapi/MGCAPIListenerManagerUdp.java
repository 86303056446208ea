/*
 * Sends and receives messages as datagrams over one DatagramSocket that the UDP receiver and
 * sender share. resetMGCAddress closes any old socket, opens a new one, resolves the address for
 * the sender and then reports connected; there is no handshake, so connected means only that these
 * steps succeeded.
 */
package com.telbedex.platform.mgc.mgcapi;

import com.telbedex.platform.common.Trace;

import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetSocketAddress;

public class MGCAPIListenerManagerUdp extends MGCAPIListenerManager
{
	private DatagramSocket socket;

	private MGCAPIMessageReceiverUdp receiver = new MGCAPIMessageReceiverUdp(this);
	private MGCAPIMessageSenderUdp sender = new MGCAPIMessageSenderUdp(this);

	protected void resetMGCAddress()
	{// 重新创建连接
		try
		{
			performStateChange(false);

			// Closing the old socket also ends the receiver's wait on it.
			if (null != socket) socket.close();
			// Until this first runs, the receiver has no socket, so its loop fails and sleeps
			// repeatedly.
			socket = new DatagramSocket();
			receiver.socket = socket;
			InetSocketAddress addr = new InetSocketAddress(Inet4Address.getByName
					(mgcIp), mgcPort);
			sender.socket = socket;
			sender.address = addr.getAddress();
			sender.port = addr.getPort();

			performStateChange(true);
		}
		catch (Exception e)
		{
			Trace.println(Trace.MASK_ERROR, e);
		}
	}

	protected void doStart()
	{
		receiver.start();
		sender.start();
	}

	protected void doStop()
	{
		receiver.interrupt();
		sender.interrupt();
		if (null != socket) socket.close();
	}
}
