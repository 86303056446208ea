/*
 * Receives each message on the Swing event thread by way of ListenerEdtAdpater.
 */
package com.telbedex.platform.mgc.mgcapi;

import com.telbedex.platform.mgc.common.MGCMessage;

/**
 * 所有的函数都在SwingUtilities.invokeLater里执行
 * @see ListenerEdtAdpater
 *
 */
public interface IListenerInEdt
{
	void handleInEdt(MGCMessage message);
}
