/*
 * Two status enums, each holding an integer code and a display label, with a static map from code
 * to constant built once when the enum class initialises. valueOf(Integer) reads that map and
 * returns null for any code not declared.
 */
package com.velnetro.qnee.commons.core.constants;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RefundVerifyConstants implements Serializable{

    public enum VerifyStatus {
        FALSE(1, "未通过"),
        PASS(2, "通过");

        private final Integer value;
        private final String name;

        /**
         * Filled by the static block below, which runs after every constant exists; an undeclared
         * code such as 3 has no entry.
         */
        private static final Map<Integer, VerifyStatus> store = new HashMap<Integer, VerifyStatus>();

        static {
            for (VerifyStatus type : VerifyStatus.values())
                store.put(type.getValue(), type);
        }

        VerifyStatus(Integer value, String name) {
            this.value = value;
            this.name = name;
        }

        public Integer getValue() {
            return this.value;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Overloads the built-in valueOf(String), so a literal valueOf(null) is ambiguous and will
         * not compile; a typed null Integer returns null.
         */
        public static VerifyStatus valueOf(Integer value) {
            return store.get(value);
        }
    }

    public enum RefundStatus {
        NO(1, "未打款"),
        YES(2, "已打款");

        private final Integer value;
        private final String name;

        private static final Map<Integer, RefundStatus> store = new HashMap<Integer, RefundStatus>();

        static {
            for (RefundStatus type : RefundStatus.values())
                store.put(type.getValue(), type);
        }

        RefundStatus(Integer value, String name) {
            this.value = value;
            this.name = name;
        }

        public Integer getValue() {
            return this.value;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Same lookup for payout status: 2 gives YES, 0 gives null.
         */
        public static RefundStatus valueOf(Integer value) {
            return store.get(value);
        }

    }

}
