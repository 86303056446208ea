/*
 * Report query filter with an optional customer name and account, a customer type code, long start
 * and stop values, a timezone offset and a language.
 */
package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Filter;

/**
 * 过滤当前用户、或管理员、或代理商要查询的报表
 */
public class FilterWebReport extends Filter
{
	//客户信息
	/**
	 * 客户名称
	 * @optional
	 */
	public String customerName;
	/**
	 * 账户oid
	 * @optional
	 */
	public String customerAccount;
	public int customerType;
	
	public long start;
	public long stop;
	public int timezoneOffset;
	public String language;
}
