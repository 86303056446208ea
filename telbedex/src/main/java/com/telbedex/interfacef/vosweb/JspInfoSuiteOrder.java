package com.telbedex.interfacef.vosweb;

/**
 * 关于正在使用的套餐信息
 */
public class JspInfoSuiteOrder extends JspInfo
{
	/**
	 * 表示 用
	 * @not
	 */
	public String account;
	/**
	 * 表示 表格中具体属性
	 * 因为相对于number较长，因此单原含开
	 * @not
	 */
	public JspInfoSuite infoSuite = new  JspInfoSuite();
	
	/**
	 * 表示开始时间
	 * @mask
	 */
	public long availableTime;
	
	/**
	 * 表示结束时间
	 * @mask
	 */
	public long expireTime;
	
	//注意上面是long类型新增mask要注意，一定位运算时不能是int范围
	
	public static final int MASK_AVAILABLETIME=2;
	/**
	 * Both bits fit in an int; together they give 2|4 = 6.
	 */
	public static final  int MASK_EXPIRETIME=4;
	
}
