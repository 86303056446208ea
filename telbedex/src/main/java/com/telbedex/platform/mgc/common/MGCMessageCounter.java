/*
 * Counts upward from zero. up is synchronized, so concurrent callers each get a distinct number,
 * and the first call returns 1.
 */
package com.telbedex.platform.mgc.common;

/**
 * 消息计数器
 */
public class MGCMessageCounter
{
	private String name;
	private long count = 0;

	public MGCMessageCounter(String name)
	{
		this.name = name;
	}

	/** 计数加一，返回新的计数 */
	public synchronized long up()
	{
		return ++count;
	}
}
