package com.telbedex.interfacef.vosweb;

import java.io.Serializable;

public class WebInfoGiftTime implements Serializable 
{
	/**
	 * 用于标常称,1,标常通, 2,联通专用 3, 移动专用
	 * 一个常时段原则只对于被叫一种
	 */
	public String prefix;

	/**
	 * Serializable view; giftTime is a String here but an int in JspInfoGiftTime.
	 */
	public int startTime;
	/**
	 * 时间段[start-end]
	 */
	public int endTime;
	/**
	 * 单位为秒
	 */
	public String giftTime;
	
	/**
	 * 可以用于标识试用
	 */
	public String memo;
}
