/*
 * Holds order-amount and order-cycle thresholds, a commission factor and a goal income, plus two
 * integer-coded enums for team goal thresholds and guest business types. Both enums index their
 * constants by code in a static map for valueOf(Integer). GroupMoney can also be searched by goal
 * amount. Unlike the other enums, it has setters that change the shared constant for the whole
 * JVM.
 */
package com.velnetro.qnee.commons.core.constants;

import java.util.HashMap;
import java.util.Map;

public class CommonConstants {

    //查询历史订单时，判断为大订单的金额
    public static final Double FRONT_ORDER_FEE_CRITICAL_VALUE = 2000.0;
    //判断大小单的阈值金额
    public static final Integer ORDER_FEE_CRITICAL_VALUE = 25000;
    //判断2个大单一小单模式的阈值金额
    public static final Integer ORDER_PAY_FOR_ANOTHER_CRITICAL_VALUE = 100000;
    //判断2个小单一大单模式的阈值金额
    public static final Integer ORDER_PAY_FOR_SECOND_ANOTHER_CRITICAL_VALUE = 25000;
    //车手服务提成比例
    public static final Double DRIVER_SERVICE_COMMISSION_FACTOR = 0.33;
    // 订单周期阈值, 大于等于3为大单, 小于3为小单
    public static final Integer ORDER_CYCLE_CRITICAL_VALUE = 3;
    //车手目标收入
    public static final Double DRIVER_GOAL_INCOME = 0d;

    /**
     * <p>车手团队目标阈值</p>
     */
    public enum GroupMoney {
        RENEW_GROUP(1, 60_000D),            //续费(续费车手团队，直接从数据库读目标数值，该目标阈值取值无意义)
        TECHNIQUE_GROUP(2, 40D),            //技术(目前是单个订单收入阈值)
        AFTER_SALE_GROUP(3, 40D),           //售后(目前是单个订单收入阈值)
        TUTOR_GROUP(4, 0D),                 //导师
        PRE_SALE_GROUP(5, 90_000D),         //小蜜
        CREATIVE_GROUP(6, 0D),              //创意(与技术售后阈值字段共用，目前是单个订单收入阈值)
        DRIVER(7, 0D);                      //车手(目前是单个订单收入阈值)

        private Integer value;              // 车手所在的团队
        private Double goalMoney;            // 该团队的目标阈值

        /**
         * Keyed once when the class initializes; setValue does not re-key it, so valueOf keeps
         * answering by the original code.
         */
        private static final Map<Integer, GroupMoney> store = new HashMap<>();

        static {
            for (GroupMoney groupMoney : GroupMoney.values()) {
                store.put(groupMoney.getValue(), groupMoney);
            }
        }

        GroupMoney(Integer value, Double goalMoney) {
            this.value = value;
            this.goalMoney = goalMoney;
        }

        public Integer getValue() {
            return value;
        }

        public void setValue(Integer value) {
            this.value = value;
        }

        public Double getGoalMoney() {
            return goalMoney;
        }

        /**
         * Changes the goal for every user of this constant in the JVM and alters what
         * GroupMoneyTypeOf finds.
         */
        public void setGoalMoney(Double goalMoney) {
            this.goalMoney = goalMoney;
        }

        public static GroupMoney valueOf(Integer key) {
            return store.get(key);
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }


        // 按目标阈值查找团队，返回第一个匹配项
        public static GroupMoney GroupMoneyTypeOf(Double goalMoney) {
            // Several teams share a goal. A lookup of 0.0 returns TUTOR_GROUP, 40.0 returns
            // TECHNIQUE_GROUP rather than AFTER_SALE_GROUP, and a null goal returns null.
            // Double.equals compares exactly, so 0.0 and -0.0 do not match.
            for (GroupMoney groupMoney : GroupMoney.values()) {
                if (goalMoney != null && goalMoney.equals(groupMoney.getGoalMoney())) {
                    return groupMoney;
                }
            }
            return null;
        }
    }

    /**
     * <p>请客方的业务类型</p>
     */
    public enum GuestType {
        SUBWAY(1, "直通车"),
        ZUANZHAN(2, "钻展"),
        PROXY_OPERATION(3, "代运营"),
        ALL(4, "超级云托管");


        private final Integer value;
        private final String name;
        private static final Map<Integer, GuestType> store = new HashMap<>();

        static {
            for (GuestType guestType : GuestType.values()) {
                store.put(guestType.getValue(), guestType);
            }
        }


        /**
         * The desc argument becomes name, which getName returns.
         */
        GuestType(Integer value, String desc) {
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
         * valueOf(2) returns ZUANZHAN. This enum does not override toString, so its constants
         * print as their names, not their codes.
         */
        public static GuestType valueOf(Integer key) {
            return store.get(key);
        }
    }
}
