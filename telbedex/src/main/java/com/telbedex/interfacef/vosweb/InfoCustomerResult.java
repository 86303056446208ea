/*
 * Serializable customer result with account, name, money balance and valid time, all public fields
 * with no logic.
 */
package com.telbedex.interfacef.vosweb;

import java.io.Serializable;

/**
 * 客户返回结果
 */
public class InfoCustomerResult implements Serializable
{
	public String account;
	public String name;
	public double money;
	public long validTime;
}
