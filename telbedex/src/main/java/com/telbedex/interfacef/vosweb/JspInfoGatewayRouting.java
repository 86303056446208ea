/*
 * Full settings of one routing gateway: prefix and name, capacity and priority, protocol and
 * remote IPs, passwords and keys, SIP timers and registration, caller and callee rewrite rules,
 * clearing account and memo. Each changeable setting has a MASK constant holding a single bit, so
 * one int built by OR-ing flags can name exactly the settings a request carries.
 */
package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Info;

public class JspInfoGatewayRouting extends Info
{
	/**
	 * 从左向右最长匹配
	 * @mask;
	 * @not
	 */
	public String prefix;
	/**
	 * @mask
	 * @not;
	 */
	public String name;
	/**
	 * 表示同时能接受的呼叫量
	 * @mask;
	 */
	public int capacity;
	/**
	 * @mask
	 */
	public int priority;
	/**
	 * dynamic has no doc tag, but it is flagged by MASK_DYNAMIC = 8.
	 */
	public int dynamic;
	/**
	 * 0:h323
	 * 1:sip
	 * @mask
	 */
	public int  protocol;
	/**
	 * @mask
	 */
	public String remoteIps;
	/**
	 * 网关入口密码
	 * @mask
	 */
	public String password;
	/**
	 * @mask
	 */
	public String encryptionKey;
	
	/**
	 * MASK_ENCRYPTIONKEY is 1048576, bit 20. It is declared next to its field, but in the sequence
	 * it sits between MASK_PASSWORD (bit 19) and MASK_LOCKTYPE (bit 21).
	 */
	public static final int MASK_ENCRYPTIONKEY = 1048576;
	/**
	 * 路由的类型 
	 * @mask
	 */
	public int lockType;
	/**
	 * 媒体转发方式,0:过原来中转,1:p2p;2:强制中转
	 * @mask
	 */
	public int rtpForwardType;
	/**
	 * @mask;
	 * 本地sip侦听端口
	 */
	public int signalPort;
	/**
	 * @mask;
	 * 单位为秒
	 */
	public int timeoutSetup;
	/**
	 * @mask;
	 * 单位为秒
	 */
	public int timeoutCallProceeding;
	/**
	 * @mask;
	 * 单位为秒
	 */
	public int timeoutCallProceedingWithMediaReady;
	/**
	 * @masl;
	 * 单位为秒
	 */
	public int timeoutAlerting;
	/**
	 * @mask;
	 * 表示 是否要杀掉480
	 * 0代表不要杀掉480
	 * 1代表需要要杀掉480
	 */
	public int stopSwitchAfterMediaReady;//对于sip有效,用于ring back也由自己提供时出现接收480时,是否断开,此值为1表面断开,否则继续(当对方一段时间要呼叫时)
	/**
	 * @mask;
	 * @not;
	 * 主叫号码转发规则
	 */
	public String rewriteRulesInCaller;
	/**
	 * @mask;
	 */
	public String rewriteRulesInCallee;
	
	/**
	 * @mask;
	 */
	public String clearingCustomerAccount;
	//下面信息 是用于sip
	/**
	 * 是否使用timer 0:表示不启用，否则表示启用
	 * @mask;
	 */
	public int enableTimer;
	/**
	 * 为1，启用100rel功能，否则关闭
	 * @mask;
	 */
	public int enable100Rel;
	/**
	 * * @mask;
	 * @mask;
	 */
	public int enableRegister;
	/**
	 * @mask;
	 */
	public String registerName;
	/**
	 * @mask;
	 */
	public String hostName;
	/**
	 * @mask;
	 */
	public String authenticationName;
	/**
	 * @mask;
	 */
	public String authenticationPassword;
	/**
	 * @mask
	 */
	public int registerPeriod;
	/**
	 * @mask
	 */
	public String proxyIp;
	/**
	 * 服务器用户描述
	 * @mask
	 */
	public String userAgent;
	
	/**
	 * @not
	 */
	public String loginName;
	/**
	 * loginPassword pairs with loginName as the operator's login, and neither has a flag.
	 */
	public String loginPassword;
//变长部分,最大128 建议各部分都是32
	/**
	 * @mask;
	 */
	public String memo;
	
	/**
	 * The flags are powers of two counting up from 1 (bit 0). An update of capacity and priority
	 * only uses 2|4 = 6, and protocol plus remote IPs is 16|32 = 48.
	 */
	static public final int MASK_PREFIX=1;
	static public final int MASK_CAPACITY=2;
	static public final int MASK_PRIORITY=4;
	static public final int MASK_DYNAMIC=8;
	
	static public final int MASK_PROTOCOL=16;
	static public final int MASK_REMOTEIPS=32;
	static public final int MASK_SIGNALPORT=64;
	static public final int MASK_REWRITERULESINCALLER=128;
	static public final int MASK_PROXYIP=256;
	static public final int MASK_ENABLETIMER=512;
	static public final int MASK_ENABLE100REL=1024;
	static public final int MASK_ENABLEREGISTER=2048;
	static public final int MASK_AUTHENTICATIONNAME=4096;
	static public final int MASK_AUTHENTICATIONPASSWORD=8192;
	/**
	 * No constant takes bit 14 (16384); registerPeriod takes bit 15.
	 */
	static public final int MASK_REGISTERPERIOD=32768;
	static public final int MASK_USERAGENT=65536;
	static public final int MASK_MEMO=131072;
	static public final int MASK_CLEARINGCUSTOMERACCOUNT=262144;
	static public final int MASK_PASSWORD=524288;
	
	/**
	 * Bits 21 to 28 cover lock type, RTP forwarding, the four timeouts, the 480 switch and the
	 * callee rewrite rules. Setting all four timeouts is 8388608+16777216+33554432+67108864 =
	 * 125829120.
	 */
	static public final int MASK_LOCKTYPE=2097152;
	static public final int MASK_RTPFORWARDTYPE=4194304;
	static public final int MASK_TIMEOUTSETUP=8388608;
	static public final int MASK_TIMEOUTCALLPROCEEDING=16777216;
	static public final int MASK_TIMEOUTCALLPROCEEDINGWITHMEDIAREADY=33554432;
	static public final int MASK_TIMEOUTALERTING=67108864;
	static public final int MASK_STOPSWITCHAFTERMEDIAREADY=134217728;
	static public final int MASK_REWRITERULESINCALLEE=268435456;
	
	/**
	 * registerName and hostName take bits 29 and 30. 1073741824 is the largest single bit a
	 * positive int can hold, so the positive bits of an int mask are used up here.
	 */
	static public final int MASK_REGISTERNAME=536870912;
	static public final int MASK_HOSTNAME=1073741824;
}
