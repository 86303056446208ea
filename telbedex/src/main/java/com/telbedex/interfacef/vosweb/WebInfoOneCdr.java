/*
 * One call record: real fee, suite fee time and fee, hold time, both numbers, a start Timestamp,
 * the call level and the callee-billing code.
 */
package com.telbedex.interfacef.vosweb;

import java.io.Serializable;
import java.sql.Timestamp;

public  class WebInfoOneCdr implements Serializable 
{
	public double realFee;
	public int suiteFeeTime;
	public double suiteFee;
	public int holdTime;

	public String calleeE164;
	public String callerE164;
	public Timestamp start;
	public int callLevel;
	public int calleeBilling;
}
