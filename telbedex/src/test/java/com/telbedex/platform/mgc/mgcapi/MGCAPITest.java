/*
 * Exercises the MGC API listener managers end to end over loopback. Local TCP and UDP servers
 * answer client requests, an XML config starts a server and a client, and a raw ServerSocket takes
 * the far end so the wire frames can be checked. Tasks are bound to a manager by body id. Replies,
 * timeouts, broadcasts and multi-requests come back through listener callbacks that push into
 * blocking queues, so the test thread waits with a bounded poll. Each test uses its own port from
 * 27101 to 27109, so no two tests bind the same one. The tests expect type 2 for a reply, 8 for a
 * timeout, 6 for the subscription frame and 9 for a partial reply.
 */
package com.telbedex.platform.mgc.mgcapi;

import static org.junit.Assert.*;

import com.telbedex.interfacef.common.Filter;
import com.telbedex.interfacef.common.RspGetInfo;
import com.telbedex.platform.mgc.common.ICommands;
import com.telbedex.platform.mgc.common.MGCMessage;
import com.telbedex.platform.mgc.mgcapi.local.MGCAPIListenerManagerLocal;
import com.telbedex.platform.mgc.mgcapi.local.MGCAPIListenerManagerLocalTcp;
import com.telbedex.platform.mgc.mgcapi.local.MGCAPIListenerManagerLocalUdp;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class MGCAPITest
{
	/**
	 * ANSWERED is the body id AnswerTaskLocal answers; no task here uses UNANSWERED, so requests
	 * to it can only time out; SERVED is the id of the client-side tasks.
	 */
	static final int ANSWERED = 7001;
	static final int UNANSWERED = 7002;
	static final int SERVED = 7003;

	/** Collects what reaches it, for the test thread to wait on. */
	public static class Received implements IListener
	{
		/**
		 * Unbounded queue, filled from whichever thread calls handle and drained by the test
		 * thread in next().
		 */
		LinkedBlockingQueue messages = new LinkedBlockingQueue();

		public void handle(MGCMessage message)
		{
			messages.add(message);
		}

		MGCMessage next() throws InterruptedException
		{
			// Waits at most 5 s, so a lost reply fails with a message well before the 20 s test
			// timeout.
			MGCMessage message = (MGCMessage) messages.poll(5, TimeUnit.SECONDS);
			assertNotNull("nothing arrived", message);
			return message;
		}
	}

	/** Answers a Filter with the ids it holds. */
	public static class AnswerTaskLocal extends MGCAPITaskLocal
	{
		public static Integer[] BODYID = {ANSWERED};

		public void handle(MGCMessage message)
		{
			try
			{
				RspGetInfo rsp = new RspGetInfo();
				// Echoes the request: a Filter holding 5 yields an RspGetInfo whose infoIdList is
				// [5], which is what assertRoundTrip checks.
				rsp.infoIdList.addAll(((Filter) message.getBodyObject()).idSet);
				sendResponse(message, rsp);
			}
			catch (Exception e)
			{
				// handle cannot throw checked exceptions, so a failed send is rethrown unchecked.
				throw new RuntimeException(e);
			}
		}
	}

	public static class IgnoredTaskLocal extends MGCAPITaskLocal
	{
		/**
		 * Static because the loader, not the test, would construct this task; the config test
		 * reads it to prove the ignored entry was never instantiated.
		 */
		static boolean created;
		public static Integer[] BODYID = {ANSWERED};

		public IgnoredTaskLocal()
		{
			created = true;
		}

		public void handle(MGCMessage message)
		{
		}
	}

	public static class SingletonTask extends MGCAPITask
	{
		public static Integer[] BODYID = {SERVED};
		/**
		 * Built eagerly, and the private constructor leaves instance() as the only way to get the
		 * task; the config test reads the listener manager from this object, so the loader has to
		 * register this very instance.
		 */
		static SingletonTask instance = new SingletonTask();

		private SingletonTask()
		{
		}

		public static SingletonTask instance()
		{
			return instance;
		}

		public void handle(MGCMessage message)
		{
		}
	}

	/** Records what it is handed and answers requests with a partial and a final reply. */
	public static class ServedTask extends MGCAPITask
	{
		/**
		 * The single entry matches the count of 1 and the SERVED id expected in the subscription
		 * frame.
		 */
		public static Integer[] BODYID = {SERVED};
		/**
		 * Static so the test can see what the loader-built instance handled without holding a
		 * reference to it.
		 */
		static Received handled = new Received();

		public void handle(MGCMessage message)
		{
			handled.handle(message);
			// Only type 1 is answered: first a partial reply carrying the int 42, then the final
			// body "done"; other types, such as the type 3 notice, are just recorded.
			if (message.get_type() == 1)
			{
				sendPartailResponse(message, out -> out.writeInt(42));
				sendResponse(message, "done");
			}
		}
	}

	static class ClientTask extends MGCAPITask
	{
		ClientTask(MGCAPIListenerManager manager)
		{
			// ClientTask only sends, so it is attached to an existing manager directly instead of
			// being loaded by body id.
			setListenerManager(manager);
		}

		public void handle(MGCMessage message)
		{
		}
	}

	static Filter filter(int id)
	{
		Filter filter = new Filter();
		filter.idSet.add(id);
		return filter;
	}

	static void waitConnected(MGCAPIListenerManager manager) throws InterruptedException
	{
		// Polls every 20 ms up to 250 times, about 5 s, before failing.
		for (int i = 0; i < 250 && !manager.isConnected(); i++)
			Thread.sleep(20);
		assertTrue("not connected", manager.isConnected());
	}

	static MGCAPIListenerManagerTcp startTcpClient(int port) throws InterruptedException
	{
		MGCAPIListenerManagerTcp client = new MGCAPIListenerManagerTcp();
		client.setMGCAddress("127.0.0.1", port);
		client.setProcessThreadNum(1);
		client.start();
		return client;
	}

	static void startAnsweringServer(MGCAPIListenerManagerLocal server)
	{
		server.setProcessThreadNum(1);
		// The task is loaded by class name before start().
		MGCAPIUtil.loadOneMGCTaskLocal(server, AnswerTaskLocal.class.getName());
		server.start();
	}

	private void assertRoundTrip(MGCAPIListenerManager client) throws Exception
	{
		waitConnected(client);
		ClientTask task = new ClientTask(client);
		Received received = new Received();
		// Asynchronous form: the reply reaches received as type 2, with filter 5 echoed back as
		// [5].
		task.sendRequest(ANSWERED, filter(5), 5000, received);
		MGCMessage reply = received.next();
		assertEquals(2, reply.get_type());
		assertEquals(new Vector(java.util.List.of(5)), ((RspGetInfo) reply.getBodyObject()).infoIdList);

		// Synchronous form returns the reply body itself, here an RspGetInfo holding [6].
		RspGetInfo rsp = (RspGetInfo) task.sendRequestSyn(ANSWERED, filter(6), 5000);
		assertEquals(new Vector(java.util.List.of(6)), rsp.infoIdList);
		client.stop();
	}

	@Test(timeout = 20000)
	public void tcpClientRequestIsAnsweredByLocalServer() throws Exception
	{
		startAnsweringServer(new MGCAPIListenerManagerLocalTcp("127.0.0.1", 27101));
		assertRoundTrip(startTcpClient(27101));
	}

	@Test(timeout = 20000)
	public void udpClientRequestIsAnsweredByLocalServer() throws Exception
	{
		startAnsweringServer(new MGCAPIListenerManagerLocalUdp("127.0.0.1", 27102));
		MGCAPIListenerManagerUdp client = new MGCAPIListenerManagerUdp();
		client.setMGCAddress("127.0.0.1", 27102);
		client.setProcessThreadNum(1);
		client.start();
		assertRoundTrip(client);
	}

	@Test(timeout = 20000)
	public void configStartsLocalServerAndClientAndSkipsIgnored() throws Exception
	{
		// The first entry has hostPort 0 and localPort 27103, so the test expects a local server
		// there. The second points a client with two process threads at it. The third is marked
		// ignore, padded and upper-case, and its task must not be created.
		String xml = "<MGCAPI_CONF>"
				+ "<mgcapiconf><mgcapiname>server</mgcapiname><mgcconf><hostPort>0</hostPort>"
				+ "<localPort>27103</localPort></mgcconf>"
				+ "<taskName>" + AnswerTaskLocal.class.getName() + "</taskName></mgcapiconf>"
				+ "<mgcapiconf><mgcapiname>client</mgcapiname><processThreadNum>2</processThreadNum>"
				+ "<mgcconf><hostName>127.0.0.1</hostName><hostPort>27103</hostPort></mgcconf>"
				+ "<taskName>" + SingletonTask.class.getName() + "</taskName></mgcapiconf>"
				+ "<mgcapiconf><mgcconf><ignore> TRUE </ignore><localPort>27104</localPort></mgcconf>"
				+ "<taskName>" + IgnoredTaskLocal.class.getName() + "</taskName></mgcapiconf>"
				+ "</MGCAPI_CONF>";
		MGCAPIUtil.startMGCAPIByCfg(new ByteArrayInputStream(xml.getBytes("UTF-8")));

		SingletonTask task = SingletonTask.instance();
		MGCAPIListenerManager client = task.getListenerManager();
		assertTrue(client instanceof MGCAPIListenerManagerTcp);
		// listenerMap maps a body id to a HashSet of tasks; the singleton must be filed under
		// SERVED.
		assertTrue(((java.util.HashSet) client.listenerMap().get(SERVED)).contains(task));
		waitConnected(client);
		// The request goes to the config-started server, whose AnswerTaskLocal returns [9].
		RspGetInfo rsp = (RspGetInfo) task.sendRequestSyn(ANSWERED, filter(9), 5000);
		assertEquals(new Vector(java.util.List.of(9)), rsp.infoIdList);
		assertFalse(IgnoredTaskLocal.created);
		client.stop();
	}

	@Test(timeout = 20000)
	public void unansweredRequestTimesOutAndDisconnectedOneAtOnce() throws Exception
	{
		// Server with no tasks loaded, so UNANSWERED requests get no reply.
		new MGCAPIListenerManagerLocalTcp("127.0.0.1", 27105).start();
		MGCAPIListenerManagerTcp client = startTcpClient(27105);
		waitConnected(client);
		Received received = new Received();
		long start = System.currentTimeMillis();
		new ClientTask(client).sendRequest(UNANSWERED, filter(1), 300, received);
		MGCMessage timeout = received.next();
		assertEquals(8, timeout.get_type());
		// At least the 300 ms limit elapsed, so the type 8 came from the timer and not from an
		// early failure.
		assertTrue(System.currentTimeMillis() - start >= 300);
		// The synchronous form yields null when the limit passes without a reply.
		assertNull(new ClientTask(client).sendRequestSyn(UNANSWERED, filter(1), 300));
		client.stop();

		// Nothing listens on 27106, so this client never connects.
		MGCAPIListenerManagerTcp disconnected = startTcpClient(27106);
		// Past the first failed connect: each retry begins by discarding the queues.
		Thread.sleep(500);
		start = System.currentTimeMillis();
		new ClientTask(disconnected).sendRequest(ANSWERED, filter(1), 60000, received);
		assertEquals(8, received.next().get_type());
		// With a 60 s limit, a type 8 within 5 s can only come from the discarded queue, not from
		// the timer.
		assertTrue(System.currentTimeMillis() - start < 5000);
		disconnected.stop();
	}

	static MGCMessage readFrame(InputStream in) throws IOException
	{
		DataInputStream data = new DataInputStream(in);
		MGCMessage message = new MGCMessage();
		// The fresh message's array is filled first as the header; after create_body,
		// get_bodylength bytes of body are read in from offset 40.
		data.readFully(message.array());
		message.create_body();
		data.readFully(message.array(), 40, message.get_bodylength());
		return message;
	}

	static void writeFrame(OutputStream out, int type, int messageId, Object body) throws IOException
	{
		MGCMessage message = new MGCMessage();
		message.set_type(type);
		message.set_messageid(messageId);
		// Session id is messageId + 1000, so frame 77 carries 1077, which the partial reply is
		// expected to echo.
		message.set_sessionid(messageId + 1000);
		message.set_bodyid(SERVED);
		message.writeObject(body);
		out.write(message.array());
	}

	@Test(timeout = 20000)
	public void clientSubscribesToServerAndServesItsRequestsAndNotices() throws Exception
	{
		// Acts as the MGC end that the client dials, so raw frames can be read and written with no
		// server library involved.
		ServerSocket mgc = new ServerSocket(27107, 1, InetAddress.getByName("127.0.0.1"));
		MGCAPIListenerManagerTcp client = new MGCAPIListenerManagerTcp();
		client.setName("served");
		client.setMGCAddress("127.0.0.1", 27107);
		client.setProcessThreadNum(1);
		MGCAPIUtil.loadOneMGCTask(client, ServedTask.class.getName());
		client.start();
		Socket socket = mgc.accept();
		InputStream in = socket.getInputStream();

		// The first frame after connecting is the subscription: the body holds the manager name,
		// the count of body ids, then each id, here "served", 1, SERVED.
		MGCMessage subscribe = readFrame(in);
		assertEquals(6, subscribe.get_type());
		DataInputStream body = new DataInputStream(new ByteArrayInputStream(subscribe.array(), 40,
				subscribe.get_bodylength()));
		assertEquals("served", body.readUTF());
		assertEquals(1, body.readInt());
		assertEquals(SERVED, body.readInt());

		// Type 1 request with message id 77; ServedTask records it and then answers twice.
		writeFrame(socket.getOutputStream(), 1, 77, filter(3));
		assertEquals(filter(3).idSet, ((Filter) ServedTask.handled.next().getBodyObject()).idSet);
		MGCMessage partial = readFrame(in);
		assertEquals(9, partial.get_type());
		// relmsgid points back at the request's message id 77.
		assertEquals(77, partial.get_relmsgid());
		assertEquals(1077, partial.get_sessionid());
		// The partial body starts at offset 40; its first four bytes read back as the int 42.
		assertEquals(42, new DataInputStream(new ByteArrayInputStream(partial.array(), 40, 4)).readInt());
		MGCMessage reply = readFrame(in);
		assertEquals(2, reply.get_type());
		assertEquals(77, reply.get_relmsgid());
		assertEquals("done", reply.getBodyObject());

		// A type 3 frame reaches ServedTask and is only recorded, so no further frame is read
		// here.
		writeFrame(socket.getOutputStream(), 3, 78, "notice");
		MGCMessage notice = ServedTask.handled.next();
		assertEquals(3, notice.get_type());
		assertEquals("notice", notice.getBodyObject());
		client.stop();
		socket.close();
		mgc.close();
	}

	static Vector ids(Vector replies) throws Exception
	{
		Vector ids = new Vector();
		for (int i = 0; i < replies.size(); i++)
		{
			MGCMessage reply = (MGCMessage) replies.get(i);
			// Type 8 becomes "timeout"; any other reply is reduced to the first id in its
			// RspGetInfo.
			ids.add(reply.get_type() == 8 ? "timeout" : ((RspGetInfo) reply.getBodyObject()).infoIdList.get(0));
		}
		return ids;
	}

	@Test(timeout = 20000)
	public void broadcastHandsOverAllRepliesOnceTheLastArrives() throws Exception
	{
		startAnsweringServer(new MGCAPIListenerManagerLocalTcp("127.0.0.1", 27108));
		MGCAPIListenerManagerTcp client = startTcpClient(27108);
		waitConnected(client);
		final LinkedBlockingQueue handedOver = new LinkedBlockingQueue();
		IListenerBroadcast collector = new IListenerBroadcast()
		{
			public void handle(Vector messages)
			{
				// Copies the vector so the queued entry holds what was handed over at that moment.
				handedOver.add(new Vector(messages));
			}
		};
		ClientTask task = new ClientTask(client);
		// Three targets, each answered by AnswerTaskLocal echoing 4, arrive together as one Vector
		// of three replies.
		task.sendBroadcastRequest(new Vector(java.util.List.of(1, 2, 3)), ANSWERED, filter(4), 5000, collector);
		assertEquals(java.util.List.of(4, 4, 4), ids((Vector) handedOver.poll(5, TimeUnit.SECONDS)));

		// Neither of the two targets is answered, so the single handover comes after both 200 ms
		// timeouts.
		task.sendBroadcastRequest(new Vector(java.util.List.of(1, 2)), UNANSWERED, filter(4), 200, collector);
		assertEquals(java.util.List.of("timeout", "timeout"), ids((Vector) handedOver.poll(5, TimeUnit.SECONDS)));

		ICommands commands = out -> out.writeInt(4);
		// Three targets but only two ICommands bodies; the test expects exactly two timeout
		// entries.
		task.sendBroadcastRequest(new Vector(java.util.List.of(1, 2, 3)), UNANSWERED,
				new Vector(java.util.List.of(commands, commands)), 200, collector);
		assertEquals(java.util.List.of("timeout", "timeout"), ids((Vector) handedOver.poll(5, TimeUnit.SECONDS)));
		// Nothing else was queued, so each broadcast was handed over only once.
		assertTrue(handedOver.isEmpty());
		client.stop();
	}

	static class MultiReplies implements IListenerMultiRequest
	{
		LinkedBlockingQueue events = new LinkedBlockingQueue();

		public void handle(MGCMessage message)
		{
			events.add(message);
		}

		public void finish()
		{
			// A string marker in the same queue keeps finish ordered after every reply handed to
			// handle.
			events.add("finish");
		}

		Vector awaitFinish() throws Exception
		{
			Vector replies = new Vector();
			// Stops at the marker; if the poll times out, event is null, the loop body runs and
			// assertNotNull fails.
			for (Object event; !"finish".equals(event = events.poll(5, TimeUnit.SECONDS));)
			{
				assertNotNull("finish never came", event);
				replies.add(event);
			}
			return replies;
		}
	}

	@Test(timeout = 20000)
	public void multiRequestFinishesAfterLastReplyOrderlyAndConcurrently() throws Exception
	{
		startAnsweringServer(new MGCAPIListenerManagerLocalTcp("127.0.0.1", 27109));
		MGCAPIListenerManagerTcp client = startTcpClient(27109);
		waitConnected(client);
		ClientTask task = new ClientTask(client);

		Vector bodies = new Vector(java.util.List.of(filter(1), filter(2), filter(3)));
		MultiReplies orderly = new MultiReplies();
		// The orderly flag true yields replies in order 1, 2, 3, and the bodies vector is left
		// empty afterwards.
		task.sendMultiRequest(ANSWERED, bodies, 5000, true, orderly);
		assertEquals(java.util.List.of(1, 2, 3), ids(orderly.awaitFinish()));
		assertTrue(bodies.isEmpty());

		bodies = new Vector(java.util.List.of(filter(1), filter(2), filter(3)));
		MultiReplies concurrent = new MultiReplies();
		task.sendMultiRequest(ANSWERED, bodies, 5000, concurrent);
		Vector replies = ids(concurrent.awaitFinish());
		// In the concurrent form the reply order is not fixed, so the ids are sorted before
		// comparing; bodies keeps all three entries.
		java.util.Collections.sort(replies);
		assertEquals(java.util.List.of(1, 2, 3), replies);
		assertEquals(3, bodies.size());
		client.stop();
	}

	@Test(timeout = 20000)
	public void edtAdapterHandlesOnEventThread() throws Exception
	{
		final LinkedBlockingQueue onEdt = new LinkedBlockingQueue();
		MGCMessage message = new MGCMessage();
		new ListenerEdtAdpater()
		{
			public void handleInEdt(MGCMessage handled)
			{
				// Both conditions are folded into one Boolean so the test thread can assert it.
				onEdt.add(javax.swing.SwingUtilities.isEventDispatchThread() && handled == message);
			}
		}.handle(message);
		assertEquals(Boolean.TRUE, onEdt.poll(5, TimeUnit.SECONDS));
	}
}
