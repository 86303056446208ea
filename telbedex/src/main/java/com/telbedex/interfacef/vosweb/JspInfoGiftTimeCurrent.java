package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Info;

/**
 * Counterpart of JspInfoGiftTime, keyed by currentsuite_id instead of suite_id.
 */
public class JspInfoGiftTimeCurrent extends Info
{
	/**
	 * 用于标常称,1,标常通, 2,联通专用 3, 移动专用
	 * @mask
	 * @not
	 */
	public String prefix;
	
	public int startTime;
	/**
	 * 时间段[start-end] @not
	 */
	public int endTime;
	/**
	 * 单位为秒 @not
	 */
	public int giftTime;
	/**
	 * 超出赠送后多少按最低多少钱收取
	 * 单位为秒 @not
	 */
	public int billingTime;
	/**
	 * 可以用于标识试用@mask
	 */
	public String memo;
	
	/**
	 * 用于标识要添加的赠送
	 * @option
	 */
	public int currentsuite_id;
	
	/**
	 * Same bit values as JspInfoGiftTime, so a mask built for one selects the same names in the
	 * other.
	 */
	static public final int MASK_PREFIX=2;
	static public final int MASK_MEMO=4;
}
