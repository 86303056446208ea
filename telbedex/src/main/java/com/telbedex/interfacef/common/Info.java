/*
 * Base record for a table row, holding an id, a long mask and an operation type from CREATE,
 * MODIFY or DELETE.
 */
package com.telbedex.interfacef.common;

import java.io.Serializable;

//数据库表记录
public class Info implements Serializable {
    public final static int CREATE = 0;
    public final static int MODIFY = 1;
    public final static int DELETE = 2;


    public int  id;
    public long mask;
    public int  operationType;

    public Info() {
        // A new Info has id -1 and every mask bit set, since -1 as a long is all ones.
        // operationType stays 0, which equals CREATE.
        this.id             = -1;
        this.mask           = -1;
    }


}
