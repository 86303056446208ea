package com.telbedex.interfacef.vosweb;

/**
 * 用于查询指定客户正在使用的套餐
 */
public class FilterJspInfoSuiteOrder extends FilterJsp
{
	/**
	 * 过滤信息
	 * @not
	 */
	public JspInfoSuiteOrder info=new JspInfoSuiteOrder();
	
}
