/*
 * Holds an int id, a display name and an optional extra object; equality, hashing and ordering use
 * only the id.
 */
package com.telbedex.platform.common;

import java.io.Serializable;

/**
 * 提供一对数据的存储，其中一个是int另一个是String
 */
public class IntStringPair implements Serializable, Comparable {
	/**
	 * 构造函数，id初始值为-1,name初始值为空字符串
	 */
	public IntStringPair() {
		id = -1;
		name = "";
	}
	
	/**
	 * 构造函数
	 * 
	 * @param id
	 *            传入的Int值
	 * @param name
	 *            传入的String值
	 */
	public IntStringPair(int id, String name) {
		this.id = id;
		this.name = name;
	}
	
	/**
	 * 构造函数
	 * 
	 * @param id
	 *            传入的Int值
	 * @param name
	 *            传入的String值
	 * @param other
	 *            传入的Object对象引用
	 */
	public IntStringPair(int id, String name, Object other) {
		this.id = id;
		this.name = name;
		this.other = other;
	}

	/**
	 * Two pairs with the same id are equal even when their names differ, which matches hashCode
	 * returning the id.
	 */
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (other instanceof IntStringPair) {
			IntStringPair p = (IntStringPair) other;
			if (p.id == id) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	public int hashCode(){
		return id;
	}

	public String toString() {
		return name;
	}

	/**
	 * Sorts by descending id: this id 5 against 3 gives -1. A null argument gives -1, and an
	 * argument that is not an IntStringPair raises ClassCastException.
	 */
	public int compareTo(Object o) {
		if (o == null) {
			return -1;
		}
		IntStringPair p = (IntStringPair) o;
		return Integer.valueOf(p.id).compareTo(Integer.valueOf(id));
	}

	/**
	 * 存储Int值
	 */
	public int id;

	/**
	 * 存储String值
	 */
	public String name;
	
	/**
	 * 存储Object引用
	 */
	public Object other;
}
