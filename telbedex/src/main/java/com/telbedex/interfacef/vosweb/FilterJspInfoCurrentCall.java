/*
 * Filter for current-call queries. It has seven optional match fields, and each field is paired
 * with a one-bit MASK constant so a request can mark which fields apply.
 */
package com.telbedex.interfacef.vosweb;

/**
*用于服务器端查询当前通话信息/**
serverl中第一个表示有查询条件，第二个表示Operator的信息(一般查询)，
第三个表示查询当前接入的呼叫总数
查询条件
主叫号码（某位）
被叫号码（某位）
主叫计费号码
被叫计费号码
主叫IP地址
被叫IP地址
媒体服务器名
*/ 
public class FilterJspInfoCurrentCall extends FilterJsp
{
	public String callerE164;
	public String calleeE164;
	public String callerGatewayId;
	public String calleeGatewayId;
	public String callerRTPIp;
	public String calleeRTPIp;
	public String mbxName;

	/**
	 * The masks are successive powers of two, 1 through 64, one per field in declaration order, so
	 * any subset ORs to a unique value. For example, caller number plus media server name gives
	 * 1|64 = 65.
	 */
	public static final int MASK_CALLERE164=1;
	public static final int MASK_CALLEEE164	=2;
	public static final int MASK_CALLERGATEWAYID	=4;
	public static final int MASK_CALLEEGATEWAYID=8;
	
	public static final int MASK_CALLERIPADDRESS=16;
    public static final int MASK_CALLEEIPADDRESS=32;
	public static final int MASK_MBXNAME=64;
	
}
