/*
 * Response holder for one set operation: a retCode, the resulting Info and a row index.
 */
package com.telbedex.interfacef.common;

import java.io.Serializable;

public class RspSetInfo implements Serializable {
    public int retCode;//RetCodeValue
    public Info retInfo;
    public int rowIndex;
}
