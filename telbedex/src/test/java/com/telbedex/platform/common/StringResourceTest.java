/*
 * Loads a UTF-8 properties text once for the class. It then checks plain lookups, C-style
 * formatting, and the Types tables that take their labels from these strings.
 */
package com.telbedex.platform.common;

import static org.junit.Assert.*;

import com.telbedex.interfacef.common.Types;

import java.io.ByteArrayInputStream;

import org.junit.BeforeClass;
import org.junit.Test;

public class StringResourceTest
{
	@BeforeClass
	public static void load() throws Exception
	{
		// Only the keys these asserts need are defined. The numbered keys hold the schedule and
		// weekday labels that Types returns.
		String properties = "greeting=%s has %d calls, %.1f minutes\n"
				+ "title=话单查询\n"
				+ "ID_CLIENT_STRING487=每周\nID_CLIENT_STRING488=每月\nID_CLIENT_STRING489=每年\n"
				+ "ID_CLIENT_STRING490=星期一\nID_CLIENT_STRING496=星期日\n";
		assertTrue(StringResource.loadProperties(new ByteArrayInputStream(properties.getBytes("UTF-8")),
				"UTF-8"));
	}

	@Test
	public void loadedStringsReadInTheirCharsetAndMissingKeyGivesKey()
	{
		assertEquals("话单查询", StringResource.getString("title"));
		// A key with no entry comes back as the key itself.
		assertEquals("no.such.key", StringResource.getString("no.such.key"));
	}

	@Test
	public void formattedStringFillsCStyleArguments()
	{
		assertEquals("alice has 3 calls, 2.5 minutes",
				StringResource.getFormattedString("greeting", "alice", 3, 2.5));
		// Too few arguments for the format give an empty string instead of an exception.
		assertEquals("", StringResource.getFormattedString("greeting", "alice"));
	}

	@Test
	public void typeNamesComeFromLoadedStrings()
	{
		assertEquals("每月", Types.ScheduleType.toString(Types.ScheduleType.MONTHLY));
		assertEquals(Types.ScheduleType.YEARLY, Types.ScheduleType.toInt("每年"));
		// A code or label with no entry gives "" or -1. Weekdays run from 1 to 7, and 0 is not a
		// day.
		assertEquals("", Types.ScheduleType.toString(3));
		assertEquals(-1, Types.ScheduleType.toInt("每天"));
		assertEquals("星期日", Types.WeeklyDayType.toString(7));
		assertEquals(1, Types.WeeklyDayType.toInt("星期一"));
		assertEquals("", Types.WeeklyDayType.toString(0));
	}
}
