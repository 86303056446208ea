package example;

import com.telbedex.interfacef.common.FBodyId;
import com.telbedex.platform.common.Trace;
import com.telbedex.platform.mgc.mgcapi.MGCAPIUtil;

/**
 * Starts the MGC API from the config file given as the first argument, asks the server time
 * through the MGC server and prints it.
 */
public class Main
{
	public static void main(String[] args) throws InterruptedException
	{
		Trace.traceMask(Trace.MASK_ERROR);
		// Polls every 100 ms, with no time limit, until a connection is reported.
		MGCAPIUtil.startMGCAPIByCfg(args[0]);
		ServerTimeTask task = ServerTimeTask.instance();
		while (!task.getListenerManager().isConnected())
			Thread.sleep(100);
		Object time = task.sendRequestSyn(FBodyId.VOS_GETSERVERTIME_REQ, null, 5000);
		System.out.println("Server time: " + time);
		// Exits even while API threads still run.
		System.exit(0);
	}
}
