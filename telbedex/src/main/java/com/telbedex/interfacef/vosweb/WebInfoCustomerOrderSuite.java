/*
 * Pairs a suite id with a customer id.
 */
package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Info;

public class WebInfoCustomerOrderSuite extends Info
{
	public int suiteId;	
	public int customerId;//如果没有customer_id表示suite对customer全撤消，包括赠送及优惠信息
}
