package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Filter;

/**
 * 用于对IVR操作的过滤
 */
public class FilterWebPhoneIvrService extends Filter
{
	/**
	 * 前台发过来的e164
	 * @not
	 */
	public String e164;
}
