/*
 * Writes each message from the manager's send queue to the TCP output stream as its 40-byte header
 * plus body, after setting the version and reserve fields. A write failure is only logged, and
 * reconnection is left to the receiver's call to reconnect, which supplies a new stream.
 */
package com.telbedex.platform.mgc.mgcapi;

import com.telbedex.platform.common.Queue;
import com.telbedex.platform.common.Trace;
import com.telbedex.platform.mgc.common.MGCMessage;
import com.telbedex.platform.mgc.common.MGCMessageCounter;
import com.telbedex.platform.mgc.common.MGCMessageType;

import java.io.OutputStream;
import java.util.Iterator;

public class MGCAPIMessageSender extends Thread
{
	private MGCAPIListenerManager manager;

	MGCAPIMessageSender(MGCAPIListenerManager manager)
	{
		this.manager = manager;
	}

	/**
	 * Set by reconnect and null until the first connection, so a write before then fails and is
	 * only logged.
	 */
	OutputStream outputStream;

	public void run()
	{
		Queue queue = manager.sendQueue;
		while (manager.running)
		{
			try
			{
				for (Iterator i = queue.getList().iterator(); i.hasNext();)
				{
					MGCMessage message = (MGCMessage) i.next();
					Trace.println(Trace.MASK_MGCAPI, MGCMessageType.toString(message.get_type()) + message.get_bodyid());
					message.set_version(1020);
					message.set_reserve(-1021);
					outputStream.write(message.array(), 0, 40 +
							message.get_bodylength());
					messageCounter.up();
				}
			}
			catch (Exception e)
			{
				Trace.println(Trace.MASK_INFORMATION, "socket broken in sender");
			}
			catch (Error e)
			{
				Trace.println(Trace.MASK_ERROR, e.toString());
				manager.resetMGCAddress();
			}
		}
		queue.clear();
		Trace.println(Trace.MASK_MGCAPI, "MGCAPIMessageSender stoped");
	}

	private MGCMessageCounter messageCounter = new MGCMessageCounter("MGCAPIMessageSender");
}
