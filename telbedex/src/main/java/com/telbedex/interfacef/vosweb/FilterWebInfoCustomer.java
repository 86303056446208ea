/*
 * Customer query filter built on Filter, with its criteria held in an embedded WebInfoCustomer
 * created together with the filter.
 */
package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Filter;

/**
 * 关于客户,客户附属表的用于查询的过滤
 * 过滤方式和restrict一样.传输的矢量是int,表示通过相应label获得的值
 */
public class FilterWebInfoCustomer extends Filter
{
	public WebInfoCustomer info= new WebInfoCustomer();
}
