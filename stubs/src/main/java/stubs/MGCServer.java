/*
 * Stand-in for the MGC server, which is not part of this project. It routes the client managers'
 * traffic between their connections: subscriptions, requests, notices and replies.
 */
package stubs;

import com.telbedex.platform.common.Trace;
import com.telbedex.platform.mgc.common.MGCMessage;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class MGCServer
{
	// Integer bodyId -> HashSet of Connection
	private HashMap subscribers = new HashMap();
	// Integer sessionId -> the requesting Connection
	private HashMap sessions = new HashMap();
	private int sessionIdSeq = 1;

	public static void main(String[] args) throws IOException
	{
		ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50,
				InetAddress.getByName("127.0.0.1"));
		Trace.println(Trace.MASK_INFORMATION, "MGC server stand-in listening on " + server.getLocalSocketAddress());
		MGCServer mgc = new MGCServer();
		while (true)
		{
			new Connection(mgc, server.accept()).start();
		}
	}

	synchronized void route(Connection from, MGCMessage message) throws IOException
	{
		Integer bodyId = Integer.valueOf(message.get_bodyid());
		HashSet targets = (HashSet) subscribers.get(bodyId);
		switch (message.get_type())
		{
			case 6 :
			{
				// QMESSAGESUBSCRIBE: name, count, then each body id
				DataInputStream body = new DataInputStream(new ByteArrayInputStream(
						message.array(), 40, message.get_bodylength()));
				Trace.println(Trace.MASK_INFORMATION, "Subscribe " + body.readUTF());
				for (int i = body.readInt(); i > 0; i--)
				{
					Integer id = Integer.valueOf(body.readInt());
					HashSet set = (HashSet) subscribers.get(id);
					if (null == set)
					{
						set = new HashSet();
						subscribers.put(id, set);
					}
					set.add(from);
				}
				break;
			}
			case 1 :
			{
				if (null == targets || targets.isEmpty())
				{
					Trace.println(Trace.MASK_WARNING, "No subscriber for " + bodyId);
					break;
				}
				int sessionId = sessionIdSeq++;
				sessions.put(Integer.valueOf(sessionId), from);
				message.set_sessionid(sessionId);
				((Connection) targets.iterator().next()).send(message);
				break;
			}
			case 3 :
			{
				if (null != targets) for (Iterator i = targets.iterator(); i.hasNext();)
					((Connection) i.next()).send(message);
				break;
			}
			case 2 :
			case 9 :
			{
				Integer sessionId = Integer.valueOf(message.get_sessionid());
				Connection requester = (Connection) (message.get_type() == 2 ? sessions
						.remove(sessionId) : sessions.get(sessionId));
				if (null != requester)
					requester.send(message);
				break;
			}
		}
	}

	synchronized void forget(Connection closed)
	{
		for (Iterator i = subscribers.values().iterator(); i.hasNext();)
			((HashSet) i.next()).remove(closed);
		for (Iterator i = sessions.values().iterator(); i.hasNext();)
			if (i.next() == closed)
				i.remove();
	}

	private static final class Connection extends Thread
	{
		private MGCServer mgc;
		private Socket socket;
		private OutputStream out;

		Connection(MGCServer mgc, Socket socket) throws IOException
		{
			this.mgc = mgc;
			this.socket = socket;
			this.out = socket.getOutputStream();
		}

		void send(MGCMessage message)
		{
			try
			{
				out.write(message.array(), 0, 40 + message.get_bodylength());
			}
			catch (IOException e)
			{
				// The reading thread notices the broken socket and forgets this connection.
				Trace.println(Trace.MASK_INFORMATION, e);
			}
		}

		public void run()
		{
			try
			{
				DataInputStream in = new DataInputStream(socket.getInputStream());
				while (true)
				{
					MGCMessage message = new MGCMessage();
					in.readFully(message.array());
					message.create_body();
					in.readFully(message.array(), 40, message.get_bodylength());
					mgc.route(this, message);
				}
			}
			catch (IOException e)
			{
				Trace.println(Trace.MASK_INFORMATION, "Connection closed: " + socket.getRemoteSocketAddress());
			}
			mgc.forget(this);
			try
			{
				socket.close();
			}
			catch (IOException e)
			{
				Trace.println(Trace.MASK_INFORMATION, e);
			}
		}
	}
}
