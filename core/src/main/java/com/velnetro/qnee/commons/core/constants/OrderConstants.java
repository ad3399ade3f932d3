/*
 * Holds the fixed catalogue of order products, activity codes, billing cycles, order types and
 * prebuilt sale-activity parameters, each as an enum or a bidirectional map keyed by its integer
 * or string code. Every enum fills a static lookup map from values() once its constants exist, and
 * exposes static finders that return null for an unknown key rather than throwing. The three
 * BiMaps link version numbers to item codes. SaleActivity ties a SaleActivityType, a version
 * number from OrderVersion and a month count from OrderCycle to a fee and a ready-made parameter
 * string. The helper methods read only MAN_HOSTING_ORDER_VERSIONS.
 */
package com.velnetro.qnee.commons.core.constants;

import com.google.common.base.Strings;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.velnetro.qnee.commons.core.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only static members and nested enums, so callers use it as a namespace and never need an
 * instance; all state is built in static initializers on first use and not changed afterwards by
 * this class.
 */
public class OrderConstants {

    /**
     * Product versions with a numeric code, the item code used in orders, a price and a display
     * label; values 11 to 14 are the hosting products that MAN_HOSTING_ORDER_VERSIONS and
     * SaleActivity refer to by number.
     */
    public enum OrderVersion {
        ULTIMATE(3, "FW_GOODS-1834824-v3", 20.10, "软件旗舰版"),
        MAN_MACHINE_HOSTING(11, "CJYTG_SUBWAY_000", 4000.00, "云托管_类目版"),
        VIP(12, "CJYTG_SUBWAY_001", 6000d, "云托管_VIP版"),
        CUSTOMIZE(13, "CJYTG_SUBWAY_002", 8000d, "云托管_定制版"),
        BIG_CUSTOMER(14, "CJYTG_SUBWAY_003", 10000.00, "云托管_大客户版")
        ;

        /**
         * Numeric version code; the key of byValue, the keys of the BiMaps below, and the version
         * field of SaleActivity all use this number, for example 12 for VIP.
         */
        private Integer value;
        private String itemCode; //对应订单中购买的code
        /**
         * Price as a Double; getManHostingAvgPrice reads it for the four hosting constants only,
         * so ULTIMATE's 20.10 never enters that figure.
         */
        private Double price;
        private String orderName;

        /**
         * Filled once by the static block below; the values 3, 11, 12, 13 and 14 and the five item
         * codes are all distinct, so no constant overwrites another in either map.
         */
        private static final Map<Integer, OrderVersion> byValue = new HashMap();
        private static final Map<String, OrderVersion> byItemCode = new HashMap();
        static {
            // Enum constants are created before this static block runs, so values() is complete
            // here; the constructor could not put itself into these maps because they are still
            // null while constants are built.
            for (OrderVersion e : values()) {
                byItemCode.put(e.getItemCode(), e);
                byValue.put(e.getValue(), e);
            }
        }

        OrderVersion(Integer value, String itemCode, Double price, String orderName){
            this.value = value;
            this.itemCode = itemCode;
            this.price = price;
            this.orderName = orderName;
        }

        public Integer getValue() {
            return value;
        }

        public String getItemCode() {
            return itemCode;
        }

        public Double getPrice() {
            return price;
        }

        public String getOrderName() {
            return orderName;
        }

        /**
         * Overloads the compiler-generated valueOf(String): passing an Integer looks up the
         * number, while passing a String still resolves the constant name. An unknown number, or
         * null, gives null from the map, e.g. valueOf(13) returns CUSTOMIZE and valueOf(5) returns
         * null.
         */
        public static OrderVersion valueOf(Integer value){
            return byValue.get(value);
        }

        /**
         * Reverse of getItemCode through byItemCode; an exact, case-sensitive match is needed,
         * e.g. "CJYTG_SUBWAY_003" gives BIG_CUSTOMER and any code not in the five constants gives
         * null.
         */
        public static OrderVersion itemCodeOf(String itemCode){
            return byItemCode.get(itemCode);
        }

        /**
         * String concatenation and logging print the number, so VIP prints as "12"; name() still
         * returns "VIP" and is what valueOf(String) expects, so code that relies on toString to
         * round-trip through valueOf(String) would not work.
         */
        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    /**
     * The four hosting versions keyed by their own numbers 11 to 14; as a BiMap it can be read
     * both ways with inverse(), and a put that repeats a value under a new key throws, so each
     * version may appear only once.
     */
    public static final BiMap<Integer, OrderVersion> MAN_HOSTING_ORDER_VERSIONS = HashBiMap.create();
    static {
        MAN_HOSTING_ORDER_VERSIONS.put(OrderVersion.MAN_MACHINE_HOSTING.getValue(), OrderVersion.MAN_MACHINE_HOSTING);
        MAN_HOSTING_ORDER_VERSIONS.put(OrderVersion.VIP.getValue(), OrderVersion.VIP);
        MAN_HOSTING_ORDER_VERSIONS.put(OrderVersion.CUSTOMIZE.getValue(), OrderVersion.CUSTOMIZE);
        MAN_HOSTING_ORDER_VERSIONS.put(OrderVersion.BIG_CUSTOMER.getValue(), OrderVersion.BIG_CUSTOMER);
    }

    /**
     * Same numbers as MAN_HOSTING_ORDER_VERSIONS but mapped to the raw item code strings, which
     * equal getItemCode() of OrderVersion 11 to 14; editing one table without the other makes them
     * disagree.
     */
    public static final BiMap<Integer, String> HOSTING_ORDER_VERSIONS = HashBiMap.create();
    static {
        HOSTING_ORDER_VERSIONS.put(11, "CJYTG_SUBWAY_000");
        HOSTING_ORDER_VERSIONS.put(12, "CJYTG_SUBWAY_001");
        HOSTING_ORDER_VERSIONS.put(13, "CJYTG_SUBWAY_002");
        HOSTING_ORDER_VERSIONS.put(14, "CJYTG_SUBWAY_003");
    }

    /**
     * Every known version number from 1 to 14 with its item code string;
     * inverse().get("CJYTG_SUBWAY_002") returns 13, and entry 3 holds the same item code as
     * ULTIMATE. Item codes must stay unique or the BiMap put throws during class initialization.
     */
    public static final BiMap<Integer, String> ALL_ORDER_VERSIONS = HashBiMap.create();
    static {
        ALL_ORDER_VERSIONS.put(1, "FW_GOODS-1834824-1");
        ALL_ORDER_VERSIONS.put(2, "FW_GOODS-1834824-v2");
        ALL_ORDER_VERSIONS.put(3, "FW_GOODS-1834824-v3");
        ALL_ORDER_VERSIONS.put(4, "FW_GOODS-1834824-v4");
        ALL_ORDER_VERSIONS.put(5, "FW_GOODS-1834824-v5");
        ALL_ORDER_VERSIONS.put(6, "FW_GOODS-1834824-v6");
        ALL_ORDER_VERSIONS.put(7, "FW_GOODS-1834824-v7");
        ALL_ORDER_VERSIONS.put(8, "FW_GOODS-1834824-v8");
        ALL_ORDER_VERSIONS.put(9, "FW_GOODS-1834824-v9");
        ALL_ORDER_VERSIONS.put(10, "FW_GOODS-1834824-v10");
        ALL_ORDER_VERSIONS.put(11, "CJYTG_SUBWAY_000");
        ALL_ORDER_VERSIONS.put(12, "CJYTG_SUBWAY_001");
        ALL_ORDER_VERSIONS.put(13, "CJYTG_SUBWAY_002");
        ALL_ORDER_VERSIONS.put(14, "CJYTG_SUBWAY_003");
    }

    /**
     * Copies the key set into a new ArrayList on each call, so a caller may change the list
     * without affecting the map; the numbers are 11, 12, 13 and 14, and SaleActivityType stores
     * one such list per constant.
     */
    public static List<Integer> getManHostingOrderVersionNums() {
        return new ArrayList<>(MAN_HOSTING_ORDER_VERSIONS.keySet());
    }

    /**
     * Copies the four hosting OrderVersion values into a list and hands it to Utils.list2List with
     * a FieldGenerator that reads getItemCode, producing the item codes of those same versions.
     */
    public static List<String> getManHostingOrderItemCodes() {
        return Utils.list2List(new ArrayList<>(MAN_HOSTING_ORDER_VERSIONS.values()), new Utils.FieldGenerator<OrderVersion>() {
            @Override
            public  String generate(OrderVersion orderVersion) {
                return orderVersion.getItemCode();
            }
        });
    }

    /**
     * Same list-mapping pattern as getManHostingOrderItemCodes but extracting getPrice, so the
     * list passed on holds 4000.0, 6000.0, 8000.0 and 10000.0 in some order.
     */
    public static Double getManHostingAvgPrice() {
        List<Double> prices = Utils.list2List(new ArrayList<>(MAN_HOSTING_ORDER_VERSIONS.values())
                ,new Utils.FieldGenerator<OrderVersion>() {
            @Override
            public Double generate(OrderVersion orderVersion) {
                return orderVersion.getPrice();
            }
        });
        // The result is whatever Utils.mean returns for those four prices; if it is an arithmetic
        // mean, the figure is (4000 + 6000 + 8000 + 10000) / 4 = 7000.0.
        return Utils.mean(prices);
    }

    /**
     * Translates an activity code string from an order into the product item code it belongs to,
     * plus a label; several codes share one item code, e.g. nine constants all map to
     * "CJYTG_SUBWAY_001".
     */
    public enum ItemCodeMapping {
        CJYTG_SUBWAY_000_001("ACT_0000000000_000000000000", "CJYTG_SUBWAY_000", "云托管_类目版"),
        CJYTG_SUBWAY_001_001("ACT_1042417251_170328140501", "CJYTG_SUBWAY_001", "云托管_VIP版"),
        CJYTG_SUBWAY_001_002("ACT_1042417251_170328141702", "CJYTG_SUBWAY_001", "云托管_VIP版_线下打款"),
        CJYTG_SUBWAY_001_003("ACT_1042417251_170328142107", "CJYTG_SUBWAY_001", "云托管_VIP版_活动赠送"),
        CJYTG_SUBWAY_001_004("ACT_1042417251_170328142403", "CJYTG_SUBWAY_001", "云托管_VIP版_AB换店"),
        CJYTG_SUBWAY_001_005("ACT_1042417251_170328142723", "CJYTG_SUBWAY_001", "云托管_VIP版_暂停延期"),
        CJYTG_SUBWAY_001_006("ACT_1042417251_170328143010", "CJYTG_SUBWAY_001", "云托管_VIP版_品牌运营"),
        CJYTG_SUBWAY_001_007("ACT_1042417251_170328143401", "CJYTG_SUBWAY_001", "云托管_VIP版_七天试用"),
        CJYTG_SUBWAY_001_008("ACT_1042417251_170328144051", "CJYTG_SUBWAY_001", "云托管_VIP版_黄页订购"),
        CJYTG_SUBWAY_001_009("ACT_1042417251_170628152527", "CJYTG_SUBWAY_001", "云托管_VIP版"),
        CJYTG_SUBWAY_002_001("ACT_1042417251_170328144719", "CJYTG_SUBWAY_002", "云托管_定制版"),
        CJYTG_SUBWAY_002_002("ACT_1042417251_170328144944", "CJYTG_SUBWAY_002", "云托管_定制版_线下打款"),
        CJYTG_SUBWAY_002_003("ACT_1042417251_170328145158", "CJYTG_SUBWAY_002", "云托管_定制版_活动赠送"),
        CJYTG_SUBWAY_002_004("ACT_1042417251_170328145434", "CJYTG_SUBWAY_002", "云托管_定制版_AB换店"),
        CJYTG_SUBWAY_002_005("ACT_1042417251_170328145741", "CJYTG_SUBWAY_002", "云托管_定制版_暂停延期"),
        CJYTG_SUBWAY_002_006("ACT_1042417251_170328150026", "CJYTG_SUBWAY_002", "云托管_定制版_品牌运营"),
        CJYTG_SUBWAY_002_007("ACT_1042417251_170328151048", "CJYTG_SUBWAY_002", "云托管_定制版_黄页订购"),
        CJYTG_SUBWAY_002_008("ACT_1042417251_170628152838", "CJYTG_SUBWAY_002", "云托管_定制版"),
        CJYTG_SUBWAY_003_001("ACT_1042417251_170328151410", "CJYTG_SUBWAY_003", "云托管_大客户版"),
        CJYTG_SUBWAY_003_002("ACT_1042417251_170328152108", "CJYTG_SUBWAY_003", "云托管_大客户版_线下打款"),
        CJYTG_SUBWAY_003_003("ACT_1042417251_170328152222", "CJYTG_SUBWAY_003", "云托管_大客户版_活动赠送"),
        CJYTG_SUBWAY_003_004("ACT_1042417251_170328153912", "CJYTG_SUBWAY_003", "云托管_大客户版_AB换店"),
        CJYTG_SUBWAY_003_005("ACT_1042417251_170328155339", "CJYTG_SUBWAY_003", "云托管_大客户版_暂停延期"),
        CJYTG_SUBWAY_003_006("ACT_1042417251_170328160346", "CJYTG_SUBWAY_003", "云托管_大客户版_品牌运营"),
        CJYTG_SUBWAY_003_007("ACT_1042417251_170328160513", "CJYTG_SUBWAY_003", "云托管_大客户版_黄页订购"),
        CJYTG_SUBWAY_003_008("ACT_1042417251_170628152957", "CJYTG_SUBWAY_003", "云托管_大客户版"),
        OTHER("", "CJYTG_SUBWAY_OTHER_001", "超级快车_软件"),
        ;

        /**
         * Activity code looked up by mapping(); each of these strings is distinct, so store holds
         * one entry per constant.
         */
        private String value;
        /**
         * Target item code; for the 000 to 003 codes it equals OrderVersion.getItemCode of values
         * 11 to 14, while OTHER's code has no OrderVersion counterpart.
         */
        private String mapping;
        /**
         * Display label returned by getName(); this is separate from the enum's own name(), which
         * still returns the constant identifier such as "OTHER".
         */
        private String name;

        private static final Map<String, ItemCodeMapping> store = new HashMap<>();
        static {
            for (ItemCodeMapping mapping : values()) {
                store.put(mapping.getValue(), mapping);
            }
        }

        ItemCodeMapping(String value, String mapping, String name){
            this.value = value;
            this.mapping = mapping;
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public String getMapping() {
            return mapping;
        }

        public String getName() {
            return name;
        }

        /**
         * Resolves an activity code in two steps: null or empty input returns OTHER at once,
         * otherwise the exact string is looked up in store. A non-empty code that is not listed
         * returns null, so callers must handle null as well as OTHER.
         */
        public static ItemCodeMapping mapping(String addActivity) {
            if (Strings.isNullOrEmpty(addActivity)) {
                return OTHER;
            }
            return store.get(addActivity);
        }
    }

    /**
     * Billing periods as month counts plus a label; ALL uses -1 as a marker outside the real
     * periods 1, 3, 6 and 12, and SaleActivity stores its cycle with these same numbers.
     */
    public enum OrderCycle {
        ONE_MONTH(1, "1个月"),
        THREE_MONTH(3, "3个月"),
        SIX_MONTH(6, "6个月"),
        TWELVE_MONTH(12, "12个月"),
        ALL(-1, "all")
        ;

        private final Integer value;
        private final String name;

        /**
         * Keyed by the month count; filled after all constants exist, so valueOf(-1) returns ALL
         * and valueOf(2) returns null.
         */
        private static final Map<Integer, OrderCycle> store = new HashMap<>();

        static {
            for (OrderCycle e : OrderCycle.values()) {
                store.put(e.getValue(), e);
            }
        }

        OrderCycle(Integer value, String desc){
            this.value = value;
            this.name = desc;
        }

        public Integer getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public static OrderCycle valueOf(Integer value) {
            return store.get(value);
        }

        /**
         * Builds a new list in declaration order on each call, giving "1个月", "3个月", "6个月", "12个月",
         * "all"; the ALL label is included, so callers filtering to real periods must drop it
         * themselves.
         */
        public static List<String> getAllName() {
            List<String> ret = new ArrayList<>();
            for (OrderCycle e: values()) {
                ret.add(e.getName());
            }
            return ret;
        }
    }


    /**
     * Order kinds keyed by 1, 2 and 3 with a label; valueOf(Integer) overloads the built-in
     * valueOf(String) in the same way as OrderVersion.
     */
    public enum OrderType {
        NEW(1, "新订"),
        RENEW(2, "续订"),
        UPGRADE(3, "升级");

        private final Integer value;
        private final String name;

        private static final Map<Integer, OrderType> store = new HashMap<>();

        static {
            for (OrderType e : OrderType.values()) {
                store.put(e.getValue(), e);
            }
        }

        OrderType(Integer value, String desc){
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
         * Returns the constant for 1, 2 or 3 and null for any other number or null input, e.g.
         * valueOf(2) gives RENEW.
         */
        public static OrderType valueOf(Integer value) {
            return store.get(value);
        }
    }




    /**
     * Kinds of sale activity, each with an id, a title, the hosting version numbers it applies to,
     * its allowed fees and a description. The listed fees follow one pattern: 20, 60, 120 and 240
     * plus the id in hundredths, e.g. BRAND_OPERATION (id 5) lists 20.05, 60.05, 120.05 and
     * 240.05, which are the same fees that SaleActivity uses for cycles 1, 3, 6 and 12.
     */
    public enum SaleActivityType {
        /**
         * Calling getManHostingOrderVersionNums here forces OrderConstants' static maps to be
         * built first, and each constant receives its own new list of 11, 12, 13 and 14.
         */
        OFFLINE_PAY(1, "线下打款", getManHostingOrderVersionNums(),
                Utils.asList(20.01, 60.01, 120.01, 240.01),
                "用户没有通过软件订购，而是通过银行打款、支付宝转账形式支付服务费后，以此链接代付."),
        ACTIVITY_PRESENT(2, "活动赠送", getManHostingOrderVersionNums(),
                Utils.asList(20.02, 60.02, 120.02, 240.02),
                "酬宾活动额外免费赠送一定的服务期限."),
        EXCHANGE_SHOP(3, "AB换店铺", getManHostingOrderVersionNums(),
                Utils.asList(20.03, 60.03, 120.03, 240.03),
                "用户买A店铺，操作B店铺，以此链接代付B店铺."),
        PAUSE_OVERTIME(4, "暂停延期", getManHostingOrderVersionNums(),
                Utils.asList(20.04, 60.04, 120.04, 240.04),
                "店铺暂停一定期限后，软件过期，重新开始服务时需重新代付软件."),
        BRAND_OPERATION(5, "品牌运营", getManHostingOrderVersionNums(),
                Utils.asList(20.05, 60.05, 120.05, 240.05),
                "品牌运营部门接入的客户，直通车部门承接相关业务发起的代付"),
        /**
         * The only type limited to one version (12, VIP) and one fee, 20.06; SaleActivity has just
         * one matching entry, FREE_TRIAL_V3_M1 with cycle 1.
         */
        FREE_TRIAL(6, "七天试用", Arrays.asList(OrderVersion.VIP.getValue()),
                Utils.asList(20.06),
                "七天试用（实际生成链接为一个月，客户自己付款）"),
        YELLOW_PAGES_ORDER(7, "黄页订购", getManHostingOrderVersionNums(),
                Utils.asList(20.07, 60.07, 120.07, 240.07),
                "通过淘宝黄页订购（即迁移系统进来的客户），发起的代付")
        ;

        private final Integer id;
        private final String title;
        /**
         * Version numbers this type may be used with; the list comes from Arrays.asList or a fresh
         * ArrayList and is returned by getVersions without copying, so changes made through the
         * getter are seen by every later caller.
         */
        private final List<Integer> versions;
        /**
         * Allowed fees for this type in cycle order, built by Utils.asList; also returned without
         * copying.
         */
        private final List<Double> fees;
        private final String description;

        /**
         * Keyed by id 1 to 7; valueOf(Integer) returns null for any other id, e.g. valueOf(8).
         */
        private static final Map<Integer, SaleActivityType> store = new HashMap<>();

        static {
            for (SaleActivityType type : values()) {
                store.put(type.getId(), type);
            }
        }

        private SaleActivityType(Integer id, String title, List<Integer> versions, List<Double> fees, String description){
            this.id = id;
            this.title = title;
            this.versions = versions;
            this.fees = fees;
            this.description = description;
        }

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<Integer> getVersions() {
            return versions;
        }

        public List<Double> getFees() {
            return fees;
        }

        public String getDescription() {
            return description;
        }

        public static SaleActivityType valueOf(Integer id) {
            return store.get(id);
        }
    }

    /**
     * One row per combination of activity type, hosting version (12, 13 or 14) and cycle (1, 3, 6
     * or 12 months), each carrying its fee and a prebuilt parameter string. The aCode inside each
     * param is one of the ItemCodeMapping values for the same version and activity, so
     * ItemCodeMapping.mapping can turn it back into an item code. Two indexes let callers find a
     * row either by type, version and cycle or by version and fee.
     */
    public enum SaleActivity {
        /*1,线下打款*/
        OFFLINE_PAY_CJYTG_SUBWAY_001_M1(SaleActivityType.OFFLINE_PAY, 12, 1, 20.01, "{\"param\":{\"aCode\":\"ACT_1042417251_170328141702\",\"itemList\":[\"FW_GOODS-1834824-v2:1*2\"],\"promIds\":[1001796371],\"type\":1},\"sign\":\"B89A9955F2883B1800FDE979E5B7B059\"}"),
        OFFLINE_PAY_CJYTG_SUBWAY_001_M3(SaleActivityType.OFFLINE_PAY, 12, 3, 60.01, "{\"param\":{\"aCode\":\"ACT_1042417251_170328141702\",\"itemList\":[\"FW_GOODS-1834824-v2:3*2\"],\"promIds\":[1001796371],\"type\":1},\"sign\":\"A5913DDB6755296F1A34F28D5F9AD8F5\"}"),
        OFFLINE_PAY_CJYTG_SUBWAY_001_M6(SaleActivityType.OFFLINE_PAY, 12, 6, 120.01, "{\"param\":{\"aCode\":\"ACT_1042417251_170328141702\",\"itemList\":[\"FW_GOODS-1834824-v2:6*2\"],\"promIds\":[1001796371],\"type\":1},\"sign\":\"66EB227CE9F75049007F425EAE18E6E1\"}"),
        OFFLINE_PAY_CJYTG_SUBWAY_001_M12(SaleActivityType.OFFLINE_PAY, 12, 12, 240.01, "{\"param\":{\"aCode\":\"ACT_1042417251_170328141702\",\"itemList\":[\"FW_GOODS-1834824-v2:12*2\"],\"promIds\":[1001796371],\"type\":1},\"sign\":\"9D409920B21278F681741EC85302636D\"}"),
        /*2,活动赠送*/
        ACTIVITY_PRESENT_CJYTG_SUBWAY_001_M1(SaleActivityType.ACTIVITY_PRESENT, 12, 1, 20.02, "{\"param\":{\"aCode\":\"ACT_1042417251_170328142107\",\"itemList\":[\"FW_GOODS-1834824-v2:1*2\"],\"promIds\":[1001797129],\"type\":1},\"sign\":\"FCC13BD0DF3AEFB0C4D97D82FF5A5096\"}"),
        ACTIVITY_PRESENT_CJYTG_SUBWAY_001_M3(SaleActivityType.ACTIVITY_PRESENT, 12, 3, 60.02, "{\"param\":{\"aCode\":\"ACT_1042417251_170328142107\",\"itemList\":[\"FW_GOODS-1834824-v2:3*2\"],\"promIds\":[1001797129],\"tracelog\":\"marketing-Order\",\"type\":1},\"sign\":\"F43D501A00CAEAF90C7FDCB6DC97D2CE\"}"),
        ACTIVITY_PRESENT_CJYTG_SUBWAY_001_M6(SaleActivityType.ACTIVITY_PRESENT, 12, 6, 120.02, " {\"param\":{\"aCode\":\"ACT_1042417251_170328142107\",\"itemList\":[\"FW_GOODS-1834824-v2:6*2\"],\"promIds\":[1001797129],\"tracelog\":\"marketing-Order\",\"type\":1},\"sign\":\"4E6B16F700AB67D767B427769B15199E\"}"),
        ACTIVITY_PRESENT_CJYTG_SUBWAY_001_M12(SaleActivityType.ACTIVITY_PRESENT, 12, 12, 240.02, "{\"param\":{\"aCode\":\"ACT_1042417251_170328142107\",\"itemList\":[\"FW_GOODS-1834824-v2:12*2\"],\"promIds\":[1001797129],\"tracelog\":\"marketing-Order\",\"type\":1},\"sign\":\"B05A322D8CE87E36DF6AD41BDBC77824\"}"),
        /*AB换店铺*/
        EXCHANGE_SHOP_CJYTG_SUBWAY_001_M1(SaleActivityType.EXCHANGE_SHOP, 12, 1, 20.03, "{\"param\":{\"aCode\":\"ACT_1042417251_170328142403\",\"itemList\":[\"FW_GOODS-1834824-v2:1*2\"],\"promIds\":[1001797133],\"type\":1},\"sign\":\"C255942D75277AC4E4FEB7CF9AD26EB8\"}"),
        EXCHANGE_SHOP_CJYTG_SUBWAY_001_M3(SaleActivityType.EXCHANGE_SHOP, 12, 3, 60.03, "{\"param\":{\"aCode\":\"ACT_1042417251_170328142403\",\"itemList\":[\"FW_GOODS-1834824-v2:3*2\"],\"promIds\":[1001797133],\"type\":1},\"sign\":\"C191F60FFC761CFE25FAF047688C93F8\"}"),
        EXCHANGE_SHOP_CJYTG_SUBWAY_001_M6(SaleActivityType.EXCHANGE_SHOP, 12, 6, 120.03, "{\"param\":{\"aCode\":\"ACT_1042417251_170328142403\",\"itemList\":[\"FW_GOODS-1834824-v2:6*2\"],\"promIds\":[1001797133],\"type\":1},\"sign\":\"20C6FAFBFD0CCB5BDD1A726A512ED1B1\"}"),
        EXCHANGE_SHOP_CJYTG_SUBWAY_001_M12(SaleActivityType.EXCHANGE_SHOP, 12, 12, 240.03, "{\"param\":{\"aCode\":\"ACT_1042417251_170328142403\",\"itemList\":[\"FW_GOODS-1834824-v2:12*2\"],\"promIds\":[1001797133],\"type\":1},\"sign\":\"4598E47E55E0B3A6CABAFC075A081C87\"}"),
        /*暂停延期*/
        PAUSE_OVERTIME_CJYTG_SUBWAY_001_M1(SaleActivityType.PAUSE_OVERTIME, 12, 1, 20.04, "{\"param\":{\"aCode\":\"ACT_1042417251_170328142723\",\"itemList\":[\"FW_GOODS-1834824-v2:1*2\"],\"promIds\":[1001796469],\"type\":1},\"sign\":\"0AF12A1564E3747A6FFD25AEC6F7CB2A\"}"),
        PAUSE_OVERTIME_CJYTG_SUBWAY_001_M3(SaleActivityType.PAUSE_OVERTIME, 12, 3, 60.04, "{\"param\":{\"aCode\":\"ACT_1042417251_170328142723\",\"itemList\":[\"FW_GOODS-1834824-v2:3*2\"],\"promIds\":[1001796469],\"type\":1},\"sign\":\"DB1524BF2D35BC3EE3C0B2DB4FB43F89\"}"),
        PAUSE_OVERTIME_CJYTG_SUBWAY_001_M6(SaleActivityType.PAUSE_OVERTIME, 12, 6, 120.04, "{\"param\":{\"aCode\":\"ACT_1042417251_170328142723\",\"itemList\":[\"FW_GOODS-1834824-v2:6*2\"],\"promIds\":[1001796469],\"type\":1},\"sign\":\"DA94A5928A977967177B445B1F157DB0\"}"),
        PAUSE_OVERTIME_CJYTG_SUBWAY_001_M12(SaleActivityType.PAUSE_OVERTIME, 12, 12, 240.04, "{\"param\":{\"aCode\":\"ACT_1042417251_170328142723\",\"itemList\":[\"FW_GOODS-1834824-v2:12*2\"],\"promIds\":[1001796469],\"type\":1},\"sign\":\"5356B6842607DD9FE3F6793043A0FE35\"}"),
        /*品牌运营*/
        BRAND_OPERATION_CJYTG_SUBWAY_001_M1(SaleActivityType.BRAND_OPERATION, 12, 1, 20.05, "{\"param\":{\"aCode\":\"ACT_1042417251_170328143010\",\"itemList\":[\"FW_GOODS-1834824-v2:1*2\"],\"promIds\":[1001796760],\"type\":1},\"sign\":\"387838E47EF0A6F237A40125F886BF17\"}"),
        BRAND_OPERATION_CJYTG_SUBWAY_001_M3(SaleActivityType.BRAND_OPERATION, 12, 3, 60.05, "{\"param\":{\"aCode\":\"ACT_1042417251_170328143010\",\"itemList\":[\"FW_GOODS-1834824-v2:3*2\"],\"promIds\":[1001796760],\"type\":1},\"sign\":\"7E0921509A9BC38E9F9CC76D56C431A0\"}"),
        BRAND_OPERATION_CJYTG_SUBWAY_001_M6(SaleActivityType.BRAND_OPERATION, 12, 6, 120.05, "{\"param\":{\"aCode\":\"ACT_1042417251_170328143010\",\"itemList\":[\"FW_GOODS-1834824-v2:6*2\"],\"promIds\":[1001796760],\"type\":1},\"sign\":\"D5B571C3354EB41E6FA90F367719B2F5\"}"),
        BRAND_OPERATION_CJYTG_SUBWAY_001_M12(SaleActivityType.BRAND_OPERATION, 12, 12, 240.05, "{\"param\":{\"aCode\":\"ACT_1042417251_170328143010\",\"itemList\":[\"FW_GOODS-1834824-v2:12*2\"],\"promIds\":[1001796760],\"type\":1},\"sign\":\"BBD2883B293371EE430FA7037EC75036\"}"),
        /*七天试用 传的是一个月接口.*/
        FREE_TRIAL_V3_M1(SaleActivityType.FREE_TRIAL, 12, 1, 20.06, "{\"param\":{\"aCode\":\"ACT_1042417251_170328143401\",\"itemList\":[\"FW_GOODS-1834824-v2:1*2\"],\"promIds\":[1001797137],\"type\":1},\"sign\":\"80DFE27BB64D3F4BA574175B379612DC\"}"),
        /*黄页订购*/
        YELLOW_PAGES_ORDER_CJYTG_SUBWAY_001_M1(SaleActivityType.YELLOW_PAGES_ORDER, 12, 1, 20.07, "{\"param\":{\"aCode\":\"ACT_1042417251_170328144051\",\"itemList\":[\"FW_GOODS-1834824-v2:1*2\"],\"promIds\":[1001797251],\"type\":1},\"sign\":\"125E7ECBF975880DB70A83E1F06F6263\"}"),
        YELLOW_PAGES_ORDER_CJYTG_SUBWAY_001_M3(SaleActivityType.YELLOW_PAGES_ORDER, 12, 3, 60.07, "{\"param\":{\"aCode\":\"ACT_1042417251_170328144051\",\"itemList\":[\"FW_GOODS-1834824-v2:3*2\"],\"promIds\":[1001797251],\"type\":1},\"sign\":\"9662A672EDE8AA2B78FC1E9248A8450E\"}"),
        YELLOW_PAGES_ORDER_CJYTG_SUBWAY_001_M6(SaleActivityType.YELLOW_PAGES_ORDER, 12, 6, 120.07, "{\"param\":{\"aCode\":\"ACT_1042417251_170328144051\",\"itemList\":[\"FW_GOODS-1834824-v2:6*2\"],\"promIds\":[1001797251],\"type\":1},\"sign\":\"1E37110F3870D3201E8FD781FE225D6A\"}"),
        YELLOW_PAGES_ORDER_CJYTG_SUBWAY_001_M12(SaleActivityType.YELLOW_PAGES_ORDER, 12, 12, 240.07, "{\"param\":{\"aCode\":\"ACT_1042417251_170328144051\",\"itemList\":[\"FW_GOODS-1834824-v2:12*2\"],\"promIds\":[1001797251],\"type\":1},\"sign\":\"22E29C793CF6801CF05B867F25397191\"}"),
        /*1,线下打款*/
        OFFLINE_PAY_CJYTG_SUBWAY_002_M1(SaleActivityType.OFFLINE_PAY, 13, 1, 20.01, "{\"param\":{\"aCode\":\"ACT_1042417251_170328144944\",\"itemList\":[\"FW_GOODS-1834824-v2:1*2\"],\"promIds\":[1001797713],\"type\":1},\"sign\":\"1C61246675987E5901BABDDF4FD7F37C\"}"),
        OFFLINE_PAY_CJYTG_SUBWAY_002_M3(SaleActivityType.OFFLINE_PAY, 13, 3, 60.01, "{\"param\":{\"aCode\":\"ACT_1042417251_170328144944\",\"itemList\":[\"FW_GOODS-1834824-v2:3*2\"],\"promIds\":[1001797713],\"type\":1},\"sign\":\"6A6B4F7827CEB9B6FE6817EDC39B5321\"}"),
        OFFLINE_PAY_CJYTG_SUBWAY_002_M6(SaleActivityType.OFFLINE_PAY, 13, 6, 120.01, "{\"param\":{\"aCode\":\"ACT_1042417251_170328144944\",\"itemList\":[\"FW_GOODS-1834824-v2:6*2\"],\"promIds\":[1001797713],\"type\":1},\"sign\":\"EE7048DFB3E4DE8EBDDA29D3FEBFE994\"}"),
        OFFLINE_PAY_CJYTG_SUBWAY_002_M12(SaleActivityType.OFFLINE_PAY, 13, 12, 240.01, "{\"param\":{\"aCode\":\"ACT_1042417251_170328144944\",\"itemList\":[\"FW_GOODS-1834824-v2:12*2\"],\"promIds\":[1001797713],\"type\":1},\"sign\":\"AE5E5625A49A843AA4171FF585FD4944\"}"),
        /*2,活动赠送*/
        ACTIVITY_PRESENT_CJYTG_SUBWAY_002_M1(SaleActivityType.ACTIVITY_PRESENT, 13, 1, 20.02, "{\"param\":{\"aCode\":\"ACT_1042417251_170328145158\",\"itemList\":[\"FW_GOODS-1834824-v2:1*2\"],\"promIds\":[1001797411],\"type\":1},\"sign\":\"BC97B109FE965EF7397DDFF30B5858DD\"}"),
        ACTIVITY_PRESENT_CJYTG_SUBWAY_002_M3(SaleActivityType.ACTIVITY_PRESENT, 13, 3, 60.02, "{\"param\":{\"aCode\":\"ACT_1042417251_170328145158\",\"itemList\":[\"FW_GOODS-1834824-v2:3*2\"],\"promIds\":[1001797411],\"type\":1},\"sign\":\"AE24B867A14B737A21FAD715E596EAC6\"}"),
        ACTIVITY_PRESENT_CJYTG_SUBWAY_002_M6(SaleActivityType.ACTIVITY_PRESENT, 13, 6, 120.02, "{\"param\":{\"aCode\":\"ACT_1042417251_170328145158\",\"itemList\":[\"FW_GOODS-1834824-v2:6*2\"],\"promIds\":[1001797411],\"type\":1},\"sign\":\"2E52CD35A716F486205319FE7A1C3CF1\"}"),
        ACTIVITY_PRESENT_CJYTG_SUBWAY_002_M12(SaleActivityType.ACTIVITY_PRESENT, 13, 12, 240.02, "{\"param\":{\"aCode\":\"ACT_1042417251_170328145158\",\"itemList\":[\"FW_GOODS-1834824-v2:12*2\"],\"promIds\":[1001797411],\"type\":1},\"sign\":\"D4B255416BA26AC19D77CC04DD43B20C\"}"),
        /*3,AB换店铺*/
        EXCHANGE_SHOP_CJYTG_SUBWAY_002_M1(SaleActivityType.EXCHANGE_SHOP, 13, 1, 20.03, "{\"param\":{\"aCode\":\"ACT_1042417251_170328145434\",\"itemList\":[\"FW_GOODS-1834824-v2:1*2\"],\"promIds\":[1001797017],\"type\":1},\"sign\":\"F8B454036607F21979742BAAF3F98103\"}"),
        EXCHANGE_SHOP_CJYTG_SUBWAY_002_M3(SaleActivityType.EXCHANGE_SHOP, 13, 3, 60.03, "{\"param\":{\"aCode\":\"ACT_1042417251_170328145434\",\"itemList\":[\"FW_GOODS-1834824-v2:3*2\"],\"promIds\":[1001797017],\"type\":1},\"sign\":\"B65B2DDCB17877A94E1B106D9ABDB493\"}"),
        EXCHANGE_SHOP_CJYTG_SUBWAY_002_M6(SaleActivityType.EXCHANGE_SHOP, 13, 6, 120.03, "{\"param\":{\"aCode\":\"ACT_1042417251_170328145434\",\"itemList\":[\"FW_GOODS-1834824-v2:6*2\"],\"promIds\":[1001797017],\"type\":1},\"sign\":\"915DC6B80F5DBE56CE22EF9B14BA81C4\"}"),
        EXCHANGE_SHOP_CJYTG_SUBWAY_002_M12(SaleActivityType.EXCHANGE_SHOP, 13, 12, 240.03, "{\"param\":{\"aCode\":\"ACT_1042417251_170328145434\",\"itemList\":[\"FW_GOODS-1834824-v2:12*2\"],\"promIds\":[1001797017],\"type\":1},\"sign\":\"120E3CDF676834F324911AD21841D2D9\"}"),
        /*4,暂停延期*/
        PAUSE_OVERTIME_CJYTG_SUBWAY_002_M1(SaleActivityType.PAUSE_OVERTIME, 13, 1, 20.04, "{\"param\":{\"aCode\":\"ACT_1042417251_170328145741\",\"itemList\":[\"FW_GOODS-1834824-v2:1*2\"],\"promIds\":[1001797717],\"type\":1},\"sign\":\"368611739540E5B80EC0586803D206F5\"}"),
        PAUSE_OVERTIME_CJYTG_SUBWAY_002_M3(SaleActivityType.PAUSE_OVERTIME, 13, 3, 60.04, "{\"param\":{\"aCode\":\"ACT_1042417251_170328145741\",\"itemList\":[\"FW_GOODS-1834824-v2:3*2\"],\"promIds\":[1001797717],\"type\":1},\"sign\":\"F38F4A88ED61E1BA09E57C5AD48FE9B6\"}"),
        PAUSE_OVERTIME_CJYTG_SUBWAY_002_M6(SaleActivityType.PAUSE_OVERTIME, 13, 6, 120.04, "{\"param\":{\"aCode\":\"ACT_1042417251_170328145741\",\"itemList\":[\"FW_GOODS-1834824-v2:6*2\"],\"promIds\":[1001797717],\"type\":1},\"sign\":\"CEB01A55B9D9E05FAB545FA331FFFD6A\"}"),
        PAUSE_OVERTIME_CJYTG_SUBWAY_002_M12(SaleActivityType.PAUSE_OVERTIME, 13, 12, 240.04, "{\"param\":{\"aCode\":\"ACT_1042417251_170328145741\",\"itemList\":[\"FW_GOODS-1834824-v2:12*2\"],\"promIds\":[1001797717],\"type\":1},\"sign\":\"323B47A286FE26665E3D2BFBF23F0BA8\"}"),
        /*5,品牌运营*/
        BRAND_OPERATION_CJYTG_SUBWAY_002_M1(SaleActivityType.BRAND_OPERATION, 13, 1, 20.05, "{\"param\":{\"aCode\":\"ACT_1042417251_170328150026\",\"itemList\":[\"FW_GOODS-1834824-v2:1*2\"],\"promIds\":[1001797412],\"type\":1},\"sign\":\"AB6EB46325301C05708E1B5246412F5E\"}"),
        BRAND_OPERATION_CJYTG_SUBWAY_002_M3(SaleActivityType.BRAND_OPERATION, 13, 3, 60.05, "{\"param\":{\"aCode\":\"ACT_1042417251_170328150026\",\"itemList\":[\"FW_GOODS-1834824-v2:3*2\"],\"promIds\":[1001797412],\"type\":1},\"sign\":\"ABB48BA3AD4981B4204756373E739DC4\"}"),
        BRAND_OPERATION_CJYTG_SUBWAY_002_M6(SaleActivityType.BRAND_OPERATION, 13, 6, 120.05, "{\"param\":{\"aCode\":\"ACT_1042417251_170328150026\",\"itemList\":[\"FW_GOODS-1834824-v2:6*2\"],\"promIds\":[1001797412],\"type\":1},\"sign\":\"DD56ABAC394542F514878877818503A3\"}"),
        BRAND_OPERATION_CJYTG_SUBWAY_002_M12(SaleActivityType.BRAND_OPERATION, 13, 12, 240.05, "{\"param\":{\"aCode\":\"ACT_1042417251_170328150026\",\"itemList\":[\"FW_GOODS-1834824-v2:12*2\"],\"promIds\":[1001797412],\"type\":1},\"sign\":\"9F5EA91FAECB7B9D909A6256C65C7B31\"}"),
        /*7,黄页订购*/
        YELLOW_PAGES_ORDER_CJYTG_SUBWAY_002_M1(SaleActivityType.YELLOW_PAGES_ORDER, 13, 1, 20.07, "{\"param\":{\"aCode\":\"ACT_1042417251_170328151048\",\"itemList\":[\"FW_GOODS-1834824-v2:1*2\"],\"promIds\":[1001797733],\"type\":1},\"sign\":\"FD9E5337620571D61CD8FE8006D2D349\"}"),
        YELLOW_PAGES_ORDER_CJYTG_SUBWAY_002_M3(SaleActivityType.YELLOW_PAGES_ORDER, 13, 3, 60.07, "{\"param\":{\"aCode\":\"ACT_1042417251_170328151048\",\"itemList\":[\"FW_GOODS-1834824-v2:3*2\"],\"promIds\":[1001797733],\"type\":1},\"sign\":\"7F3B756A9ABF3409FF965AEE8EF54FD1\"}"),
        YELLOW_PAGES_ORDER_CJYTG_SUBWAY_002_M6(SaleActivityType.YELLOW_PAGES_ORDER, 13, 6, 120.07, "{\"param\":{\"aCode\":\"ACT_1042417251_170328151048\",\"itemList\":[\"FW_GOODS-1834824-v2:6*2\"],\"promIds\":[1001797733],\"type\":1},\"sign\":\"FDC1EB3D60B9997A45B34218D53D64C1\"}"),
        YELLOW_PAGES_ORDER_CJYTG_SUBWAY_002_M12(SaleActivityType.YELLOW_PAGES_ORDER, 13, 12, 240.07, "{\"param\":{\"aCode\":\"ACT_1042417251_170328151048\",\"itemList\":[\"FW_GOODS-1834824-v2:12*2\"],\"promIds\":[1001797733],\"type\":1},\"sign\":\"CA0D15BEAE60D775CE2611E64F4ACF41\"}"),
        /*1,线下打款*/
        OFFLINE_PAY_CJYTG_SUBWAY_003_M1(SaleActivityType.OFFLINE_PAY, 14, 1, 20.01, "{\"param\":{\"aCode\":\"ACT_1042417251_170328152108\",\"itemList\":[\"FW_GOODS-1834824-v2:1*2\"],\"promIds\":[1001797735],\"type\":1},\"sign\":\"D09ABCA365C916ACECC876FC58A25510\"}"),
        OFFLINE_PAY_CJYTG_SUBWAY_003_M3(SaleActivityType.OFFLINE_PAY, 14, 3, 60.01, "{\"param\":{\"aCode\":\"ACT_1042417251_170328152108\",\"itemList\":[\"FW_GOODS-1834824-v2:3*2\"],\"promIds\":[1001797735],\"type\":1},\"sign\":\"0C9282416CBCB8611373013E56DC2785\"}"),
        OFFLINE_PAY_CJYTG_SUBWAY_003_M6(SaleActivityType.OFFLINE_PAY, 14, 6, 120.01, "{\"param\":{\"aCode\":\"ACT_1042417251_170328152108\",\"itemList\":[\"FW_GOODS-1834824-v2:6*2\"],\"promIds\":[1001797735],\"type\":1},\"sign\":\"A394D521EDD48C4F1C7AC2B9AF3563F7\"}"),
        OFFLINE_PAY_CJYTG_SUBWAY_003_M12(SaleActivityType.OFFLINE_PAY, 14, 12, 240.01, "{\"param\":{\"aCode\":\"ACT_1042417251_170328152108\",\"itemList\":[\"FW_GOODS-1834824-v2:12*2\"],\"promIds\":[1001797735],\"type\":1},\"sign\":\"4B4C1B33E62498C4F591D6639227ABEF\"}"),
        /*2,活动赠送*/
        ACTIVITY_PRESENT_CJYTG_SUBWAY_003_M1(SaleActivityType.ACTIVITY_PRESENT, 14, 1, 20.02, "{\"param\":{\"aCode\":\"ACT_1042417251_170328152222\",\"itemList\":[\"FW_GOODS-1834824-v2:1*2\"],\"promIds\":[1001797451],\"type\":1},\"sign\":\"B24C06F621AD5D0050BE59F365C0BF08\"}"),
        ACTIVITY_PRESENT_CJYTG_SUBWAY_003_M3(SaleActivityType.ACTIVITY_PRESENT, 14, 3, 60.02, "{\"param\":{\"aCode\":\"ACT_1042417251_170328152222\",\"itemList\":[\"FW_GOODS-1834824-v2:3*2\"],\"promIds\":[1001797451],\"type\":1},\"sign\":\"AB48617CD9B3719E45D1CF50A2FEC6A1\"}"),
        ACTIVITY_PRESENT_CJYTG_SUBWAY_003_M6(SaleActivityType.ACTIVITY_PRESENT, 14, 6, 120.02, "{\"param\":{\"aCode\":\"ACT_1042417251_170328152222\",\"itemList\":[\"FW_GOODS-1834824-v2:6*2\"],\"promIds\":[1001797451],\"type\":1},\"sign\":\"50F384BA0749F789B6D0D8EE6720D307\"}"),
        ACTIVITY_PRESENT_CJYTG_SUBWAY_003_M12(SaleActivityType.ACTIVITY_PRESENT, 14, 12, 240.02, "{\"param\":{\"aCode\":\"ACT_1042417251_170328152222\",\"itemList\":[\"FW_GOODS-1834824-v2:12*2\"],\"promIds\":[1001797451],\"type\":1},\"sign\":\"0ACD0820FEA8055D9CBE373CBE5168E8\"}"),
        /*3,AB换店铺*/
        EXCHANGE_SHOP_CJYTG_SUBWAY_003_M1(SaleActivityType.EXCHANGE_SHOP, 14, 1, 20.03, "{\"param\":{\"aCode\":\"ACT_1042417251_170328153912\",\"itemList\":[\"FW_GOODS-1834824-v2:1*2\"],\"promIds\":[1001797296],\"type\":1},\"sign\":\"DBC67A1DC7CE6CD1973E09AE201002C3\"}"),
        EXCHANGE_SHOP_CJYTG_SUBWAY_003_M3(SaleActivityType.EXCHANGE_SHOP, 14, 3, 60.03, "{\"param\":{\"aCode\":\"ACT_1042417251_170328153912\",\"itemList\":[\"FW_GOODS-1834824-v2:3*2\"],\"promIds\":[1001797296],\"type\":1},\"sign\":\"204D478821BCFA4CABD0BEB6743221EA\"}"),
        EXCHANGE_SHOP_CJYTG_SUBWAY_003_M6(SaleActivityType.EXCHANGE_SHOP, 14, 6, 120.03, "{\"param\":{\"aCode\":\"ACT_1042417251_170328153912\",\"itemList\":[\"FW_GOODS-1834824-v2:6*2\"],\"promIds\":[1001797296],\"type\":1},\"sign\":\"7790F8A65202E538E990A40BD604FAA1\"}"),
        EXCHANGE_SHOP_CJYTG_SUBWAY_003_M12(SaleActivityType.EXCHANGE_SHOP, 14, 12, 240.03, "{\"param\":{\"aCode\":\"ACT_1042417251_170328153912\",\"itemList\":[\"FW_GOODS-1834824-v2:12*2\"],\"promIds\":[1001797296],\"type\":1},\"sign\":\"F9154184C24E85E9C7723A900864003B\"}"),
        /*4,暂停延期*/
        PAUSE_OVERTIME_CJYTG_SUBWAY_003_M1(SaleActivityType.PAUSE_OVERTIME, 14, 1, 20.04, "{\"param\":{\"aCode\":\"ACT_1042417251_170328155339\",\"itemList\":[\"FW_GOODS-1834824-v2:1*2\"],\"promIds\":[1001798309],\"type\":1},\"sign\":\"0A94F30A190B756DF0FFDDF661BDF115\"}"),
        PAUSE_OVERTIME_CJYTG_SUBWAY_003_M3(SaleActivityType.PAUSE_OVERTIME, 14, 3, 60.04, "{\"param\":{\"aCode\":\"ACT_1042417251_170328155339\",\"itemList\":[\"FW_GOODS-1834824-v2:3*2\"],\"promIds\":[1001798309],\"type\":1},\"sign\":\"C4CA394FFD466D27FBB932A361140418\"}"),
        PAUSE_OVERTIME_CJYTG_SUBWAY_003_M6(SaleActivityType.PAUSE_OVERTIME, 14, 6, 120.04, "{\"param\":{\"aCode\":\"ACT_1042417251_170328155339\",\"itemList\":[\"FW_GOODS-1834824-v2:6*2\"],\"promIds\":[1001798309],\"type\":1},\"sign\":\"B9E88EBA59B64C8ECD3F7FD13D8BC733\"}"),
        PAUSE_OVERTIME_CJYTG_SUBWAY_003_M12(SaleActivityType.PAUSE_OVERTIME, 14, 12, 240.04, "{\"param\":{\"aCode\":\"ACT_1042417251_170328155339\",\"itemList\":[\"FW_GOODS-1834824-v2:12*2\"],\"promIds\":[1001798309],\"type\":1},\"sign\":\"A8F5DBCC089A98DBFD340D86C6380F50\"}"),
        /*5,品牌运营*/
        BRAND_OPERATION_CJYTG_SUBWAY_003_M1(SaleActivityType.BRAND_OPERATION, 14, 1, 20.05, "{\"param\":{\"aCode\":\"ACT_1042417251_170328160346\",\"itemList\":[\"FW_GOODS-1834824-v2:1*2\"],\"promIds\":[1001798110],\"type\":1},\"sign\":\"BD3071DB7EBB081294B71CB299FD33CC\"}"),
        BRAND_OPERATION_CJYTG_SUBWAY_003_M3(SaleActivityType.BRAND_OPERATION, 14, 3, 60.05, "{\"param\":{\"aCode\":\"ACT_1042417251_170328160346\",\"itemList\":[\"FW_GOODS-1834824-v2:3*2\"],\"promIds\":[1001798110],\"type\":1},\"sign\":\"76DC06E970D7D7E249F4482C6200F94D\"}"),
        BRAND_OPERATION_CJYTG_SUBWAY_003_M6(SaleActivityType.BRAND_OPERATION, 14, 6, 120.05, "{\"param\":{\"aCode\":\"ACT_1042417251_170328160346\",\"itemList\":[\"FW_GOODS-1834824-v2:6*2\"],\"promIds\":[1001798110],\"type\":1},\"sign\":\"6AE0F735AB3F4C1CBD0562B9654BC4E3\"}"),
        BRAND_OPERATION_CJYTG_SUBWAY_003_M12(SaleActivityType.BRAND_OPERATION, 14, 12, 240.05, "{\"param\":{\"aCode\":\"ACT_1042417251_170328160346\",\"itemList\":[\"FW_GOODS-1834824-v2:12*2\"],\"promIds\":[1001798110],\"type\":1},\"sign\":\"98333AB4A1BA8F73B12DCD59B756B739\"}"),
        /*7,黄页订购*/
        YELLOW_PAGES_ORDER_CJYTG_SUBWAY_003_M1(SaleActivityType.YELLOW_PAGES_ORDER, 14, 1, 20.07, "{\"param\":{\"aCode\":\"ACT_1042417251_170328160513\",\"itemList\":[\"FW_GOODS-1834824-v2:1*2\"],\"promIds\":[1001797589],\"type\":1},\"sign\":\"3F33C71BDF02B808EA96842CC49A9E89\"}"),
        YELLOW_PAGES_ORDER_CJYTG_SUBWAY_003_M3(SaleActivityType.YELLOW_PAGES_ORDER, 14, 3, 60.07, "{\"param\":{\"aCode\":\"ACT_1042417251_170328160513\",\"itemList\":[\"FW_GOODS-1834824-v2:3*2\"],\"promIds\":[1001797589],\"type\":1},\"sign\":\"EA13FE87DB7CB375869CB086D12CCD1C\"}"),
        YELLOW_PAGES_ORDER_CJYTG_SUBWAY_003_M6(SaleActivityType.YELLOW_PAGES_ORDER, 14, 6, 120.07, "{\"param\":{\"aCode\":\"ACT_1042417251_170328160513\",\"itemList\":[\"FW_GOODS-1834824-v2:6*2\"],\"promIds\":[1001797589],\"type\":1},\"sign\":\"33356A97A7463380279E5A7EBA7EF173\"}"),
        YELLOW_PAGES_ORDER_CJYTG_SUBWAY_003_M12(SaleActivityType.YELLOW_PAGES_ORDER, 14, 12, 240.07, "{\"param\":{\"aCode\":\"ACT_1042417251_170328160513\",\"itemList\":[\"FW_GOODS-1834824-v2:12*2\"],\"promIds\":[1001797589],\"type\":1},\"sign\":\"DCC3F658DD4C24D433017D1376042F97\"}");

        /**
         * Activity type; together with version and cycle it forms the key of byTypeVersionCycle.
         */
        private SaleActivityType type;
        /**
         * Hosting version number matching OrderVersion.getValue; no row uses 11, so lookups for
         * MAN_MACHINE_HOSTING always return null.
         */
        private Integer version;
        /**
         * Month count matching OrderCycle values 1, 3, 6 and 12; ALL (-1) is never used here.
         */
        private Integer cycle;
        /**
         * Fee as a Double; within one version every row has a different fee, which keeps
         * byVersionFee free of overwrites.
         */
        private Double fee;
        /**
         * Finished parameter string that getParam returns unchanged; this enum neither parses it
         * nor builds it from the other fields.
         */
        private String param;

        /**
         * Key is "typeId_version_cycle", e.g. ACTIVITY_PRESENT, version 14, cycle 3 is stored as
         * "2_14_3"; every row's combination is distinct, so each row has its own entry.
         */
        private static final Map<String, SaleActivity> byTypeVersionCycle = new HashMap<>();
        /**
         * Key is "version_fee" using Double's string form, e.g. "12_20.06" for FREE_TRIAL_V3_M1;
         * fees repeat across versions but never within one, so the version prefix keeps keys
         * unique.
         */
        private static final Map<String, SaleActivity> byVersionFee = new HashMap<>();
        static {
            for (SaleActivity e : values()) {
                // The getBy methods build their keys with the same concatenation, so the separator
                // and field order here must stay in step with them.
                String typeVersionCycleKey = e.getType().getId() + "_" + e.getVersion() + "_" + e.getCycle();
                // Relies on Double.toString, so a lookup fee must produce the identical text;
                // 60.02 gives "60.02", while a value computed to something like 60.019999 would
                // not match.
                String versionFeeKey = e.getVersion() + "_" + e.getFee();
                byTypeVersionCycle.put(typeVersionCycleKey, e);
                byVersionFee.put(versionFeeKey, e);
            }
        }

        SaleActivity(SaleActivityType type, Integer version, Integer cycle, Double fee, String param){
            this.type = type;
            this.version  = version;
            this.cycle = cycle;
            this.fee = fee;
            this.param = param;
        }

        public SaleActivityType getType() {
            return type;
        }

        public Integer getVersion() {
            return version;
        }

        public Integer getCycle() {
            return cycle;
        }

        public Double getFee() {
            return fee;
        }

        public String getParam() {
            return param;
        }

        /**
         * Looks a row up by type, version and cycle. A null type returns null before any key is
         * built; a null version or cycle becomes the text "null" in the key and finds nothing.
         * Example: OFFLINE_PAY (id 1), 13, 6 builds "1_13_6" and returns
         * OFFLINE_PAY_CJYTG_SUBWAY_002_M6.
         */
        public static final SaleActivity getBy(SaleActivityType type, Integer version, Integer cycle){
            if(null != type) {
                String key = type.getId() + "_" + version + "_" + cycle;
                return byTypeVersionCycle.get(key);
            }
            return null;
        }

        /**
         * Finds a row from a version and the exact fee alone; the fee identifies both type and
         * cycle because its whole part gives the cycle and its hundredths give the type id.
         * Example: 13 and 60.02 build "13_60.02" and return ACTIVITY_PRESENT_CJYTG_SUBWAY_002_M3.
         * A null fee or version gives a key with "null" and returns null.
         */
        public static final SaleActivity getBy(Integer version, Double fee) {
            String key = version + "_" + fee;
            return byVersionFee.get(key);
        }
    }
}
