/*
 * Worker thread that calls the manager's dispatchMessages in a loop until running is cleared;
 * exceptions are logged and the loop goes on, while an Error also resets the manager's connection.
 */
package com.telbedex.platform.mgc.mgcapi;

import com.telbedex.platform.common.Trace;

public class MGCAPIMessageProcesser extends Thread
{
	private MGCAPIListenerManager manager;

	MGCAPIMessageProcesser(MGCAPIListenerManager manager)
	{
		this.manager = manager;
	}

	public void run()
	{
		while (manager.running)
		{
			try
			{
				manager.dispatchMessages();
			}
			catch (Exception e)
			{
				// 出现异常不值得挂掉
				Trace.println(e);
			}
			catch (Error e)
			{
				Trace.println(Trace.MASK_ERROR, e.toString());
				manager.resetMGCAddress();
			}
		}
		Trace.println(Trace.MASK_MGCAPI, "MGCAPIMessageProcesser stoped");
	}
}
