package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Info;

/**
 * Gift time entry tied to a suite through suite_id.
 */
public class JspInfoGiftTime extends Info
{
	/**
	 * 用于标常称,1,标常通, 2,联通专用 3, 移动专用
	 * 一个常时段原则只对于被叫一种
	 * @mask
	 * @not
	 */
	public String prefix;
	/**
	 * @not
	 */
	public int startTime;
	/**
	 * @not
	 * 时间段[start-end]
	 */
	public int endTime;
	/**
	 * 单位为秒
	 * @not
	 */
	public int giftTime;
	/**
	 * 超出赠送后多少按最低多少钱收取
	 * 单位为秒
	 * @not
	 */
	public int billingTime;
	
	/**
	 * 可以用于标识试用
	 * @mask
	 */
	public String memo;
	
	/**
	 * @not
	 */
	public int suite_id;
	
	/**
	 * Bits start at 2; only prefix and memo are maskable, the time fields are not.
	 */
	static public final int MASK_PREFIX=2;
	static public final int MASK_MEMO=4;
}
