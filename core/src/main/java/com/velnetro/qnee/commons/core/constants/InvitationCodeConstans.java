/*
 * Holds a fixed count-record id and the invitation code Type enum, whose codes 1 to 3 resolve back
 * to constants through a map built once at class init.
 */
package com.velnetro.qnee.commons.core.constants;

import java.util.HashMap;
import java.util.Map;

public class InvitationCodeConstans {
	
	//邀请码使用量统计对应的id
	public static final Long INVITATION_CODE_MAINTAIN_COUNT_ID = 5L;
	
	public static enum Type {
		// 邀请码
		INVITATION_CODE(1, "邀请码"),
		// 专属邀请码
		PRIVATE_INVITATION_CODE(2, "专属邀请码"),
		// 免激活邀请码
		FREE_ACTIVATION_INVITATION_CODE(3, "免激活邀请码");

		private final Integer value;
		private final String name;
		private static final Map<Integer, Type> store = new HashMap<>();

		static {
			for (Type type : Type.values()) {
				store.put(type.getValue(), type);
			}
		}

		/**
		 * The second argument is stored as name, which getName returns.
		 */
		Type(Integer value, String desc) {
			this.value = value;
			this.name = desc;
		}

		public Integer getValue() {
			return value;
		}

		public String getName() {
			return name;
		}

		/**
		 * Returns null for codes outside 1 to 3, e.g. valueOf(4).
		 */
		public static Type valueOf(Integer value) {
			return store.get(value);
		}
	}

}
