/*
 * Loads a GB2312-encoded table of "start,location" lines given out of order and checks lookups.
 * Each start number finds its own location, and 150 falls into the entry that starts at 100.
 */
package com.telbedex.platform.common;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class IPLocationTest
{
	@Test
	public void everyEntryStartFindsItsOwnLocation() throws Exception
	{
		IPLocation.loadIPLocation(new ByteArrayInputStream("300,d\n0,a\n100,b\n200,c\n".getBytes("gb2312")));
		assertEquals("a", IPLocation.getLocation(0));
		assertEquals("b", IPLocation.getLocation(100));
		assertEquals("b", IPLocation.getLocation(150));
		assertEquals("c", IPLocation.getLocation(200));
		assertEquals("d", IPLocation.getLocation(300));
	}
}
