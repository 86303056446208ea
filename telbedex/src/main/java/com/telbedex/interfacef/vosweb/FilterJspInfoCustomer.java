/*
 * Customer query filter carrying a customer type code and a name to match, plus the operator login
 * inherited from FilterJsp.
 */
package com.telbedex.interfacef.vosweb;

/**
 * 用于查询信息客户,如果不对某项目进行过滤则不对输入的type包含进行检查
 * 增加:过滤信息包括过滤的类型;当为客户名称时,过滤中有查询限制datamask
 */
public class FilterJspInfoCustomer extends FilterJsp
{
	/**
	 * 客户类型：0:普通,1:电话卡
	 * @optional 以下过滤查询类型type=name
	 */	
    public int type;
    public String name;
   
}
