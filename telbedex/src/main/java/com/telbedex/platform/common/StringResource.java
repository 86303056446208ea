/*
 * Loads one properties bundle into static state and returns its strings, re-decoded in a chosen
 * charset and optionally formatted printf-style.
 */
package com.telbedex.platform.common;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.PropertyResourceBundle;

public class StringResource {
	private static PropertyResourceBundle bundle;

	private static String charset = "";

	/**
	 * 载入properties文件
	 * 
	 * @param in
	 *            文件流
	 * @param charset
	 *            过滤后的字符编码
	 */
	public static boolean loadProperties(InputStream in, String charset) {
		try {
			StringResource.charset = charset;
			bundle = new PropertyResourceBundle(new InputStreamReader(in, "ISO-8859-1"));
			in.close();
			return true;
		} catch (Exception e) {
			Trace.println(e);
		}
		return false;
	}

	public static String getString(String name) {
		try {
			// The bundle is read as ISO-8859-1, so turning a value back into those bytes and
			// decoding them with charset recovers text stored in that encoding; a missing key
			// returns the key itself.
			if (!charset.equals("")) {
				return new String(bundle.getString(name)
						.getBytes("ISO-8859-1"), charset);
			}
			return bundle.getString(name);
		} catch (Exception e) {
			Trace.println(Trace.MASK_ERROR, "Can not find resource string "
					+ name);
			return name;
		}
	}

	public static String getFormattedString(String name, Object... args) {
		try {
			return new PrintfFormat(getString(name)).sprintf(args);
		} catch (Exception e) {
			// A formatting failure returns an empty string, unlike getString, which falls back to
			// the name.
			Trace.println(Trace.MASK_ERROR,
					"getFormattedString error " + name);
		}
		return "";
	}
}
