/*
 * Online-routing query filter matching on a server name, which is flagged by the single bit
 * MASK_NAME = 1.
 */
package com.telbedex.interfacef.vosweb;

/**
 * 用于指定查询条件
 */
public class FilterJspInfoOnlineRouting extends FilterJsp
{
	/**
	 * @mask
	 */
	public String name;
	
	public static final int MASK_NAME = 1;
}
