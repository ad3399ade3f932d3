/*
 * Lists paid order versions and their item codes in two forms: a public static map from version
 * number to item code, and an enum that adds a price and display name with lookups by number or by
 * item code. A second enum maps activity codes to item codes. That lets an order's activity code
 * resolve to its item code and then, through itemCodeOf, to a version and its price. The map and
 * the enum hold the same nine pairs but are filled separately, so a change to one is not seen by
 * the other.
 */
package com.velnetro.qnee.commons.core.constants;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZuanZhanOrderConstants {

    /**
     * Public and mutable: any caller can put or remove entries, and the two helper methods below
     * reflect the current contents.
     */
    public static final Map<Integer, String> ZUANZHAN_ORDER_VERSIONS = new HashMap<Integer, String>();

    static {
        ZUANZHAN_ORDER_VERSIONS.put(1, "FW_GOODS-1000241927-1");
        ZUANZHAN_ORDER_VERSIONS.put(2, "FW_GOODS-1000241927-v2");
        ZUANZHAN_ORDER_VERSIONS.put(3, "FW_GOODS-1000241927-v3");
        ZUANZHAN_ORDER_VERSIONS.put(4, "FW_GOODS-1000241927-v4");
        ZUANZHAN_ORDER_VERSIONS.put(5, "FW_GOODS-1000241927-v5");
        ZUANZHAN_ORDER_VERSIONS.put(6, "CJYTG_ZZ_001");
        ZUANZHAN_ORDER_VERSIONS.put(7, "CJYTG_ZZ_002");
        ZUANZHAN_ORDER_VERSIONS.put(8, "CJYTG_ZZ_003");
        ZUANZHAN_ORDER_VERSIONS.put(9, "CJYTG_ZZ_OTHER_001");
    }

    /**
     * Returns a fresh copy of the keys in HashMap iteration order, not insertion order; callers
     * needing sorted numbers must sort the result.
     */
    public static List<Integer> getZuanZhanOrderVersionNums() {
        return new ArrayList<Integer>(ZUANZHAN_ORDER_VERSIONS.keySet());
    }

    public static List<String> getZuanZhanItemCodes() {
        return new ArrayList<String>(ZUANZHAN_ORDER_VERSIONS.values());
    }


    /**
     * 钻展订单版本号
     */
    public enum ZuanZhanOrderVersion {
    	
    	ZUANZHAN_MAN_VIP(1, "FW_GOODS-1000241927-1", 6000D, "钻展VIP版"),

		ZUANZHAN_MAN_ZHIZUAN(2, "FW_GOODS-1000241927-v2", 15000D, "直钻结合版"),

		ZUANZHAN_MAN_CUSTOMIZE(3, "FW_GOODS-1000241927-v3", 8000D, "钻展定制版"),

		ZUANZHAN_MAN_ZHENGSHOP(4, "FW_GOODS-1000241927-v4", 30000D, "整店结合版"),

		ZUANZHAN_MAN_GROWING_VERSION(5, "FW_GOODS-1000241927-v5", 30000D, "成长版"),
		
		VIP(6, "CJYTG_ZZ_001", 6000D, "钻展_VIP版"),

		CUSTOMIZE(7, "CJYTG_ZZ_002", 8000D, "钻展_定制版"),

		BIG_CUSTOMER(8, "CJYTG_ZZ_003", 10000D, "钻展_大客户版"),
		
		OTHER(9, "CJYTG_ZZ_OTHER_001", 20.01D, "超级云钻_软件");

		private Integer value;
        private String itemCode;
        private Double price;
        private String itemName;

        /**
         * store1 is keyed by version number and store2 by item code; both are filled in the single
         * static block below, after all constants are built.
         */
        private static final Map<Integer, ZuanZhanOrderVersion> store1 = new HashMap<Integer, ZuanZhanOrderVersion>();
        private static final Map<String, ZuanZhanOrderVersion> store2 = new HashMap<String, ZuanZhanOrderVersion>();

        static {
            for (ZuanZhanOrderVersion e : ZuanZhanOrderVersion.values()) {
                store2.put(e.getItemCode(), e);
            }
            for (ZuanZhanOrderVersion e : ZuanZhanOrderVersion.values()) {
                store1.put(e.getValue(), e);
            }
        }
        
        ZuanZhanOrderVersion(Integer value, String itemCode, Double price, String itemName) {
            this.value = value;
            this.itemCode = itemCode;
            this.price = price;
            this.itemName = itemName;
        }

		public Integer getValue() {
			return value;
		}


		/**
		 * The setters change only the constant's own field; store1 and store2 keep the keys read
		 * at class load, so valueOf with the old number still finds it.
		 */
		public void setValue(Integer value) {
			this.value = value;
		}


		public String getItemCode() {
			return itemCode;
		}


		public void setItemCode(String itemCode) {
			this.itemCode = itemCode;
		}


		public Double getPrice() {
			return price;
		}


		public void setPrice(Double price) {
			this.price = price;
		}


		public String getItemName() {
			return itemName;
		}


		public void setItemName(String itemName) {
			this.itemName = itemName;
		}


		/**
		 * Hands out the live map, so a caller can alter what valueOf and itemCodeOf return.
		 */
		public static Map<Integer, ZuanZhanOrderVersion> getStore1() {
			return store1;
		}


		public static Map<String, ZuanZhanOrderVersion> getStore2() {
			return store2;
		}


		/**
		 * Fresh copies of the map keys, so changing the returned list does not touch the lookups.
		 */
		public static List<String> getZuanzhanOrderItemCodes() {
			return new ArrayList<String>(store2.keySet());
		}

		public static List<Integer> getZuanzhanOrderVersions() {
            return new ArrayList<Integer>(store1.keySet());
        }
		
		public static ZuanZhanOrderVersion valueOf(Integer value) {
            return store1.get(value);
        }

        public static ZuanZhanOrderVersion itemCodeOf(String itemCode) {
            return store2.get(itemCode);
        }

        public String toString() {
            return String.valueOf(value);
        }

    }
    
    /**
     * Several activity codes share one item code: each of the item codes CJYTG_ZZ_001 to
     * CJYTG_ZZ_003 has three activity codes, and OTHER covers input with no activity code.
     */
    public enum ItemCodeMapping {
    	CJYTG_ZZ_001_001("ACT_1042417251_170712173237","CJYTG_ZZ_001","钻展_VIP版"), 
    	CJYTG_ZZ_001_002("ACT_1042417251_170712173714","CJYTG_ZZ_001","钻展_VIP版_灵活"),
    	CJYTG_ZZ_001_003("ACT_1042417251_170712173811","CJYTG_ZZ_001","钻展_VIP版_代付"),
    	
    	CJYTG_ZZ_002_001("ACT_1042417251_170712173930","CJYTG_ZZ_002","钻展_定制版"),
    	CJYTG_ZZ_002_002("ACT_1042417251_170712174308","CJYTG_ZZ_002","钻展_定制版_灵活"),
    	CJYTG_ZZ_002_003("ACT_1042417251_170712174356","CJYTG_ZZ_002","钻展_定制版_代付"),
    	
    	CJYTG_ZZ_003_001("ACT_1042417251_170712174450","CJYTG_ZZ_003","钻展_大客户版"),
    	CJYTG_ZZ_003_002("ACT_1042417251_170712174600","CJYTG_ZZ_003","钻展_大客户版_灵活"),
    	CJYTG_ZZ_003_003("ACT_1042417251_170712174656","CJYTG_ZZ_003","钻展_大客户版_代付"),
    	
    	OTHER("","CJYTG_ZZ_OTHER_001","超级云钻_软件");
    	
    	private String activityCode;
    	private String itemCode;
    	private String itemName;
    	
    	private static final Map<String, ItemCodeMapping> store = new HashMap<String, ZuanZhanOrderConstants.ItemCodeMapping>();
    	
    	static {
    		for(ItemCodeMapping itemCodeMapping : ItemCodeMapping.values()) {
    			store.put(itemCodeMapping.getActivityCode(), itemCodeMapping);
    		}
    	}
    	
		ItemCodeMapping(String activityCode, String itemCode, String itemName) {
			this.activityCode = activityCode;
			this.itemCode = itemCode;
			this.itemName = itemName;
		}

		public String getActivityCode() {
			return activityCode;
		}


		public String getItemCode() {
			return itemCode;
		}


		public String getItemName() {
			return itemName;
		}
		
		
		/**
		 * Null or empty input returns OTHER, and an unknown non-empty code returns null. Example:
		 * the activity code of CJYTG_ZZ_002_003 maps to item code CJYTG_ZZ_002, which itemCodeOf
		 * turns into CUSTOMIZE with number 7 and price 8000.
		 */
		public static ItemCodeMapping mapping(String activityCode) {
			if(Strings.isNullOrEmpty(activityCode)) {
				return ItemCodeMapping.OTHER;
			} else {
				return store.get(activityCode);
			}
		}
		
    }

}
