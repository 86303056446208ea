/*
 * Filter for a customer's current suite: account picks the customer, and info, created non-null,
 * holds further criteria.
 */
package com.telbedex.interfacef.vosweb;

/**
 * 用于查询指定客户正在使用的套餐数据
 */
public class FilterJspInfoSuiteCurrent extends FilterJsp
{
	public JspInfoSuiteCurrent info= new JspInfoSuiteCurrent();
	/**
	 * 用于指定客户记录
	 */
	public String account;
	
}
