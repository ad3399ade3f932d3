/*
 * Holds shared enums: Platform codes with each code's platform-type group, display name and
 * optional image layout numbers (width, cut count, max height), the PlatformType groups those
 * codes refer to, a deprecated Status, and Position. Platform, Status and Position each fill
 * static HashMaps from values() once at class init, so their valueOf(Integer) and nameOf lookups
 * are plain map reads that return null for an unknown key. Platform's filtered lists are built by
 * scanning values() in declaration order. Building Platform's constants calls PlatformType
 * getters, so PlatformType is always initialized first.
 */
package com.velnetro.qnee.commons.core.constants;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 系统通用的常量
 */
public class CommonsEnum {

	/**
	 * 服务平台，类型取自 PlatformType：1-自有平台；2-第三方平台；3-自定义；4-综合平台
	 */
	public enum Platform {
		/**
		 * Entries with only four arguments (null, or a width for AMAZON) use the four-argument
		 * constructor and leave cutCount and imageMaxHeight null. The others set all three layout
		 * numbers, though JING_DONG and several later entries pass null for cutCount explicitly.
		 */
		CUSTOM(-2, PlatformType.CUSTOMIZE_PLATFORM.getType(), "自定义",null),
		ALL(-1, PlatformType.COMPLEX_PLATFORM.getType(), "所有平台",null),
		SYS(0, PlatformType.SYS_PLATFORM.getType(), "快麦系统",null),
		TMALL(1, PlatformType.THIRD_PLATFORM.getType(), "天猫",790,20,1546),
		TAO_BAO(2, PlatformType.THIRD_PLATFORM.getType(), "淘宝",750,20,1546),
		T_SERIES(3, PlatformType.COMPLEX_PLATFORM.getType(), "淘系",null),
		JING_DONG(4, PlatformType.THIRD_PLATFORM.getType(), "京东",790,null,700),
		AMAZON(5, PlatformType.THIRD_PLATFORM.getType(), "亚马逊",790),
		VIPS(6, PlatformType.THIRD_PLATFORM.getType(), "唯品会",750,50,1600),
		PDD(7, PlatformType.THIRD_PLATFORM.getType(), "拼多多",600,50,1500),
		ALIBABA(8, PlatformType.THIRD_PLATFORM.getType(), "1688",790,20,1546),
		WEI_MOB(9, PlatformType.THIRD_PLATFORM.getType(), "微盟",750,10,1000),
		YOU_ZAN(10, PlatformType.THIRD_PLATFORM.getType(), "有赞",750,20,1000),
		MO_GU_JIE(11, PlatformType.THIRD_PLATFORM.getType(), "蘑菇街",700,35,1500),
		DOU_DIAN(12, PlatformType.THIRD_PLATFORM.getType(), "抖店",2000,20,2000),
		KUAI_SHOU(13, PlatformType.THIRD_PLATFORM.getType(), "快手",700,35,1500),
		KAO_LA(14, PlatformType.THIRD_PLATFORM.getType(), "考拉",750,50,1600),
		ALI_EXPRESS(15, PlatformType.THIRD_PLATFORM.getType(), "速卖通",2000,20,2000),
		AI_KU_CUN(16, PlatformType.THIRD_PLATFORM.getType(), "爱库存",2000,20,2000),
		DANG_DANG(17, PlatformType.THIRD_PLATFORM.getType(), "当当",2000,20,2000),
		RUI_SHA(18, PlatformType.THIRD_PLATFORM.getType(), "锐莎",2000,20,2000),
		JING_DONG_VC(19, PlatformType.THIRD_PLATFORM.getType(), "京东自营",790,null,1546),
		SU_NING_YI_GOU(20, PlatformType.THIRD_PLATFORM.getType(), "苏宁易购",790,null,1546),
		VIPS_MP(21, PlatformType.THIRD_PLATFORM.getType(), "唯品MP",790,null,1546),
		GU_JIA_GUAN_FANG_SHANG_CHENG(101, PlatformType.THIRD_PLATFORM.getType(), "顾家官方商城",790,null,1546),
		GU_JIA_IMAGES(102, PlatformType.THIRD_PLATFORM.getType(), "顾家图集",790,null,1546)
		;


		private final Integer value;
		private final Integer type;
		private final String name;
		private final Integer platformWidth;
		/**
		 * Not final because the four-argument constructor never assigns these two, so they read
		 * null for CUSTOM, ALL, SYS, T_SERIES and AMAZON.
		 */
		private Integer cutCount;
		private Integer imageMaxHeight;
		/**
		 * Keyed by numeric code and by display name, and filled in the static block because enum
		 * constructors cannot touch static fields; codes and names are each distinct among the
		 * constants, so no entry overwrites another.
		 */
		private static final Map<Integer, Platform> VALUE_STORE = new HashMap<>();
		private static final Map<String, Platform> NAME_STORE = new HashMap<>();

		static {
			for (Platform platform : Platform.values()) {
				VALUE_STORE.put(platform.getValue(), platform);
				NAME_STORE.put(platform.getName(), platform);
			}
		}

		Platform(Integer value, Integer type, String name,Integer platformWidth) {
			this.value = value;
			this.type = type;
			this.name = name;
			this.platformWidth = platformWidth;
		}

		Platform(Integer value, Integer type, String name,Integer platformWidth,Integer cutCount,Integer imageMaxHeight) {
			this.value = value;
			this.type = type;
			this.name = name;
			this.platformWidth = platformWidth;
			this.cutCount = cutCount;
			this.imageMaxHeight = imageMaxHeight;
		}

		public Integer getValue() {
			return value;
		}

		public Integer getType() {
			return type;
		}

		public String getName() {
			return name;
		}

		public Integer getPlatformWidth() {
			return platformWidth;
		}

		public Integer getCutCount() {
			return cutCount;
		}

		public Integer getImageMaxHeight() {
			return imageMaxHeight;
		}

		/**
		 * Overloads the built-in valueOf(String), which takes the constant name; this one takes
		 * the numeric code, e.g. 12 gives DOU_DIAN, and returns null for an unlisted code or null.
		 */
		public static Platform valueOf(Integer value) {
			return VALUE_STORE.get(value);
		}

		/**
		 * Matches the display name, not the constant name, and returns null when nothing matches.
		 */
		public static Platform nameOf(String apiParam) {
			return NAME_STORE.get(apiParam);
		}

		/**
		 * Returns the map's key view, so iteration order follows HashMap hashing rather than
		 * declaration order.
		 */
		public static Set<Integer> getAllValues() {
			return VALUE_STORE.keySet();
		}

		@Override
		public String toString() {
			// Prints the numeric code, so string concatenation yields e.g. "7" for PDD; name()
			// still gives the constant name.
			return String.valueOf(this.value);
		}

		public static List<Platform> getSupportThirdPlatform() {
			// Keeps type 2 (THIRD_PLATFORM) constants minus the excluded codes: with the current
			// list, 22 third-party entries minus AMAZON leaves 21, in declaration order.
			List<Integer> notSupportPlatform = Lists.newArrayList(AMAZON.getValue());
			List<Platform> platformList = new ArrayList<>(Platform.values().length);
			for (Platform platform : Platform.values()) {
				// equals is needed because both sides are boxed Integers.
				if (PlatformType.THIRD_PLATFORM.getType().equals(platform.getType()) && !notSupportPlatform.contains(platform.getValue())) {
					platformList.add(platform);
				}
			}
			return platformList;
		}

		/**
		 * 根据类型获取平台
		 */
		public static List<Platform> getPlatformByType(Integer type) {
			// Same scan with a caller-given type; a null type throws NullPointerException at
			// type.equals. Example: 4 returns ALL and T_SERIES, and 2 returns the same list as
			// getSupportThirdPlatform.
			List<Integer> notSupportPlatform = Lists.newArrayList(AMAZON.getValue());
			List<Platform> platformList = new ArrayList<>(Platform.values().length);
			for (Platform platform : Platform.values()) {
				if (type.equals(platform.getType()) && !notSupportPlatform.contains(platform.getValue())) {
					platformList.add(platform);
				}
			}
			return platformList;
		}
	}

	/**
	 * 系统平台类型
	 */
	public enum PlatformType {
		/**
		 * Codes 1 to 4 are what Platform stores in its type field and what getPlatformByType
		 * compares against.
		 */
		SYS_PLATFORM(1, "自有平台"),
		THIRD_PLATFORM(2, "第三方平台"),
		CUSTOMIZE_PLATFORM(3, "自定义平台"),
		COMPLEX_PLATFORM(4, "综合平台");

		private final Integer type;
		private final String name;


		PlatformType(Integer type, String name) {
			this.type = type;
			this.name = name;
		}

		public Integer getType() {
			return type;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * 状态
	 */
	@Deprecated
	public enum Status {
		NORMAL(1, "正常"),
		DEL(2, "删除"),
		FREEZE(3, "冻结");

		private final Integer value;
		private final String name;
		/**
		 * Same two lookups as Platform, built once at class init; unknown codes or names give
		 * null.
		 */
		private static final Map<Integer, Status> VALUE_STORE = new HashMap<>();
		private static final Map<String, Status> NAME_STORE = new HashMap<>();

		static {
			for (Status status : Status.values()) {
				VALUE_STORE.put(status.getValue(), status);
				NAME_STORE.put(status.getName(), status);
			}
		}

		Status(Integer value, String name) {
			this.value = value;
			this.name = name;
		}

		public Integer getValue() {
			return value;
		}

		public String getName() {
			return name;
		}

		public static Status valueOf(Integer value) {
			return VALUE_STORE.get(value);
		}

		public static Status nameOf(String apiParam) {
			return NAME_STORE.get(apiParam);
		}

		@Override
		public String toString() {
			return String.valueOf(this.value);
		}
	}

	/**
	 * 位置
	 */
	public enum Position {
		TOP(1, "top"),
		BOTTOM(2, "bottom"),
		MIDDLE(3, "middle");

		private final Integer value;
		private final String name;
		/**
		 * Code lookup only, with no name lookup; e.g. valueOf(2) returns BOTTOM.
		 */
		private static final Map<Integer, Position> STORE = new HashMap<>();

		static {
			for (Position position : Position.values()) {
				STORE.put(position.getValue(), position);
			}
		}

		Position(Integer value, String name) {
			this.value = value;
			this.name = name;
		}

		public Integer getValue() {
			return value;
		}

		public String getName() {
			return name;
		}

		public static Position valueOf(Integer value) {
			return STORE.get(value);
		}
	}

}
