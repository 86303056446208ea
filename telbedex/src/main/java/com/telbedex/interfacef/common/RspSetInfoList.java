/*
 * Collects results in retList, which starts empty, alongside an integer fatherId that defaults to
 * zero.
 */
package com.telbedex.interfacef.common;

import java.io.Serializable;
import java.util.Vector;

public class RspSetInfoList implements Serializable {
    public Vector retList = new Vector();
    public int fatherId;
}
