/*
 * Top-up by phone card: pin and password identify the card, name is the account to credit, and
 * type says how name is read.
 */
package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Info;

//操作员给网关或话机和e164(表示额外多一条记录,不知为什么?)充值
public class JspInfoPayByPhoneCard extends Info
{
	public String pin;
	public String password;
	
	/*
	 * 充值账户,type表示账户为0：电话号码
	 * 1:h323的网关id
	 */
	public String name;
	public int type;
}
