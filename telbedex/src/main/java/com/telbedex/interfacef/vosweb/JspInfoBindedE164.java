/*
 * Bound E164 record edited by operators, holding number, language, phone-card pin and memo plus
 * the operator login.
 */
package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Info;

public class JspInfoBindedE164 extends Info
{
	/**
	 * 注意与binded_e164表关联
	 */
	public String e164;
	
	public String language;
	/**
	 * 手机卡充值卡账户，若有此号码作为付费帐账
	 */
	public String pin;
	public String memo;
	/**
	 * @not
	 */
	public String loginName;
	public String loginPassword;
	
	/**
	 * The flags for language, phone card and memo are bits 1, 2 and 4, so language plus memo is
	 * 1|4 = 5.
	 */
	static public final int MASK_LANGUAGE=1;
	static public final int MASK_ACTIVEPHONECARD=2;
	static public final int MASK_MEMO=4;
}
