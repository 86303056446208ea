package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Info;

/**
 * 用于插入、修改、删除和查询 ;
 * 查询是指，查询指定的
 */
public class JspInfoCustomer extends Info
{
	/**
	 * 客户帐号,唯一
	 * @not ;对删除和查询表示过滤
	 */
	public String account;
	/**
	 * 客户类型
	 * @mask;
	 */
	public int accountType;
	/**
	 * @option
	 */
	public String name;
	/**
	 * 话费
	 */
	public double money;
	/**
	 * 信用额度
	 * @mask
	 */
	public double limitMoney;
	/**
	 * @mask
	 */
	public String feerateGroup;
	/**
	 *  @mask
	 *  0 为 不锁，如果有问题以区域日志报警，交换费以总数报警。后面强制时也不更新
	 *  1 为 锁，在接入时不接收，在查询成功进行唯一的事务性更新时，
	 *  如果发现是锁就进行处理，后面事务性条件不成立时
	 *  锁暂时不反锁，继续进程使用已有记录，直到用尽或发生错误或超时，
	 *  而 强制锁发现后就立即锁住进程日志区和交换费更新，全部转为内存中更新
	 */
	public int lockType;
	/**
	 * @mask;
	 * 归属于的代理商
	 */
	public String agentAccount;
	/**
	 * @mask
	 * 注意有效时间是在号码(手机卡号码)激活时才能计算的
	 */
	public long validTime;
	/**
	 * @mask
	 */
	public String memo;
	/**
	 * 登录信息，专供操作员的
	 * @not
	 */
	public String loginName;
	public String loginPassword;
	
	/**
	 * Bits 1 through 64, one per maskable field; account, name and money have none. E.g.
	 * limitMoney plus memo gives 2|64 = 66, and all seven together give 127.
	 */
	static public final int MASK_ACCOUNTTYPE	=1;
	static public final int MASK_LIMITMONEY	=2;
	static public final int MASK_FEERATEGROUP	=4;
	static public final int MASK_LOCKTYPE		=8;
	static public final int MASK_AGENTACCOUNT	=16;
	static public final int MASK_VALIDTIME		=32;
	static public final int MASK_MEMO			=64;
	
}
