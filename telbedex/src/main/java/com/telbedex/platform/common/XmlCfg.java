/*
 * Parses XML from a file path or a stream with a default DocumentBuilderFactory. It reads the
 * trimmed text, or an int, of the first element with a given tag, and falls back to a caller
 * default.
 */
package com.telbedex.platform.common;

import java.io.File;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * 读取XML配置文件
 */
public class XmlCfg
{
	public static Document parseFromXML(String fileName) throws Exception
	{
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(fileName));
	}

	public static Document parseFromXML(InputStream in) throws Exception
	{
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
	}

	/**
	 * 元素下第一个名为tag的元素的文本；没有时返回缺省值
	 */
	public static String getString(Element element, String tag, String defaultValue)
	{
		// getElementsByTagName searches all descendants, not only direct children. item(0) is null
		// when nothing matches.
		Node node = element.getElementsByTagName(tag).item(0);
		if (null == node)
			return defaultValue;
		return node.getTextContent().trim();
	}

	public static int getInt(Element element, String tag, int defaultValue)
	{
		try
		{
			// Trimmed text such as " 42 " parses to 42. A missing tag and text that parseInt
			// rejects, such as "12a", both end in the catch and give defaultValue.
			return Integer.parseInt(getString(element, tag, ""));
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}
}
