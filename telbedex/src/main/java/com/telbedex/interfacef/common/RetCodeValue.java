/*
 * Defines the integer result codes carried in the retCode fields of the response holders, with
 * zero for success and a negative value for each failure. The codes are plain int constants rather
 * than an enum, so any int can be stored and callers compare it against these names. Each is a
 * compile-time constant, so its value is copied into calling classes when they compile, and
 * changing a number here means rebuilding those callers too.
 */
package com.telbedex.interfacef.common;

public class RetCodeValue {
    /**
     * Zero is the only success value, and every other constant in the class is negative. A test of
     * retCode < 0 therefore separates failures from success.
     */
    static final public int F_OK = 0;
    /**
     * The main failure block starts here at -10000 and counts down by one per code to -10101,
     * skipping -10043. The Q_ERROR prefix shares this numbering with the F_ERROR names.
     */
    static final public int Q_ERROR_SOFTWITCH_OVERLINELIMIT = -10000;

    /**
     * No two constants in the class share a value, so a switch over them compiles without
     * duplicate labels. A new code needs a value not already listed; -10043 is one that is
     * unassigned.
     */
    static final public int F_ERROR_FAILED = -10001;
    static final public int F_ERROR_TIMEOUT = -10002;
    static final public int F_ERROR_Q_ERROR = -10003;

    static final public int F_ERROR_EXIST = -10004;
    static final public int F_ERROR_PASSWORD = -10005;
    static final public int F_ERROR_NOPRIVILEGES = -10006;
    static final public int F_ERROR_NOTEXIST = -10007;
    static final public int F_ERROR_FEESETNOTEXIST = -10008;

    static final public int F_ERROR_AGENTCIRCLE = -10009;
    static final public int F_ERROR_PARENTACCOUNTNOTEXIST = -10010;
    static final public int F_ERROR_NOPRIVILEGESPAY = -10011;
    static final public int F_ERROR_FILENOTEXIST = -10012;
    static final public int F_ERROR_OPENFEERATEFILE = -10013;

    static final public int F_ERROR_OVERMAXBILLQUERYCOUNT = -10014;
    static final public int F_ERROR_DATABASE = -10015;
    static final public int F_ERROR_SAVEFEERATEFILE = -10016;
    static final public int F_ERROR_PHONEH323IDEXISTED = -10017;
    static final public int F_ERROR_FVERSIONERROR = -10018;

    static final public int F_ERROR_CONNECTTOSERVERFAILED = -10019;

    static final public int F_ERROR_CUSTOMERAGENTINACTIVE = -10020;
    static final public int F_ERROR_E164OUTOFRANGES = -10021;
    static final public int F_ERROR_NOPRIVILEGESTOFATHERCUSTOMER = -10022;
    static final public int F_ERROR_E164RANGESISUSEDBYSON = -10023;
    static final public int F_ERROR_SYSTEMBACKUPFAILED = -10024;

    static final public int F_ERROR_ALREADYINPROGRESS = -10025;
    static final public int F_ERROR_SYSTEMRESERVEDUSER = -10026;
    static final public int F_ERROR_SMSCONTENTTOLONG = -10027;
    static final public int F_ERROR_GATEWAYH323ID = -10028;

    static final public int F_ERROR_MBXNOTONLINE = -10029;
    static final public int F_ERROR_MBXNOTEXIST = -10030;

    static final public int F_ERROR_NODATA = -10031;
    static final public int F_ERROR_CUSTOMEREXPIRE = -10032;
    static final public int F_ERROR_QUERYDAYOVERFLOW = -10033;
    static final public int F_ERROR_GATEWAYINDEXID = -10034;
    static final public int F_ERROR_NOTENOUGHMONEY = -10035;
    static final public int F_ERROR_CALLERE164NOTEXIST = -10036;
    static final public int F_ERROR_CALLERE164OUTOFRANGES = -10037;
    static final public int F_ERROR_PARTIALFAILED = -10038;
    static final public int F_ERROR_CHANNELNOTALLOWED = -10039;
    static final public int F_ERROR_FEERATENOTEXIST = -10040;
    static final public int F_ERROR_CUSTOMERMONEYNOTENOUGH = -10041;
    static final public int F_ERROR_CUSTOMERINACTIVE = -10042;
    static final public int F_ERROR_AGENTACCOUNTNOTEXIST = -10044;
    static final public int F_ERROR_AGENTACCOUNTEXPIRE = -10045;
    static final public int F_ERROR_AGENTISINACTIVE = -10046;
    static final public int F_ERROR_AGENTFEERATENOTEXIST = -10047;
    static final public int F_ERROR_AGENTMONEYNOTENOUGH = -10048;

    /**
     * The W_ERROR codes continue the numbering of the F_ERROR codes around them instead of taking
     * a block of their own, and -10055 returns to the F_ERROR prefix. A code's prefix therefore
     * cannot be inferred from its numeric range.
     */
    static final public int W_ERROR_FAILED = -10049;
    static final public int W_ERROR_E164_NONE = -10050;

    static final public int W_ERROR_E164_OVERLIMIT = -10051;
    static final public int W_ERROR_TIMEOUT = -10052;
    static final public int W_ERROR_FILE_WRONG = -10053;
    static final public int W_ERROR_QUERY_WRONG = -10054;
    static final public int F_ERROR_GATEWAYCLEARINGACCOUNTTYPE = -10055;

    static final public int F_ERROR_CANNOTMODIFYACCOUNTTYPETOCLEARING = -10056;
    static final public int F_ERROR_CANNOTMODIFYCLEARINGACCOUNTTYPE = -10057;
    static final public int F_ERROR_CLEARINGACCOUNTMUSTNOAGENT = -10058;

    static final public int F_ERROR_AGENTMUSTNOTBECLEARINGACCOUNT = -10059;
    static final public int F_ERROR_ACCOUNTMUSTNOTCLEARINGACCOUNT = -10060;
    static final public int F_ERROR_SETUSERLOGINNAME = -10061;

    static final public int F_ERROR_SETUSERLOGINPASSWORD = -10062;
    static final public int F_ERROR_REPETITIVEOPERATION = -10063;
    static final public int F_ERROR_OVERRETRYLIMIT = -10064;
    static final public int F_ERROR_IVRNOTONLINE = -10065;
    static final public int F_ERROR_NOEXCHANGERATE = -10066;

    static final public int F_ERROR_USED = -10067;
    static final public int F_ERROR_IVRSERVICENOTEXIST = -10068;
    static final public int F_ERROR_LANGUAGENOTEXIST = -10069;
    static final public int F_ERROR_CUSTOMERLOCKED = -10070;//客户锁定

    static final public int F_ERROR_OVERFLOWIVRSERVICE = -10071;


    /**
     * The blank lines between groups carry no meaning for the numbers, which keep the one-step
     * spacing across them.
     */
    static final public int F_ERROR_SOMETIMEOUT = -10072;
    static final public int F_ERROR_SOMEFILEWRITEFAILED = -10073;


    static final public int F_ERROR_CARDEXPIRE = -10074;
    static final public int F_ERROR_CALLEEE164NOTEXIST = -10075;
    static final public int F_ERROR_PHONECARDLOCKED = -10076;//卡锁定
    static final public int F_ERROR_PHONECARDISNOTFORTHISACCOUNT = -10077;//卡不是给这个账户的
    static final public int F_ERROR_PHONECARDUSED = -10078;//卡已经使用


    static final public int F_ERROR_PHONECARDPASSWORD = -10079;//卡密码不对
    static final public int F_ERROR_PHONENOTEXIST = -10080;//Phone不存在
    static final public int F_ERROR_ACTIVEPHONECARDNOTEXIST = -10081;
    static final public int F_ERROR_CUSTOMERNOTEXIST = -10082;
    static final public int F_ERROR_PHONEPASSWORD = -10083;


    static final public int F_ERROR_ACTIVEPHONECARDPASSWORD = -10084;
    static final public int F_ERROR_BINDEDE164NOTEXIST = -10085; //绑定的e.164不存在
    static final public int F_ERROR_PAYOVERAGENTREMAINMONEY = -10086;
    static final public int F_ERROR_CDRQUERYDENYTIME = -10087;
    static final public int F_ERROR_BILLINGTYPE = -10088;


    static final public int F_ERROR_MISSSMTPSERVER = -10089;
    static final public int F_ERROR_MISSSMTPFROM = -10090;
    static final public int F_ERROR_MISSOPERATIONTYPE = -10091;
    static final public int F_ERROR_OPERATIONTYPE = -10092;
    static final public int F_ERROR_ACCOUNTTYPE = -10093;

    static final public int F_ERROR_MISSACCOUNT = -10094;
    static final public int F_ERROR_CUSTOMERLOCKTYPE = -10095;
    static final public int F_ERROR_MISSPIN = -10096;
    static final public int F_ERROR_MISSE164 = -10097;
    static final public int F_ERROR_NOPRIVILEGESCUSTOMER = -10098;

    static final public int F_ERROR_FEATUREUNAVAILABLE = -10099;
    static final public int F_ERROR_DNSFAILED = -10100;
    /**
     * This code ends the main block at -10101, leaving -10102 to -10999 unused between it and the
     * cluster codes.
     */
    static final public int W_ERROR_E164_NOTDIGITAL = -10101;

    /**
     * The cluster codes form a separate block counting down from -11000 to -11002. A range test
     * from -10000 to -10101 picks out main-block codes, and a test from -11000 downward picks out
     * cluster codes.
     */
    static final public int F_CLUSTER_ACCESSDENY = -11000;
    static final public int F_CLUSTER_SLAVECANNOTLOGIN = -11001;
    static final public int F_CLUSTER_MASTERSYNCHRONIZETABLE = -11002;
}
