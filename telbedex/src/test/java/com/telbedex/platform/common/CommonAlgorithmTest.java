/*
 * Unit tests for CommonAlgorithm's statically imported helpers. They cover BigDecimal range lists
 * held as ObjectPair items in a Vector, day and month bounds in a time zone, string splitting,
 * replacing and escaping, bit masks, filling table rows from a pattern, file creation, a DES round
 * trip and SQL WHERE fragments. The small builders turn flat int pairs into ranges and turn
 * results back into "from-to" text or a single column, so the assertions compare plain lists.
 */
package com.telbedex.platform.common;

import static org.junit.Assert.*;
import static com.telbedex.platform.common.CommonAlgorithm.*;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

import org.junit.Test;

public class CommonAlgorithmTest
{
	static ObjectPair range(int from, int to)
	{
		return new ObjectPair(new BigDecimal(from), new BigDecimal(to));
	}

	/**
	 * Reads bounds in (from, to) pairs; an odd count throws ArrayIndexOutOfBoundsException on the
	 * last pair.
	 */
	static Vector ranges(int... bounds)
	{
		Vector ranges = new Vector();
		for (int i = 0; i < bounds.length; i += 2)
			ranges.add(range(bounds[i], bounds[i + 1]));
		return ranges;
	}

	static List text(Vector ranges)
	{
		List text = new ArrayList();
		for (Object range : ranges)
			text.add(((ObjectPair) range).obj1 + "-" + ((ObjectPair) range).obj2);
		return text;
	}

	@Test
	public void numberRanges()
	{
		// Overlapping and adjacent ranges merge and come back sorted. 6-10 and 8-12 overlap into
		// 6-12, which touches 1-5 and becomes 1-12, while 20-30 stays apart.
		assertEquals(List.of("1-12", "20-30"), text(compactRanges(ranges(1, 5, 20, 30, 6, 10, 8, 12))));
		// The used ranges are cut out with their bounds excluded. 10-20 leaves 1-9, and 50-60
		// splits the rest into 21-49 and 61-100.
		assertEquals(List.of("1-9", "21-49", "61-100"),
				text(getNotUsedRanges(ranges(1, 100), ranges(10, 20, 50, 60))));
		// Both bounds count as inside, so 15 is in 10-20 and 21 is not. 15-25 is covered by 10-20
		// plus 21-30, but not by 10-20 plus 22-30, which leaves a gap at 21.
		assertTrue(isInRanges(new BigDecimal(15), ranges(10, 20)));
		assertFalse(isInRanges(new BigDecimal(21), ranges(10, 20)));
		assertTrue(isInRanges(ranges(10, 20, 21, 30), range(15, 25)));
		assertFalse(isInRanges(ranges(10, 20, 22, 30), range(15, 25)));
	}

	/**
	 * month is 1-based here and becomes Calendar's 0-based month. clear() zeroes the minutes,
	 * seconds and milliseconds first.
	 */
	static long at(TimeZone tz, int year, int month, int day, int hour)
	{
		GregorianCalendar cal = new GregorianCalendar(tz);
		cal.clear();
		cal.set(year, month - 1, day, hour, 0, 0);
		return cal.getTimeInMillis();
	}

	@Test
	public void dayAndMonthBoundsInAFixedTimeZone()
	{
		TimeZone shanghai = TimeZone.getTimeZone("Asia/Shanghai");
		long noon = at(shanghai, 2026, 3, 15, 12);
		// The second argument is a day offset from the given time's day. getTimeInDay is the time
		// since that day's midnight, 12 hours at noon.
		assertEquals(at(shanghai, 2026, 3, 15, 0), getDayTimeBegin(noon, 0, shanghai));
		assertEquals(at(shanghai, 2026, 3, 14, 0), getDayTimeBegin(noon, -1, shanghai));
		assertEquals(12 * 3600 * 1000L, getTimeInDay(noon, shanghai));

		TimeZone newYork = TimeZone.getTimeZone("America/New_York");
		long springForward = at(newYork, 2026, 3, 8, 12);
		// The chosen New York day has the spring daylight-saving jump. getDaySecond therefore
		// gives 23 hours, and the next day still begins at its own midnight.
		assertEquals(at(newYork, 2026, 3, 9, 0), getDayTimeBegin(springForward, 1, newYork));
		assertEquals(23 * 3600 * 1000L, getDaySecond(springForward, newYork));

		// getMonthTimeBegin takes no zone and uses the JVM default. The test sets that default and
		// restores it in finally so other tests see the old zone.
		TimeZone saved = TimeZone.getDefault();
		TimeZone.setDefault(shanghai);
		try
		{
			long january = at(shanghai, 2026, 1, 15, 12);
			// The month offset crosses year ends in both directions. One month back from January
			// gives the previous December 1, and two forward from November gives January 1 of the
			// next year.
			assertEquals(at(shanghai, 2025, 12, 1, 0), getMonthTimeBegin(january, -1));
			assertEquals(at(shanghai, 2026, 2, 1, 0), getMonthTimeBegin(january, 1));
			assertEquals(at(shanghai, 2027, 1, 1, 0), getMonthTimeBegin(at(shanghai, 2026, 11, 3, 0), 2));
		}
		finally
		{
			TimeZone.setDefault(saved);
		}
	}

	@Test
	public void stringHelpers()
	{
		Vector parts = new Vector();
		// Items are trimmed and an empty item between two commas is kept.
		stringToCollection("a, b,,c", ',', parts);
		assertEquals(List.of("a", "b", "", "c"), parts);
		assertEquals("a;b", collectionToString(List.of("a", "b"), ';'));
		// Replacing and removing act on whole separator-delimited items. The "|" case checks that
		// the separator is matched literally.
		assertEquals("1,9,3", replaceString("1,2,3", "2", ",", "9"));
		assertEquals("1,3", removeString("1,2,3", "2", ","));
		assertEquals("a|x|c", replaceString("a|b|c", "b", "|", "x"));
		// fill pads with leading zeros to the width. getNextNum adds one and keeps the width, so
		// 0099 becomes 0100.
		assertEquals("007", fill("7", 3));
		assertEquals("0100", getNextNum("0099"));

		// * becomes .*, ? becomes . and a dot is escaped, all anchored. 13*.? therefore needs a
		// literal dot followed by exactly one character.
		String regex = wildcard2Regex("13*.?");
		assertEquals("^(13.*\\..)$", regex);
		assertTrue("1380.5".matches(regex));
		assertFalse("1380x5".matches(regex));

		// A space becomes %20, and non-ASCII characters become %u plus four lowercase hex digits.
		// unescape restores the text.
		assertEquals("a%20b%u8bdd", escape("a b话"));
		assertEquals("a b话", unescape("a%20b%u8bdd"));
		assertEquals("%u05e9%u05dc%u05d5%u05dd", escape("\u05e9\u05dc\u05d5\u05dd"));
		assertEquals("\u05e9\u05dc\u05d5\u05dd", unescape(escape("\u05e9\u05dc\u05d5\u05dd")));

		// Each number sets that bit, the non-numeric "x" is skipped, and bit 31 makes the int
		// negative. Back to text, the set bits are listed from low to high, so 5 gives "0, 2".
		int mask = convertStringToIntMask("0,3,31,x", ",");
		assertEquals(1 | 8 | 1 << 31, mask);
		assertEquals("0,3,31", convertIntMaskToString(mask, ","));
		assertEquals("0, 2", convertIntMaskToString(5, ", "));

		// Returns each dotted address found in free text, in order, without the surrounding words
		// or punctuation.
		assertEquals(List.of("127.0.0.1", "127.0.0.22"), findIps("gw 127.0.0.1 and 127.0.0.22;"));
	}

	static Vector rows(Object... values)
	{
		Vector rows = new Vector();
		for (Object value : values)
			rows.add(new Vector(List.of(value)));
		return rows;
	}

	static List column(Vector rows)
	{
		List column = new ArrayList();
		for (Object row : rows)
			column.add(((Vector) row).get(0));
		return column;
	}

	@Test
	public void fillVectorWithPatternCountsOnFromTheFirstRow()
	{
		Vector rows = rows("A0098", "x", "y");
		// With true, each listed row after the first gets the next value counted from the first
		// one. A0098 gives A0099 then A0100, keeping the prefix and width.
		FillVectorWithPattern(rows, new int[] {0, 1, 2}, 0, true);
		assertEquals(List.of("A0098", "A0099", "A0100"), column(rows));

		// Counting follows the listed rows, not their positions. Row 2 gets 6, the value after 5,
		// and the unlisted row 1 keeps 0.
		rows = rows(5, 0, 0);
		FillVectorWithPattern(rows, new int[] {0, 2}, 0, true);
		assertEquals(List.of(5, 0, 6), column(rows));

		rows = rows("A1", "x", "y");
		// With false, the first value is copied unchanged into the listed rows.
		FillVectorWithPattern(rows, new int[] {0, 1, 2}, 0, false);
		assertEquals(List.of("A1", "A1", "A1"), column(rows));
	}

	@Test
	public void createFileTakesABareName()
	{
		// A name with no directory part must still produce an existing file; finally deletes it
		// even if the assertion fails.
		File file = createFile("createFileTest.tmp");
		try
		{
			assertTrue(file.exists());
		}
		finally
		{
			file.delete();
		}
	}

	@Test
	public void desRoundTripNeedsTheSameKey()
	{
		// The ciphertext is lowercase hex. Decrypting with a different key must not give back the
		// plaintext.
		String hex = desEncrypto("k3y-0001", "8613800000000");
		assertTrue(hex.matches("[0-9a-f]+"));
		assertEquals("8613800000000", desDecrypto("k3y-0001", hex));
		assertNotEquals("8613800000000", desDecrypto("other-02", hex));
	}

	@Test
	public void whereSqlUsesLikeForWildcardsAndInOtherwise()
	{
		// A value containing * becomes a like pattern with %. Otherwise comma-separated values
		// become a sorted, quoted in list, so "2,1" gives '1','2', and a single quote is replaced
		// by a space. Each fragment ends with " AND " so fragments can be chained.
		assertEquals("e164 like '139%' AND ", makeStringWhereSql("e164", "139*"));
		assertEquals("e164 in ('1','2') AND ", makeStringWhereSql("e164", "2,1"));
		assertEquals("e164 in ('') AND ", makeStringWhereSql("e164", ""));
		assertEquals("name in ('a b') AND ", makeStringWhereSql("name", "a'b"));
	}
}
