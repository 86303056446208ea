/*
 * Fee-rate query filter holding a page index, a number, an account and a WebInfoOneFeeRate
 * template.
 */
package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Filter;

/**
 * 用于指定查询条件
 */
public class FilterWebInfoFeeRate extends Filter
{
	/**
	 * fee_rate的情况
	 */
	public static final int CUSTOMER_FEERATE=2;
	/**
	 * The fee-rate kinds are separate bits, so customer rates plus phone rates combine as 2|8 =
	 * 10.
	 */
	public static final int CUSTOMER_FEERATE_PRIVATE=4;
	public static final int PHONE_FEERATE=8;

	public int pageIndex;
	public String e164;
	public String account;
	public WebInfoOneFeeRate info=new WebInfoOneFeeRate();
}
