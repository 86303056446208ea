/*
 * Repeats doLoop until interrupt() clears the volatile running flag; exceptions other than
 * InterruptedException, and Errors, are traced and the loop continues.
 */
package com.telbedex.platform.common;

/**
 * 一个持续循环的线程类对象
 */
public abstract class ThreadLoop extends Thread {
	private volatile boolean running = true;

	/**
	 * 强制结束该线程
	 */
	public void interrupt() {
		running = false;
		super.interrupt();
	}

	public void run() {
		while (running) {
			try {
				doLoop();
			} catch (Exception e) {
				if (!(e instanceof InterruptedException)) {
					Trace.println(e);
				}
			} catch (Error err) {
				Trace.println(Trace.MASK_ERROR, err.toString());
			}
		}
	}

	public abstract void doLoop();
}
