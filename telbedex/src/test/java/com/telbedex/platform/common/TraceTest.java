/*
 * Tests Trace's static settings with output going only to a fresh temporary file for each test.
 * The tests cover the mask and excluded packages that select lines, wrapping the file at a set
 * length, printing an object's public fields, and named timers. Because the state is shared by the
 * whole JVM, the After method turns file output off, screen output back on, and resets the mask to
 * all bits and the length to 1000 KiB.
 */
package com.telbedex.platform.common;

import static org.junit.Assert.*;

import com.telbedex.interfacef.common.Info;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TraceTest
{
	private File file;

	static class Quiet
	{
		static void say()
		{
			Trace.println(Trace.MASK_ERROR, "quiet line");
		}
	}

	@Before
	public void toFreshFile() throws Exception
	{
		file = File.createTempFile("trace", ".txt");
		// createTempFile reserves a unique name; deleting it means traceFile starts from no
		// existing file.
		file.delete();
		assertTrue(Trace.traceFile(file.getPath()));
		Trace.toScreen(false);
		Trace.toFile(true);
	}

	@After
	public void restore()
	{
		Trace.toFile(false);
		Trace.toScreen(true);
		Trace.traceMask(-1);
		Trace.traceFileLength(1000 * 1024);
		file.delete();
	}

	private String written() throws Exception
	{
		return new String(Files.readAllBytes(file.toPath()));
	}

	@Test
	public void maskAndExcludedPackagesChooseWhatIsTraced() throws Exception
	{
		// Only ERROR and SQL lines pass, so the INFORMATION line is dropped. Quiet's class is
		// excluded, so its error line is dropped as well. Each written line names the calling
		// class followed by " Line ".
		Trace.traceMask("ERROR,SQL");
		Trace.addInvalidPackage(Quiet.class.getName());
		Trace.println(Trace.MASK_SQL, "sql line");
		Trace.println(Trace.MASK_INFORMATION, "info line");
		Trace.println(Trace.MASK_ERROR, "error line");
		Quiet.say();
		String text = written();
		assertTrue(text.contains(getClass().getName() + " Line "));
		assertTrue(text.contains("sql line\n"));
		assertTrue(text.contains("error line\n"));
		assertFalse(text.contains("info line"));
		assertFalse(text.contains("quiet line"));
	}

	@Test
	public void fileWrapsToItsStartAtTheLength() throws Exception
	{
		// Six lines of more than 120 characters exceed 1024 bytes, so writing restarts at the
		// file's start. The first line then holds "wrap 5", "wrap 4" remains further in, and "wrap
		// 0" has been overwritten.
		Trace.traceFileLength(1024);
		String padding = "x".repeat(120);
		for (int i = 0; i < 6; i++)
			Trace.println(Trace.MASK_ERROR, "wrap " + i + padding);
		String text = written();
		assertTrue(file.length() <= 1024);
		assertTrue(text.substring(0, text.indexOf('\n')).contains("wrap 5"));
		assertTrue(text.contains("wrap 4"));
		assertFalse(text.contains("wrap 0"));
	}

	public static class Node
	{
		public Node other;
	}

	@Test
	public void printObjectListsPublicFieldsOfRecord() throws Exception
	{
		// The two nodes refer to each other. printObject must still return, and its output must
		// show parent's own toString in braces.
		Node parent = new Node();
		parent.other = new Node();
		parent.other.other = parent;
		Trace.printObject(Trace.MASK_ERROR, parent);
		assertTrue(written().contains("Node other {" + parent + "}\n"));

		Info info = new Info();
		info.id = 12;
		Trace.printObject(Trace.MASK_ERROR, info);
		String text = written();
		// "Ojbect" is matched exactly as Trace writes it. mask is never set here and must print as
		// -1.
		assertTrue(text.contains("Ojbect(Info){"));
		assertTrue(text.contains("int id 12\n"));
		assertTrue(text.contains("long mask -1\n"));
	}

	@Test
	public void timerReportsItsSpanAndIsForgottenOnStop() throws Exception
	{
		// A running timer has a positive start time. Stopping it writes the span in ms and forgets
		// the timer, after which getTimerStartTime gives 0.
		Trace.startTimer("load", true);
		assertTrue(Trace.getTimerStartTime("load") > 0);
		Thread.sleep(20);
		Trace.stopTimer("load", true);
		assertEquals(0, Trace.getTimerStartTime("load"));
		String text = written();
		assertTrue(text.contains("load Start at "));
		assertTrue(text.matches("(?s).*load Stop at \\d+ spend \\d+ms.*"));
	}
}
