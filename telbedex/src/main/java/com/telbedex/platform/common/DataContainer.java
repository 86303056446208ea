package com.telbedex.platform.common;

import java.util.Iterator;
import java.util.Vector;

/**
 * Listeners are per instance, but events from every container share one static queue and one
 * dispatch thread, started when the class loads.
 */
public abstract class DataContainer {
	
	private Vector listeners = new Vector();

	private static Queue eventQueue = new Queue();

	private static Thread dispatchThread = null;
	static {
		dispatchThread = new Thread() {
			public final void run() {
				while (true) {
					DataChangedEvent event = (DataChangedEvent) (eventQueue
							.get());
					// The list is cloned so a listener can add or remove listeners during its
					// callback without breaking this loop.
					Vector listeners = (Vector) event.getEventSource()
							.getDataChangedListeners().clone();

					for (Iterator i = listeners.iterator(); i.hasNext();) {
						DataChangedListener listener = (DataChangedListener) i
								.next();

						// A listener that throws is logged, so the shared thread goes on with the
						// other listeners and later events.
						try {
							listener.performDataChanged(event);
						} catch (Exception e) {
							Trace.println(e);
						}
					}
				}

			}

		};
		// A daemon thread, so an application that uses containers still ends when its main ends.
		dispatchThread.setDaemon(true);
		dispatchThread.start();

	}

	public void addDataChangedListener(DataChangedListener listener) {
		if (null != listener) {
			listeners.add(listener);
		}
	}

	public void removeDataChangedListener(DataChangedListener listener) {
		listeners.remove(listener);
	}

	public Vector getDataChangedListeners() {
		return listeners;
	}

	/**
	 * Returns at once; listeners run later on the dispatch thread, in the order events were fired.
	 */
	protected void fireDataChanged(String command, Object data) {
		DataChangedEvent event = new DataChangedEvent(data, this);
		event.setCommand(command);
		eventQueue.put(event);
	}
}
