/*
 * Pairs a class name with a resource key and an int privilege, of which only the privilege can
 * change later; displayName passes the key to StringResource.getString.
 */
package com.telbedex.platform.common;

public class UiClassPrivilege {
	//
	// field for display
	//
	private String resourceName;

	private String className;

	private int privilege;

	/**
	 * Defaults the privilege to PrivilegesUtil.READONLY.
	 */
	public UiClassPrivilege(String className, String resource) {
		this(className, resource, PrivilegesUtil.READONLY);
	}

	public UiClassPrivilege(String className, String resource, int privilege) {
		this.className = className;
		this.resourceName = resource;
		this.privilege = privilege;
	}

	public String className() {
		return this.className;
	}

	public String resourceName() {
		return this.resourceName;
	}

	public int privilege() {
		return this.privilege;
	}

	public void privilege(int privilege) {
		this.privilege = privilege;
	}

	public String displayName() {
		return StringResource.getString(resourceName);
	}
}
