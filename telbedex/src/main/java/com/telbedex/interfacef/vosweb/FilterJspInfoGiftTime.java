/*
 * Gift-time query filter whose criteria sit in info, a JspInfoGiftTime that is non-null on a new
 * filter.
 */
package com.telbedex.interfacef.vosweb;

public class FilterJspInfoGiftTime extends FilterJsp
{
	public JspInfoGiftTime info=new JspInfoGiftTime();
}
