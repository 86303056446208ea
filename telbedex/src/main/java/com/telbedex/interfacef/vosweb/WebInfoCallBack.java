/*
 * Callback request with a caller, a raw Vector of callees, a number and password, and separate
 * billing number and password pairs for callback and callout.
 */
package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Info;

import java.util.Vector;

public class WebInfoCallBack extends Info
{
	public String caller;
	public Vector callees;
	public String number;
	public String password;
	
	//用于激活回拔号码
	public String callbackBillingNumber;//前台填写的一个电话
	public String callbackBillingPassword;
	
	public String calloutBillingNumber;//前台填写的一个电话
	public String calloutBillingPassword;
}
