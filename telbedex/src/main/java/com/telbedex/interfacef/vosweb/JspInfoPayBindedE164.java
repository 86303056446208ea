package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Info;

/**
 * 操作员给某一回拔号码充值
 */
public class JspInfoPayBindedE164 extends Info
{
	/**
	 * e164+password ,代表充值帐号
	 * @option
	 */
	public String e164;	//如果e164不空，则表明为电话卡操作，否则为话费操作
	/**
	 * 注意一般pin与password同时存在,
	 * 若为电话卡充值卡,则为同时存在才对
	 *  
	 */
	public String pin;
	/**
	 * password is read with pin for cards and with e164 for the account.
	 */
	public String password;
}
