/*
 * Phone query filter whose criteria are carried in an embedded WebInfoPhone, created with the
 * filter.
 */
package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Filter;

public class FilterWebInfoPhone extends Filter
{
	/**
	 * 普通电话,是否必须归属于客户
	 */
	public WebInfoPhone info=new WebInfoPhone();
}
