/*
 * Suite query filter on name and memo. Their flags 2 and 4 are distinct bits, so asking for both
 * gives 2|4 = 6.
 */
package com.telbedex.interfacef.vosweb;

/**
 * 用于查询信息套餐名称的过滤
 */
public class FilterJspInfoSuite extends FilterJsp
{
	/**
	 * 套餐名称
	 * @mask;
	 */
	public String name;
	public String memo;

	
	public static final int MASK_NAME=2;
	public static final int MASK_MEMO=4;
}
