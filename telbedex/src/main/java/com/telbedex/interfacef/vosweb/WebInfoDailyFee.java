/*
 * One day's fee summary: the total fee and time, then fee and time split into local, domestic,
 * international, net and suite parts.
 */
package com.telbedex.interfacef.vosweb;

import java.io.Serializable;

public  class WebInfoDailyFee implements Serializable 
{
	/**
	 * day is text while time is a long, and each split pairs a double fee with a long time.
	 */
	public String day;
	public long time;

	/**
	 * 代表总的话费
	 */
	public double fee;

	public double localFee;

	public long localTime;

	public double domesticFee;

	public long domesticTime;

	public double internationalFee;

	public long internationalTime;

	public double netFee;
	
	public long netTime;
	
	public double suiteFee;
	public long suiteFeeTime;
}
