/*
 * Carries a set of IDs and two int masks. MASK_IDLIST is the bit value 1, and the constructor
 * leaves idSet empty rather than null.
 */
package com.telbedex.interfacef.common;

import java.io.Serializable;
import java.util.HashSet;

//数据包过滤器，用于确定要发送的Info包
public class Filter implements Serializable {
    /*
     * 功能：数据包过滤器，用于确定要发送的Info包。
     */
    public Filter() {
        this.idSet = new HashSet();
    }

    public final static int MASK_IDLIST = 1;

    public  HashSet idSet;
    public  int     mask;
    public  int     disableMask;
}
