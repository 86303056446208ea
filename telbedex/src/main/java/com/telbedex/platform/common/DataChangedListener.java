/*
 * Callback through which a DataContainer hands DataChangedEvent objects to a listener.
 */
package com.telbedex.platform.common;

/**
 * DataContainer数据改变的侦听器
 */
public interface DataChangedListener
{
	void performDataChanged(DataChangedEvent event);
}
