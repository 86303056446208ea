/*
 * Static helpers shared across the platform: digit tests and lenient string-to-number parsing,
 * edits to tables held as a Vector of row Vectors, local day and month boundary arithmetic,
 * merging and subtracting BigDecimal ranges stored in ObjectPair, delimited-list and escape
 * conversions, SQL WHERE fragments, hex and DES conversion, bit masks, IP extraction and config
 * lookup. Most methods are stateless and build on each other: the range tests call
 * getNotUsedRanges or compactRanges, and the SQL builders combine hasWildCard, stringToCollection
 * and encodeSqlString. The only shared state is digitChars, the percentFormat instance and
 * installDateCache, which remembers rpm query results for the life of the JVM.
 */
package com.telbedex.platform.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CommonAlgorithm {
	/**
	 * Holds the boxed Characters '0' to '9' only, so isDigital accepts ASCII digits alone, unlike
	 * Character.isDigit, which escape and findIps use.
	 */
	private static HashSet digitChars = new HashSet();
	static {
		digitChars.add('0');
		digitChars.add('1');
		digitChars.add('2');
		digitChars.add('3');
		digitChars.add('4');
		digitChars.add('5');
		digitChars.add('6');
		digitChars.add('7');
		digitChars.add('8');
		digitChars.add('9');
	}
	
	public static boolean isDigital(char ch) {
		if(digitChars.contains(ch)) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Null or empty input returns false; "0123" is true, while "12a" and " 1" are false because
	 * the space and the letter are not in digitChars.
	 */
	public static boolean isAllDigital(String name) {
		if(name == null || name.length() == 0) {
			return false;
		}
		for(int i = 0; i < name.length(); i++) {
			if(!isDigital(name.charAt(i))) {
				return false;
			}
		}
		return true;
	}
	/**
	 * Every element must be an Integer: a null or other type throws while unboxing. A null list
	 * gives null and an empty list gives an empty array.
	 */
	public static int[] convertIntArray(List list) {
		if(list == null) {
			return null;
		}
		int[] result = new int[list.size()];
		int i = 0;
		for(Iterator iter = list.iterator(); iter.hasNext();) {
			result[i] = ((Integer)iter.next()).intValue();
			i++;
		}
		return result;
	}
	/**
	 * vec is a table whose elements are row Vectors; each listed row's cell is replaced by the
	 * prefix joined to the cell's string form, so a null cell becomes prefix + "null".
	 */
	public static void addVectorElementPrefix(Vector vec, int[] rowids, int columnid, String prefix) {
		for(int id : rowids) {
			Vector row = (Vector)vec.elementAt(id);
			row.setElementAt(prefix + row.elementAt(columnid), columnid);
		}
	}
	public static void deleteVectorElementPrefix(Vector vec, int[] rowids, int columnid, int length) {
		for(int id : rowids) {
			Vector row = (Vector)vec.elementAt(id);
			String value = row.elementAt(columnid).toString();
			// Clamps the cut to the value's length, so removing 5 characters from "abc" leaves ""
			// instead of throwing.
			int cut = length >= value.length() ? value.length() : length;
			row.setElementAt(value.substring(cut, value.length()), columnid);
		}
	}
	private static void fillIntSequence(Vector vec, int[] rowids, int columnid) {
		// The start value comes from the first listed row and is rewritten in rowids order, so the
		// first row keeps it: a start of 7 over three rows gives 7, 8, 9.
		Vector row = (Vector)vec.elementAt(rowids[0]);
		int value = ((Integer)row.elementAt(columnid)).intValue();
		for(int id : rowids) {
			row = (Vector)vec.elementAt(id);
			row.set(columnid, new Integer(value++));
		}
	}
	
	private static void fillLongSequence(Vector vec, int[] rowids, int columnid) {
		Vector row = (Vector)vec.elementAt(rowids[0]);
		Long value = (Long)row.elementAt(columnid);
		for(int id : rowids) {
			row = (Vector)vec.elementAt(id);
			// value++ on the boxed Long unboxes, increments and reboxes, so each row gets its own
			// Long.
			row.set(columnid, value++);
		}
	}
	
	private static void fillSameValue(Vector vec, int[] rowids, int columnid) {
		Vector row = (Vector)vec.elementAt(rowids[0]);
		// The same object reference from the first listed row is stored into every listed row.
		Object value = row.elementAt(columnid);
		for(int id : rowids) {
			row = (Vector)vec.elementAt(id);
			row.set(columnid, value);
		}
	}
	/**
	 * With fewer than two rows there is no pattern to extend. AddedFlag false copies the first
	 * cell; true picks by the first cell's type: Strings count up their trailing digits, Integer
	 * and Long count up, anything else is copied.
	 */
	public static void FillVectorWithPattern(Vector vec, int[] rowids, int columnid, boolean AddedFlag) {
		if(rowids.length < 2) {
			return;
		}
		if(!AddedFlag) {
			fillSameValue(vec, rowids, columnid);
		}
		else if(((Vector)vec.elementAt(rowids[0])).elementAt(columnid) instanceof String) {
			Vector row = (Vector)vec.elementAt(rowids[0]);
			String value = ((String)row.elementAt(columnid)).trim();
			// Scans back from the end over digits; i stops on the last non-digit, or at -1 when
			// the whole trimmed value is digits.
			int i = value.length() -1;
			for(; i >= 0; i--) {
				if(!isDigital(value.charAt(i))) {
					break;
				}
			}
			// Nothing ends in digits, including an empty trimmed value, so the original untrimmed
			// cell is copied as is.
			if(i == value.length() -1) {
				row = (Vector)vec.elementAt(rowids[0]);
				Object obj = row.elementAt(columnid);
				for(int id : rowids) {
					row = (Vector)vec.elementAt(id);
					row.set(columnid, obj);
				}
			}
			else {
				// For "AB009" the prefix is "AB", the suffix "009" and v = 9, so rows become
				// AB009, AB010, AB011. Zero padding keeps the suffix width only while the number
				// fits: "99" goes on to "100". The first row is rewritten trimmed.
				String prefix = value.substring(0, i+1);
				String suffix = value.substring(i + 1, value.length());
				// A suffix longer than a long can hold makes parseLong throw
				// NumberFormatException.
				long v = Long.parseLong(suffix, 10);
				for(int id : rowids) {
					row = (Vector)vec.elementAt(id);
					String val = v + "";
					int n = suffix.length() - val.length();
					// Reuses i as the padding counter; the scan position is no longer needed here.
					for(i = 0; i < n; i++) {
						val = "0" + val;
					}
					row.set(columnid, prefix + val);
					v++;
				}
			}
		}
		else if(((Vector)vec.elementAt(rowids[0])).elementAt(columnid) instanceof Integer) {
			fillIntSequence(vec, rowids, columnid);
		}
		else if(((Vector)vec.elementAt(rowids[0])).elementAt(columnid) instanceof Long) {
			fillLongSequence(vec, rowids, columnid);
		}
		else {
			fillSameValue(vec, rowids, columnid);
		}
	}
	
	public static Vector arrayToVec(Object[] arr) {
		Vector vec = new Vector();
		for(Object obj: arr) {
			vec.add(obj);
		}
		return vec;
	}
	
	/**
	 * Parsed or default value is clamped: getIntByString("150", 0, 0, 100) gives 100, and a bad
	 * string gives defValue, which is clamped as well.
	 */
	public static int getIntByString(String data, int defValue, int min, int max) {
	    int value = getIntByString(data, defValue);
	    if(value < min) {
	    	return min;
	    }
	    else if(value > max) {
	    	return max;
	    }
	    else {
	    	return value;
	    }
	}
	
	/**
	 * parseInt accepts a leading sign but no spaces or decimals; any failure keeps defValue.
	 */
	public static int getIntByString(String data, int defValue) {
		if(null != data) {
		    try{
		        defValue = Integer.parseInt(data);
		    }
		    catch(Exception e) {
		    }
		}
	    return defValue;
	}
	
	public static int getIntByString(String data) {
		return getIntByString(data, -1);
	}

	public static long getDayTimeBegin(int daysAgo) {
		return getDayTimeBegin(daysAgo, TimeZone.getDefault());
	}
	
	public static long getDayTimeBegin(int daysAgo, TimeZone tz) {
		return getDayTimeBegin(System.currentTimeMillis(), daysAgo, tz);
	}
	
	public static long getDayTimeBegin(long timesat, int daysAgo) {
		return getDayTimeBegin(timesat, daysAgo, TimeZone.getDefault());
	}
	
	/**
	 * Adds the zone's full offset at that instant to get local wall time, floor-divides by the
	 * milliseconds in a day to get the local day number, adds daysAgo (positive moves forward),
	 * then turns that midnight back to UTC with the raw offset. In UTC+8 without DST, 02:00 local
	 * maps to that day's 00:00 local, 8 hours before the day boundary in UTC.
	 */
	public static long getDayTimeBegin(long timesat, int daysAgo, TimeZone tz) {
		long time = timesat + tz.getOffset(timesat);
		long daySat = time/(24*3600*1000);
		daySat += daysAgo;
		long begin = daySat * 24 * 3600 * 1000 - tz.getRawOffset();
		// the day may begin inside daylight saving time
		if(tz.getOffset(begin) != tz.getRawOffset()) {
			// begin is local 01:00 when DST already applies; if one DST step earlier is still
			// standard time, local midnight fell in the spring-forward gap and begin is the day's
			// first instant.
			if(tz.getOffset(begin - tz.getDSTSavings()) == tz.getRawOffset()) {
				return begin;
			}
			// Otherwise local midnight lies one DST step before begin.
			return begin - tz.getDSTSavings();
		}
		return begin;
	}
	
	/**
	 * Uses the current time and the default zone; the end is the next day's begin, an exclusive
	 * bound.
	 */
	public static long getDayTimeEnd(int daysAgo) {
		return getDayTimeBegin(daysAgo + 1);
	}
	
	public static long getDaySecond(long timesat) {
        return getDaySecond(timesat, TimeZone.getDefault());
	}
	
	/**
	 * Returns milliseconds, not seconds: normally 86,400,000, and one DST step less or more on
	 * transition days.
	 */
	public static long getDaySecond(long timesat, TimeZone tz) {
        return getDayTimeBegin(timesat, 1, tz) - getDayTimeBegin(timesat, 0, tz);       
	}

	public static long getTimeInDay(long timesat) {
        return getTimeInDay(timesat, TimeZone.getDefault());
	}
	
	public static long getTimeInDay(long timesat, TimeZone tz) {
		long time = timesat + tz.getOffset(timesat);
		// Elapsed wall-clock milliseconds since local midnight; for instants before the epoch the
		// remainder is negative, because Java's % keeps the sign.
		return time%(24*3600*1000);        
	}

	public static long getMonthTimeBegin(long timesat, int monthsAgo){
		// Java division and remainder truncate toward zero, so -14 splits into year -1 and month
		// -2; the checks below borrow or carry a year when the month leaves 0..11.
		int year = monthsAgo / 12;
		int mon = monthsAgo % 12;
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTimeInMillis(timesat);
		mon = cal.get(Calendar.MONTH) + mon;
		year = cal.get(Calendar.YEAR) + year;
		// The month sum ranges from -11 to 22, so one borrow or carry is enough. For example,
		// March (2) with monthsAgo -3 gives -1, which becomes December of the year before.
		if(mon < 0) {
			year--;
			mon += 12;
		}
		else if(mon >= 12) {
			year++;
			mon = mon % 12;
		}
        // Midnight on the 1st in the default time zone, which is also the zone used to read the
        // input's year and month.
        cal = new GregorianCalendar(year, mon, 1, 0, 0, 0);
        return cal.getTimeInMillis();
	}

	public static long getMonthTimeBegin(int monthsAgo){
		return getMonthTimeBegin(System.currentTimeMillis(), monthsAgo);
	}

	public static long getMonthTimeEnd(int monthsAgo){
		return getMonthTimeBegin(monthsAgo + 1);
	}

	/**
	 * The number becomes the single-point range [number, number], and every range in ranges is
	 * subtracted from it; if nothing is left, some range covers it. Both halves of each ObjectPair
	 * must be BigDecimal.
	 */
	public static boolean isInRanges(BigDecimal number, Vector ranges) {
		Vector input = new Vector();
		input.add(new ObjectPair(number, number));
		Vector result = getNotUsedRanges(input, ranges);
		if(result.size() == 0) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Merges in place ranges that overlap or sit next to each other on integer steps, such as
	 * [1,5] and [6,9] into [1,9]. It widens the kept ObjectPair objects, removes the absorbed ones
	 * and returns the same Vector unsorted.
	 */
	public static Vector compactRanges(Vector ranges) {
		for(int i = 0; i < ranges.size(); i++) {
			ObjectPair range = (ObjectPair)ranges.elementAt(i);
			int orgsize = ranges.size();
			for(int j = i + 1; j < ranges.size(); j++) {
				ObjectPair nextrange = (ObjectPair)ranges.elementAt(j);
				// Skip when this range starts more than one past the other's end, or (below) ends
				// more than one before its start.
				if(((BigDecimal)range.obj1).compareTo(((BigDecimal)nextrange.obj2).add(new BigDecimal(1))) > 0) {
					continue;
				}
				if(((BigDecimal)range.obj2).compareTo(((BigDecimal)nextrange.obj1).subtract(new BigDecimal(1))) < 0) {
					continue;
				}
				if( ((BigDecimal)range.obj1).compareTo((BigDecimal)nextrange.obj1) > 0 ) {
					range.obj1 = (BigDecimal)nextrange.obj1;
				}
				if( ((BigDecimal)range.obj2).compareTo((BigDecimal)nextrange.obj2) < 0 ) {
					range.obj2 = (BigDecimal)nextrange.obj2;
				}
				ranges.remove(j);
				j--; // the element moved into j shall be checked too
			}
			if(orgsize != ranges.size()) { // the i shall be checked again
				i--;
			}
		}
    	return ranges;
	}	

	/**
	 * For each excepted range, every current range is kept whole if disjoint, or cut into the
	 * parts below obj1 - 1 and above obj2 + 1; the result feeds the next excepted range. For
	 * example, [1,10] minus [4,6] gives [1,3] and [7,10]. With no excepted ranges, the input
	 * Vector itself is returned.
	 */
	public static Vector getNotUsedRanges(Vector oldRanges, Vector exceptedRanges) {
		if(exceptedRanges.size() == 0) {
			return oldRanges;
		}
		Vector newRanges = new Vector();
		for( ObjectPair exceptRange : (Vector<ObjectPair>)exceptedRanges) {
			for( ObjectPair oldRange   : (Vector<ObjectPair>)oldRanges) {
				if(((BigDecimal)oldRange.obj1).compareTo((BigDecimal)exceptRange.obj2) > 0) {
					newRanges.add(oldRange);
					continue;
				}
				if(((BigDecimal)oldRange.obj2).compareTo((BigDecimal)exceptRange.obj1) < 0) {
					newRanges.add(oldRange);
					continue;
				}
				if(((BigDecimal)oldRange.obj1).compareTo((BigDecimal)exceptRange.obj1) < 0) {
					newRanges.add(new ObjectPair(oldRange.obj1, ((BigDecimal)exceptRange.obj1).subtract(new BigDecimal(1))));
				}
				if(((BigDecimal)oldRange.obj2).compareTo((BigDecimal)exceptRange.obj2) > 0) {
					newRanges.add(new ObjectPair(((BigDecimal)exceptRange.obj2).add(new BigDecimal(1)), oldRange.obj2));
				}
			}
			oldRanges = newRanges;
			newRanges = new Vector();
		}
		return oldRanges;
	}	

	public static boolean isInRanges(Vector ranges, ObjectPair number) {
		// compactRanges merges the caller's Vector in place; the test then needs one merged range
		// that covers the whole pair from obj1 to obj2.
		ranges = compactRanges(ranges);
		for( ObjectPair range : (Vector<ObjectPair>)ranges) {
			if(((BigDecimal)range.obj1).compareTo((BigDecimal)number.obj1) <= 0 &&
					((BigDecimal)range.obj2).compareTo((BigDecimal)number.obj2) >= 0) {
				return true;
			}
		}
		return false;
	}
	
    /**
     * Null or malformed input falls back to defValue, since parseInt throws NumberFormatException
     * for both.
     */
    public static int stringToInt(String strValue, int defValue) {
        int iResult = defValue;
        try {
            iResult = Integer.parseInt(strValue);
        }
        catch (Exception e) {
            iResult = defValue;
        }
        return iResult;
    }
    
    public static int stringToInt( String strValue) {
        return stringToInt(strValue,0);
    }
    
    public static long stringToLong(String strValue, long defValue) {
        long iResult = defValue;
        try {
            iResult = Long.parseLong(strValue);
        }
        catch (Exception e) {
            iResult = defValue;
        }
        return iResult;
    }
    
    public static long stringToLong(String strValue) {
        return stringToLong(strValue,0);
    }

    public static double stringToDouble(String strValue, double defValue) {
        double iResult = defValue;
        try {
            iResult = Double.parseDouble(strValue);
        }
        catch (Exception e) {
            iResult = defValue;
        }
        return iResult;
    }
    
    public static double stringToDouble(String strValue) {
         return stringToDouble(strValue, 0.0);
    }

    /**
     * defRangeValue holds the minimum, the maximum and the default, in that order, so it needs at
     * least three elements; the default is clamped too.
     */
    public static int stringToInt(String strText, int[] defRangeValue) {
        int iResult = 0;
        try {
            iResult = Integer.parseInt(strText);
        }
        catch (Exception e) {
            iResult = defRangeValue[2];
        }

        if (iResult < defRangeValue[0]) {
            iResult = defRangeValue[0];
        }
        if (iResult > defRangeValue[1]) {
            iResult = defRangeValue[1];
        }
        return iResult;
    }

	public static String wildcard2Regex(String str) {
		// Backslashes are doubled first so that the backslashes added by the later escapes are not
		// doubled again.
		str = str.replaceAll("\\\\", "\\\\\\\\");
		str = str.replaceAll("\\+", "\\\\+");
		str = str.replaceAll("\\.", "\\\\.");
		str = str.replaceAll("\\(", "\\\\(");
		str = str.replaceAll("\\)", "\\\\)");
		// Only \ + . ( ) are escaped; other regex metacharacters such as [ ] ^ $ | pass through.
		// "a*.txt" becomes "^(a.*\.txt)$".
		str = str.replaceAll("\\*", ".*");
		str = str.replaceAll("\\?", ".");
		str = "^(" + str + ")$";
		return str;
	}
	
	/**
	 * timel is in seconds; hours do not wrap at 24, so 90061 gives "25:01:01".
	 */
	public static String getTimeStr(long timel) {
		String result = "";
		long houTime = timel/3600;
		long minTime = (timel%3600)/60;
		long secTime = (timel%60);
		if(houTime < 10) {
			result = "0" + houTime;
		}
		else {
			result = "" + houTime;
		}
		if(minTime < 10) {
			result = result + ":0" + minTime;
		}
		else {
			result = result + ":" + minTime;
		}
		if(secTime < 10) {
			result = result + ":0" + secTime;
		}
		else {
			result = result + ":" + secTime;
		}
		return result;
	}
	/**
	 * Builds exactly len decimal digits from SecureRandom in blocks of ten; each block is
	 * truncated and left-padded with zeros by fill. A len of 0 or less gives "".
	 */
	public static String getRandomPw(int len) {
		Random rand = new SecureRandom();
		String result = "";
		for(; len/10 > 0; len -= 10) {
			long l = (long)(rand.nextDouble()*Math.pow(10, 10));
			String str = String.valueOf(l);
			result = result.concat(fill(str,10));
		}
		if(len > 0) {
			long l = (long)(rand.nextDouble() * Math.pow(10, len));
			String str = String.valueOf(l);
			result = result.concat(fill(str,len));
		}
		return result;
	}
	public static String getNextNum(String num) {
		BigDecimal bd = new BigDecimal(num);
		BigDecimal temp = new BigDecimal(1);
		// Adds one and pads back to the original width: "0099" becomes "0100", but "99" becomes
		// "100". A non-numeric string throws NumberFormatException.
		num = fill(bd.add(temp).toString(), num.length());
		return num;
	}
	/**
	 * Only pads with leading zeros; a string longer than len is returned unchanged, not cut.
	 */
	public static String fill(String str, int len) {
		int slen = str.length();
		if(len > slen) {
			for(int k = 0; k < (len - slen); k++) {
				str = "0" + str;
			}
		}
		return str;
	}
	public static String replaceString(String susStr, String subStr, String sep, String newStr) {
		// sep is quoted, so it splits as a literal; String.split also drops trailing empty tokens.
		String[] usrVec = susStr.split(Pattern.quote(sep));
		StringBuffer usrStrBuffer = new StringBuffer();
		for(int i = 0; i < usrVec.length; i++) {
			// Tokens equal to subStr are replaced by newStr, or dropped when newStr is null:
			// ("a,b,c", "b", ",", "x") gives "a,x,c".
			if(!usrVec[i].equals(subStr)) {
				usrStrBuffer.append(usrVec[i]).append(sep);
			}
			else if(newStr != null) {
				usrStrBuffer.append(newStr).append(sep);
			}
		}
		String result = usrStrBuffer.toString();
		if(result.endsWith(sep)) {
			result = result.substring(0, result.length() - sep.length());
		}
		return result;
	}
	public static String removeString(String susStr, String subStr, String sep) {
		return replaceString(susStr, subStr, sep, null);
	}
	
	public static String sortString(String str, char s) {
		// The TreeSet sorts lexically and drops duplicates, so "b,a,b" becomes "a,b".
		TreeSet orgSet = new TreeSet();
		stringToCollection(str, s, orgSet);
		return collectionToString(orgSet, s);
	}
	
	public static String encodeSqlString(String str) {
		if(str != null) {
			// Quote, double quote and backslash become spaces; then * and ? become the SQL LIKE
			// wildcards % and _. A null str gives the text 'null' in quotes.
			str = str.replace('\'', ' ');
			str = str.replace('"', ' ');
			str = str.replace('\\', ' ');
			str = str.replace('*', '%');
			str = str.replace('?', '_');
		}
		return "'" + str + "'";
	}
	
	public static String encodingString(String str, String inCode, String outCode) {
		try{
			// Re-reads the bytes of str in inCode as if they were outCode text; an unknown charset
			// name returns str unchanged.
			byte[] temp = str.getBytes(inCode);
			return new String(temp, outCode);
		} catch (UnsupportedEncodingException e) {
			return str;
		}
	}
	
	// escapes every char that is not a letter or digit, like JavaScript escape()
	public static String escape(String s) {
		StringBuffer sbuf = new StringBuffer();
		sbuf.ensureCapacity(s.length()*6);
		for (int i=0; i<s.length(); i++) {
			char ch = s.charAt(i);
			if (Character.isDigit(ch) || Character.isLowerCase(ch) || Character.isUpperCase(ch)) {
				sbuf.append(ch);
			} else if (ch < 0x100) {
				sbuf.append("%");
				if (ch < 0x10) {
					sbuf.append("0");
				}
				sbuf.append(Integer.toString((int)ch, 16));
			} else {
				sbuf.append("%u");sbuf.append(fill(Integer.toString((int)ch, 16), 4));
			}
		}
		return sbuf.toString();
	}
	
	/**
	 * Reverses escape: %u is followed by four hex digits, any other % by two, and text between
	 * escapes is copied in chunks up to the next %. A % near the end without enough digits throws
	 * StringIndexOutOfBoundsException.
	 */
	public static String unescape(String s) {
		StringBuffer sbuf = new StringBuffer();
		sbuf.ensureCapacity(s.length());
		int ii;
		int i = 0;
		while (i < s.length()) {
			ii = s.indexOf("%", i);
			if (ii == i) {
				if (s.charAt(ii+1) == 'u') {
					char ch = (char)Integer.parseInt(s.substring(ii+2, ii+6), 16);
					sbuf.append(ch);
					i = ii + 6;
				} else {
					char ch = (char)Integer.parseInt(s.substring(ii+1, ii+3), 16);
					sbuf.append(ch);
					i = ii + 3;
				}
			} else if (ii == -1) {
				sbuf.append(s.substring(i));
				i=s.length();
			} else {
				sbuf.append(s.substring(i, ii));
				i = ii;
			}
		}
		return sbuf.toString();
	}
	
	public static String encodeURIComponent(String component) {
		try {
			// URLEncoder uses form encoding, so spaces become '+' rather than "%20".
			return URLEncoder.encode(component, "utf-8");
		} catch (Exception ex) {
			return component;
		}
	}
	
	public static String decodeURIComponent(String component) {
		if (component == null) {
			return "";
		}
		try {
			// Malformed percent escapes make URLDecoder throw IllegalArgumentException, and the
			// input is returned as is.
			return URLDecoder.decode(component, "utf-8");
		} catch (Exception ex) {
			return component;
		}
	}
	
	public static String nonNullString(String org) {
		if(org == null) {
			return "";
		}
		return org;
	}
	
	public static String nonNullStringValueAt(String[] values, int index) {
		// An index past the end gives ""; a negative index still throws.
		if(values.length <= index) {
			return "";
		}
		if(values[index] == null) {
			return "";
		}
		return values[index];
	}
	
	public static int countStringChar(String org, char ch) {
		int count = 0;
		for(int i = 0; i < org.length(); i++) {
			if(org.charAt(i) == ch) {
				count++;
			}
		}
		return count;
	}
	
	public static Vector convertVecStringToVecBigDecimal(Vector src) {
		Vector result = new Vector();
		// Parses both String halves of each pair into a new BigDecimal pair, the form the range
		// methods expect.
		for(ObjectPair obj : (Vector<ObjectPair>)src) {
			ObjectPair newObj = new ObjectPair();
			newObj.obj1 = new BigDecimal((String)obj.obj1);
			newObj.obj2 = new BigDecimal((String)obj.obj2);
			result.add(newObj);
		}
		return result;
	}
	
	public static boolean sleep(long millis) {
		try {
			// Returns false when Thread.sleep throws, for example when interrupted or given a
			// negative value.
			Thread.sleep(millis);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	public static void stringToCollection(String strValue, Collection col) {
		CommonAlgorithm.stringToCollection(strValue, ',', col);
	}
	
	public static void stringToCollection(String strValue, char delim, Collection col) {
		// The collection is cleared first. Each token is trimmed, and empty tokens between
		// adjacent delimiters are kept, but a trailing empty piece is not: "a, b,,c," gives [a, b,
		// "", c].
		col.clear();
		int pos = 0;
		while ((pos = strValue.indexOf(delim,pos)) >= 0) {
			col.add(strValue.substring(0,pos).trim());
			strValue = strValue.substring(pos+1);
			pos=0;
		}
		if (strValue.length() > 0) {
			col.add(strValue.substring(0,strValue.length()).trim());
		}
	}
	public static String trimDelim(String str) {
		return trimDelim(str, ',');
	}
	/**
	 * Normalises the spacing around delimiters: " a , b " becomes "a,b".
	 */
	public static String trimDelim(String str, char delim) {
		Vector vector = new Vector();
		stringToCollection(str, delim, vector);
		return collectionToString(vector, delim);
	}
	public static String collectionToString(Collection vecStr) {
		return collectionToString(vecStr, ',');
	}
	public static String collectionToString(Collection vecStr, char delim) {
		StringBuffer strbuf = new StringBuffer();
		for (Object obj : vecStr) {
			// Every element is followed by delim; the last delim is cut unless the text is just
			// one delim or ends with two, so [a, b] gives "a,b" and [a, ""] gives "a,,".
			strbuf.append(obj.toString()).append(delim);
		}
		String str = strbuf.toString();
		if (str.length() != 0
				&& !str.equals("" + delim)
				&& !str.endsWith("" + delim + delim)) {
			str = str.substring(0, str.length() - 1);
		}
		return str;
	}
	
	public static boolean collectionContainString(Collection vecStr, String s) {
		for(Object obj : vecStr) {
			// Each element's text must fully match s as a regex; collectionMatchString below
			// instead treats each element as the pattern applied to s.
			if(obj.toString().matches(s)) {
				return true;
			}
		}
		return false;
	}
	public static boolean collectionMatchString(Collection vecStr, String s) {
		for(Object obj : vecStr) {
			if (s.matches(obj.toString())) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Fixes the number of decimals: 2 gives "#0.00", which formats 3.14159 as "3.14".
	 */
	public static DecimalFormat getDecimalFormat(int decimalDigital) {
		String format = "#0.";
		for (int i = 0; i < decimalDigital; i++) {
			format += "0";
		}
		return new DecimalFormat(format);
	}
	public static String getDateFormatString(int time_unit)
	{
		String format = "yyyy-MM-dd HH:mm:ss";
		switch (time_unit)
	    {
	        case Calendar.YEAR:
	            format = "yyyy";
	            break;
	        case Calendar.MONTH:
	            format = "yyyy-MM";
	            break;
	        case Calendar.DAY_OF_MONTH:
	            format = "yyyy-MM-dd";
	            break;
	        case Calendar.HOUR_OF_DAY:
	            format = "yyyy-MM-dd HH";
	            break;
	        case Calendar.MINUTE:
	            format = "yyyy-MM-dd HH:mm";
	            break;
	        case Calendar.SECOND:
	            format = "yyyy-MM-dd HH:mm:ss";
	            break;
	        // Unknown units fall back to the full date-and-seconds pattern.
	        default:
	            format = "yyyy-MM-dd HH:mm:ss";
	    }
	    return format;
	}
	public static String byteToHex(byte[] b){
		int len = b.length;
		StringBuffer hex = new StringBuffer(len << 1);
		
		for (int i = 0; i < len; i++) {
			int temp = b[i];
			// Adds 256 to negative bytes to map them to 0..255; each byte then gives two lowercase
			// hex digits, so {-1, 10} becomes "ff0a".
			while (temp < 0) {
				temp += 256;
			}
			if (temp < 16) {
				hex.append("0");
			}
			hex.append(Integer.toString(temp, 16));
		}
		
		return hex.toString();
	}
    
    /**
     * Reads two hex characters per byte; an odd-length string throws on the last pair.
     */
    public static byte[] hex2Byte(String hex) {
		byte[] barray = hex.getBytes();
		int len = barray.length;
		byte[] result = new byte[len/2];
		for (int i = 0; i < len; i+=2) {
			String subHex = new String(barray, i, 2);
			result[i/2] = (byte)(Integer.parseInt(subHex, 16));
		}
		return result;
	}
    public static String desEncrypto(String key, String content) {
    	try {
			// DESKeySpec uses the first 8 bytes of the key and throws for shorter keys; any
			// failure is traced and "" is returned. The ciphertext comes back as hex from
			// byteToHex.
			SecretKey deskey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
	        Cipher cipher = Cipher.getInstance("DES");
	        cipher.init(Cipher.ENCRYPT_MODE,deskey);
	        return byteToHex(cipher.doFinal(content.getBytes()));
    	}
    	catch (Exception e) {
    		Trace.println(e);
    	}
    	return "";
    }
    
    public static String desDecrypto(String key, String hex) {
    	try {
    		SecretKey deskey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
	        Cipher cipher = Cipher.getInstance("DES");
	        cipher.init(Cipher.DECRYPT_MODE, deskey);
	        // Reverses desEncrypto: hex to bytes, decrypt, then decode with the platform default
	        // charset.
	        return new String(cipher.doFinal(hex2Byte(hex)));
    	}
    	catch (Exception e) {
    		Trace.println(e);
    	}
    	return "";
    }
    
    public static int convertStringToIntMask(String vecIntStr, String delim) {
    	int result = 0;
    	int iVal = 0;
    	// split treats delim as a regex. Tokens 0..31 set that bit and unparseable ones default to
    	// 32, which is skipped, so "0,3,5" gives 41. A negative value also passes the check, and
    	// Java masks the shift distance to five bits.
    	for(String sVal : vecIntStr.split(delim)) {
    		iVal = stringToInt(sVal, 32);
    		if(iVal < 32) {
    			result |= 1<<iVal;
    		}
    	}
    	return result;
    }
    
    /**
     * Lists the set bits in ascending order: 41 gives "0,3,5".
     */
    public static String convertIntMaskToString(int intMask, String delim) {
    	StringBuffer strbuf = new StringBuffer();
    	for(int i = 0; i < 32; i++) {
    		if((intMask&(1<<i)) != 0) {
    			strbuf.append(i).append(delim);
    		}
    	}
    	if(strbuf.length() == 0) {
    		return "";
    	}
    	else {
    		return strbuf.substring(0, strbuf.length() - delim.length());
    	}
    }
	public static Vector findIps(String src) {
		Vector ips = new Vector();
		if(src == null) {
			return ips;
		}
		int ip = -1;
		int pcount = 0;
		for(int i = 0; i < src.length(); i++) {
			char ch = src.charAt(i);
			if(Character.isDigit(ch)) {
				if(ip == -1) {
					ip = i;
				}
			}
			else if(ch == '.') {
				pcount++;
			}
			else {
				if(ip != -1 && pcount == 3) { // Is there a potential ip
					ips.add(src.substring(ip, i));
				}
				ip = -1;
				pcount = 0;
			}
		}
		if(ip != -1 && pcount == 3) { // ends with ip
			ips.add(src.substring(ip, src.length()));
		}
		return ips;
	}
	public static InputStream getResourceAsStream(String resource) {
		// The context class loader returns null when the resource is not found.
		return Thread.currentThread().getContextClassLoader().getResourceAsStream(resource);
	}
	/**
	 * getPercentString(1, 3) gives "1(33.333%)"; when total is zero or less, only the count is
	 * printed, which avoids dividing by zero.
	 */
	private static final DecimalFormat percentFormat = new DecimalFormat(",##0.000");
	public static String getPercentString(int val, int total) {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append(val);
		if(total > 0) {
			strBuf.append("(")
				  .append(percentFormat.format(val * 100.0 / total))
				  .append("%)");
		}
		return strBuf.toString();
	}
	public static InputStream getResourceConfigFile(String resource) throws FileNotFoundException {
		File confFile = null;
		// first look for the file under ../etc
		if((confFile = new File("../etc/"+ resource)) != null && confFile.isFile()) {
			return new FileInputStream(confFile);
		}
		// then fall back to the classpath resource
		return CommonAlgorithm.getResourceAsStream("resource/" + resource);
	}
	public static boolean hasWildCard(String info) {
		if(info.indexOf("*") < 0 && info.indexOf("?") < 0) {
			return false;
		}
		else {
			return true;
		}
	}
	/**
	 * A value with * or ? gives "col like '...' AND "; otherwise the comma list is trimmed,
	 * deduplicated and sorted into "col in ('a','b') AND ". The trailing AND lets the next
	 * condition be appended; makeStringWhereSql2 puts the AND first instead.
	 */
	public static String makeStringWhereSql(String colName, String colValue) {
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append(colName);
		if(hasWildCard(colValue)) {
			sqlBuffer.append(" like ")
					 .append(encodeSqlString(colValue))
					 .append(" AND ");
		}
		else {
			sqlBuffer.append(" in (");
			TreeSet strSet = new TreeSet();
			stringToCollection(colValue, strSet);
			if(strSet.isEmpty()) {
				// refuse everything
				sqlBuffer.append(encodeSqlString(""))
						 .append(",");
			}
			for(String tempStr : (TreeSet<String>)strSet) {
				sqlBuffer.append(encodeSqlString(tempStr))
						 .append(",");
			}
			// Removes the last comma; the empty-set branch adds '' first, so there is always a
			// comma to remove rather than the opening parenthesis.
			sqlBuffer.deleteCharAt(sqlBuffer.length() - 1);
			sqlBuffer.append(") AND ");
		}
		return sqlBuffer.toString();
	}
	public static String makeStringWhereSql2(String colName, String colValue) {
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append(" AND ").append(colName);
		if(hasWildCard(colValue)) {
			sqlBuffer.append(" like ")
					 .append(encodeSqlString(colValue))
					 .append(" ");
		}
		else {
			sqlBuffer.append(" in (");
			TreeSet strSet = new TreeSet();
			stringToCollection(colValue, strSet);
			if(strSet.isEmpty()) {
				// refuse everything
				sqlBuffer.append(encodeSqlString(""))
						 .append(",");
			}
			for(String tempStr : (TreeSet<String>)strSet) {
				sqlBuffer.append(encodeSqlString(tempStr))
						 .append(",");
			}
			sqlBuffer.deleteCharAt(sqlBuffer.length() - 1);
			sqlBuffer.append(") ");
		}
		return sqlBuffer.toString();
	}
    /**
     * Maps a package name to the rpm output; a failed query is cached as "" too, so the command is
     * not run again for that name.
     */
    private static HashMap installDateCache = new HashMap();
    public static String getRpmInstallDate(String pkgName)
    {
    	String installDate;
    	if((installDate = (String)CommonAlgorithm.installDateCache.get(pkgName)) != null) {
    		return installDate;
    	}
    	installDate = "";
    	try {
    		// The array form runs rpm directly without a shell; the query format prints only the
    		// package's INSTALLTIME tag. A missing output line makes readLine return null, and the
    		// resulting exception is caught, leaving "".
    		String[] cmd = {"/bin/rpm", "--qf", "%{INSTALLTIME}", "-q", pkgName};
			Process process = Runtime.getRuntime().exec(cmd);
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
				installDate = reader.readLine().trim();
			} finally {
				process.destroy();
			}
		} catch (Exception e) {
			Trace.println(e);
		}
		CommonAlgorithm.installDateCache.put(pkgName, installDate);
		return installDate;
    }
    
    
    /**
     * An existing file is returned as is; otherwise missing parent directories are created first,
     * and null is returned if they cannot be made or createNewFile throws.
     */
    public static File createFile(String filePath) {
    	File newFile = new File(filePath);
    	if(newFile.exists()) {
    		return newFile;
    	}
    	else {
    		File fileParent = null;
    		if(   (fileParent = new File(newFile.getAbsoluteFile().getParent())).exists()
    				|| fileParent.mkdirs()) {
    			try {
					newFile.createNewFile();
				} catch (IOException e) {
					return null;
				}
				return newFile;
    		}
    		else {
    			return null;
    		}
    	}
    }
}
