/*
 * Defines the payloads for operation-log entries: each nested subclass holds the fields of one
 * kind of event and renders them as a Chinese message through toString, while build() turns the
 * same instance into a JSON string with fastjson. The Type enum ties each subclass to a numeric
 * code and a display label. Its two lookup maps let a caller get from a stored code, or from a
 * payload's class, back to the matching Type. Callers fill a payload through its setters before
 * calling build() or toString(), because both read the fields as they stand at that moment.
 */
package com.velnetro.qnee.commons.core.constants;

import com.alibaba.fastjson.JSONObject;
import com.google.common.base.Joiner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperationLogTemplate {
	/**
	 * Pairs a stored integer code and a Chinese label with the payload class for that event. Codes
	 * 1 to 14 and the fourteen classes are each distinct, so both lookup maps hold exactly one
	 * entry per constant.
	 */
	public enum Type {

		ORDER(1, "订购", Order.class), AUTHORIZATION(2, "授权", Authorization.class),
		ASSIGN_SERVICE(3, "指派", AssignService.class),
		PAUSE_SERVICE(4, "暂停服务", PauseService.class),
		RENEW(5, "续费", Renew.class),
		REFUND(6, "退款", Refund.class),
		REASSIGN_SERVICE(7, "重新指派", ReassignService.class),
		END_SERVICE(8, "结束服务", EndService.class),
		SERVICE_DELAY(9, "服务延期", ServiceDelay.class),
		SHOP_MERGE(10, "店铺合并", ShopMerge.class),
		SHOP_SPLIT(11, "店铺拆分", ShopSplit.class),
		START_SERVICE(12, "暂停后开始服务", StartService.class),
		OPTIMIZE_USER_MARK(13, "优化用户标记", OptimizeMark.class),
		DRIVER_STAGE_LOG(14, "车手阶段升级", DriverStageLog.class);

		private Integer value;
		private String name;
		private Class clazz;

		Type(Integer value, String name, Class clazz) {
			this.value = value;
			this.name = name;
			this.clazz = clazz;
		}

		public Integer getValue() {
			return value;
		}

		public String getName() {
			return name;
		}

		public Class getClazz() {
			return clazz;
		}

		/**
		 * Filled once in the static block below, which runs after all constants exist. If two
		 * constants ever shared a code, the later one would silently replace the earlier one here.
		 */
		private static final Map<Integer, Type> store = new HashMap<>();

		/**
		 * Keyed by the exact payload class, so only the classes listed in the constants resolve.
		 */
		private static final Map<Class, Type> classStore = new HashMap<>();
		static {
			Type[] types = values();
			for (Type type : types) {
				store.put(type.getValue(), type);
			}

			for (Type type : types) {
				classStore.put(type.getClazz(), type);
			}
		}

		/**
		 * Overloads the built-in valueOf(String) and returns null for any code outside 1 to 14.
		 * For example, valueOf(15) gives null rather than throwing.
		 */
		public static Type valueOf(Integer value) {
			return store.get(value);
		}

		/**
		 * Matches the class exactly, with no walk up the hierarchy.
		 * valueOf(OperationLogTemplate.class) therefore returns null, and so would a further
		 * subclass of a payload class.
		 */
		public static Type valueOf(Class value) {
			return classStore.get(value);
		}


		/**
		 * Returns the numeric code as text, so string concatenation with TEN yields "10", not
		 * "SHOP_SPLIT". Use name() for the constant name and getName() for the label.
		 */
		@Override
		public String toString() {
			return String.valueOf(value);
		}
	}

	/**
	 * fastjson serializes through the public getters, so each subclass's getter names become the
	 * JSON keys. Payloads without fields, such as Refund or Authorization, produce an empty
	 * object.
	 */
	private String build(OperationLogTemplate template) {
		return JSONObject.toJSONString(template);
	}

	/**
	 * Only serializes the current field values; the toString message is not part of the JSON.
	 */
	public String build() {
		return build(this);
	}

	/**
	 * Guava's Joiner throws on a null list or on a null element, so subsidiaries must be set and
	 * free of nulls before toString is called.
	 */
	public static class ShopSplit extends OperationLogTemplate{
		private String main;
	   private List<String> subsidiaries;

		public String getMain() {
			return main;
		}

		public void setMain(String main) {
			this.main = main;
		}

		public List<String> getSubsidiaries() {
			return subsidiaries;
		}

		public void setSubsidiaries(List<String> subsidiaries) {
			this.subsidiaries = subsidiaries;
		}

		@Override
		public String toString() {
			// The joined subsidiaries fill the first slot and main the second. With subsidiaries
			// [a, b] and main m, the text reads 用户[a,b]从主店[m]拆分出来.
			return String.format("用户[%s]从主店[%s]拆分出来", Joiner.on(",").join(subsidiaries), main);
		}
	}

	public static class ShopMerge extends OperationLogTemplate{
		private String main;
		private List<String> subsidiaries;

		public String getMain() {
			return main;
		}

		public void setMain(String main) {
			this.main = main;
		}

		public List<String> getSubsidiaries() {
			return subsidiaries;
		}

		public void setSubsidiaries(List<String> subsidiaries) {
			this.subsidiaries = subsidiaries;
		}

		@Override
		public String toString() {
			// The wording depends on the list. A non-empty list logs that main merged the listed
			// shops; an empty list logs that this user was merged into main as a subsidiary shop.
			// A null list throws at size().
			String content=null;
			if (subsidiaries.size()>0){
				 content = String.format("用户[%s]进行了店铺合并，合并了以下店铺:[%s]", main, Joiner.on(",").join(subsidiaries));
			}else{
				 content = String.format("用户被店铺[%s]进行了合并，成为其从店铺", main);
			}
			return  content;
		}
	}

	public static class ServiceDelay extends OperationLogTemplate{

		private String before;
		private String after;

		public String getBefore() {
			return before;
		}

		public void setBefore(String before) {
			this.before = before;
		}

		public String getAfter() {
			return after;
		}

		public void setAfter(String after) {
			this.after = after;
		}

		@Override
		public String toString() {
			return String.format("修改了用户的服务到期时间，到期时间由[%s]改到了[%s]", before, after);
		}
	}

	public static class EndService extends OperationLogTemplate{

		private String mainShop;
		private String lastDriverName;
		private Boolean systemOperation;

		public String getMainShop() {
			return mainShop;
		}

		public void setMainShop(String mainShop) {
			this.mainShop = mainShop;
		}

		public String getLastDriverName() {
			return lastDriverName;
		}

		public void setLastDriverName(String lastDriverName) {
			this.lastDriverName = lastDriverName;
		}

		public Boolean getSystemOperation() {
			return systemOperation;
		}

		public void setSystemOperation(Boolean systemOperation) {
			// Turns null into false, so after this setter runs the getter never returns null. The
			// field itself starts as null, which is why toString still checks for null.
			this.systemOperation = systemOperation == null ?false:systemOperation;
		}

		@Override
		public String toString() {
			String content = null;
			String operator="";
			// Only an explicit true adds the 系统自动 operator text; null or false leave that slot
			// empty.
			if (systemOperation != null && systemOperation){
				operator = "系统自动";
			}else {
				operator = "";
			}

			// A set mainShop selects the message about the main shop expiring and names it.
			// Otherwise the message says the service period itself expired. Both messages name
			// lastDriverName.
			if (mainShop!=null){
				content = String.format("该用户的主店已到期，%s结束该用户的服务，该店铺之前的主店是[%s]，最后一位服务该用户的车手是[%s]",operator,mainShop,lastDriverName);

			}else{
				content = String.format("该用户的实际服务周期已到期，%s结束该用户的服务，最后一位服务该用户的车手是[%s]",operator,lastDriverName);
			}
			return content;
		}
	}

	public static class ReassignService extends OperationLogTemplate {

		private String frontDriver;
		private String nowDriver;

		public String getFrontDriver() {
			return frontDriver;
		}

		public void setFrontDriver(String frontDriver) {
			this.frontDriver = frontDriver;
		}

		public String getNowDriver() {
			return nowDriver;
		}

		public void setNowDriver(String nowDriver) {
			this.nowDriver = nowDriver;
		}

		@Override
		public String toString() {
			return String.format("对用户重新指派，指派后服务的车手为[%s]，前一个服务的车手为[%s]", nowDriver, frontDriver);
		}
	}


	/**
	 * Has no fields and no toString override, so build() gives an empty JSON object and toString
	 * falls back to Object's default.
	 */
	public static class Refund extends OperationLogTemplate {
	}

	public static class Renew extends OperationLogTemplate {

		private Long orderId;
		private String before;
		private String after;

		public Long getOrderId() {
			return orderId;
		}

		public void setOrderId(Long orderId) {
			this.orderId = orderId;
		}

		public String getBefore() {
			return before;
		}

		public void setBefore(String before) {
			this.before = before;
		}

		public String getAfter() {
			return after;
		}

		public void setAfter(String after) {
			this.after = after;
		}

		@Override
		public String toString() {
			// orderId goes through %s, so a null id prints as "null" rather than failing.
			return String.format("用户进行了续费,续费的订单号为[%s],续费前的到期时间为[%s],续费后的到期时间为[{%s}]",  orderId, before, after);
		}
	}

	public static class PauseService extends OperationLogTemplate {

		private String driver;

		public String getDriver() {
			return driver;
		}

		public void setDriver(String driver) {
			this.driver = driver;
		}

		@Override
		public String toString() {
			return String.format("暂停为其服务,暂停时服务该用户的车手为[%s]", driver);
		}
	}

	/**
	 * 車手指派用户
	 */
	public static class AssignService extends OperationLogTemplate{

		private String driver;

		public String getDriver() {
			return driver;
		}

		public void setDriver(String driver) {
			this.driver = driver;
		}

		@Override
		public String toString() {
			return String.format("指派[%s]车手为其服务", driver);
		}
	}


	/**
	 * The message reads nick, orderCreate and orderVersion in that order; unset fields appear as
	 * "null".
	 */
	public static class Order extends OperationLogTemplate {

		private String nick;
		private String orderCreate;
		private String orderVersion;

		public String getNick() {
			return nick;
		}

		public void setNick(String nick) {
			this.nick = nick;
		}

		public String getOrderCreate() {
			return orderCreate;
		}

		public void setOrderCreate(String orderCreate) {
			this.orderCreate = orderCreate;
		}

		public String getOrderVersion() {
			return orderVersion;
		}

		public void setOrderVersion(String orderVersion) {
			this.orderVersion = orderVersion;
		}

		@Override
		public String toString() {
			return String.format("用户[%s]在[%s]时间内订购了[%s]服务", nick, orderCreate, orderVersion);
		}
	}

	public static class Authorization extends OperationLogTemplate {
		@Override
		public String toString() {
			return "授权成功";
		}
	}

	public static class OptimizeMark extends OperationLogTemplate {
		@Override
		public String toString(){
			return "用户已优化";
		}
	}

	public static class StartService extends OperationLogTemplate {

		/**
		 * stopTime is held as preformatted text and printed as given.
		 */
		private String stopTime;
		private Integer intervalDays;

		public Integer getIntervalDays() {
			return intervalDays;
		}

		public void setIntervalDays(Integer intervalDays) {
			this.intervalDays = intervalDays;
		}

		public String getStopTime() {
			return stopTime;
		}

		public void setStopTime(String stopTime) {
			this.stopTime = stopTime;
		}

		@Override
		public String toString() {
			// intervalDays is boxed, so an unset value prints as "null" rather than 0.
			return String.format("开始服务，上次暂停时间是[%s],服务暂停了[%s]天", stopTime, intervalDays);
		}
	}

	public static class DriverStageLog extends OperationLogTemplate {

		private String driverName;
		private String beforeStage;

		private String afterStage;

		/**
		 * Each instance gets its own formatter, used only to stamp the current time inside
		 * toString.
		 */
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		public String getDriverName() {
			return driverName;
		}

		public void setDriverName(String driverName) {
			this.driverName = driverName;
		}

		public String getBeforeStage() {
			return beforeStage;
		}

		public void setBeforeStage(String beforeStage) {
			this.beforeStage = beforeStage;
		}

		public String getAfterStage() {
			return afterStage;
		}

		public void setAfterStage(String afterStage) {
			this.afterStage = afterStage;
		}

		@Override
		public String toString() {
			// The date shown is the moment toString runs, not when the object was built. Two calls
			// on the same instance can therefore print different timestamps.
			return String.format("车手[%s]，阶段由[%s]转变为[%s].记录日期[%s]", driverName, beforeStage, afterStage,sdf.format(new Date()));
		}
	}
}
