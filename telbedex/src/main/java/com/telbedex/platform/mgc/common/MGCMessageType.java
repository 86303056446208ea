/*
 * Maps a type code to a trace label. Every label ends with a space, and an unknown code such as 7
 * gives "TYPE 7 ".
 */
package com.telbedex.platform.mgc.common;

public class MGCMessageType
{
	/** 消息类型的名称，用于跟踪输出 */
	public static String toString(int type)
	{
		switch (type)
		{
			case 1 :
				return "REQUEST ";
			case 2 :
				return "REPLY ";
			case 3 :
				return "NOTICE ";
			case 6 :
				return "SUBSCRIBE ";
			case 8 :
				return "TIMEOUT ";
			case 9 :
				return "PARTIAL REPLY ";
			case 10000 :
				return "LOCAL ";
			default :
				return "TYPE " + type + " ";
		}
	}
}
