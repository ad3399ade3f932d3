/*
 * Wraps the From enum, which maps integer codes 1 to 4 to service names and finds a constant by
 * code through a map filled once at class init.
 */
package com.velnetro.qnee.commons.core.constants;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FromConstants implements Serializable {

    public enum From {
        BASE(1, "velnetro-1988-base"),
        DAEMON(2, "velnetro-1988-daemon"), 
        OPTIMIZE(3, "velnetro-1988-optimize"),
        REPORT(4, "velnetro-1988-report");

        private final Integer value;
        private final String name;
        /**
         * Filled once from values(); valueOf(Integer) reads it and returns null for an unknown
         * code, while the inherited valueOf(String) still takes the constant name.
         */
        private static Map<Integer, From> store = new HashMap<>();

        static {
            for (From from : From.values()) {
                store.put(from.getValue(), from);
            }
        }

        From(Integer value, String name) {
            this.value = value;
            this.name = name;
        }

        public Integer getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public static From valueOf(Integer value) {
            return store.get(value);
        }

        @Override
        public String toString() {
            // Gives the numeric code, e.g. "3" for OPTIMIZE.
            return String.valueOf(this.value);
        }

    }

}
