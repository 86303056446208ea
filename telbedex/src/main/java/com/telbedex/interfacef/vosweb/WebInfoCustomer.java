package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Info;

/**
 * 关于客户,主要用于插入、删除
 */
public class WebInfoCustomer extends Info
{
	public String account;
	public String name;
	public String linkMan;
	public String phone;//手机号/宽带号,注意:也用于回拔号码
	/**
	 * Codes 1 to 10 per the list below; 0 is not among them.
	 */
	public int idType;//证件的类型
	/*[部门]、证件类型
	1 身份证
	2 军官证
	3 士兵证
	4 护照
	5 港澳回乡证
	6 港澳通行证
	7 香港身份证
	8 台湾身份证
	9 台湾通行证
	10 居住证（暂独立出来）
	*/
	public String idNumber;
	public String fax;
	public String email;
	public String postCode;//这里可写国籍
	public String address;
}
