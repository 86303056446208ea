/*
 * Operator payment record holding the target account, the amount and a memo, plus the operator's
 * login name and password.
 */
package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Info;

public class JspInfoPay extends Info
{
	/**
	 * @option 是客户信息唯一表示
	 */
	public String account;
	/**
	 * @not
	 */
	public double money;
	public String memo;
	/**
	 * @not
	 */
	public String loginName;
	public String loginPassword;
}
