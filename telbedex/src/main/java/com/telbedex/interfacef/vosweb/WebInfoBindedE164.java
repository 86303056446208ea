/*
 * Bound E164 number as seen by the web front end, with number, last bind time, memo and the id of
 * the bound phone card. Flags 1 and 2 mark number and memo.
 */
package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Info;

/**
 * 回拨号码表，主要用于管理回拔号码
 * 用于满足web前端通过回拔号码及密码查询得到计费信息,
 * 其主要特点是一对一绑定
 */
public class WebInfoBindedE164 extends Info
{
	/**
	 * 回拔号码,注意：关联表binded_e164
	 */
	public String e164;
	
	/**
	 * mask
	 */
	public long bindTime;//上次充值的时间
	
	/**
	 * 设置回拔号码使用的备注.如可用于记录该号码是归属于那一个分店或客户的信息
	 * @mask;
	 */
	public String memo;
	
	/**
	 * 表示0无效,0以外表示该记录绑定的phonecard_id是那一个
	 * 注意:但记录更新时,更新phonecard_oid表
	 */
	public int activePhoneCardId;
	/**
	 * @not
	 */
	static public final int MASK_E164=1;
	static public final int MASK_MEMO=2;
	
}
