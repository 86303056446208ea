package com.telbedex.platform.common;

import java.util.Comparator;
import java.util.TreeSet;

/**
 * Each instance is its own thread. Tasks run one at a time on it, so a slow task delays every
 * later one.
 */
public class VolatileTimer extends Thread {
    /**
     * The task queue.
     */
    private TaskQueue taskQueue = new TaskQueue();

	/**
	 * cancel sets this to false. clear() then notifies so that a waiting run loop wakes and exits.
	 */
	private boolean running = true; // timer-thread是否运行中

	private long sequence;

	public VolatileTimer() {
		sequence = 0;
		// Field initializers have already run, so taskQueue exists when the thread starts.
		start();
	}

	public void cancel() {
		running = false;
		taskQueue.clear();

	}

	private synchronized long nextSequence() {
		return sequence++;
	}

	public void schedule(VolatileTimerTask task, long delay) {
		// The delay is counted from now.
		schedule(task, System.currentTimeMillis(), delay);
	}

	public void schedule(VolatileTimerTask task, long time, long delay) {
		if (task == null
				|| delay < 0
		) {
			return;
		}
		// A task can be scheduled only once. Later calls are ignored, and reschedule must be used
		// instead.
		if (VolatileTimerTask.VIRGIN != task.getState()) {
			// 该task已经被安排执行
			return;
		}
		task.setExecutionTime(time + delay);
		// The sequence breaks ties between equal execution times, so the TreeSet keeps both tasks
		// and runs them in scheduling order.
		task.setSequence(nextSequence());
		task.setState(VolatileTimerTask.SCHEDULED);
		taskQueue.add(task);
	}

	public void reschedule(VolatileTimerTask task, long delay) {
		if (task == null) {
			return;
		}
		// Works on a task in any state. Under the queue's lock, the task leaves the queue before its
		// sequence, part of the sort key, changes. The state is set to SCHEDULED first so that
		// reinsert does not drop a previously cancelled task.
		synchronized (taskQueue) {
			taskQueue.tasks.remove(task);
			task.setSequence(nextSequence());
			task.setState(VolatileTimerTask.SCHEDULED);
			taskQueue.reinsert(task, System.currentTimeMillis() + delay);
		}
	}

	public void removeTask(VolatileTimerTask task) {
		// The task is also cancelled, so schedule will refuse it afterwards.
		taskQueue.remove(task);

	}

	private static void runTask(VolatileTimerTask task) {
		try {
			// Exceptions and errors are logged so that a failing task does not end the timer
			// thread.
			task.run();
		} catch (Exception e) {
			Trace.println(e);
		} catch (Error e) {
			Trace.println(Trace.MASK_ERROR, e.getMessage());	
		}
	}

	@Override
	public void run() {
		while (running) {
			while (taskQueue.isEmpty() && running) { // no tasks to run
				taskQueue.waitForWork();
			}

			// here either the queue has tasks or the running-flag is false

			VolatileTimerTask timerTask;
			// This is null when cancel cleared the queue between the checks.
			if ((timerTask = taskQueue.first()) == null)
				continue;

			if (timerTask.getState() == VolatileTimerTask.CANCELLED) {
				taskQueue.remove(timerTask);
				continue; // Task cancelled, no need to execute
			}

			long currentTime = System.currentTimeMillis();
			long executionTime = timerTask.nextExecutionTime();

			if (executionTime <= currentTime) {
				long delay = timerTask.nextDelay();
				// A delay of 0 is a one-shot task, removed and marked before it runs. A positive
				// delay counts from the scheduled time; a negative delay counts from now. For
				// example, a task due at 1000 that runs at 1005 is next due at 1100 with delay
				// 100, or at 1105 with delay -100.
				if (delay == 0) {
					taskQueue.remove(timerTask);
					timerTask.setState(VolatileTimerTask.EXECUTED);
					runTask(timerTask);
				} else {
					// A periodic task runs while still queued. If it cancels itself during the
					// run, reinsert drops it.
					runTask(timerTask);
					taskQueue.reinsert(timerTask,
							delay < 0 ? currentTime - delay : executionTime
									+ delay);
				}
			} else {
				// Sleeps until the first task is due, or until add or reinsert notify about an
				// earlier task.
				taskQueue.waitUntil(currentTime, executionTime);
			}

		}
	}

	final class TaskComparator implements Comparator {
		@Override
		public final boolean equals(Object obj) {
			if (this == obj)
				return true;
			return false;
		}

		public final int compare(Object a, Object b) {
			VolatileTimerTask x = (VolatileTimerTask) a;
			VolatileTimerTask y = (VolatileTimerTask) b;
			if (x == y) {
				return 0;
			}
			long x_trigger = x.nextExecutionTime();
			long y_trigger = y.nextExecutionTime();
			// Tasks are ordered by time, then by sequence. Sequences come from nextSequence, so
			// two scheduled tasks never compare equal.
			if (x_trigger == y_trigger) {
				if (x.getSequence() == y.getSequence())
					return 0;
				else {
					if (x.getSequence() < y.getSequence())
						return -1;
					else
						return 1;
				}
			} else {
				if (x_trigger < y_trigger)
					return -1;
				else
					return 1;
			}
		}
	}

	/**
	 * 按执行时间排序的任务队列
	 */
	final class TaskQueue {
		private TreeSet tasks;

		private long nextWakeTime;

		TaskQueue() {
			tasks = new TreeSet(new TaskComparator());
			nextWakeTime = Long.MAX_VALUE;
		}

		/**
		 * Add a new task to the task queue. It will be inserted before all the
		 * other tasks due for execution later. If it is now the next one, bring
		 * the timer thread awake.
		 */
		final synchronized void add(VolatileTimerTask timerTask) {
			if (timerTask == null) {
				return;
			}
			// nextWakeTime is the deadline the thread is sleeping toward. Notify only when the new
			// task is due earlier.
			tasks.add(timerTask);
			// is it the next task due for execution?
			if (timerTask.nextExecutionTime() < nextWakeTime) {
				notify();
			}

		}

		/**
		 * Remove a task from the task queue.
		 */
		private synchronized void remove(VolatileTimerTask timerTask) {
			if (timerTask == null) {
				return;
			}
			// Cancelling first means a task the run loop already took from first() is not
			// reinserted.
			timerTask.cancel();
			tasks.remove(timerTask);
		}

		/**
		 * Clear the task queue.
		 */
		private synchronized void clear() {
			tasks.clear();
			notify();
		}

		private synchronized VolatileTimerTask first() {
			// Just return the first task in the ordered set. The caller should
			// discard the task when it is done, or reinsert(when periodic task)
			if (tasks.isEmpty())
				return null;
			// The task is left in the set; the run loop removes or reinserts it.
			return (VolatileTimerTask) tasks.first();
		}

		private synchronized boolean isEmpty() {
			return tasks.isEmpty();
		}

		/**
		 * Reinsert a task to the task queue.
		 */
		private synchronized void reinsert(VolatileTimerTask task, long next) {
			tasks.remove(task);
			if (task.getState() == VolatileTimerTask.CANCELLED)
				return; // task cancelled
			task.setExecutionTime(next);
			tasks.add(task);
            if(next<nextWakeTime){
                notify();
            }
		}

		private synchronized void waitUntil(final long now, final long timeout) {
			// Recorded so that add and reinsert know whether an earlier task needs to wake the
			// thread.
			nextWakeTime = timeout;
			try {
				// The caller passes only a future executionTime, so this wait is always positive;
				// wait(0) would wait without limit. An earlier task added, or a cancel, since the
				// caller read first() would have notified before this wait, so it returns at once.
				if (!tasks.isEmpty()
						&& ((VolatileTimerTask) tasks.first()).nextExecutionTime() >= timeout)
					wait(timeout - now);// wait with timeout
			} catch (Exception e) {
				Trace.println(e);
			}

		}

		private synchronized void waitForWork() {
			// MAX_VALUE makes any newly added task trigger a notify.
			nextWakeTime = Long.MAX_VALUE;
			try {
				// Checked again under the lock: a task added, or a cancel, since the caller's check
				// would have notified before this wait.
				if (tasks.isEmpty() && running)
					wait(); // wait without timeout
			} catch (Exception e) {
				Trace.println(e);
			}
		}

	}

}
