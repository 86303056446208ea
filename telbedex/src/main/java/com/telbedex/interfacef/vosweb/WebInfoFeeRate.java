/*
 * One page of fee rates in a raw Vector, with the count of all matching rates.
 */
package com.telbedex.interfacef.vosweb;

import java.io.Serializable;
import java.util.Vector;

public class WebInfoFeeRate implements Serializable
{
	public Vector webInfoFeeRates=new Vector();
	public int totalCount;//全部的数量
}
