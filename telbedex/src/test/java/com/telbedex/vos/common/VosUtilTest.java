/*
 * Checks VosUtil's text format for IVR service menus: parsing blocks that begin with index lines
 * into InfoIvrServiceMenu objects, writing them back, and ordering menus by flow index. Reading
 * keeps the file's order, while writing is expected to start from menu 1 and to reproduce itself
 * when read again.
 */
package com.telbedex.vos.common;

import static org.junit.Assert.*;

import com.telbedex.interfacef.vos.InfoIvrServiceMenu;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class VosUtilTest
{
	/**
	 * Menu 1.2 comes before menu 1, so the write-back check can show reordering. A blank line
	 * separates blocks, and the lines after performAction=do_case belong to that action.
	 */
	static final String MENUS = "index:1.2\n"
			+ "identification=sub\nname=Sub\naudio=sub.wav\n"
			+ "timeout=-1\nrecordKey=0\npostCleanDtmf=0\npreCleanDtmf=0\n"
			+ "performAction=do_jump:1\n"
			+ "\n"
			+ "index:1\n"
			+ "identification=main\nname=Main\naudio=welcome.wav\n"
			+ "capture=dtmf,dtmfKeyNum=1,receive=1;2,interrupt=*\n"
			+ "timeout=5\nrecordKey=3\npostCleanDtmf=1\npreCleanDtmf=0\n"
			+ "timeoutAction=play:5,hangup:3,2\n"
			+ "performAction=do_case\n"
			+ "1:do_jump:1.2\n"
			+ "2:do_hangup\n";

	static Vector read(String text)
	{
		Vector menus = new Vector();
		VosUtil.buildIvrServiceMenus(new BufferedReader(new StringReader(text)), menus);
		return menus;
	}

	@Test
	public void menusAreReadAndWrittenBackTheSame()
	{
		Vector menus = read(MENUS);
		assertEquals(2, menus.size());
		InfoIvrServiceMenu jump = (InfoIvrServiceMenu) menus.get(0);
		// Menus stay in the order they were read.
		assertEquals("1.2", jump.flowIndex);
		assertEquals("do_jump", jump.action);
		// Everything after the action name, colon included, becomes the parameter.
		assertEquals(":1", jump.actionParameter);

		InfoIvrServiceMenu main = (InfoIvrServiceMenu) menus.get(1);
		assertEquals("Main", main.name);
		// The capture line splits into dtmfKeyNum, the receive keys and the interrupt keys.
		assertEquals(1, main.acceptKeyLength);
		assertEquals("1;2", main.acceptKeyes);
		assertEquals("*", main.interruptKeyes);
		assertEquals(5, main.timeout);
		assertEquals(3, main.recordKey);
		// timeoutAction=play:5,hangup:3,2 splits into play with :5, then hangup with :3, then a
		// limit of 2.
		assertEquals("play", main.timeoutAction);
		assertEquals(":5", main.timeoutActionParameter);
		assertEquals("hangup", main.timeoutLimitAction);
		assertEquals(":3", main.timeoutLimitActionParameter);
		assertEquals(2, main.timeoutLimit);
		assertEquals("do_case", main.action);
		// Continuation lines are joined, each ending in CRLF.
		assertEquals("1:do_jump:1.2\r\n2:do_hangup\r\n", main.actionParameter);

		String written = VosUtil.buildIvrServiceMenues(menus);
		assertTrue(written.startsWith("index:1\r\n"));
		// Writing, reading and writing again gives identical text.
		assertEquals(written, VosUtil.buildIvrServiceMenues(read(written)));
	}

	static InfoIvrServiceMenu menu(String flowIndex)
	{
		InfoIvrServiceMenu menu = new InfoIvrServiceMenu();
		menu.flowIndex = flowIndex;
		return menu;
	}

	@Test
	public void menusSortBySegmentNumbers()
	{
		InfoIvrServiceMenu one = menu("1"), oneTwo = menu("1.2"), oneTen = menu("1.10");
		Vector menus = new Vector(List.of(oneTen, one, oneTwo));
		// Segments compare as numbers: 10 > 2, so 1.10 sorts after 1.2 even though it would come
		// first as plain text, and 1 precedes both.
		menus.sort(VosUtil.ComparatorInfoIvrServiceMenu.instance());
		assertEquals(List.of(one, oneTwo, oneTen), menus);
	}
}
