/*
 * Callback that takes a batch of messages as a raw Vector.
 */
package com.telbedex.platform.mgc.mgcapi;

import java.util.Vector;

public interface IListenerBroadcast
{
	void handle(Vector messages);
}
