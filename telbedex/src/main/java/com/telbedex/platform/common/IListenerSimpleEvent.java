package com.telbedex.platform.common;

/**
 * 简单事件的侦听器,
 */
public interface IListenerSimpleEvent {
	/**
	 * 事件处理方法
	 * @param event 简单事件
	 */
	public void handleSimpleEvent(final Object event);
}
