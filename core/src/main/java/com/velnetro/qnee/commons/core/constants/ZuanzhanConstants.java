/*
 * Code tables for tasks and reports: task status, report scope, report type and targeting type.
 * Each is an enum with a static map from its integer code. A relative directory path for temporary
 * report files sits beside them. Every enum's toString prints its numeric code, and every
 * valueOf(Integer) returns null for a code it does not declare.
 */
package com.velnetro.qnee.commons.core.constants;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ZuanzhanConstants implements Serializable {

    /**
     * A relative path, so it resolves against the process's working directory; a run started from
     * another directory points somewhere else.
     */
    public static final String ZUANZHAN_TEMP_REPORT_EXCEL_URL = "./src/main/webapp/tempRptExcel/";


    /**
     * Codes run from 0 to 3, so valueOf(0) gives CREATED while valueOf(4) gives null.
     */
    public enum  ZuanzhanTaskStatus {

        CREATED(0),

        RUNNING(1),

        FINISH(2),

        FAILURE(3);

        private Integer value;



        private static final Map<Integer,ZuanzhanTaskStatus> store = new HashMap<Integer,ZuanzhanTaskStatus>();

        static {
            for (ZuanzhanTaskStatus p : ZuanzhanTaskStatus.values()) {
                store.put(p.getValue(),p);
            }
        }

        ZuanzhanTaskStatus(Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }

        /**
         * Class initialisation, including the static block above, completes before this method can
         * run, so the map is always filled by the time of the first lookup.
         */
        public static ZuanzhanTaskStatus valueOf(Integer value) {
            return store.get(value);
        }

        public String toString() {
            return String.valueOf(value);
        }
    }

    /**
     * Codes 1 to 7 in declaration order; no constant uses 0.
     */
    public enum ZuanzhanScope{

        ACCOUNT (1),

        CAMPAIGN(2),

        TRANS(3),

        ADBOARD(4),

        KEYWORD(5),

        DEST(6),

        ADZONE(7);


        private Integer value;



        private static final Map<Integer,ZuanzhanScope> store = new HashMap<Integer,ZuanzhanScope>();

        static {
            for (ZuanzhanScope p : ZuanzhanScope.values()) {
                store.put(p.getValue(),p);
            }
        }

        ZuanzhanScope(Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }

        public static ZuanzhanScope valueOf(Integer value) {
            return store.get(value);
        }

        public String toString() {
            return String.valueOf(value);
        }

    }


    public enum ZuanzhanRptType {

        /**
         * The only negative code: valueOf(-1) gives SUMMARY, while the other report types use 1 to
         * 3.
         */
        SUMMARY(-1),    //汇总数据


        SHOW_NETWORK(1),   //展示网络


        STAR_SHOP(2),  //明星店铺


        VIDEO_NETWORK(3);   //视频网络



        private Integer value;



        private static final Map<Integer,ZuanzhanRptType> store = new HashMap<Integer,ZuanzhanRptType>();

        static {
            for (ZuanzhanRptType p : ZuanzhanRptType.values()) {
                store.put(p.getValue(),p);
            }
        }

        ZuanzhanRptType(Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }

        public static ZuanzhanRptType valueOf(Integer value) {
            return store.get(value);
        }

        public String toString() {
            return String.valueOf(value);
        }

    }


    /**
     * Apart from 0, each code is a distinct power of two, but valueOf matches single codes only: a
     * sum such as 16 + 64 = 80 is not a key and returns null.
     */
    public enum DestType {
        NON_SEARCH_STATES(0, "通投"),
        VISITOR(16, "访客定向"),
        MARKETING(32, "营销场景定向"),
        INTEREST_POINT(64, "兴趣点"),
        DMP_CROWD(128, "DMP定向"),
        MARKETING_SCENE(256, "营销场景"),
        SELLER_ATTRIBUTE(512, "卖家属性"),
        INDUSTRY_SHOP(2048, "行业店铺定向"),
        VIDEO_THEME(4096, "视频主题"),
        COLONY(8192, "群体"),
        INTELLIGENT(32768, "智能定向"),
        SYSTEM_RECOMMEND(65536, "系统智能推荐");

        private final Integer value;
        private final String name;

        private static Map<Integer, DestType> store = new HashMap<Integer, DestType>();

        static {
            for (DestType type : DestType.values())
                store.put(type.getValue(), type);
        }

        private DestType(Integer value, String name) {
            this.value = value;
            this.name = name;
        }

        public Integer getValue() {
            return this.value;
        }

        public String getName() {
            return this.name;
        }

        public static DestType valueOf(Integer value) {
            return store.get(value);
        }

        /**
         * Prints the code, so VISITOR shows as "16"; getName() gives the label.
         */
        public String toString() {
            return String.valueOf(value);
        }

    }

}
