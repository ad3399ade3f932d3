/*
 * Maps string keys 00001 and 00006 to OSSType constants and each constant to a name, with keyOf
 * and nameOf reading two maps filled once at class init.
 */
package com.velnetro.qnee.commons.core.constants;

import java.util.HashMap;
import java.util.Map;

public class OSSUtilsEnum {
    public enum OSSType {
        OLD_FOR_SUPER_EXPRESS("00001","ossCommonUtilsOld"),
        NEW_FOR_IDPT("00006","ossCommonUtils"),;

        private String key;
        private String name;
        private static final Map<String, OSSType> valueStore = new HashMap<>();
        private static final Map<String, OSSType> nameStore = new HashMap<>();


        OSSType(String key, String name) {
            this.key = key;
            this.name = name;
        }

        static {
            // Runs after every constant is constructed, so both maps hold each constant exactly
            // once.
            for (OSSType ossType : OSSType.values()) {
                valueStore.put(ossType.key, ossType);
                nameStore.put(ossType.name, ossType);
            }
        }

        public static OSSType keyOf(String key) {
            return valueStore.get(key);
        }

        public static OSSType nameOf(String name) {
            return nameStore.get(name);
        }

        public String getKey() {
            return key;
        }

        /**
         * Setters change fields on a shared enum constant, but the maps keep the entries made at
         * class init, so after setKey, keyOf still matches the old key and not the new one.
         */
        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
