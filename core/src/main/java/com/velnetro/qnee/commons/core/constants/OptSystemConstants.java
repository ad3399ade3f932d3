/*
 * Groups the integer-coded enums used for operation logs, keyword detection, online and offline
 * state, and campaign or adgroup hosts. Every enum builds a static map from code to constant, and
 * its valueOf(Integer) returns null for any unmapped code. All of them except
 * KeywordDetectNounConstants override toString to return the code as text, so printing a constant
 * gives its number, not its name. KeywordDetectNounConstants also carries a Chinese label and a
 * flag string and keeps the default toString. The outer class holds nothing besides these nested
 * enums.
 */
package com.velnetro.qnee.commons.core.constants;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class OptSystemConstants implements Serializable{

	/**
	 * valueOf(1) binds to the Integer overload through boxing and returns OPERATION_LOG. A bare
	 * null argument will not compile, because it fits both valueOf(String) and valueOf(Integer).
	 */
	public enum OperationType{

		OPERATION_LOG(1),SYSTEM_LOG(2);

		private Integer value;

		OperationType(Integer value){
			this.value = value;
		}

		public Integer getValue() {
			return value;
		}

		/**
		 * Declared after the constants, so the static block sees every constant. The same pattern
		 * repeats in each enum below.
		 */
		private static final Map<Integer, OperationType> store = new HashMap<>();

		static {
			for (OperationType operationType : values()) {
				store.put(operationType.getValue(), operationType);
			}
		}

		public static OperationType valueOf(Integer value) {
			return store.get(value);
		}

		@Override
		public String toString() {
			// Gives "2" for SYSTEM_LOG; name() is still available for the constant name.
			return String.valueOf(value);
		}
	}

	public enum SubjectType {

		/**
		 * Codes run from 1 to 6 in declaration order, so valueOf(6) is USER and valueOf(7) is
		 * null.
		 */
		GLOBAL(1),ENGINE(2),CLAZZ(3),CAT(4),DRIVER(5),USER(6);

		private Integer value;

		SubjectType(Integer value) {
			this.value = value;
		}

		public Integer getValue() {
			return value;
		}

		private static final Map<Integer, SubjectType> store = new HashMap<>();

		static {
			for (SubjectType subjectType : values()) {
				store.put(subjectType.getValue(), subjectType);
			}
		}

		public static SubjectType valueOf(Integer value) {
			return store.get(value);
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}
	}

	public enum Status{
		//暂时生效 永久生效
		TEMPORARY_EFFECTIVE(1),PERMANENT_EFFECTIVE(2);

		private Integer value;

		Status(Integer value) {
			this.value = value;
		}

		public Integer getValue() {
			return value;
		}

		private static final Map<Integer, Status> store = new HashMap<>();

		static {
			for (Status status : values()) {
				store.put(status.getValue(), status);
			}
		}

		public static Status valueOf(Integer value) {
			return store.get(value);
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}
	}

	public enum ExecuteType{
		//立即执行 定时执行 定时立即执行
		IMMEDIATELY_EXECUTE(1),TIMED_EXECUTE(2),TIMED_IMMEDIATELY_EXECUTE(3);

		private Integer value;

		ExecuteType(Integer value) {
			this.value = value;
		}

		public Integer getValue() {
			return value;
		}

		private static final Map<Integer, ExecuteType> store = new HashMap<>();

		static {
			for (ExecuteType executeType : values()) {
				store.put(executeType.getValue(), executeType);
			}
		}

		public static ExecuteType valueOf(Integer value) {
			return store.get(value);
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}
	}

	public enum Stage {

		/**
		 * Codes 1 to 6 follow declaration order; valueOf(0) and anything above 6 return null.
		 */
		CK(1),CT(2),YF(3),CXL(4),ROI(5),DJYL(6);

		private Integer value;

		Stage(Integer value) {
			this.value = value;
		}

		public Integer getValue() {
			return value;
		}

		private static final Map<Integer, Stage> store = new HashMap<>();

		static {
			for (Stage stage : values()) {
				store.put(stage.getValue(), stage);
			}
		}

		public static Stage valueOf(Integer value) {
			return store.get(value);
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}
	}

	/**
	 * Each flag string equals its constant's name, so the built-in valueOf(String) on a flag
	 * returns the same constant as valueOf(Integer) on its code. For example, "LOW_CTR" and 7 both
	 * give LOW_CTR.
	 */
	public enum KeywordDetectNounConstants{

		LOW_ROI(1,"低ROI词","LOW_ROI"),NO_IMPRESSIONS(2,"无展现词","NO_IMPRESSIONS"),NO_CLICK(3,"无流量词","NO_CLICK"),
		LOW_CLICK(4,"低流量词","LOW_CLICK"),GLOBAL_LOW_CLICK(5,"全网低流量词","GLOBAL_LOW_CLICK"),
		HIGH_PPC(6,"高PPC词","HIGH_PPC"),LOW_CTR(7,"低CTR词","LOW_CTR"),LOW_RELEVANCE(8,"低相关性","LOW_RELEVANCE"),
		NO_RANKING(9,"未排名词","NO_RANKING"),NO_PAY(10,"无成交词","NO_PAY"),ERROR_ATTRIBUTE(11,"错位属性","ERROR_ATTRIBUTE"),
		RANKINGS_END(12,"排名末尾","RANKINGS_END");

		private Integer value;
		/**
		 * getName() returns this Chinese label, while the built-in name() still returns the
		 * constant name, for example 低ROI词 versus LOW_ROI.
		 */
		private String name;
		private String flag;

		KeywordDetectNounConstants(Integer value,String name,String flag) {
			this.value = value;
			this.name = name;
			this.flag = flag;
		}

		public Integer getValue() {
			return value;
		}

		public String getName() {
			return name;
		}

		public String getFlag() {
			return flag;
		}

		private static final Map<Integer, KeywordDetectNounConstants> store = new HashMap<>();

		static {
			for (KeywordDetectNounConstants keywordDetectNounConstants : values()) {
				store.put(keywordDetectNounConstants.getValue(), keywordDetectNounConstants);
			}
		}

		/**
		 * Covers codes 1 to 12. With no toString override, printing a constant yields its name,
		 * unlike the sibling enums.
		 */
		public static KeywordDetectNounConstants valueOf(Integer value) {
			return store.get(value);
		}

	}

	public enum DetectType {

		/**
		 * The only constant, so valueOf(1) is the single non-null result.
		 */
		BAD_WORD(1);

		private Integer value;

		DetectType(Integer value) {
			this.value = value;
		}

		public Integer getValue() {
			return value;
		}

		private static final Map<Integer, DetectType> store = new HashMap<>();

		static {
			for (DetectType detectType : values()) {
				store.put(detectType.getValue(), detectType);
			}
		}

		public static DetectType valueOf(Integer value) {
			return store.get(value);
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}
	}

	public enum ConfigType{

		/**
		 * The only constant, so valueOf(1) is the single non-null result.
		 */
		KEYWORD_DETECT(1);

		private Integer value;

		ConfigType(Integer value) {
			this.value = value;
		}

		public Integer getValue() {
			return value;
		}

		private static final Map<Integer, ConfigType> store = new HashMap<>();

		static {
			for (ConfigType configType : values()) {
				store.put(configType.getValue(), configType);
			}
		}

		public static ConfigType valueOf(Integer value) {
			return store.get(value);
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}

	}

	public enum NonsearchStatus{

		/**
		 * valueOf(1) gives OPEN, valueOf(2) gives STOP, and any other code gives null.
		 */
		OPEN(1),STOP(2);

		private Integer value;

		NonsearchStatus(Integer value) {
			this.value = value;
		}

		public Integer getValue() {
			return value;
		}

		private static final Map<Integer, NonsearchStatus> store = new HashMap<>();

		static {
			for (NonsearchStatus nonsearchStatus : values()) {
				store.put(nonsearchStatus.getValue(), nonsearchStatus);
			}
		}

		public static NonsearchStatus valueOf(Integer value) {
			return store.get(value);
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}
	}

	public enum OnlineStatus{

		//是否在线 1-离线 2-在线
		OFFLINE(1),ONLINE(2);

		private Integer value;

		OnlineStatus(Integer value) {
			this.value = value;
		}

		public Integer getValue() {
			return value;
		}

		private static final Map<Integer, OnlineStatus> store = new HashMap<>();

		static {
			for (OnlineStatus onlineStatus : values()) {
				store.put(onlineStatus.getValue(), onlineStatus);
			}
		}

		public static OnlineStatus valueOf(Integer value) {
			return store.get(value);
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}
	}

	public enum OfflineType{

		//1: 业务维护中或停机(审核接口使用)   2: 停机（CRM使用）   3: 上线
		AUDIT_OFFLINE(1),CRM_OFFLINE_CRM(2),ONLINE(3);

		private Integer value;

		OfflineType(Integer value) {
			this.value = value;
		}

		public Integer getValue() {
			return value;
		}

		private static final Map<Integer, OfflineType> store = new HashMap<>();

		static {
			for (OfflineType offlineType : values()) {
				store.put(offlineType.getValue(), offlineType);
			}
		}

		public static OfflineType valueOf(Integer value) {
			return store.get(value);
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}
	}

	public enum HostType{

		//业务对象类型  1: campaign    2: adgroup
		CAMPAIGN(1),ADGROUP(2);

		private Integer value;

		HostType(Integer value) {
			this.value = value;
		}

		public Integer getValue() {
			return value;
		}

		private static final Map<Integer, HostType> store = new HashMap<>();

		static {
			for (HostType hostType : values()) {
				store.put(hostType.getValue(), hostType);
			}
		}

		public static HostType valueOf(Integer value) {
			return store.get(value);
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}
	}

	public enum DetectResultType{

		//检测结果类型 1-检测全部宝贝 2-该计划下的最新宝贝
		All(1),LAST(2);

		private Integer value;

		DetectResultType(Integer value) {
			this.value = value;
		}

		public Integer getValue() {
			return value;
		}

		private static final Map<Integer, DetectResultType> store = new HashMap<>();

		static {
			for (DetectResultType detectResultType : values()) {
				store.put(detectResultType.getValue(), detectResultType);
			}
		}

		public static DetectResultType valueOf(Integer value) {
			return store.get(value);
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}
	}
}
