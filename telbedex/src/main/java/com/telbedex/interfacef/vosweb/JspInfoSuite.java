package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Info;

public class JspInfoSuite extends Info
{
	/**
	 * Plain suite definition with no mask constants of its own.
	 */
	public String name;
	/**
	 * 0,为一次 
	 * 其它代表测试单位 
	 */
	public int rentPeriod;
	/**
	 * 0:为一次
	 * 1:为天
	 * 2:周
	 * 3:月 
	 * 4:年
	 */
	public int rentType;

	public double rentFee;

	/**
	 * 该用于为198,但表结果suite中字段名为giftFee，
	 *是一个杂体字
	 */
	public double giftMoney;
	public String memo;
}
