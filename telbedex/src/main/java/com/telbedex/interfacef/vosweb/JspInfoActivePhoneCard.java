/*
 * Phone-card record used by operators. It holds password, account, memo and pin together with the
 * operator's login name and password, and bit flags 1, 2 and 4 pick out password, account and
 * memo.
 */
package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Info;

/**
 * 用于管理结构，手机卡充值卡，
 * 代表未被激活的充值卡
 * 一般生成的description格式如下(创建包含的dealer有variety,denomination,count，
 * 期中variety在表示类型中已经唯一限制了
 * 格式:dealerAccount:denomation:serial, 表示从dealer.account中的账户进销多少，
 * 以及面额，批次（即同面额的表示lot,一个批次只允许属于同一个distributor)
 * 风险:若同一批多次发货一个dealer,则serail同,丢失上面的信息,因此添加！memo)
 * 若为激活,则在memo中，表示激活的号码与account.password(拨号的)
 */
public class JspInfoActivePhoneCard extends Info
{
/**
 * 卡的密码
 * @option
 */
 public String password;
 /**
  * 激活后的充值帐号
	* @option
	 */
 public String account;
 /**
  * 描述，添加（包括分售信息或激活）
 */
 public String memo;
 /**
  * 用于指定更新内容	 */
 
 static public final int MASK_PASSWORD		=1;
 /**
  * Each flag is its own bit, so password and memo together are 1|4 = 5. Pin and the login fields
  * have no flag.
  */
 static public final int MASK_ACCOUNT			=2;
 static public final int MASK_MEMO				=4;
 public String pin;
 /**
  * @not
  */
 public String loginName;
 public String loginPassword;
}
