/*
 * Keeps the current user's UI privileges in static, class-synchronized state: an administrator
 * flag, a set of license ids and a map from class name to resource name to UiClassPrivilege.
 * restorePrivileges fills that state from a serialized string, and classPrivilegeType answers
 * lookups from it. privilegeMapToString writes a map back in the same comma, semicolon, colon and
 * dollar format.
 */
package com.telbedex.platform.common;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class PrivilegesUtil {
	public static final int WRITABLE = 0;
	public static final int READONLY = 1;
	public static final int HIDE = 2;

	private static boolean administrator = false;
	private static HashSet licenseIds = new HashSet();

	/**
	 * classPrivileges<className;TreeMap<resourceName,UiClassPrivilege>> ->
	 * get(className) : privileges<resourceName;UiClassPrivilege> ->
	 * get(resourceName) : UiClassPrivilege
	 */
	private static TreeMap classPrivileges = new TreeMap();

	public synchronized static void restorePrivileges(String classPrivilegeStr,
			HashSet licenses, boolean admin) {
		PrivilegesUtil
				.restoreClassPrivileges(classPrivilegeStr, classPrivileges);
		administrator = admin;
		licenseIds.clear();
		licenseIds.addAll(licenses);

	}

	/**
	 * The int is boxed to Integer, so it matches only Integer elements of the set.
	 */
	public synchronized static boolean licenseAllowed(int id) {
		return licenseIds.contains(id);
	}

	public synchronized static boolean isAdministator() {
		return administrator;
	}

	/**
	 * Administrators get WRITABLE for everything; otherwise a class or resource absent from the
	 * map is HIDE.
	 */
	public synchronized static int classPrivilegeType(String className,
			String resourceName) {
		if (isAdministator()) {
			return WRITABLE;
		}
		TreeMap privileges = (TreeMap) (classPrivileges.get(className));
		if (privileges == null) {
			return HIDE;
		}
		UiClassPrivilege p = (UiClassPrivilege) (privileges.get(resourceName));
		return p == null ? HIDE : p.privilege();

	}

	/**
	 * Parses privilegesString into classPrivileges
	 * (className -> TreeMap<resourceName,UiClassPrivilege>)
	 */
	public synchronized static void restoreClassPrivileges(
			String privilegesString, TreeMap classPrivileges) {
		// , as the first string to split, for example,
		// className;resource1:0$resource2:1,className2;resource:1,className3;
		Vector groups = new Vector();
		CommonAlgorithm.stringToCollection(privilegesString, ',', groups);
		// The target map is cleared first, so the string replaces earlier privileges rather than
		// merging with them.
		classPrivileges.clear();
		for (Iterator i = groups.iterator(); i.hasNext();) {
			String group = ((String) i.next());
			// ; as the second string to split, for example,
			// className;resource1:0$resource2:1
			String[] classNameWithResources = group.split(";");
			// A group such as className3; splits to one part, because String.split drops trailing
			// empty strings, so a class without resources is skipped.
			if (classNameWithResources.length == 2) {
				String className = classNameWithResources[0];
				Vector resources = new Vector();
				CommonAlgorithm.stringToCollection(classNameWithResources[1],
						'$', resources);
				for (Iterator j = resources.iterator(); j.hasNext();) {
					// : as the last string to split, for example,
					// resource1:0
					String sresource = (String) j.next();
					String[] tmp = sresource.split(":");
					// Entries without exactly one colon are ignored. A repeated resource name for
					// a class overwrites the earlier one in saveClassPrivilege, and a class named
					// in several groups gets their resources merged.
					if (tmp.length == 2) {
						saveClassPrivilege(
								classPrivileges,
								className,
								new UiClassPrivilege(className, tmp[0],
										CommonAlgorithm.stringToInt(tmp[1], 0)));
					}
				}
			}
		}
	}

	public synchronized static void saveClassPrivilege(
			TreeMap classPrivileges, String className, UiClassPrivilege p) {
		TreeMap privileges = (TreeMap) (classPrivileges.get(className));
		if (privileges == null) {
			privileges = new TreeMap();
			classPrivileges.put(className, privileges);
		}
		privileges.put(p.resourceName(), p);
	}

	/**
	 * return privilege if p1 is not WRITEABLE else p2 <br>
	 * p1 is the first priority
	 */
	public static int mixedPrivilege(int p1, int p2) {
		if (p1 == HIDE)
			return HIDE;
		if (p1 == READONLY)
			return READONLY;
		// Any p1 other than HIDE or READONLY defers to p2: (WRITABLE, HIDE) gives HIDE, and
		// (READONLY, HIDE) gives READONLY.
		return p2;
	}

	public static String privilegeMapToString(TreeMap map) {
		StringBuffer privilege = new StringBuffer();

		// Each class ends with a comma and each resource with a dollar, so class A with r1 at 0
		// yields A;r1:0$, and a class with no resources yields A;,
		for (Iterator i = map.entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) (i.next());
			String className = (String) (entry.getKey());
			privilege.append(className).append(";");
			TreeMap resourcePrivileges = (TreeMap) (entry.getValue());
			for (Iterator j = resourcePrivileges.entrySet().iterator(); j
					.hasNext();) {
				entry = (Map.Entry) (j.next());
				UiClassPrivilege p = (UiClassPrivilege) (entry.getValue());
				privilege.append(p.resourceName()).append(":");
				privilege.append(p.privilege()).append("$");
			}
			privilege.append(",");
		}
		return privilege.toString();
	}
}
