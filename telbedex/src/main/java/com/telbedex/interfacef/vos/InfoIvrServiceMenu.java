package com.telbedex.interfacef.vos;

import com.telbedex.interfacef.common.Info;

/**
 * Plain field holder. Unset ints read as 0 and strings as null, so a 0 timeout or key length
 * cannot be told apart from a value never filled.
 */
public class InfoIvrServiceMenu extends Info {
    public String flowIndex;   //sssssssss-xxxxx
    public String identification;
    public String name;
    public String audioes;
    public String acceptKeyes;     // 0;1;2   1 有效。0 无效
    public int acceptKeyLength;    // 正整数
    public String interruptKeyes;  // 0;1;2   1 有效。0 无效
    public int acceptKeyTimeout;   //秒
    public int recordKey;      //fieldName:recordKey cn:录音键: dataType:[0x0-0x5] 0 #键 1 0-9 键 2 50---空格键 3 非录音键 0暂停，1 录音 4  停止 5 播放
    public int preCleanDtmf;
    public int postCleanDtmf;
    public String action;          //判断按键为那一个，从而跳转到相应的flow
    public String actionParameter;
    public int timeout;
    public String timeoutAction;
    public String timeoutActionParameter;
    public int timeoutLimit;
    public String timeoutLimitAction;
    public String timeoutLimitActionParameter;
    public int ivrservice_id;        //关联的serviceId
    public boolean hasError;
}
