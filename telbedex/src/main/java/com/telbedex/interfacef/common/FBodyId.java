/*
 * Defines the integer message IDs used on the interface, in four groups by numeric range:
 * customer-service (VOS) messages at 7008xxx, Web and JSP messages at 7006xxx, Line800 messages at
 * 7009xxx and Cluster messages at 7005xxx. The class has no state or methods. Each field is a
 * public static final int, so the compiler copies the value into every class that reads it, and
 * changing a number means recompiling all users. Within each group the values rise in declaration
 * order, so no two IDs here are equal. Only the VOS group skips numbers.
 */
package com.telbedex.interfacef.common;

//定义消息ID
public class FBodyId {
    //定义"客服"消息ID 
	
	public final static int VOS_SETCUSTOMERINFO_REQ             = 7008104; //设置"客户"信息
	/**
	 * Get and set IDs for the same data are paired but not at a fixed offset. Here the setter is
	 * one below the getter (7008104 and 7008105), while later pairs such as DNS (7008285 get,
	 * 7008286 set) put the getter first, so neither ID can be derived from the other.
	 */
	public final static int VOS_GETCUSTOMERINFO_REQ             = 7008105; //获取"客户"信息
	public final static int VOS_SETPHONEINFO_REQ                = 7008106; //设置"终端"信息
	public final static int VOS_GETPHONEINFO_REQ                = 7008107; //获取"终端"信息
	public final static int VOS_SETGATEWAYROUTINGINFO_REQ       = 7008108; //设置"网关路由"信息
	public final static int VOS_GETGATEWAYROUTINGINFO_REQ       = 7008109; //获取"网关路由"信息
	public final static int VOS_GETBILLINFO_REQ                 = 7008110; //获取"账单"信息
	public final static int VOS_SETACTIVEPHONECARDINFO_REQ      = 7008111; //设置"激活卡"信息
	public final static int VOS_GETACTIVEPHONECARDINFO_REQ      = 7008112; //获取"激活卡"信息
	public final static int VOS_SETFEESETINFO_REQ               = 7008113; //设置"资费方案"信息
	public final static int VOS_GETFEERATEGROUPINFO_REQ         = 7008114; //获取"资费组"信息
	public final static int VOS_SETFEERATEINFO_REQ              = 7008115; //设置"资费"信息
	public final static int VOS_GETFEERATEINFO_REQ              = 7008116; //获取"资费"信息
	public final static int VOS_SETUSERINFO_REQ                 = 7008117; //设置"用户"信息
	public final static int VOS_GETUSERINFO_REQ                 = 7008118; //获取"用户"信息
	public final static int VOS_GETPAYHISTORYINFO_REQ           = 7008119; //获取"充值记录"信息
	public final static int VOS_GETCUSFEEINFO_REQ               = 7008120; //获取"客户资费"信息
	public final static int VOS_GETPHONEFEEINFO_REQ             = 7008121; //获取"终端资费"信息
	public final static int VOS_GETGATEWAYFEEINFO_REQ           = 7008122; //获取"网关资费"信息
	public final static int VOS_GETAGENTTREE_REQ                = 7008123; //获取"客户树"信息
	/**
	 * These three change notices carry the _REQ suffix like ordinary requests, so the suffix does
	 * not separate notices from requests; only the number identifies a message.
	 */
	public final static int VOS_SETFEESETNOTICE_REQ             = 7008124; //设置"资费方案"变化通知
	public final static int VOS_SETAGENTNOTICE_REQ              = 7008125; //设置"管理员"变化通知
	public final static int VOS_SETUSERNOTICE_REQ               = 7008126; //设置"用户"变化通知
	/**
	 * This group has two login IDs: 7008127 and the Web login 7008128, which directly follows it.
	 */
	public final static int VOS_LOGIN_REQ                       = 7008127; //登陆
	public final static int VOS_LOGINWEB_REQ                    = 7008128; //登录Web
	public final static int VOS_SETPAYINFO_REQ                  = 7008129; //充值
	public final static int VOS_GETREGISTEDPHONE_REQ            = 7008130; //获取"注册终端"信息
	public final static int VOS_GETGATEWAYROUTINGONLINE_REQ     = 7008131; //获取"在线网关路由"信息
	public final static int VOS_GETCURRENTCALL_REQ              = 7008132; //获取"当前话单"信息
	public final static int VOS_SETCUSTOMERPRIVILEGES_REQ       = 7008133; //设置"客服权限"信息
	public final static int VOS_SETFEESETPRIVILEGES_REQ         = 7008134; //设置"资费方案权限"信息
	/**
	 * Names in this group do not all end in _REQ: this one ends in _NOTICE, the next has no suffix
	 * and VOS_INFOMITCHANGE_RPT ends in _RPT, so code must use the exact names.
	 */
	public final static int VOS_INFOGATEWATSTATE_NOTICE         = 7008135; //"网关状态"通知
	/**
	 * 7008136 is not assigned, so this ID follows the gateway-state notice with a jump of two.
	 */
	public final static int VOS_SETINFOUSERPASSWORD             = 7008137; //修改用户密码请求
	public final static int VOS_GETGATEWAYBALANCEINFO_REQ       = 7008138; //获取网关"签约结余资金"信息
	/**
	 * 7008139 and 7008140 are not assigned. The sequence jumps from 7008138 to 7008141 here, and
	 * then to 7008145 on the next ID.
	 */
	public final static int VOS_CREATEPHONECUSTOMER_REQ         = 7008141; //创建终端客户
	public final static int VOS_GETINFOFVERSION_REQ             = 7008145; //获取"版本"信息
	/**
	 * This card-based top-up has the same description as VOS_WEB_SETINFOPAYBYPHONECARD_REQ
	 * (7006018) but lies in the VOS range. The two are separate messages and must not be swapped.
	 */
	public final static int VOS_SETPAYINFOBYPHONECARD_REQ       = 7008146; //激活卡充值
	public final static int VOS_SETUSERPRIVILEGESNOTICE_REQ     = 7008147; //管理员权限变化通知
	public final static int VOS_GETSYSLOGINFO_REQ               = 7008148; //获取系统日志信息
	public final static int VOS_GETINFOPHONEDETAIL_REQ          = 7008149; //获取终端详细参数信息
	public final static int VOS_SETINFOPHONEDETAIL_REQ          = 7008150; //设置终端详细参数信息
	/**
	 * 7008151 is skipped between the phone-detail setter at 7008150 and this ID.
	 */
	public final static int VOS_GETINFOUSERLOGIN_REQ            = 7008152; //获取在线管理员列表
	public final static int VOS_FORCEUSERQUIT_REQ               = 7008153; //强制管理员下线
	public final static int VOS_GETCUSIOINFO_REQ                = 7008154; //获取"客户IO"信息
	public final static int VOS_SETCUSTOMERSTATUS_REQ           = 7008155; //注册、注销、激活、冻结客户信息
	public final static int VOS_BACKUPDATA_REQ                  = 7008156; //数据备份命令
	public final static int VOS_GETINFOSYSCONFIG_REQ            = 7008157; //获取系统、界面参数
	public final static int VOS_SETINFOSYSCONFIG_REQ            = 7008158; //设置系统、界面参数
	public final static int VOS_SETINFOSYSCONFIGNOTICE_REQ      = 7008159; //系统、界面参数通知
	public final static int VOS_GETINFONUMBER_REQ               = 7008160; //获取流水号
	public final static int VOS_INFOSYSLOGCLEAN_REQ             = 7008161; //系统日志清理
	public final static int VOS_DISCONNECTCALL_REQ              = 7008162; //挂断指定ID通话
	public final static int VOS_DELETENOHOLDTIMECDR_REQ         = 7008163; //删除通话时长为0的话单
	public final static int VOS_DELETECDR_REQ                   = 7008164; //删除话单
	public final static int VOS_SETPAYINFOFORGATEWAY_REQ        = 7008165; //网关充值
	public final static int VOS_GETINFOPAYHISTORYOTHER_REQ      = 7008166; //获取充值记录
	public final static int VOS_GETSYSTEMINFO_REQ               = 7008167; //获取系统操作提示
	/**
	 * 7008168, 7008170 and 7008174 are unused. The batch-fee IDs (7008169, 7008172, 7008173,
	 * 7008175) are spread around the suite getter at 7008171 rather than kept together.
	 */
	public final static int VOS_SETDISCOUNTSET_REQ              = 7008169; //设置批量资费配置
	public final static int VOS_GETSUITEINFO_REQ                = 7008171; //获取套餐信息
	public final static int VOS_SETDISCOUNTSETPRIVILEGES_REQ    = 7008172; //设置置批量资费配置权限
	public final static int VOS_SETDISCOUNTSETNOTICE_REQ        = 7008173; //设置置批量资费配置改变通知
	public final static int VOS_GETDISCOUNTINFO_REQ             = 7008175; //批量资费配置信息
	public final static int VOS_SETFEERATEBYTIMEINFO_REQ        = 7008176; //设置分时资费信息
	/**
	 * The four MBX IDs run from 7008177 to 7008180: the getter first, the notice second, the
	 * setter third and the synchronize request last.
	 */
	public final static int VOS_GETMBXINFO_REQ					= 7008177; //获取MBX信息
	public final static int VOS_MBXNOTICE_REQ					= 7008178; //MBX通知
	public final static int VOS_SETMBXINFO_REQ					= 7008179; //设置MBX信息
	public final static int VOS_SYNCHRONIZEMBXINFO_REQ			= 7008180; //同步MBX信息.客服系统-->mbx网管
	public final static int VOS_SUBSCRIBEMITCHANGE_REQ			= 7008181; //订阅影响提醒
	public final static int VOS_INFOMITCHANGE_RPT				= 7008182; //队列影响提醒
	public final static int VOS_GETINFOGATEWAYSTATUS_REQ		= 7008183; //获取网关隐藏属性
	public final static int VOS_SETINFOGATEWAYSTATUS_REQ		= 7008184; //设置网关隐藏属性
	public final static int VOS_GETINFOCDRPERHOUR_REQ			= 7008185; //通话详单统计
	public final static int VOS_GETMOBILEAREAINFO_REQ			= 7008186; //获取手机号码归属地
	public final static int VOS_SETMOBILEAREAINFO_REQ			= 7008187; //设置手机号码归属地
	/**
	 * 7008188 is skipped before this gift-time getter.
	 */
	public final static int VOS_GETGIFTTIMEINFO_REQ			    = 7008189; //获取赠送时长
	public final static int VOS_SETGIFTTIMEINFO_REQ			    = 7008190; //设置赠送时长
	public final static int VOS_SAVEWEBINFOCDR_REQ			    = 7008191; //保存Web后台话单
	public final static int VOS_GETGIFTTIMECURRENTINFO_REQ		= 7008192; //获取赠送时长详情
	public final static int VOS_GETCUSTOMERCLEARINGFEEINFO_REQ	= 7008193; //获取客户清算信息
	public final static int VOS_GETSUITEORDERINFO_REQ			= 7008194; //获取套餐预约信息
	public final static int VOS_SETSUITEORDERINFO_REQ			= 7008195; //设置套餐预约信息
	public final static int VOS_GETGATEWAYCLEARINGFEEINFO_REQ	= 7008196; //获取网关清算信息
	/**
	 * The numbers 7008197 to 7008201 are not assigned, so this ID follows 7008196 with a jump of
	 * six.
	 */
	public final static int VOS_GETLOCATIONFEEINFO_REQ			= 7008202; //获取地区资费
	public final static int VOS_GETCALLPERFORMANCE_REQ			= 7008203; //获取通话性能
	/**
	 * 7008204 is skipped between the call-performance getter and this statistics ID.
	 */
	public final static int VOS_GETCDRACDASRINFO_REQ			= 7008205; //获取话单统计信息
	public final static int VOS_GETCDRENDREASONINFO_REQ			= 7008206; //获取话单原因统计信息
	public final static int VOS_GETCITYCODEINFO_REQ				= 7008207; //获取城市代码信息
	public final static int VOS_SETCITYCODEINFO_REQ				= 7008208; //设置城市代码信息
	public final static int VOS_GETCUSTOMERCLEARINGIOINFO_REQ	= 7008209; //获取历史结余
	public final static int VOS_SETCUSTOMERCURRENTSUITEINFO_REQ = 7008210; //设置"客户"套餐到期提醒信息
	public final static int VOS_GETIVRINFO_REQ                  = 7008211; //获取"IVR语音"信息
	public final static int VOS_SETIVRINFO_REQ                  = 7008212; //设置"IVR语音"信息
	public final static int VOS_GETIVRMODULEINFO_REQ            = 7008213; //获取"IVR模块"信息
	public final static int VOS_SETIVRDIRECTMODULEINFO_REQ      = 7008214; //设置直拨"IVR模块"信息
	public final static int VOS_SETIVRCALLBACKMODULEINFO_REQ    = 7008215; //设置回拨"IVR模块"信息
	public final static int VOS_GETEXCHANGERATEINFO_REQ			= 7008216; //获取汇率表
	public final static int VOS_SETEXCHANGERATEINFO_REQ			= 7008217; //设置汇率表
	public final static int VOS_GETBINDEDE164INFO_REQ			= 7008218; //获取被叫绑定信息
	public final static int VOS_SETBINDEDE164INFO_REQ			= 7008219; //设置被叫绑定信息
	public final static int VOS_SETGATEWAYMAPPINGINFO_REQ		= 7008220; //设置前缀拆分表
	public final static int VOS_GETGATEWAYMAPPINGINFO_REQ		= 7008221; //获取前缀拆分表
	/**
	 * This notice uses 7008223 because 7008222 is skipped. 7008224 to 7008228 are also unassigned
	 * before the next ID.
	 */
	public final static int VOS_SETEXCHANGERATENOTICE_REQ		= 7008223; //设置汇率改变通知 RPT
	public final static int VOS_GETCDRCALLPERFORMANCEINFO_REQ	= 7008229; //获取IVR通话性能分析
	public final static int VOS_GETMBXSYSTEMINFO_REQ			= 7008230; //获取Mbx系统信息
	public final static int VOS_GETSERVERTIME_REQ				= 7008231; //获取服务器当前时间
	public final static int VOS_SETENABLECALLFLOWTRACEINFO_REQ	= 7008232; //设置追踪单台设备
	public final static int VOS_GETCALLFLOWINFO_REQ				= 7008233; //获取SIP通道信息
	public final static int VOS_SETCITYCODENOTICE_REQ			= 7008234; //区号通知
	public final static int VOS_CREATEPHONECARD_REQ				= 7008235; //创建激活卡
	public final static int VOS_GETPHONECARDINFO_REQ			= 7008236; //获取激活卡
	public final static int VOS_SETPHONECARDINFO_REQ			= 7008237; //修改激活卡
	public final static int VOS_GETIVRSERVICEINFO_REQ			= 7008238; //获取联播列表
	public final static int VOS_GETLANGUAGEINFO_REQ				= 7008239; //获取语言列表
	public final static int VOS_SETIVRLANGUAGEINFO_REQ			= 7008240; //设置语言信息
	public final static int VOS_SETIVRLANGUAGENOTICE_REQ		= 7008241; //设置"语言"信息变化通知
	/**
	 * 7008242 is skipped between the language notice and this IVR service setter.
	 */
	public final static int VOS_SETIVRSERVICEINFO_REQ			= 7008243; //设置皆播信息
	public final static int VOS_GETIVRSERVICEMENUINFO_REQ		= 7008244; //获取皆播实例信息
	public final static int VOS_SETIVRSERVICEMENUINFO_REQ		= 7008245; //设置皆播实例信息
	public final static int VOS_REGISTERIVRNOTICE_REQ			= 7008246; //注册IVR通知
	public final static int VOS_GETIVRAUDIOINFO_REQ				= 7008247; //获取音频库
	public final static int VOS_SETIVRAUDIOINFO_REQ				= 7008248; //设置音频库
	public final static int VOS_SETIVRAUDIODATAINFO_REQ			= 7008249; //设置音频库数据
	public final static int VOS_IVR_CHARGEBYE164_REQ			= 7008250; //Iver充值
	public final static int VOS_ACTIVEPHONECARD_REQ				= 7008251; //激活卡激活
	public final static int VOS_IVR_SYNCHRONIZE_REQ				= 7008252; //Iver同步
	public final static int VOS_GETPHONECARDFEE_REQ				= 7008253; //获取卡号资费信息.终端资费
	public final static int VOS_GETPHONECARDE164FEE_REQ			= 7008254; //获取被叫资费信息.网关资费
	public final static int VOS_GETCDRCALLPERFORMANCEGATEWAYINFO_REQ = 7008255; //获取网关通话性能分析
	public final static int VOS_GETIVRAUDIOEXPORTINFO_REQ       = 7008256; //获取音频库数据
	public final static int VOS_GETREPORTMANAGEMENTINFO_REQ		= 7008257; //获取报告管理
	public final static int VOS_SETREPORTMANAGEMENTINFO_REQ		= 7008258; //设置报告管理
	public final static int VOS_GETREPORTCUSTOMERFEEINFO_REQ	= 7008259; //获取报表"客户话单"信息
	public final static int VOS_GETREPORTGATEWAYFEEINFO_REQ		= 7008260; //获取报表"网关话单"信息
	public final static int VOS_GETREPORTPHONEFEEINFO_REQ		= 7008261; //获取报表"终端话单"信息
	public final static int VOS_GETREPORTCUSTOMERIOINFO_REQ		= 7008262; //获取报表"客户IO"信息
	public final static int VOS_GETREPORTPHONECARDFEEINFO_REQ	= 7008263; //获取报表"终端激活卡话单(M2A)"信息
	public final static int VOS_GETREPORTPHONECARDE164FEEINFO_REQ = 7008264; //获取报表"被叫激活卡话单(A2B)"信息
	public final static int VOS_GETREPORTCUSTOMERCLEARINGIOINFO_REQ = 7008265; //获取报表"客户清算IO"信息
	public final static int VOS_GETREPORTCUSTOMERCLEARINGFEEINFO_REQ = 7008266; //获取报表"客户话单(清算)"信息
	public final static int VOS_GETREPORTGATEWAYCLEARINGFEEINFO_REQ = 7008267; //获取报表"网关话单(清算)"信息
	public final static int VOS_GETGROUPE164INFO_REQ			= 7008268; //获取被叫组
	public final static int VOS_SETGROUPE164INFO_REQ			= 7008269; //设置被叫组
	public final static int VOS_SETPHONEBOOKINFO_REQ			= 7008270; //设置电话本设置
	public final static int VOS_GETPHONEBOOKINFO_REQ			= 7008271; //获取电话本设置
	public final static int VOS_SETSENDEMAILCUSTOMERREPORT_REQ  = 7008272; //设置发送Mail信息.发送客户报表
	public final static int VOS_GETIVRSYSTEMINFO_REQ			= 7008273; //获取IVR系统设置
	public final static int VOS_SETENABLEREGISTERTRACE_REQ		= 7008274; //设置SIP注册跟踪开关
	public final static int VOS_GETREGISTERTRACEINFO_REQ		= 7008275; //获取注册信息
	public final static int VOS_GETGATEWAYGROUPINFO_REQ			= 7008276; //获取网关组信息
	public final static int VOS_SETGATEWAYGROUPINFO_REQ			= 7008277; //设置网关组信息
	public final static int VOS_SETGATEWAYGROUPNOTICE_REQ		= 7008278; //设置网关组信息通知
	public final static int VOS_GETCDRLOCATIONACDASRINFO_REQ	= 7008279; //获取地区话单统计信息
	public final static int VOS_GETCALLERE164LIMITINFO_REQ	    = 7008280; //获取主叫限制表
	public final static int VOS_SETCALLERE164LIMITINFO_REQ	    = 7008281; //设置主叫限制表
	public final static int VOS_GETCALLEEE164LIMITINFO_REQ	    = 7008282; //获取被叫限制表
	public final static int VOS_SETCALLEEE164LIMITINFO_REQ	    = 7008283; //设置被叫限制表
	public final static int VOS_GETGATEWAYMAPPINGONLINE_REQ	    = 7008284; //获取在线前缀拆分表
	public final static int VOS_GETDNSINFO_REQ  			    = 7008285; //获取DNS
	public final static int VOS_SETDNSINFO_REQ  			    = 7008286; //设置DNS
	/**
	 * This ID has the same description as VOS_GETLOCATIONFEEINFO_REQ but a different value
	 * (7008287 against 7008202). Both sides of a call must agree on which of the two is sent.
	 */
	public final static int VOS_GETCUSTOMERLOCATIONFEEINFO_REQ	= 7008287; //获取地区资费
	public final static int VOS_GETCDRGATEWAYDUIJIELOCATIONACDASRINFO_REQ = 7008288; //获取对接地区话单统计信息
	public final static int VOS_GETCDRGATEWAYLUODILOCATIONACDASRINFO_REQ = 7008289; //获取落地地区话单统计信息
	public final static int VOS_GETCDRGATEWAYCROSSLOCATIONACDASRINFO_REQ = 7008290; //获取跨域地区话单统计信息
	public final static int VOS_GETREPORTCUSTOMERLOCATIONFEEINFO_REQ    = 7008291; //获取产品地区资费
	public final static int VOS_GETAREACODEINFO_REQ             = 7008292; //获取地区代码
	public final static int VOS_SETAREACODEINFO_REQ             = 7008293; //设置地区代码
	public final static int VOS_GETCALLRTPFLOWINFO_REQ			= 7008294; //获取系统通话报文
	public final static int VOS_REDIRECTCALL_REQ				= 7008295; //转接话单
	public final static int VOS_GETSCHEDULEDAUDIOSERVICEMENUINFO_REQ = 7008296; //获取定时音频服务实例信息
	public final static int VOS_SETSCHEDULEDAUDIOSERVICEMENUINFO_REQ = 7008297; //设置定时音频服务实例信息
	public final static int VOS_SETAUDIOSERVICEAUDIOINFO_REQ = 7008298; //设置音频服务音频信息
	public final static int VOS_SETAPERMISSIONINFO_REQ     		= 7008299; //设置管理员权限
	public final static int VOS_GETPERMISSIONINFO_REQ           = 7008300; //获取管理员权限
	/**
	 * 7008301 is the highest ID in the dense part of the VOS range. A new VOS ID placed after it
	 * stays below the system notice at 7008999.
	 */
	public final static int VOS_GETCDRACDASRPERHOURINFO_REQ     = 7008301; //获取话单统计按小时
	/**
	 * This system notice sits far above the other VOS IDs, so the values 7008302 to 7008998 are
	 * free and cannot collide with it.
	 */
	public final static int VOS_SYSTEMNOTICE_REQ                = 7008999; //系统通知

	//定义"Web"消息ID
	public final static int VOS_WEB_GETWEBINFOCURRENTSUITE_REQ  = 7006001; //获取网页当前套餐
	/**
	 * The Web group runs from 7006001 to 7006050 without gaps. VOS_WEB_ and VOS_JSP_ names share
	 * this one sequence instead of separate ranges: the first JSP ID is 7006024, and the two
	 * prefixes alternate after it.
	 */
	public final static int VOS_WEB_GETWEBINFOFEERATEBYTIME_REQ = 7006002; //获取网页分时资费
	public final static int VOS_WEB_CREATEPHONECUSTOMER_REQ     = 7006003; //Web创建终端客户
	public final static int VOS_WEB_GETWEBINFOGIFTTIME_REQ      = 7006004; //获取网页赠送时长
	public final static int VOS_WEB_GETWEBINFOSUITE_REQ         = 7006005; //获取网页套餐
	public final static int VOS_WEB_GETWEBINFOSUITEORDER_REQ    = 7006006; //获取网页套餐预约
	public final static int VOS_WEB_CHECKPASSWORD_REQ           = 7006007; //验证"更改密码"的信息,更改密码
	public final static int VOS_WEB_GETWEBINFOCDR_REQ           = 7006008; //获取网页话单
	/**
	 * This ID and VOS_WEB_GETWEBINFOFEERATE_REQ (7006011) carry the same description but are
	 * distinct messages.
	 */
	public final static int VOS_WEB_GETWEBINFOFEE_REQ           = 7006009; //获取网页资费
	public final static int VOS_WEB_GETWEBINFOPAYHISTORY_REQ    = 7006010; //获取网页充值记录
	public final static int VOS_WEB_GETWEBINFOFEERATE_REQ       = 7006011; //获取网页资费
	public final static int VOS_WEB_GETWEBINFOCURRENTGIFTTIME_REQ = 7006012; //获取网页当前赠送时长
	public final static int VOS_WEB_GETINFOPHONE_REQ            = 7006013; //获取网页终端参数
	public final static int VOS_WEB_SETINFOPHONE_REQ            = 7006014; //设置网页终端参数
	public final static int VOS_WEB_SETINFOGATEWAY_REQ          = 7006015; //设置网页网关参数
	public final static int VOS_WEB_GETINFOCUSTOMER_REQ         = 7006016; //获取网页客户参数
	public final static int VOS_WEB_SETINFOCUSTOMER_REQ         = 7006017; //设置网页客户参数
	public final static int VOS_WEB_SETINFOPAYBYPHONECARD_REQ   = 7006018; //激活卡充值
	public final static int VOS_WEB_SETINFOCUSTOMERORDERSUITE_REQ = 7006019; //设置网页套餐预约
	public final static int VOS_WEB_SETINFOACTIVEPHONECARD_REQ  = 7006020; //终端激活卡激活
	public final static int VOS_WEB_GETINFOPHONEIVRSERVICE_REQ  = 7006021; //获取网页终端联播
	public final static int VOS_WEB_SETINFOPHONEIVRSERVICE_REQ  = 7006022; //设置网页终端联播
	public final static int VOS_WEB_CALLBACK_REQ                = 7006023; //回拨
	public final static int VOS_JSP_THIRDPARTYPAY_REQ           = 7006024; //第三方支付充值
	public final static int VOS_JSP_THIRDPARTYPAYBYPHONECARD_REQ   = 7006025; //第三方激活卡充值
	public final static int VOS_WEB_REPORT_REQ                  = 7006026; //获取报表
	public final static int VOS_WEB_MONTHDAILYFEE_REQ           = 7006027; //获取日详单
	/**
	 * This ID has the same description as VOS_WEB_SETINFOCUSTOMER_REQ (7006017) but is a separate
	 * message. Likewise the next ID mirrors VOS_WEB_SETINFOACTIVEPHONECARD_REQ (7006020), and
	 * VOS_JSP_GETINFOCUSTOMER_REQ (7006050) mirrors VOS_WEB_GETINFOCUSTOMER_REQ (7006016).
	 */
	public final static int VOS_JSP_SETINFOCUSTOMER_REQ         = 7006028; //设置网页客户参数
	public final static int VOS_JSP_SETINFOACTIVEPHONECARD_REQ  = 7006029; //终端激活卡激活
	public final static int VOS_JSP_SETINFOBINDEDE164_REQ        = 7006030; //设置被叫绑定
	public final static int VOS_JSP_GETINFOONLINEROUTING_REQ      = 7006031; //获取网页路由
	public final static int VOS_WEB_GETINFOPHONEBOOK_REQ		  = 7006032; //获取电话本设置
	public final static int VOS_WEB_SETINFOPHONEBOOK_REQ		  = 7006033; //设置电话本设置
	public final static int VOS_WEB_CALLBACKPHONEBOOK_REQ         = 7006034; //点对点回拨
	public final static int VOS_WEB_CHECKPHONECARD_REQ            = 7006035; //激活卡验证
	/**
	 * Four IDs describe card activation, each its own message: VOS_ACTIVEPHONECARD_REQ (7008251),
	 * VOS_WEB_SETINFOACTIVEPHONECARD_REQ (7006020), VOS_JSP_SETINFOACTIVEPHONECARD_REQ (7006029)
	 * and this one (7006036).
	 */
	public final static int VOS_WEB_ACTIVEPHONECARD_REQ           = 7006036; //激活卡激活
	public final static int VOS_WEB_GETINFOBINDEDE164_REQ         = 7006037; //获取绑定被叫
	public final static int VOS_WEB_SETINFOBINDEDE164_REQ         = 7006038; //绑定被叫
	public final static int VOS_JSP_SETINFOPHONE_REQ            = 7006039; //终端套餐订阅-设置
	public final static int VOS_JSP_SETINFOGATEWAYROUTING_REQ   = 7006040; //设置网关路由
	public final static int VOS_JSP_GETINFOCURRENTCALL_REQ      = 7006041; //当前话单
	public final static int VOS_JSP_GETINFOSUITE_REQ            = 7006042; //获取套餐列表
	public final static int VOS_JSP_GETINFOSUITEORDER_REQ       = 7006043; //获取套餐预约
	public final static int VOS_JSP_SETINFOSUITEORDER_REQ       = 7006044; //设置套餐预约
	public final static int VOS_JSP_GETINFOSUITECURRENT_REQ     = 7006045; //获取当前套餐
	public final static int VOS_JSP_SETINFOSUITECURRENT_REQ     = 7006046; //设置当前套餐
	public final static int VOS_JSP_GETINFOGIFTTIME_REQ         = 7006047; //获取赠送时长订阅
	public final static int VOS_JSP_GETINFOGIFTTIMECURRENT_REQ  = 7006048; //获取当前赠送时长
	public final static int VOS_JSP_THIRDPARTYPAYBINDEDE164_REQ = 7006049; //第三方绑定被叫充值
	public final static int VOS_JSP_GETINFOCUSTOMER_REQ         = 7006050; //获取网页客户参数
	//定义"Line800"消息ID
	public final static int LINE800_LOGIN_REQ                   = 7009001; //登陆
	/**
	 * The Line800 group runs from 7009001 to 7009026 with no gaps. Requests, notices and the one
	 * _RPT message share that single sequence.
	 */
	public final static int LINE800_GETINFOFVERSION_REQ         = 7009002; //获取服务器版本信息
	public final static int LINE800_GETINFOCOMPANY_REQ          = 7009003; //获取企业信息
	public final static int LINE800_SETINFOCOMPANY_REQ          = 7009004; //设置企业信息
	public final static int LINE800_GETINFOACCOUNT_REQ          = 7009005; //获取客服管理员信息
	public final static int LINE800_GETINFOPHONE_REQ            = 7009006; //获取终端信息
	public final static int LINE800_SETINFOPHONE_REQ            = 7009007; //设置终端信息
	public final static int LINE800_SETINFOTALKSESSION_REQ      = 7009008; //增加会话记录
	public final static int LINE800_REGISTERVISITOR_REQ         = 7009009; //通过WEB登陆801,注册访客信息
	public final static int LINE800_INFOVISITOR_NOTICE          = 7009010; //客户端访客访问通知
	public final static int LINE800_INVITEVISITOR_NOTICE        = 7009011; //客户端邀请访客聊天通知
	public final static int LINE800_TALKCONTENT_NOTICE          = 7009012; //实时聊天内容
	public final static int LINE800_GETINFOVISITORALL_REQ       = 7009013; //获取访客信息
	public final static int LINE800_LOGINEDFROMOTHERCLIENT_RPT  = 7009014; //重复登录相关内容
	public final static int LINE800_SETINFOLEAVEMESSAGE_REQ     = 7009015; //设置多客服留言信息
	public final static int LINE800_GETINFOLEAVEMESSAGE_REQ     = 7009016; //获取多客服留言信息
	public final static int LINE800_CANCELINVITEVISITOR_NOTICE  = 7009017; //取消邀请会话
	public final static int LINE800_GETINFOLOGINEDUSER_REQ      = 7009018; //获取已登录用户信息
	public final static int LINE800_TRANSFERTALK_REQ            = 7009019; //会话转移通知
	public final static int LINE800_CHANGESUPPORTE164_REQ       = 7009020; //客服电话改变通知
	public final static int LINE800_SETINFOWEBCALLBACK_REQ      = 7009021; //网页回拨
	public final static int LINE800_GETSUPPORTSTATUS_REQ        = 7009022; //获取客服状态
	public final static int LINE800_WEBCALLBACKSTATE_NOTICE     = 7009023; //网页回拨状态通知
	public final static int LINE800_GETCUSTOMERDETAIL_REQ       = 7009024; //获取客户详细参数
	public final static int LINE800_SETINFOSUPPORTSTATUS_REQ    = 7009025; //设置客服状态
	public final static int LINE800_GETINFOBILL_REQ    			= 7009026; //获取账单
	//定义"Cluster"消息ID
	public final static int CLUSTER_REGISTER_REQ                = 7005001; //注册HA
	/**
	 * Cluster IDs are the lowest numbers in the class (7005001 to 7005007), though they are
	 * declared last. Each group has its own login ID, 7008127 for VOS, 7009001 for Line800 and
	 * 7005002 here, so the number alone tells which group's login is meant.
	 */
	public final static int CLUSTER_LOGIN_REQ                   = 7005002; //登陆
	public final static int CLUSTER_GETINFODATABASETABLE_REQ    = 7005003; //获取数据库表信息.网关、Mbx
	public final static int CLUSTER_GETINFODATABASETABLESLAVE_REQ   = 7005004; //获取数据库表信息.集群、数据库表的记录数
	public final static int CLUSTER_SYNCHRONIZEFROMMASTER_REQ       = 7005005; //同步数据库表
	public final static int CLUSTER_GETINFOSERVER_REQ               = 7005006; //获取对端HA状态
	public final static int CLUSTER_GETINFOSERVERPEER_REQ           = 7005007; //由从机获取对端HA状态
	
}
