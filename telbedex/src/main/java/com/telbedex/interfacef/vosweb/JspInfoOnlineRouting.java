package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Info;

/**
 * Snapshot of one registered gateway; registerTime and updateTime are epoch milliseconds, so
 * subtract them directly, e.g. 61000 ms apart is 61 s.
 */
public class JspInfoOnlineRouting extends Info
{
    /**
     * name表示服务器名称
     */
	public String name;
	/**
	 * prefix表示网关在在线路由服的注册的标识
	 * 该网关在整个在线路由的唯一性
	 */
	public String prefix;
	/**
	 * 表示当前呼叫数
	 */
	public int callSize;
	/**
	 * capacity网关对于可以同时处理的呼叫数
	 */
	public int capacity;
	/**
	 * 表示网关上一分钟的asr
	 */
	public double asr;
	/**
	 * remoteIp 表示网关的名称
	 * 长度+6
	 */
	public String remoteIp;
	/**
	 * localIp表示该网关当前连接到路由器的ip
	 */
	public String localIp;
	/**
	 * regesterTime表示注册的时间,距离1970年1月1日0时0时0的毫秒数
	 */
	public long registerTime;
	/**
	 * updateTime表示网关更新心跳包的时间
	 * 距离1970年1月1日0时0时0的毫秒数
	 */
	public long updateTime;
	/**
	 * keepTime表示网关最近心跳包距离上一次心跳包的时间
	 */
	public long keepTime;
	/**
	 * 0:SRTP以力,
	 * 1:RTP
	 */
	public int cryptoType;
	
	/**
	 * Media node address; pairs with mgcName below.
	 */
	public String  mbxIp;
	/**
	 * mgcName表示媒体节点服务器的名称
	 * 长度+6
	 */
	public String  mgcName;
}
