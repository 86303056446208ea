package com.telbedex.platform.common;

import java.io.Serializable;

/**
 * 提供一个存储Object对象引用的列表，固定有两个元素
 */
public class ObjectPair implements Serializable {
	/**
	 * 构造函数，两个值都默认为null
	 */
	public ObjectPair() {
		obj1 = null;
		obj2 = null;
	}
	
	/**
	 * 构造函数
	 * 
	 * @param obj1
	 *            第一个存储的Object对象引用
	 * @param obj2
	 *            第二个存储的Object对象引用
	 */
	public ObjectPair(Object obj1, Object obj2) {
		// Keeps both references as given; either may be null.
		this.obj1 = obj1;
		this.obj2 = obj2;
	}
	
	/**
	 * 第一个存储的Object对象引用
	 */
	public Object obj1;
	
	/**
	 * 第二个存储的Object对象引用
	 */
	public Object obj2;
}
