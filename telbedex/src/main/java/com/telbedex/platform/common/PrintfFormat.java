/*
 * Keeps one format string and fills it on each call through java.util.Formatter, so Formatter's
 * syntax and its exceptions apply.
 */
package com.telbedex.platform.common;

import java.util.Formatter;

/**
 * C风格的格式化（%s %d %f），交给java.util.Formatter完成
 */
public class PrintfFormat
{
	private String format;

	public PrintfFormat(String format)
	{
		this.format = format;
	}

	public String sprintf(Object[] args)
	{
		return new Formatter().format(format, args).toString();
	}
}
