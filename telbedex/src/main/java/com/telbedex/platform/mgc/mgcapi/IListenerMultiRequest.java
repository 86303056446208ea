package com.telbedex.platform.mgc.mgcapi;

/** 
 * 接收器。对于一个REQUEST可以得到多个REPLY，但是可以知道最后一个REPLY的信息。别名：多个REQ
 * 
 */
public interface IListenerMultiRequest extends IListener
{
	/**
	 * 所有的REPLY都收到
	 */
	void finish();
}
