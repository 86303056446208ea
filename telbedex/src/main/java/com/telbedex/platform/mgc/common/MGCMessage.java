/*
 * Holds one message in a ByteBuffer: a 40-byte header of big-endian ints, read and written at
 * fixed absolute offsets, followed by bodylength bytes of body. To receive, fill the header
 * through array(), call create_body, then fill the body from offset 40. To send, set the header
 * fields and set the body with writeObject or encodeCommand. Both of these set bodylength before
 * growing the buffer, so the header always matches the body size.
 */
package com.telbedex.platform.mgc.common;

import com.telbedex.platform.common.Trace;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;

/**
 * 网络上传输的消息单元：40字节的消息头（大端int），后跟bodylength字节的消息体。
 */
public class MGCMessage
{
	/**
	 * Each field below is a 4-byte int at its offset, so bodylength at 32 occupies bytes 32 to 35.
	 */
	private static final int HEADER_LENGTH = 40;

	// 消息头中各字段的偏移
	private static final int VERSION = 0;
	private static final int RESERVE = 4;
	private static final int MESSAGEID = 8;
	private static final int RELMSGID = 12;
	private static final int SESSIONID = 16;
	private static final int TYPE = 20;
	private static final int BODYID = 24;
	private static final int TO = 28;
	private static final int BODYLENGTH = 32;

	/**
	 * create_body replaces this with a larger buffer. An array() or get_bytebuffer() result taken
	 * earlier still points at the old 40-byte array.
	 */
	private ByteBuffer buffer;
	/**
	 * True after create_body or the ByteBuffer constructor; false for a header-only message.
	 */
	private boolean bodyCreated = false;

	/** 只有消息头，等待接收方填充 */
	public MGCMessage()
	{
		buffer = ByteBuffer.allocate(HEADER_LENGTH);
	}

	/** 包装收到的报文：消息头在开始处，消息体紧随其后 */
	public MGCMessage(ByteBuffer data)
	{
		// The given buffer is kept, not copied, and header offsets count from index 0 of its
		// backing array.
		buffer = data;
		bodyCreated = true;
	}

	public byte[] array()
	{
		return buffer.array();
	}

	public ByteBuffer get_bytebuffer()
	{
		return buffer;
	}

	public boolean hasRemaining()
	{
		return buffer.hasRemaining();
	}

	public boolean isBodyCreated()
	{
		return bodyCreated;
	}

	/** 按消息头中的bodylength扩展缓冲区，保留消息头，位置停在消息体开始处 */
	public void create_body()
	{
		// bodylength must already be in the header. For example, 12 gives a 52-byte buffer, and a
		// negative value makes allocate throw IllegalArgumentException.
		ByteBuffer whole = ByteBuffer.allocate(HEADER_LENGTH + get_bodylength());
		// Only the 40 header bytes are copied, so any body bytes in the old buffer are lost.
		whole.put(buffer.array(), 0, HEADER_LENGTH);
		buffer = whole;
		bodyCreated = true;
	}

	private void setBody(byte[] body)
	{
		// Must come before create_body, which sizes the new buffer from this header field.
		set_bodylength(body.length);
		create_body();
		// This relative put starts at offset 40, where create_body leaves the position.
		buffer.put(body);
	}

	/** 消息体为Java序列化的对象 */
	public void writeObject(Object obj) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(obj);
		out.close();
		setBody(bytes.toByteArray());
	}

	public Object getBodyObject() throws IOException, ClassNotFoundException
	{
		// Reads exactly bodylength bytes starting at offset 40 of the backing array.
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(array(),
				HEADER_LENGTH, get_bodylength()));
		return in.readObject();
	}

	/** 消息体由命令自己编码 */
	public void encodeCommand(ICommands command)
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try
		{
			command.encode(new DataOutputStream(bytes));
		}
		catch (IOException e)
		{
			// The body keeps whatever the command managed to write.
			Trace.println(e);
		}
		setBody(bytes.toByteArray());
	}

	/**
	 * Every accessor uses an absolute index, so none of them moves the buffer position. They work
	 * in any order, before or after create_body.
	 */
	public int get_version() { return buffer.getInt(VERSION); }
	public void set_version(int value) { buffer.putInt(VERSION, value); }
	public int get_reserve() { return buffer.getInt(RESERVE); }
	public void set_reserve(int value) { buffer.putInt(RESERVE, value); }
	public int get_messageid() { return buffer.getInt(MESSAGEID); }
	public void set_messageid(int value) { buffer.putInt(MESSAGEID, value); }
	public int get_relmsgid() { return buffer.getInt(RELMSGID); }
	public void set_relmsgid(int value) { buffer.putInt(RELMSGID, value); }
	public int get_sessionid() { return buffer.getInt(SESSIONID); }
	public void set_sessionid(int value) { buffer.putInt(SESSIONID, value); }
	public int get_type() { return buffer.getInt(TYPE); }
	public void set_type(int value) { buffer.putInt(TYPE, value); }
	public int get_bodyid() { return buffer.getInt(BODYID); }
	public void set_bodyid(int value) { buffer.putInt(BODYID, value); }
	public void set_to(int value) { buffer.putInt(TO, value); }
	public int get_bodylength() { return buffer.getInt(BODYLENGTH); }
	public void set_bodylength(int value) { buffer.putInt(BODYLENGTH, value); }
}
