package com.telbedex.platform.common;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class StringResourceTest
{
	static void load(String properties, String charset) throws Exception
	{
		assertTrue(StringResource.loadProperties(new ByteArrayInputStream(properties.getBytes(charset)),
				charset));
	}

	@Test
	public void formattedStringFillsCStyleArguments() throws Exception
	{
		load("greeting=%s has %d calls, %.1f minutes\n", "UTF-8");
		assertEquals("alice has 3 calls, 2.5 minutes",
				StringResource.getFormattedString("greeting", "alice", 3, 2.5));
		assertEquals("", StringResource.getFormattedString("greeting", "alice"));
	}
}
