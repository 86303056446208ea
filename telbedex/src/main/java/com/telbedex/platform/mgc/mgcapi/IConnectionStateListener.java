/*
 * Receives connection changes from performStateChange, and only when the state actually flips.
 */
package com.telbedex.platform.mgc.mgcapi;

public interface IConnectionStateListener
{
	void handleConnectionStateChanged(boolean connected);
}
