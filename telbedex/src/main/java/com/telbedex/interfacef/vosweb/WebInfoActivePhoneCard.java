package com.telbedex.interfacef.vosweb;

import com.telbedex.interfacef.common.Info;

/**
 * 回拨号码表，主要用于管理回拔号码
 * pin为该记录不容改变的已有属性,唯一
 * 注意,不允许特殊为可修改属性
 */
public class WebInfoActivePhoneCard extends Info
{
	/**
	 * 回拔密码
	 */
	public String password;
	
	/**
	 * @not
	 */
	 static public final int MASK_PASSWORD=2;
	
}
