/*
 * Carries the manager's messages over one TCP socket, with the receiver thread owning the
 * connection. The receiver calls reconnect, which opens the socket, hands its streams to the
 * receiver and sender, and queues a subscription for every body id in the listener map; any later
 * read failure calls reconnect again. resetMGCAddress only closes the socket, which makes the
 * blocked read fail and so leads the receiver to reconnect to the current address.
 */
package com.telbedex.platform.mgc.mgcapi;

import com.telbedex.platform.common.Trace;
import com.telbedex.platform.mgc.common.MGCMessage;
import com.telbedex.platform.mgc.common.QMESSAGESUBSCRIBE;

import java.net.Socket;
import java.util.Iterator;

public class MGCAPIListenerManagerTcp extends MGCAPIListenerManager
{
	private Socket socket;

	private MGCAPIMessageReceiver receiver = new MGCAPIMessageReceiver(this);
	private MGCAPIMessageSender sender = new MGCAPIMessageSender(this);

	/** 设置接收时单个消息体的最大长度 */
	public void setMaxOneMessageSize(int maxMessageSizeInBytes)
	{
		// A larger body makes the receiver treat the stream as broken and reconnect.
		receiver.maxMessageSize = maxMessageSizeInBytes;
	}

	protected void resetMGCAddress()
	{// 关闭当前连接
		if (null == socket) return;
		try
		{
			if (!socket.isInputShutdown())
				socket.shutdownInput();
			if (!socket.isOutputShutdown())
				socket.shutdownOutput();
			if (!socket.isClosed())
				socket.close();
		}
		catch (Exception e)
		{
			Trace.println(e);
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
	}

	/** 断开后循环重连，直到连接成功或停止运行 */
	final void reconnect(boolean checkFreq)
	{
		// Blocks the calling receiver thread until it is connected or the manager stops. checkFreq
		// false skips the wait only on the first attempt, because any failure sets it so that
		// later attempts are spaced by FM_RECONNECT_INTERVAL.
		performStateChange(false);
		while (running)
		{
			Trace.println(Trace.MASK_ERROR, "Reconnect to server " + mgcIp + ":" + mgcPort);
			// Pending messages from before the drop are discarded on every attempt.
			cleanQueue();
			if (checkFreq)
			{
				try
				{
					Thread.sleep(MGCAPIPublicValue.FM_RECONNECT_INTERVAL);
				}
				catch (InterruptedException e)
				{
					Trace.println(Trace.MASK_MGCAPI, e);
				}
			}
			try
			{
				resetMGCAddress();
				socket = new Socket(mgcIp, mgcPort);
				socket.setKeepAlive(true);

				sender.outputStream = socket.getOutputStream();
				receiver.inputStream = socket.getInputStream();

				// The subscription is queued before the state turns connected, so it is already
				// waiting by the time requests see the connection.
				subscribe();
				Trace.println(Trace.MASK_ERROR, "Connect to server " + mgcIp + ":" + mgcPort + " successfully");
				performStateChange(true);
				break;
			}
			catch (Exception e)
			{
				Trace.println(Trace.MASK_MGCAPI, e);
				checkFreq = true;
			}
		}
	}

	private void subscribe()
	{
		QMESSAGESUBSCRIBE cmd = new QMESSAGESUBSCRIBE();
		cmd.name = name == null ? "" : name;
		// 打印订阅主题
		Trace.printWithNoLineNumber(Trace.MASK_MGCAPI, "Subscribe {");
		for (Iterator i = mapBodyIdToListener.keySet().iterator(); i.hasNext();)
		{
			Integer bodyId = (Integer) i.next();
			Trace.printWithNoLineNumber(Trace.MASK_MGCAPI, " " + bodyId);
			cmd.serviceList.add(bodyId);
		}
		Trace.printlnWithNoLineNumber(Trace.MASK_MGCAPI, "}");
		MGCMessage message = new MGCMessage();
		message.encodeCommand(cmd);
		message.set_type(6);
		sendQueue.put(message);
	}
}
