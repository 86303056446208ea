/*
 * Holds shared timeout and reconnect constants; all but the default timeout are written as
 * millisecond products, e.g. 30 * 60 * 1000 = 1,800,000 for half an hour.
 */
package com.telbedex.platform.mgc.mgcapi;

public final class MGCAPIPublicValue {

    /**
     * 默认超时时间
     */
    public static final long FM_DEFAULT_TIMEOUT = 300L;
    /**
     * 最小超时时间为 30秒钟
     */
    public static final long FM_MIN_TIMEOUT = 30 * 1000;
    /**
     * web方式超时时间为10分钟
     */
    public static final long FM_WEB_TIMEOUT = 10 * 60 * 1000;
    /**
     * 最大典型值 半小时
     */
    public static final long FM_MID_TIMEOUT = 30 * 60 * 1000;
    /**
     * 最大超时时间为2小时
     */
    public static final long FM_MAX_TIMEOUT = 120 * 60 * 1000;
    /**
     * 重连时间间隔,单位为毫秒
     */
    public static final int FM_RECONNECT_INTERVAL = 5 * 1000;

}
