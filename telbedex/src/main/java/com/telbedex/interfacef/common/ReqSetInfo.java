/*
 * Pairs one Info record with an int row index, which start as null and zero.
 */
package com.telbedex.interfacef.common;

import java.io.Serializable;

//消息数据头
public class ReqSetInfo implements Serializable{
	public int 		rowIndex;
	public Info 	info;
}
