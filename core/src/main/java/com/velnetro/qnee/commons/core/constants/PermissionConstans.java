/*
 * Holds permission-related string keys, a dictionary item id and an enum of module types, whose
 * constants are found by integer value or display name through two maps filled once when the enum
 * class loads.
 */
package com.velnetro.qnee.commons.core.constants;

import java.util.HashMap;
import java.util.Map;

public class PermissionConstans {

	public final static String $1988_PERMISSION_USER_ROLE_ = "$1988_PERMISSION_USER_ROLE_";
	public final static String $1988_PERMISSION_USER_PERMISSION_ = "$1988_PERMISSION_USER_PERMISSION_";
	
	public final static String $1988_PERMISSION_SUPER_MANAGER_FEATURE_ = "QX-SM-001";
	public final static String $1988_PERMISSION_SUPER_MANAGER_PERMISSION_ = "$1988_PERMISSION_SUPER_MANAGER_PERMISSION_";
	public final static Long TBL_DICT_ITEM_SYSTEM_SUPER_MANAGER_ID = 4L;
	
	public static enum ModuleType {
		LOG(1, "日志"),
		PERMISSION(2, "权限"),
		LOG_PERMISSION(3, "日志权限");
		
		private Integer value;
		private String name;
		/**
		 * Both maps are filled in the static block below, after every constant exists; no two
		 * constants share a value or name, so no entry is overwritten.
		 */
		private final static Map<Integer,ModuleType> valueStore = new HashMap<>();
		private final static Map<String,ModuleType> nameStore = new HashMap<>();
		static {
	    	for (ModuleType moduleType : values()) {
	    		valueStore.put(moduleType.getValue(), moduleType);
	    		nameStore.put(moduleType.getName(), moduleType);
	    	}
	    }
		private ModuleType(Integer value, String name){
			this.value = value;
			this.name = name;
		}
		public Integer getValue() {
			return value;
		}

		public String getName() {
			return name;
		}
		/**
		 * Returns null for an unknown value: valueOf(3) gives LOG_PERMISSION, valueOf(5) gives
		 * null.
		 */
		public static ModuleType valueOf(Integer value) {
			return valueStore.get(value);
		}
		/**
		 * Matches the display name, not the constant name: nameOf("权限") returns PERMISSION, while
		 * nameOf("PERMISSION") returns null.
		 */
		public static ModuleType nameOf(String name) {
			return nameStore.get(name);
		}
	}
}
