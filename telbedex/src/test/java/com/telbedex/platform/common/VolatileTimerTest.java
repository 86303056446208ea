/*
 * Tests VolatileTimer with a task that records the time of each run in a blocking queue. As the
 * asserts use it, nextDelay 0 makes a task run once, and a nonzero value, positive or negative,
 * makes it run again. removeTask stops the repeats, reschedule moves a pending task, and cancel
 * ends the timer thread without running pending tasks. The last test checks when a daily task is
 * next due.
 */
package com.telbedex.platform.common;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class VolatileTimerTest
{
	/** Reports each run's time; runs again after its delay. */
	static class Recorded extends VolatileTimerTask
	{
		LinkedBlockingQueue runs = new LinkedBlockingQueue();
		long delay;

		Recorded(long delay)
		{
			this.delay = delay;
		}

		public long nextDelay()
		{
			return delay;
		}

		public void run()
		{
			runs.add(System.currentTimeMillis());
		}

		long nextRun() throws InterruptedException
		{
			// Waits at most five seconds; null means the task never ran and fails the test.
			Long time = (Long) runs.poll(5, TimeUnit.SECONDS);
			assertNotNull("task did not run", time);
			return time;
		}
	}

	@Test(timeout = 10000)
	public void oneShotRunsOnceAfterItsDelay() throws Exception
	{
		VolatileTimer timer = new VolatileTimer();
		Recorded task = new Recorded(0);
		long start = System.currentTimeMillis();
		timer.schedule(task, 100);
		assertTrue(task.nextRun() - start >= 100);
		// Scheduling the already-run one-shot task again must not run it a second time.
		timer.schedule(task, 0);
		assertNull(task.runs.poll(300, TimeUnit.MILLISECONDS));
		timer.cancel();
	}

	@Test(timeout = 10000)
	public void periodicTasksRepeatUntilRemoved() throws Exception
	{
		VolatileTimer timer = new VolatileTimer();
		Recorded fixedRate = new Recorded(50);
		Recorded afterRun = new Recorded(-50);
		timer.schedule(fixedRate, 0);
		timer.schedule(afterRun, 0);
		for (int i = 0; i < 3; i++)
		{
			fixedRate.nextRun();
			afterRun.nextRun();
		}
		timer.removeTask(fixedRate);
		timer.removeTask(afterRun);
		// a run already under way when the task was removed may still report
		Thread.sleep(100);
		// Clearing after the pause drops any report from a run that was already under way, so the
		// polls see only runs started after removal.
		fixedRate.runs.clear();
		afterRun.runs.clear();
		assertNull(fixedRate.runs.poll(200, TimeUnit.MILLISECONDS));
		// One millisecond is enough because the previous poll already waited 200 ms.
		assertNull(afterRun.runs.poll(1, TimeUnit.MILLISECONDS));
		timer.cancel();
	}

	@Test(timeout = 10000)
	public void rescheduleBringsTaskForwardAndCancelEndsTimer() throws Exception
	{
		VolatileTimer timer = new VolatileTimer();
		Recorded task = new Recorded(0);
		Recorded pending = new Recorded(0);
		// pending is due in 2 s, but cancel comes before that. The 2.5 s poll then shows that a
		// cancelled timer never runs it.
		timer.schedule(task, 60000);
		timer.schedule(pending, 2000);
		long start = System.currentTimeMillis();
		// Replaces the 60 s delay with 50 ms. The 5 s bound leaves room for a slow machine.
		timer.reschedule(task, 50);
		assertTrue(task.nextRun() - start < 5000);
		timer.cancel();
		timer.join(2000);
		assertFalse(timer.isAlive());
		assertNull(pending.runs.poll(2500, TimeUnit.MILLISECONDS));
	}

	@Test(timeout = 10000)
	public void rescheduleAmongTasksDueTogetherRunsEachOnce() throws Exception
	{
		VolatileTimer timer = new VolatileTimer();
		Recorded first = new Recorded(0);
		Recorded second = new Recorded(0);
		Recorded third = new Recorded(0);
		long now = System.currentTimeMillis();
		timer.schedule(first, now, 300);
		timer.schedule(second, now, 300);
		timer.schedule(third, now, 300);
		// All three tasks are due together. Moving first must take it out of that batch, so the
		// other two still run before 600 ms and first runs once, at 600 ms or later.
		timer.reschedule(first, 600);
		assertTrue(second.nextRun() - now < 600 && third.nextRun() - now < 600);
		assertTrue(first.nextRun() - now >= 600);
		assertNull(first.runs.poll(300, TimeUnit.MILLISECONDS));
		timer.cancel();
	}

	@Test
	public void dailyTaskIsNextDueAtItsTimeOfTheNextDay()
	{
		VolatileTimerTaskDaily daily = new VolatileTimerTaskDaily()
		{
			public long secondInDay()
			{
				// Three hours, in milliseconds.
				return 3 * 3600 * 1000;
			}

			public void run()
			{
			}
		};
		// The calendar uses the default zone. After a run marked at 03:00, nextExecutionTime plus
		// nextDelay must equal 03:00 on the following day.
		GregorianCalendar due = new GregorianCalendar(2026, Calendar.MARCH, 15, 3, 0, 0);
		daily.setExecutionTime(due.getTimeInMillis());
		due.add(Calendar.DAY_OF_MONTH, 1);
		assertEquals(due.getTimeInMillis(), daily.nextExecutionTime() + daily.nextDelay());
	}
}
