/*
 * Turns application sends into MGCMessage objects and dispatches received ones, leaving the
 * transport to a subclass through doStart, doStop and resetMGCAddress. Each send method stamps a
 * fresh id and type and puts the message on sendQueue, where a sender thread picks it up; a
 * receiver thread fills receiveQueue, which the MGCAPIMessageProcesser threads drain through
 * dispatchMessages. A request with a listener and a nonzero timeout becomes an MGCAPISession
 * scheduled on the shared Timer, and it is later matched to its reply by the reply's relmsgid.
 * Call setProcessThreadNum and fill the listener map before start, because start launches only
 * workers that already exist and the TCP subclass subscribes with the map's keys when it connects.
 */
package com.telbedex.platform.mgc.mgcapi;

import com.telbedex.platform.common.Queue;
import com.telbedex.platform.common.Trace;
import com.telbedex.platform.mgc.common.ICommands;
import com.telbedex.platform.mgc.common.MGCMessage;
import com.telbedex.platform.mgc.common.MGCMessageCounter;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Timer;

/** 用户无需理解具体的发送和请求机制，只需要确定发送和接收最小单元是消息。可以监听不同的消息主题并主动
 * 发送消息，以及对收到的消息作出响应。
 * 
 */
public abstract class MGCAPIListenerManager
{// 收发队列
	/**
	 * Filled by the receiver thread, and by sendRequest while disconnected; drained by
	 * dispatchMessages on the processer threads.
	 */
	Queue receiveQueue = new Queue();
	/**
	 * Written by the send and reply methods and by the TCP subscription step; drained by the
	 * sender thread.
	 */
	Queue sendQueue = new Queue();
	// 订阅的服务列表
	protected HashMap mapBodyIdToListener = new HashMap();
	// mgc的ip和端口号
	protected String mgcIp = "";
	/**
	 * Stays 0 until setMGCAddress gets a nonzero port; a later call with port 0 keeps the current
	 * value.
	 */
	protected int mgcPort;

	protected String name;

	public void setName(String name)
	{
		this.name = name;
	}

	// 派发消息线程池
	private HashSet processers = new HashSet();
	private Timer timer = new Timer();
	private MGCAPISessionManager sessionManager = new MGCAPISessionManager();

	/**
	 * Must run before start, because start launches only threads already in the set; with no call,
	 * or with n of 0, nothing ever drains receiveQueue. Once any thread exists, a second call is
	 * refused.
	 */
	public void setProcessThreadNum(int n)
	{
		if (processers.size() > 0)
		{
			Trace.println(Trace.MASK_ERROR, "ProcessThread already start: " + processers.size());
			return;
		}
		for (int i = 0; i < n; i++)
			processers.add(new MGCAPIMessageProcesser(this));
	}

	/**
	 * Maps a body id to a HashSet of IListener objects. dispatchMessages looks up incoming notices
	 * and requests here, and the TCP subclass sends the keys as its subscription on each connect.
	 * The reference is stored as given, not copied.
	 */
	public void listenerMap(HashMap map)
	{
		mapBodyIdToListener = map;
	}

	public HashMap listenerMap()
	{
		return mapBodyIdToListener;
	}

	public boolean setMGCAddress(String ip, int port)
	{
		// Nothing changes if the ip matches and the port is 0 or equal. Example: with a current
		// port of 5000, the same ip with port 0 returns false, while a new ip with port 0 keeps
		// 5000 and resets the connection.
		if (mgcIp.equals(ip) && (port == 0 || mgcPort == port)) return false;
		mgcIp = ip;
		if (port != 0) mgcPort = port;
		// TCP closes its socket here so that the receiver reconnects to the new address; UDP
		// recreates its datagram socket.
		resetMGCAddress();
		return true;
	}

	/**
	 * mgc的地址发生改变
	 */
	protected abstract void resetMGCAddress();

	public String getMGCIpAddress()
	{
		return mgcIp;
	}

	/**
	 * A Thread can be started only once, so calling start a second time, or after stop, throws
	 * IllegalThreadStateException.
	 */
	public synchronized void start()
	{
		// 启动各个工作线程
		for (Iterator iterator = processers.iterator(); iterator.hasNext();) 
		{
			((MGCAPIMessageProcesser)iterator.next()).start();
		}
		
		doStart();
	}
	
	public void stop()
	{
		// Cleared first so that each worker loop exits after its current pass and later send calls
		// return at once.
		running = false;
		
		// 终止各个工作线程
		for (Iterator iterator = processers.iterator(); iterator.hasNext();) 
		{
			MGCAPIMessageProcesser p = (MGCAPIMessageProcesser)iterator.next();
			p.interrupt();
			try
			{
				// Waits at most 500 ms per worker, so a worker still busy inside a listener can
				// keep running after stop returns.
				p.join(500);
			}
			catch (Exception e)
			{
				Trace.println(e);
			}
		}
		
		doStop();
		// The timer ends with the manager; the sessions still waiting on it time out now.
		sessionManager.cancelAll();
		timer.cancel();
	}

	protected abstract void doStart();

	protected abstract void doStop();

	/** 侦听链接状态的改变 */
	private HashSet stateChangedListeners = new HashSet();

	public void addStateChangedListener(IConnectionStateListener listener)
	{
		stateChangedListeners.add(listener);
	}

	public void removeStateChangedListener(IConnectionStateListener listener)
	{
		stateChangedListeners.remove(listener);
	}

	protected void performStateChange(boolean isConnected)
	{
		// Repeated reports of the same state are ignored, so listeners see only transitions.
		if (connected == isConnected) return;
		connected = isConnected;
		
		// A copy is iterated so that a listener may add or remove listeners during its callback
		// without breaking the iteration.
		HashSet listeners = (HashSet)stateChangedListeners.clone();
		for (Iterator iterator = listeners.iterator(); iterator.hasNext();) 
		{
			IConnectionStateListener listener = (IConnectionStateListener)iterator.next();
			listener.handleConnectionStateChanged(connected);
		}
		
		// On disconnect, pending sessions are dropped through sessionManager, and timer.purge
		// removes already-cancelled tasks from the timer's queue.
		if (!connected)
		{
			sessionManager.cancelAll();
			timer.purge();
		}
	}

	private int messageIdSeq = 1;
	/**
	 * Changed only through performStateChange.
	 */
	private boolean connected = false;
	/**
	 * Checked by every worker loop and send method; stop sets it to false for good.
	 */
	boolean running = true;

	public boolean isConnected()
	{
		return connected;
	}

	/** 丢弃收发队列中积压的消息 */
	protected void cleanQueue()
	{
		// Runs before each reconnect attempt, so messages queued for the old connection are not
		// sent on the new one and stale received messages are not dispatched.
		receiveQueue.clear();
		sendQueue.clear();
		System.gc();
	}

	/**
	 * Synchronized so that concurrent senders get distinct ids; ids start at 1, and replies point
	 * back to them through relmsgid.
	 */
	private synchronized int nextMessageId()
	{
		return messageIdSeq++;
	}

	// 发送通知，不注册回复
	public void sendNotice(int bodyId, ICommands obj)
	{
		sendNotice(0, bodyId, obj);
	}

	/**
	 * The notice is queued even while disconnected, and since no session is registered, any reply
	 * to it finds nothing in dispatchMessages.
	 */
	public void sendNotice(int sendToSpecialMgc, int bodyId, ICommands obj)
	{
		if (!running) return;
		
		try
		{
			MGCMessage message = new MGCMessage();
			message.set_messageid(nextMessageId());
			message.set_type(3);
			// 指定目标服务器ID
			message.set_to(sendToSpecialMgc);
			// 指定消息类型BODYID和消息内容
			message.set_bodyid(bodyId);
			if (null != obj)
				message.encodeCommand(obj);
			else
				message.set_bodylength(0);
			// 发送通知，不需要注册消息/超时
			sendQueue.put(message);
		}
		catch (Error e)
		{
			// An Error while building or queuing is logged and answered by resetting the
			// connection instead of reaching the caller.
			Trace.println(Trace.MASK_ERROR, e.toString());
			resetMGCAddress();
		}
	}

	/**
	 * 发出请求（订阅消息返回REPLY）
	 */
	public synchronized void sendRequest(int bodyid, Object obj, long timeout, IListener listener)
	{
		sendRequest(0, bodyid, obj, timeout, listener);
	}

	/**
	 * obj is serialized with writeObject; if that throws IOException, the failure is only logged
	 * and the message goes on as built.
	 */
	public synchronized void sendRequest(int mgc, int bodyid, Object obj, long timeout, IListener listener)
	{
		if (!running) return;
		
		try
		{
			MGCMessage message = new MGCMessage();
			message.set_messageid(nextMessageId());
			message.set_bodyid(bodyid);
			message.set_to(mgc);
			message.set_type(1);
			try
			{
				message.writeObject(obj);
			}
			catch (IOException e)
			{
				Trace.println(e);
			}
			// While disconnected nothing goes out. Without a listener the request is dropped; with
			// one, it becomes a type 10000 message pointing at its own id and is put on
			// receiveQueue, so that a processer thread expires the session in dispatchMessages.
			// The timeout is not used on this path.
			if (!connected)
			{
				if (null != listener)
				{
					message.set_relmsgid(message.get_messageid());
					message.set_type(10000);
					// The session is not kept here; dispatchMessages reaches it through
					// sessionManager by the relmsgid set above.
					new MGCAPISession(message, listener, sessionManager);
					receiveQueue.put(message);
				}
			}
			else
			{
				// A zero timeout creates no session, so a reply finds none and the listener is
				// never called. Timer.schedule throws IllegalArgumentException for a negative
				// timeout, and only Errors are caught below.
				if (null != listener && 0 != timeout)
				{
					MGCAPISession session = new MGCAPISession(message, listener, sessionManager);
					timer.schedule(session, timeout);
				}
				sendQueue.put(message);
			}
		}
		catch (Error e)
		{
			Trace.println(Trace.MASK_ERROR, e.toString());
			resetMGCAddress();
		}
	}

	/**
	 * 发出请求（订阅消息返回REPLY）
	 */
	public synchronized void sendRequest(int bodyid, ICommands obj, long timeout, IListener listener)
	{
		sendRequest(0, bodyid, obj, timeout, listener);
	}

	/**
	 * Same flow as the Object overload, except that the body comes from encodeCommand and a null
	 * obj gives an empty body.
	 */
	public synchronized void sendRequest(int mgc, int bodyid, ICommands obj, long timeout, IListener listener)
	{
		if (!running) return;
		
		try
		{
			MGCMessage message = new MGCMessage();
			message.set_messageid(nextMessageId());
			message.set_type(1);
			message.set_to(mgc);
			message.set_bodyid(bodyid);
			if (null != obj)
				message.encodeCommand(obj);
			else
				message.set_bodylength(0);
			if (connected)
			{
				// 如果是网络通的，注册消息服务和超时消息
				if (null != listener && 0 != timeout)
				{
					MGCAPISession session = new MGCAPISession(message, listener, sessionManager);
					// 增加定时任务
					timer.schedule(session, timeout);
				}
				sendQueue.put(message);
			}
			else
			{
				if (null != listener)
				{
					message.set_relmsgid(message.get_messageid());
					message.set_type(10000);
					new MGCAPISession(message, listener, sessionManager);
					receiveQueue.put(message);
				}
			}
		}
		catch (Error e)
		{
			Trace.println(Trace.MASK_ERROR, e.toString());
			resetMGCAddress();
		}
	}

	/**
	 * 应用程序发出信息 不需要注册REPLY
	 */
	public void sendNotice(int bodyId, Object obj)
	{
		sendNotice(0, bodyId, obj);
	}

	/**
	 * Unlike the ICommands overload, an IOException from writeObject means nothing is queued.
	 */
	public void sendNotice(int mgc, int bodyId, Object obj)
	{
		if (!running) return;
		
		try
		{
			MGCMessage message = new MGCMessage();
			message.set_messageid(nextMessageId());
			message.set_bodyid(bodyId);
			message.set_to(mgc);
			message.set_type(3);
			try
			{
				message.writeObject(obj);
				// 发送通知，不需要注册消息/超时
				sendQueue.put(message);
			}
			catch (IOException e)
			{
				Trace.println(e);
			}
		}
		catch (Error e)
		{
			Trace.println(Trace.MASK_ERROR, e.toString());
			resetMGCAddress();
		}
	}

	/** 动态响应，用户不必指定目标 */
	public void sendPartailResponse(MGCMessage request, Object contents)
	{
		// Type 9 replies leave the requester's session registered so that more can follow; type 2
		// ends it (see dispatchMessages).
		replyWithObject(request, contents, 9);
	}
	
	public void sendResponse(MGCMessage request, Object contents)
	{
		replyWithObject(request, contents, 2);
	}

	/**
	 * The reply copies bodyid and sessionid from the request and points relmsgid at the request's
	 * id, which is how the requester's dispatchMessages finds its session.
	 */
	private void replyWithObject(MGCMessage request, Object contents, int type)
	{
		if (!running) return;
		
		try
		{
			MGCMessage reply = new MGCMessage();
			reply.set_messageid(nextMessageId());
			// 关联
			reply.set_bodyid(request.get_bodyid());
			reply.set_relmsgid(request.get_messageid());
			reply.set_sessionid(request.get_sessionid());
			reply.set_type(type);
			try
			{
				reply.writeObject(contents);
			}
			catch (IOException e)
			{
				// No reply is sent, so the requester's session times out instead of reading an
				// empty body.
				Trace.println(e);
				return;
			}

			sendQueue.put(reply);
		}
		catch (Error e)
		{
			Trace.println(Trace.MASK_ERROR, e.toString());
			resetMGCAddress();
		}
	}

	/** 动态响应 */
	public void sendPartialResponse(MGCMessage request, ICommands contents)
	{
		replyWithCommands(request, contents, 9);
	}
	
	/** 标准响应 */
	public void sendResponse(MGCMessage request, ICommands contents)
	{
		replyWithCommands(request, contents, 2);
	}

	/**
	 * Sets the same fields as replyWithObject, and a null contents sends an empty body. Errors
	 * from encoding are not caught here and reach the caller.
	 */
	private void replyWithCommands(MGCMessage request, ICommands contents, int type)
	{
		if (!running) return;
		
		MGCMessage reply = new MGCMessage();
		reply.set_messageid(nextMessageId());
		// 关联
		reply.set_bodyid(request.get_bodyid());
		reply.set_type(type);
		reply.set_relmsgid(request.get_messageid());
		reply.set_sessionid(request.get_sessionid());
		if (null != contents)
			reply.encodeCommand(contents);
		else
			reply.set_bodylength(0);
		sendQueue.put(reply);
	}

	/**
	 * Called repeatedly by each processer thread; with several threads, listeners and sessions can
	 * be invoked from different threads at the same time.
	 */
	final void dispatchMessages()
	{
		for (Iterator iter = receiveQueue.getList().iterator(); iter.hasNext();)
		{
			MGCMessage message = (MGCMessage) iter.next();
			// 定期清理已取消的定时任务
			if (processCounter.up() % 100000 == 0) timer.purge();

			// Types 3 and 1 go to every listener subscribed to the body id, 2 and 9 go to the
			// waiting session, and 10000 is the local failure that sendRequest makes while
			// disconnected; any other type is ignored.
			switch (message.get_type())
			{
				// 通知：交给订阅该主题的监听器
				case 3 :
				{
					// A body id with no subscribers yields null, and the message is dropped
					// silently.
					HashSet set = (HashSet) mapBodyIdToListener.get(message.get_bodyid());
					if (null != set) for (Iterator it = set.iterator(); it.hasNext();)
					{
						IListener listener = (IListener) it.next();
						listener.handle(message);
					}
					break;
				}
				// 收到回复，结束会话并取消超时
				case 2 :
				{
					// unregister removes the session, so later replies with the same relmsgid are
					// dropped, and cancel stops its pending timeout task.
					MGCAPISession session = sessionManager.unregister
							(message.get_relmsgid());
					if (null != session)
					{
						session.dispatch(message);
						session.cancel();
					}
					break;
				}
				case 9 :
				{
					// find leaves the session registered, so its timeout still runs unless a final
					// type 2 reply arrives first.
					MGCAPISession session = sessionManager.find
							(message.get_relmsgid());
					if (null != session)
						session.dispatch(message);
					break;
				}
				case 1 :
				{
					HashSet set = (HashSet) mapBodyIdToListener.get(message.get_bodyid());
					if (null != set) for (Iterator it = set.iterator(); it.hasNext();)
					{
						IListener listener = (IListener) it.next();
						listener.handle(message);
					}
					break;
				}
				case 10000 :
				{
					// The session is removed and expired at once rather than after any timeout.
					MGCAPISession session = sessionManager.unregister(message.get_relmsgid());
					if (null != session)
					{
						Trace.println(Trace.MASK_ERROR, "Service " + message.get_bodyid() + " not exist");
						session.expire();
					}
				}
			}
		}
	}

	/**
	 * When its up() value is a multiple of 100000, dispatchMessages purges cancelled tasks from
	 * the timer.
	 */
	private MGCMessageCounter processCounter = new MGCMessageCounter("MGCAPIMessageProcesser");
}
