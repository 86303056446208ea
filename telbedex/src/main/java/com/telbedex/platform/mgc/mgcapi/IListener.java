/*
 * Callback that the manager hands each notice, request or reply it dispatches.
 */
package com.telbedex.platform.mgc.mgcapi;

import com.telbedex.platform.mgc.common.MGCMessage;

public interface IListener
{
	void handle(MGCMessage message);
}
