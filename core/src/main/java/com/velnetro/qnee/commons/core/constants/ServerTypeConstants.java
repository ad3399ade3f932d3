/*
 * Maps assignment server groups to integer codes and labels, with two static maps built at class
 * load so a group can be found either by code or by label. Both lookups return null when nothing
 * matches.
 */
package com.velnetro.qnee.commons.core.constants;

import java.util.HashMap;
import java.util.Map;

public  class ServerTypeConstants {



    public enum AllocationServerType{


        RENEW_GROUP(1,"续费组") ,
        TECHNIQUE_GROUP(2,"技术组"),
        AFTER_SALE_GROUP(3,"售后组") ,
        TUTOR_GROUP(4,"导师组"),
        PRE_SALE_GROUP(5,"售前组"),
        CREATIVE_GROUP(6,"创意组"),
        DRIVER(7,"车手");


        private Integer value;
        private String allocationServerType;


        private static final Map<Integer, AllocationServerType> store = new HashMap<Integer, AllocationServerType>();
        /**
         * Keyed by the full label string, so a lookup must match it exactly; a label with extra
         * whitespace returns null.
         */
        private static final Map<String, AllocationServerType> labelStore = new HashMap<String, AllocationServerType>();

        static {
            for (AllocationServerType s : AllocationServerType.values())
                store.put(s.getValue(), s);
        }

        static {
            for (AllocationServerType s : AllocationServerType.values())
                labelStore.put(s.getAllocationServerType(), s);
        }

        AllocationServerType(Integer value, String allocationServerType) {
            this.value = value;
            this.allocationServerType=allocationServerType;
        }

        public Integer getValue() {
            return value;
        }

        /**
         * Changing a code or label at runtime does not update store or labelStore. Lookups keep using
         * the values read at class load.
         */
        public void setValue(Integer value) {
            this.value = value;
        }

        public String getAllocationServerType() {
            return allocationServerType;
        }

        /**
         * Each enum constant is one shared instance, so a label changed here is seen by every
         * holder of that constant in the JVM.
         */
        public void setAllocationServerType(String allocationServerType) {
            this.allocationServerType = allocationServerType;
        }

        public static AllocationServerType valueOf(Integer value) {
            return store.get(value);
        }

        public static AllocationServerType allocationServerTypeOf(String allocationServerType) {
            return labelStore.get(allocationServerType);
        }


    }
}
