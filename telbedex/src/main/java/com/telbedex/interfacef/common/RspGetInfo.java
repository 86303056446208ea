/*
 * Response holder pairing a RetCodeValue retCode with an untyped result and a list of ids that
 * starts empty.
 */
package com.telbedex.interfacef.common;

import java.io.Serializable;
import java.util.Vector;

public class RspGetInfo implements Serializable {
    public int retCode;//RetCodeValue
    public Object retInfo;
    public Vector infoIdList;

    public RspGetInfo() {
        infoIdList = new Vector();
    }
}
