/*
 * Serializable view of a customer's current suite. Unlike JspInfoSuiteCurrent, it has an id, calls
 * the name suiteName and holds nextRentTime as a Timestamp rather than a long.
 */
package com.telbedex.interfacef.vosweb;

import java.io.Serializable;
import java.sql.Timestamp;

public class WebInfoCurrentSuite implements Serializable 
{
public int id;
public String suiteName;
public int rentPeriod;
public int rentType;
public double rentFee;
public Timestamp nextRentTime;
public double currentGiftMoney;
public String memo;
public int suiteId;
}
