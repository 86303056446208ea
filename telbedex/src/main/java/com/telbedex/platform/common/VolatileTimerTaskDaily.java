/*
 * Gives VolatileTimer a repeat delay: getDayTimeBegin(nextExecutionTime(), 1) minus
 * nextExecutionTime(), plus secondInDay().
 */
package com.telbedex.platform.common;

/**
 * 每日例行任务
 *
 */
public abstract class VolatileTimerTaskDaily extends VolatileTimerTask {

	@Override
	public long nextDelay() {
		return CommonAlgorithm.getDayTimeBegin(nextExecutionTime(), 1) - nextExecutionTime() + secondInDay();
	}
	
	
	/**
	 * 下一天开始之后到执行时间点的偏移量
	 */
	public abstract long secondInDay();

}
