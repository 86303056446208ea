/*
 * Carries one change fired by a DataContainer: the changed data, the container it came from, and a
 * command string that is set separately after construction.
 */
package com.telbedex.platform.common;

/**
 * DataContainer中数据改变的事件
 */
public class DataChangedEvent
{
	private Object data;
	private DataContainer source;
	/**
	 * Stays null unless setCommand is called, because the constructor does not set it.
	 */
	private String command;

	public DataChangedEvent(Object data, DataContainer source)
	{
		this.data = data;
		this.source = source;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public String getCommand()
	{
		return command;
	}

	public Object getData()
	{
		return data;
	}

	public DataContainer getEventSource()
	{
		return source;
	}
}
