/*
 * Query filter that adds an operator login name and password to the shared Filter base.
 */
package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Filter;

public class FilterJsp extends Filter
{
	/**
	 * 用户名
	 * @not
	 */
	public String loginName;
	/**
	 * 密码
	 * @not
	 */
	public String loginPassword;
}
