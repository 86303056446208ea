package com.telbedex.platform.common;

import static org.junit.Assert.*;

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
		DataChangedEvent event = (DataChangedEvent) events.poll(5, TimeUnit.SECONDS);
		assertEquals("add", event.getCommand());
		assertEquals("8613800000000", event.getData());
		assertSame(phones, event.getEventSource());
	}
}
