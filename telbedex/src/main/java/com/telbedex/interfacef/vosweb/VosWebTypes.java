/*
 * Constant codes shared by the web interface, grouped in nested classes, plus three string sets
 * listing the accepted codes for operation, customer lock and customer type. Static blocks fill
 * the sets when the class is first initialised, after the field initialisers have created them, so
 * any check through the sets sees every entry.
 */
package com.telbedex.interfacef.vosweb;

import java.util.HashSet;

public class VosWebTypes
{
	/**
	 * These are raw HashSets of String, so a check must pass text: contains("1") is true, while
	 * contains(1) with an Integer is false.
	 */
	public static final HashSet operationTypes=new HashSet();
	public static final HashSet customerLockTypes=new HashSet();
	public static final HashSet customerTypes=new HashSet();
	
public static class NameType
{
	public static final int CUSTOMER=0;
	public static final int PHONE=1;
	public static final int BINDEDE164=2;
	public static final int ACTIVEPHONECARD=3;
	public static final int ROUTINGGATEWAY=4;
	public static final int MAPPINGGATEWAY=5;
}

public static class CustomerType
{
	public static final int NORMAL=0;
	public static final int PHONECARD=1;
	public static final int CLEARING=2;
	
}

/**
 * BOTH equals OUT|IN, since 1|2 = 3.
 */
public static class LockType
{
	public static final int NONE=0;
	public static final int OUT=1;
	public static final int IN=2;
	public static final int BOTH=3;
}

//通话等级
public static class CallLevel
{
	/**
	 * 5 is not a single bit and overlaps 4|1, so these levels are plain codes, not flags to OR.
	 */
	public static final int NETCALL=1;
	public static final int LOCALCALL=2;
	public static final int DOMESTICCALL=4;
	public static final int INTERNATIONALCALL=5;
}

//充值对象的情况
public static class PayObjectType
{
	public static final int PHONE=0;
	public static final int GATEWAY=1;
	 public static final int BINDEDE164=2;
	 public static final int ACCOUNT=3;//表示充值回拔帐号的还有
}


//登录方式的情况,因为只有电话登录是需要自动分配id的
public static class LoginType
{
	public static final int PHONE=0;
	public static final int GATEWAY=1;
	public static final int PHONECARD=2;
	public static final int CLEARING=3;
}

public static class PayMethod
{
	public static final int CASH=0;
	public static final int CHECK=1;
	public static final int PHONECARD=2;
	public static final int CREDITCARD=3;
	public static final int TIMERENT=4;
	public static final int OTHER=5;
}


public static class CustomerLockType//锁定类型
{
	public static final int NORMAL=0;
	public static final int LOCKED=1;
}
/**
 * Insertion order does not matter in a HashSet, so operationTypes ends up holding the three texts
 * 0, 1 and 2.
 */
static
{
	operationTypes.add("0");
	operationTypes.add("2");
	operationTypes.add("1");
}
/**
 * customerLockTypes holds the texts of the CustomerLockType values 0 and 1.
 */
static
{
	customerLockTypes.add("0");
	customerLockTypes.add("1");
}
/**
 * customerTypes holds the texts of the CustomerType values 0 to 2.
 */
static
{
	customerTypes.add("0");
	customerTypes.add("2");
	customerTypes.add("1");
}
}
