/*
 * Encodes a subscription body as a writeUTF name, an int count, then one int per body id in
 * serviceList order.
 */
package com.telbedex.platform.mgc.common;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/**
 * 订阅消息：名称，然后是订阅的BODYID个数和各个BODYID
 */
public class QMESSAGESUBSCRIBE implements ICommands
{
	public String name;
	// Integer bodyId
	public Vector serviceList = new Vector();

	public void encode(DataOutputStream out) throws IOException
	{
		// writeUTF throws NullPointerException when name was never set.
		out.writeUTF(name);
		out.writeInt(serviceList.size());
		for (Iterator i = serviceList.iterator(); i.hasNext();)
		{
			// serviceList may hold only Integer elements; any other type fails this cast.
			out.writeInt(((Integer) i.next()).intValue());
		}
	}
}
