/*
 * Filter for bound E164 numbers whose criteria sit in a fresh WebInfoBindedE164. Bits 2 and 4 flag
 * e164 and memo; WebInfoBindedE164's own masks use 1 and 2 instead.
 */
package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Filter;

/**
 * 用于对回拔号码信息的的过滤
 */
public class FilterWebBindedE164 extends Filter
{
	
	public static final int MASK_E164=2;
	public static final int MASK_MEMO=4;
	public WebInfoBindedE164 info=new WebInfoBindedE164();
}
