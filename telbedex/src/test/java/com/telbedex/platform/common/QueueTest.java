/*
 * Tests the blocking Queue and ThreadLoop. The queue hands items out first in, first out, and
 * getList drains all remaining items. get blocks until an item arrives and returns null when the
 * waiting thread is interrupted. A ThreadLoop must end once it is interrupted.
 */
package com.telbedex.platform.common;

import static org.junit.Assert.*;

import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class QueueTest
{
	@Test(timeout = 5000)
	public void queueHandsOutInOrderAndRemovesMatches() throws Exception
	{
		final Queue queue = new Queue();
		queue.put("a");
		queue.put("b");
		assertEquals("a", queue.get());
		queue.put("c");
		queue.put("bb");
		assertEquals(List.of("b", "c", "bb"), queue.getList());
		assertEquals(0, queue.getSize());

		queue.put("x1");
		queue.put("y");
		queue.put("x2");
		// Items are matched through the Comparator's equals(Object), not compare, so compare's
		// result does not matter. "x1" and "x2" are removed and "y" stays.
		queue.remove(new Comparator()
		{
			public int compare(Object o1, Object o2)
			{
				return 0;
			}

			public boolean equals(Object item)
			{
				return ((String) item).startsWith("x");
			}
		});
		assertEquals(List.of("y"), queue.getList());

		new Thread()
		{
			public void run()
			{
				CommonAlgorithm.sleep(100);
				queue.put("late");
			}
		}.start();
		assertEquals("late", queue.get());

		final Queue taken = new Queue();
		Thread consumer = new Thread()
		{
			public void run()
			{
				Object item = queue.get();
				taken.put(item + " " + isInterrupted());
			}
		};
		consumer.start();
		CommonAlgorithm.sleep(100);
		consumer.interrupt();
		// An interrupted get returns null and leaves the interrupt flag set, which gives "null
		// true".
		assertEquals("null true", taken.get());
	}

	@Test(timeout = 5000)
	public void threadLoopEndsOnInterrupt() throws Exception
	{
		final Queue rounds = new Queue();
		ThreadLoop loop = new ThreadLoop()
		{
			public void doLoop()
			{
				rounds.put("round");
				CommonAlgorithm.sleep(10);
			}
		};
		loop.start();
		rounds.get();
		rounds.get();
		loop.interrupt();
		loop.join(2000);
		assertFalse(loop.isAlive());
	}
}
