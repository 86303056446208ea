/*
 * Time window of a fee-rate group: start and end day and time as strings, the group id and name,
 * and a type code.
 */
package com.telbedex.interfacef.vosweb;

import java.io.Serializable;

public class WebInfoFeeRateByTime implements Serializable
{
	public String startday;
	public String endday;
	public String starttime;
	public String endtime;
	/**
	 * 0表示 feerate_day, 其余表示  feerate_special
	 */
	public int type;
	public int feerategroup_id;
	public String feerategroup_name;
}
