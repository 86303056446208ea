/*
 * Gateway web data holding a gateway id, a type code and a web password. Bit 2, MASK_WEBPASSWORD,
 * flags the password.
 */
package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Info;

/**
 * 用于前台回拔手机卡激活，含webPassword
 */
public class WebInfoGateway extends Info
{
	public String gatewayId;
	public int gatewayType;//如果为0,表示是用于ie_authentication添加,1表示用于ie_authorization?
	/**
	 * @mask
	 */
	public String webPassword;
	
	public static final int MASK_WEBPASSWORD=2;
}
