/*
 * Charge result holding the customer's money, the phone card's money and the customer's valid time
 * as plain public fields.
 */
package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Info;

/**
 * 充值结果;
 * 当目标为手机卡,customerMoney表示可延用的时间长度(主要使用于激活话费);同时也表手机卡当前可用时间。
 * 非手机卡,表示充值后的total()
 */
public class InfoChargeResult extends Info
{
	public double customerMoney;
	public double phoneCardMoney;
	/**
	 * 电话卡可用时间长度,周期卡
	 */
	public long customerValidTime;//有效时间,仅对phonecard可用
}
