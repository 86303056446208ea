/*
 * Current gift-time query filter whose criteria sit in info, created non-null with the filter.
 */
package com.telbedex.interfacef.vosweb;

public class FilterJspInfoGiftTimeCurrent extends FilterJsp
{
	public JspInfoGiftTimeCurrent info=new JspInfoGiftTimeCurrent();
}
