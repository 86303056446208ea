/*
 * Adapts an IListener to Swing: handle returns at once, and handleInEdt runs later on the event
 * dispatch thread.
 */
package com.telbedex.platform.mgc.mgcapi;

import com.telbedex.platform.mgc.common.MGCMessage;

import javax.swing.SwingUtilities;

public abstract class ListenerEdtAdpater implements IListener, IListenerInEdt
{
	public void handle(final MGCMessage message)
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public final void run()
			{
				handleInEdt(message);
			}
		});
	}
}
