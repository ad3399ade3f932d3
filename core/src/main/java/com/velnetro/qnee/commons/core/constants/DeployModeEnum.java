/*
 * Encodes deploy mode in two bits of value: bit 0 is the local-deployment flag and bit 1 picks
 * public or private cloud, and the predicates read those bits directly.
 */
package com.velnetro.qnee.commons.core.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * 部署模式 二进制位，第0位代表是否开启本地部署，第1位代表使用阿里云类型，取值包含 0-公开云， 1-私有云
 */
public enum DeployModeEnum {

	PUBLIC_OFF_LOCAL(0,"使用公开云，关闭本地部署"),
	PUBLIC_ON_LOCAL(1,"使用公开云，开启本地部署"),
	PRIVATE_OFF_LOCAL(2,"使用私有云,关闭本地部署"),
	PRIVATE_ON_LOCAL(3,"使用私有云,开启本地部署"),
	;
	
	private Integer value;
	private String name;
	
	/**
	 * Capacity 4 with load factor 1 holds all four constants without a resize; findEnum returns
	 * null for any other value.
	 */
	static final Map<Integer, DeployModeEnum> val_enum = new HashMap<>(4, 1f);
	
	static {
		for(DeployModeEnum item : DeployModeEnum.values()) {
			val_enum.put(item.getValue(), item);
		}
	}
	
	private DeployModeEnum(Integer value, String name) {
		this.value = value;
		this.name = name;
	}

	public Integer getValue() {
		return value;
	}

	public String getName() {
		return name;
	}
	
	public boolean isAliyunpublic() {
		// Shifting drops bit 0, so 0 and 1 give 0 (public) while 2 and 3 give 1; e.g.
		// PRIVATE_ON_LOCAL is 3, and 3 >> 1 = 1.
		return (value >> 1) == 0;
	}
	
	public boolean isAliyunPrivate() {
		return (value >> 1) == 1;
	}
	
	public boolean isOnLocal() {
		// Masks bit 0: 3 & 1 = 1 means local is on, 2 & 1 = 0 means off.
		return (value & 1) == 1;
	}
	
	public boolean isOffLocal() {
		return (value & 1)  == 0;
	}
	
	public static DeployModeEnum findEnum(Integer value) {
		return val_enum.get(value);
	}

}
