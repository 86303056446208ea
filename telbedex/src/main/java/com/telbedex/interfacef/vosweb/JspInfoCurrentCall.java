/*
 * Snapshot of one live call: both parties' numbers and gateways, setup delay, connect and hold
 * times, codecs, RTP addresses, DTMF counts, terminals, crypto types and the mbx server data.
 */
package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Info;

//针对的是jsp的查询操作
public class JspInfoCurrentCall extends Info
{
	public String callerE164;
	public String calleeE164;
	public String callerGatewayH323id;
	public String calleeGatewayH323id;
	public int pdd;//多方位，其中包括sip中的pdd rrd mos
	//单位为毫秒
	public long connectedTime;
	//单位为秒
	public long keepTime;
	
	public String callCodec;
	public String callerCodec;
	public String calleeCodec;
	
	public String callerRTPIp;
	public String calleeRTPIp;
	
	public int callerReceiveDtmf;
	public int callerSendDtmf;
	
	public int calleeReceiveDtmf;
	public int calleeSendDtmf;
	
	//加密类型
	public boolean rtpRouted;
	public String callerTerminal;
	public String calleeTerminal;
	public int callerCryptoType;
	public int calleeCryptoType;
	
	/**
	 * callid is kept next to mbxName, mbxIp and mbxSocket, which are listed in the same record.
	 */
	public int callid;
	public String mbxName;
	public String mbxIp;
	public int mbxSocket;
}
