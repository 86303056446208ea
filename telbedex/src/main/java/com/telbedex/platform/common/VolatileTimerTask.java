/*
 * Holds what VolatileTimer needs to queue a task: a state moving from VIRGIN to SCHEDULED and then
 * to EXECUTED or CANCELLED, plus the execution time and sequence that order the queue.
 */
package com.telbedex.platform.common;

public abstract class VolatileTimerTask {

	static final int VIRGIN = 0;

	static final int SCHEDULED = 1;

	static final int EXECUTED = 2;

	static final int CANCELLED = 3;

	private int state = VIRGIN; // 任务执行状态

	private long executionTime;

	private long sequence;

	public void cancel() {
		state = CANCELLED;
	}

	/**
	 * VolatileTimer runs the task once when this is 0; for a negative value it reruns at the check
	 * time minus that value, and for a positive one at the execution time plus it.
	 */
	public abstract long nextDelay();

	final int getState() {
		return state;
	}

	final void setState(int state) {
		this.state = state;
	}

	public long nextExecutionTime() {
		return executionTime;
	}

	final void setExecutionTime(long nextExecutionTime) {
		this.executionTime = nextExecutionTime;
	}

	final long getSequence() {
		return sequence;
	}

	final void setSequence(long sequence) {
		this.sequence = sequence;
	}

	public abstract void run();

}
