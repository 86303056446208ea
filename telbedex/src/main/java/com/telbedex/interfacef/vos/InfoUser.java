/*
 * Carries one user's login, privilege, license and query-range fields as an Info subclass.
 */
package com.telbedex.interfacef.vos;

import com.telbedex.interfacef.common.Info;

import java.util.HashSet;

public class InfoUser extends Info {
    public String loginName;
    public String userName;
    public String password;
    public int level;
    public int created_userId;
    public String privileges;
    public String classPrivileges;
    public String memo;
    public HashSet licenseAllows;
    public long serverTime;
    public long licenseEndTime;    //账户的有效期
    public long licenseSupportEndTime;
    public String serialNo;

    //查询表按顺序排列的
    public int beginIndex;
    public int endIndex;

    public InfoUser() {
        // Creating the set here means licenseAllows starts non-null and empty on every new
        // instance.
        licenseAllows = new HashSet();
    }
}
