package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Info;

/**
 * 管理员的信息
 */
public class JspInfo extends Info
{
	/**
	 * @not
	 */
	public String loginName;
	/**
	 * @not
	 */
	public String loginPassword;
	
}
