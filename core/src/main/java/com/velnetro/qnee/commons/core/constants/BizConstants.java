package com.velnetro.qnee.commons.core.constants;

import java.util.HashMap;
import java.util.Map;

public abstract class BizConstants {
    /**
     * The private constructor means the class is never instantiated; it only holds the nested
     * types and the constant.
     */
    private BizConstants() {
    }

    public enum Scope {
        GLOBAL(1, "Global"),     //保留位
        CUST(2, "Cust"),         //account上的客户
        CAMPAIGN(3, "Campaign"), //account的Campaign
        ADGROUP(4, "Adgroup"),   //Campaign上的Adgroup
        CREATIVE(5, "Creative"), //Adgroup的Creative
        KEYWORD(6, "Keyword"),   //Adgroup的Keyword

        // 钻展
        ZUANZHAN_GLOBAL(7, "ZuanzhanGlobal"),
        ZUANZHAN_ACCOUNT(8, "ZuanzhanAccount"),
        ZUANZHAN_CAMPAIGN(9, "ZuanzhanCampaign"),
        ZUANZHAN_TRANS(10, "ZuanzhanTrans"),
        ZUANZHAN_ADBOARD(11, "ZuanzhanAdboard"),
        ZUANZHAN_DEST(12, "ZuanzhanDest"),
        ZUANZHAN_ADZONE(13, "ZuanzhanAdzone"),
        ZUANZHAN_INDUSTRY(14, "ZuanzhanIndustry"),
        ZUANZHAN_KEYWORD(15, "ZuanzhanKeyword");

        private final Integer value;
        private final String name;
        /**
         * Filled once by the static block below, after all constants exist. Codes must stay
         * unique, because a repeated code would overwrite the earlier entry.
         */
        private static Map<Integer, Scope> store = new HashMap<>();

        static {
            for (Scope scope : Scope.values()) {
                store.put(scope.getValue(), scope);
            }
        }

        Scope(Integer value, String name) {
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
         * Overloads the built-in valueOf(String) by code: valueOf(3) returns CAMPAIGN. An unknown
         * code or null returns null rather than throwing.
         */
        public static Scope valueOf(Integer key) {
            return store.get(key);
        }

        @Override
        public String toString() {
            // Returns the code, so ADGROUP prints as 4; use getName or name() to get text.
            return String.valueOf(value);
        }
    }

    //字典表type
    public enum DictType {
        DATA_AVAILABLE_TIME(1, "DataAvailableTime");

        private final Integer value;
        private final String name;
        private static Map<Integer, DictType> store = new HashMap<>();

        static {
            for (DictType dictType : DictType.values()) {
                store.put(dictType.getValue(), dictType);
            }
        }

        DictType(Integer value, String name) {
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
         * Same lookup by code as Scope: valueOf(1) gives DATA_AVAILABLE_TIME, and any other code
         * gives null.
         */
        public static DictType valueOf(Integer key) {
            return store.get(key);
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    //字典表key
    public enum DictKey {
        TOPN_CREATIVE(1, "TopnCreative"),
        //优化日志
        OPTIMIZE_LOG(2, "OptimizeLog"),
        //关键词优化日志
        KEYWORD_OPTIMIZE_LOG(3, "KeywordOptimizeLog");

        private final Integer value;
        private final String name;
        private static final Map<Integer, DictKey> store = new HashMap<>();

        static {
            for (DictKey item : DictKey.values()) {
                store.put(item.getValue(), item);
            }
        }

        DictKey(Integer value, String name) {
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
         * valueOf(2) gives OPTIMIZE_LOG; any code outside 1 to 3 gives null.
         */
        public static DictKey valueOf(Integer key) {
            return store.get(key);
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    public enum TodoListType {
        INTENTION_USER_TRACE(1, "意向用户跟进"),
        AFTER_SALES_CONTACT(2, "售后沟通"),
        RENEW(3, "续费"),
        DRIVER_TECH_SUPPORT(4, "车手技术支持"),
        CREATIVE_DIAGNOSE(5, "创意诊断"),
        CREATIVE_DESIGN(6, "创意设计"),
        DRIVER_TERM(7, "车手团队任务");
        private Integer value;
        private String name;
        private static Map<Integer, TodoListType> store = new HashMap<>();

        static {
            for (TodoListType todoListType : TodoListType.values()) {
                store.put(todoListType.getValue(), todoListType);
            }
        }

        TodoListType(Integer value, String name) {
            this.value = value;
            this.name = name;
        }

        public Integer getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    public static final Double DEFAULT_PAY_RATIO = 0.33;
}
