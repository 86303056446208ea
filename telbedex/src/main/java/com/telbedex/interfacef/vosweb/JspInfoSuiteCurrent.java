/*
 * Suite a customer is currently using. It extends JspInfo, so it also carries the operator's
 * loginName and loginPassword.
 */
package com.telbedex.interfacef.vosweb;

/**
 * 关于正在使用的套餐信息
 */
public class JspInfoSuiteCurrent extends JspInfo
{
	public String name;
	public int rentPeriod;
	public int rentType;
	public double rentFee;
	public long nextRentTime;//注意，为秒
	public double currentGiftMoney;
	public String memo;
	public int suiteId;
}
