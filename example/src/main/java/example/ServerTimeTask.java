/*
 * Singleton MGCAPITask that answers each message of type 1 with the current Date through
 * sendResponse and ignores every other type; Main uses the instance to send such a request and
 * print the reply.
 */
package example;

import com.telbedex.interfacef.common.FBodyId;
import com.telbedex.platform.mgc.common.MGCMessage;
import com.telbedex.platform.mgc.mgcapi.MGCAPITask;

import java.util.Date;

/**
 * Answers each VOS_GETSERVERTIME_REQ request with the current time.
 */
public class ServerTimeTask extends MGCAPITask
{
	public static Integer[] BODYID = {FBodyId.VOS_GETSERVERTIME_REQ};

	private static ServerTimeTask instance = new ServerTimeTask();

	private ServerTimeTask()
	{
	}

	public static ServerTimeTask instance()
	{
		return instance;
	}

	public void handle(MGCMessage message)
	{
		if (message.get_type() == 1)
			sendResponse(message, new Date());
	}
}
