/*
 * Callback or phonebook callback request with a caller, a raw Vector of callees, a billing number
 * and a type code.
 */
package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Info;

import java.util.Vector;

/**
 * 用于回拨和电话簿
 */
public class WebInfoCallbackPhonebook extends Info
{
	/**
	 * 类型(0:普通回拔,1:电话簿回拔)
	 */
	
	public String caller;
	public Vector callees;
	public String  billingNumber;
	public int type;
}
