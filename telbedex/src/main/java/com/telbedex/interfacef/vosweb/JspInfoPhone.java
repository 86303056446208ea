/*
 * Phone account record managed by operators. It holds the number, passwords, display number, lock
 * type, call level, capacity, billing direction, owning customer, rewrite rule and memo, plus the
 * operator login. Every setting except the number and the login has one MASK bit.
 */
package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Info;

/**
 * 话机的宽带帐号,如果有localateway时,则认为是sip wrap,则应该有type的
 * 用于插入、删除、ifvalidinfo
 * 注意:markedE164和phone表关联
 */
public class JspInfoPhone extends Info
{
	/**
	 * e164 has no MASK constant.
	 */
	public String e164;
	/**
	 * @option
	 */
	public String password;
	/**
	 * @mask
	 */
	public String webPassword;
	/**
	 * 代表主叫号码显示,包括主叫计费者显示
	 * @mask
	 */
	 public String displayNumber;
	
	/**
	 * 0表示允许通话和接听
	 * @mask
	 */
	public int lockType;
	/**
	 * 表示主叫权限
	 * @mask
	 */
	public int callLevel;
	/**
	 * @mask
	 */
	public int capacity;
	/**
	 * 0表示反向计费
	 * @mask
	 */
	public int calleeBilling;
	/**
	 * @mask
	 */
	public String customerAccount;
	/**
	 * 主多个rewrite null
	 * @mask
	 */
	public String rewriteRule;
	/**
	 * @mask
	 */
	public String memo;
	
	/**
	 * @not
	 */
	public String loginName;
	public String loginPassword;
	
	/**
	 * Flags start at 2, not 1, and double each time up to 1024 for memo. For example, lock type
	 * plus call level is 16|32 = 48.
	 */
	static public final int MASK_PASSWORD		=2;
	static public final int MASK_WEBPASSWORD	=4;
	static public final int MASK_DISPLAYNUMBER=8;
	
	static public final int MASK_LOCKTYPE=16;
	static public final int MASK_CALLLEVEL=32;
	static public final int MASK_CAPACITY=64;
	static public final int MASK_CALLEEBILLING=128;
	/**
	 * MASK_ACCOUNT is the flag for customerAccount.
	 */
	static public final int MASK_ACCOUNT=256;
	static public final int MASK_REWRITERULE=512;
	static public final int MASK_MEMO=1024;
}
