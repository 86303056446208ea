/*
 * A month of daily fee records kept in a raw Vector that is created empty with the object.
 */
package com.telbedex.interfacef.vosweb;

import java.io.Serializable;
import java.util.Vector;

public  class WebInfoMonthDailyFee implements Serializable 
{
	public Vector webInfoDailyFees=new Vector();
}
