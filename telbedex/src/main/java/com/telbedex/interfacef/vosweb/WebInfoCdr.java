/*
 * One page of call records: the records in a raw Vector, the total record count and the page
 * count.
 */
package com.telbedex.interfacef.vosweb;

import java.io.Serializable;
import java.util.Vector;

public class WebInfoCdr implements Serializable
{
	public Vector webInfoCdrs=new Vector();
	public int totalCount;
	public int totalPage;//因为totalCount/pageSize,因此值可四舍五入,故也就不表示该数范围内都已使用
}
