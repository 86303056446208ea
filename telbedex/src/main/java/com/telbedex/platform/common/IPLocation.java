/*
 * Maps a numeric IPv4 address to a location text, using a table of range start addresses loaded
 * from a text stream. loadIPLocation reads the entries, sorts them and stores them in the shared
 * static array. Both getLocation overloads search that array by binary search, and all three
 * methods are synchronized on the class, so a lookup never sees a half-built table.
 */
package com.telbedex.platform.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

public class IPLocation {

	/**
	 * Orders IpRange entries by ascending startIp; anything that is not an IpRange compares equal.
	 */
	private final static class IpEntryComparator implements Comparator {

		public final int compare(Object o1, Object o2) {
			if (o1 == null && o2 == null) {
				return 0;
			}
			if (o1 == null) {
				return -1;
			}
			if (o2 == null) {
				return 1;
			}
			if (o1 instanceof IpRange && o2 instanceof IpRange) {
				IpRange e1 = (IpRange) o1;
				IpRange e2 = (IpRange) o2;
				if (e1.startIp == e2.startIp) {
					return 0;
				} else if (e1.startIp < e2.startIp) {
					return -1;
				} else {
					return 1;
				}
			} else {
				return 0;
			}
		}

	}

	private final static class IpRange {
		public IpRange(long sIp, String loc) {
			startIp = sIp;
			location = loc;
		}

		public long startIp;

		public String location;
	}

	private static IpRange[] range;

	/**
	 * 导入查询IP用的数据库，文本文件文件，每行是一条记录，格式为:ip地址(INT型),地址说明
	 * 
	 * @param in
	 * @throws IOException
	 */
	public synchronized static void loadIPLocation(InputStream in)
			throws IOException {
		Vector v = new Vector();
		String line = null;
		// Lines are decoded as GB2312 and need a number, a comma and a location; a line whose
		// number fails to parse is logged and skipped.
		InputStreamReader isReader = new InputStreamReader(in, "gb2312");
		BufferedReader reader = new BufferedReader(isReader);
		try {
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				String[] arr = line.split(",");

				if (arr.length >= 2) {
					try {
						IpRange entry = new IpRange(Long.parseLong(arr[0]), arr[1]);
						entry.location = entry.location.trim();
						v.add(entry);
					} catch (Exception e) {
						Trace.println(e);
					}
				}
			}
		} finally {
			reader.close();
		}
		// The table is replaced only after the whole stream is read, so a read error leaves the
		// previous table in use.
		range = new IpRange[v.size()];
		v.toArray(range);
		Arrays.sort(range, new IpEntryComparator());
	}

	/**
	 * 根据IP找到对应的地址。
	 * 
	 * @param ip
	 *            ip地址
	 * @return 地址说明
	 */
	public synchronized static String getLocation(long ip) {
		if (range == null || range.length <= 0) {
			// 数据库未导入
			return "";
		}
		int start = 0;
		int end = range.length - 1;
		// An ip below the first startIp, or from the last startIp on, returns the last entry's
		// location.
		if (range[start].startIp > ip || range[end].startIp <= ip) {
			// IP不在地址库的范围之内
			return range[end].location;
		}
		int j = start + end / 2;
		// Keeps range[start].startIp <= ip < range[end].startIp; for starts 0,100,200,300 and ip
		// 150, j goes 1, 2, 1 and the loop ends with start 1 and end 2, returning the location of
		// 100.
		while (true) {
			if (start == end || start + 1 == end) {// 最后一次，判断IP在哪个区间中
				return range[j].location;
			} else if (range[j].startIp > ip) {
				end = j;
				j = (start + end) / 2;
			} else if (range[j].startIp < ip) {
				start = j;
				j = (j + end) / 2;
			} else {
				return range[j].location;// 正好找到
			}
		}
	}

	/**
	 * 根据IP找到对应的地址。
	 * 
	 * @param sip
	 *            ip地址（XX.XX.XX.XX格式）
	 * @return 地址说明
	 */
	public synchronized static String getLocation(String sip) {
		if (null == sip) {
			return "";
		}
		try {
			String[] ips = sip.split("\\.");
			if (ips.length != 4) {
				return "";
			}
			long[] ip = new long[4];
			for (int i = 0; i < 4; i++) {
				try {
					ip[i] = Long.parseLong(ips[i]);
				} catch (Exception e) {
					return "";
				}
			}
			long lip = ip[0] << 24 | ip[1] << 16 | ip[2] << 8 | ip[3];
			return getLocation(lip);
		} catch (Exception e) {
			Trace.println(e);
		}
		return "";
	}
}
