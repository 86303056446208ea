/*
 * Tests DataContainer events through a subclass whose add fires an "add" command carrying the
 * phone string. Listeners pass what they receive to a blocking queue, and the test polls it with a
 * time limit, so delivery does not have to happen on the calling thread. One test checks that a
 * throwing listener does not stop another listener from getting later events. Another runs a child
 * JVM to check that firing events does not keep a program alive after main returns.
 */
package com.telbedex.platform.common;

import static org.junit.Assert.*;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DataContainerTest
{
	static class Phones extends DataContainer
	{
		void add(String phone)
		{
			fireDataChanged("add", phone);
		}
	}

	@Test
	public void listenerReadsCommandAndDataOfFiredEvent() throws Exception
	{
		final LinkedBlockingQueue events = new LinkedBlockingQueue();
		Phones phones = new Phones();
		phones.addDataChangedListener(new DataChangedListener()
		{
			public void performDataChanged(DataChangedEvent event)
			{
				events.add(event);
			}
		});
		phones.add("8613800000000");
		// poll gives null after five seconds without an event, and the next line then fails with
		// NullPointerException.
		DataChangedEvent event = (DataChangedEvent) events.poll(5, TimeUnit.SECONDS);
		assertEquals("add", event.getCommand());
		assertEquals("8613800000000", event.getData());
		assertSame(phones, event.getEventSource());
	}

	@Test
	public void throwingListenerLeavesLaterEventsDelivered() throws Exception
	{
		final LinkedBlockingQueue events = new LinkedBlockingQueue();
		Phones phones = new Phones();
		// This listener throws on every event. The second listener must still receive "1" and then
		// "2", in firing order.
		phones.addDataChangedListener(new DataChangedListener()
		{
			public void performDataChanged(DataChangedEvent event)
			{
				throw new IllegalStateException("listener fails");
			}
		});
		phones.addDataChangedListener(new DataChangedListener()
		{
			public void performDataChanged(DataChangedEvent event)
			{
				events.add(event.getData());
			}
		});
		phones.add("1");
		phones.add("2");
		assertEquals("1", events.poll(5, TimeUnit.SECONDS));
		assertEquals("2", events.poll(5, TimeUnit.SECONDS));
	}

	/** An application that fires one event, sees it handled and ends its main. */
	public static class FiresAndEnds
	{
		public static void main(String[] args) throws Exception
		{
			new DataContainerTest().listenerReadsCommandAndDataOfFiredEvent();
		}
	}

	@Test(timeout = 30000)
	public void applicationUsingContainersEndsWithItsMain() throws Exception
	{
		// Starts FiresAndEnds in a new JVM with this JVM's java binary and class path. Its output
		// is discarded, so a full pipe cannot block the child.
		Process process = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin"
				+ File.separator + "java", "-cp", System.getProperty("java.class.path"),
				FiresAndEnds.class.getName()).redirectErrorStream(true)
				.redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		// Returns false if the child is still running after 15 seconds, for example when a thread
		// left running keeps the JVM alive.
		boolean ended = process.waitFor(15, TimeUnit.SECONDS);
		process.destroyForcibly();
		// Asserted before exitValue, which throws IllegalThreadStateException for a process that
		// has not ended.
		assertTrue("the JVM did not end", ended);
		assertEquals(0, process.exitValue());
	}
}
