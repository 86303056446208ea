/*
 * Reads framed messages from the TCP stream, a 40-byte header and then the body whose length the
 * header gives, and puts each complete message on the manager's receive queue. A short read, end
 * of stream or oversized body leads to reconnect; on stop, the queue is cleared and the connection
 * closed.
 */
package com.telbedex.platform.mgc.mgcapi;

import com.telbedex.platform.common.Queue;
import com.telbedex.platform.common.Trace;
import com.telbedex.platform.mgc.common.MGCMessage;
import com.telbedex.platform.mgc.common.MGCMessageCounter;
import com.telbedex.platform.mgc.common.MGCMessageType;

import java.io.IOException;
import java.io.InputStream;

/** 连接由接收线程负责：读取失败时重新连接 */
public class MGCAPIMessageReceiver extends Thread
{
	// 对于一个API程序来说，那些过大或者不完整的消息，有权拒绝。
	private MGCAPIListenerManagerTcp manager;

	MGCAPIMessageReceiver(MGCAPIListenerManagerTcp manager)
	{
		this.manager = manager;
	}

	InputStream inputStream;

	public void run()
	{
		// The first connection is made here without waiting.
		if (null == inputStream) manager.reconnect(false);
		
		Queue queue = manager.receiveQueue;
		while (manager.running)
		{
			try
			{
				MGCMessage data = new MGCMessage();
				// 保证完整的消息，有些消息是以报文形式来收取的
				int last = 40;
				int bytesread;
				// read may return fewer bytes than asked, so the loop asks for the rest: reads of
				// 25 then 15 bytes take last from 40 to 15 to 0. End of stream returns -1 and
				// leaves last above 0.
				while ((bytesread = inputStream.read(data.array(), 40 - last, last)) > 0)
				{
					if (last == 0) break;
					last -= bytesread;
				}

				if (last != 0) throw new IOException("");
				
				int lengthBody = data.get_bodylength();
				
				// 检查一个包的大小，防止内存越界
				if (lengthBody > maxMessageSize)
					throw new IOException("超出最大接收能力 " + lengthBody + "/" + maxMessageSize);

				data.create_body();
				last = lengthBody;
				// Body bytes are read in chunks of at most 4096, so a 10000-byte body takes reads
				// of 4096, 4096 and 1808 when each read fills its request.
				while ((bytesread = inputStream.read(data.array(), 40 + lengthBody - last,
						last >= 4096 ? 4096 : last % 4096)) > 0)
				{
					if (last == 0) break;
					last -= bytesread;
				}

				if (last != 0) throw new IOException("无法获得完整数据");

				messageCounter.up();
				Trace.println(Trace.MASK_MGCAPI, MGCMessageType.toString(data.get_type()) + data.get_bodyid());
				queue.put(data);
			}
			catch (Exception e)
			{
				Trace.println(e);
				manager.reconnect(true);
			}
			catch (Error e)
			{
				Trace.println(Trace.MASK_ERROR, e.toString());
				manager.reconnect(true);
			}
		}
		// 清理队列
		queue.clear();
		manager.resetMGCAddress();
		manager.performStateChange(false);
		Trace.println(Trace.MASK_MGCAPI, "MGCAPIMessageReceiver stoped");
	}

	/** 消息体超过该长度时视为错误并重新连接 */
	int maxMessageSize = 50 * 1024 * 1000;
	private MGCMessageCounter messageCounter = new MGCMessageCounter("MGCAPIMessageReceiver");
}
