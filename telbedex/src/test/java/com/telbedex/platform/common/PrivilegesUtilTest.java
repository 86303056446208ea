/*
 * Tests PrivilegesUtil's static state. It covers privileges restored from text for a set of
 * licence numbers, how two privilege levels combine, and writing a privilege map to text and
 * reading it back.
 */
package com.telbedex.platform.common;

import static org.junit.Assert.*;
import static com.telbedex.platform.common.PrivilegesUtil.*;

import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;

public class PrivilegesUtilTest
{
	@Test
	public void restoredPrivilegesDecideEachResource()
	{
		// The text format here is class;resource:level$resource:level, with classes separated by
		// commas. The asserts read level 0 as WRITABLE, 1 as READONLY and 2 as HIDE. Unlisted
		// classes and resources are HIDE, and the set holds the allowed licence numbers.
		restorePrivileges("Cdr;query:0$export:1,Gateway;edit:2", new HashSet(List.of(1, 2)), false);
		assertEquals(WRITABLE, classPrivilegeType("Cdr", "query"));
		assertEquals(READONLY, classPrivilegeType("Cdr", "export"));
		assertEquals(HIDE, classPrivilegeType("Gateway", "edit"));
		assertEquals(HIDE, classPrivilegeType("Cdr", "delete"));
		assertEquals(HIDE, classPrivilegeType("Phone", "query"));
		assertTrue(licenseAllowed(2));
		assertFalse(licenseAllowed(3));

		// With the flag true and nothing listed, an unlisted resource is WRITABLE, and the empty
		// set allows no licence.
		restorePrivileges("", new HashSet(), true);
		assertEquals(WRITABLE, classPrivilegeType("Phone", "query"));
		assertFalse(licenseAllowed(2));
	}

	@Test
	public void firstPrivilegeRestrictsTheSecond()
	{
		// WRITABLE first lets HIDE through, READONLY first gives READONLY even over HIDE, and HIDE
		// first gives HIDE.
		assertEquals(HIDE, mixedPrivilege(WRITABLE, HIDE));
		assertEquals(READONLY, mixedPrivilege(READONLY, HIDE));
		assertEquals(HIDE, mixedPrivilege(HIDE, WRITABLE));
	}

	@Test
	public void privilegeMapStringReadsBack()
	{
		TreeMap map = new TreeMap();
		saveClassPrivilege(map, "Cdr", new UiClassPrivilege("Cdr", "query", WRITABLE));
		saveClassPrivilege(map, "Cdr", new UiClassPrivilege("Cdr", "export", READONLY));
		saveClassPrivilege(map, "Gateway", new UiClassPrivilege("Gateway", "edit", HIDE));
		String text = privilegeMapToString(map);
		// export comes before query even though it was saved after it. Every resource entry ends
		// with $, and every class ends with a comma.
		assertEquals("Cdr;export:1$query:0$,Gateway;edit:2$,", text);

		TreeMap restored = new TreeMap();
		restoreClassPrivileges(text, restored);
		assertEquals(text, privilegeMapToString(restored));
	}
}
