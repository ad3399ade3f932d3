/*
 * Task-related code tables: one enum for how a task is started, and one listing each task kind
 * with a numeric code, a class-style name and an execution kind string. TaskType builds three
 * lookups in a single pass at class load. A task can then be found by code, by name, or as part of
 * the group sharing an execution kind. Each lookup returns null for an unmatched key.
 */
package com.velnetro.qnee.commons.core.constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class TaskConstants {

    /**
     * With a private constructor and the abstract modifier, no instance of this class can be
     * created; only the static nested enums are used.
     */
    private TaskConstants() {

    }

    public enum TaskExecuteType {
        SCHEDULE(1), TRIGGER(2);

        TaskExecuteType(Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }

        private static final Map<Integer, TaskExecuteType> store = new HashMap<Integer, TaskExecuteType>();

        static {
            for (TaskExecuteType p : TaskExecuteType.values()) {
                store.put(p.getValue(), p);
            }
        }

        public static TaskExecuteType valueOf(Integer value) {
            return store.get(value);
        }

        public String toString() {
            return String.valueOf(value);
        }

        private Integer value;
    }


    public enum TaskType {
        RPT_SYNC_SCHEDULE_TASK(1, "RptSyncScheduleTask", "schedule"), // 报表增量
        RPT_SYNC_TRIGGER_TASK(2, "RptSyncTriggerTask", "trigger"), // 报表回滚
        OPTIMIZE_TRIGGER_TASK(3, "OptimizeTriggerTask", "trigger"), // 优化手动
        OPTIMIZE_SCHEDULE_TASK(4, "OptimizeScheduleTask", "schedule"), // 优化定时
        DETECT_SCHEDULE_TASK(5, "DetectScheduleTask", "schedule"), // 屏蔽词定时
        DETECT_TRIGGER_TASK(6, "DetectTriggerTask", "trigger"), // 屏蔽词手动
        DIAGNOSE_SCHEDULE_TASK(7, "DiagnoseScheduleTask", "schedule"), // 智能诊断定时
        DIAGNOSE_TRIGGER_TASK(8, "DiagnoseTriggerTask", "trigger"); // 智能诊断手动

        /**
         * getName() returns the stored string, for example "OptimizeTriggerTask", while the
         * inherited name() still returns "OPTIMIZE_TRIGGER_TASK".
         */
        TaskType(Integer value, String name, String type) {
            this.value = value;
            this.name = name;
            this.type = type;
        }

        private Integer value;

        private String name;

        private String type;

        public Integer getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        private static final Map<Integer, TaskType> valueStore = new HashMap<Integer, TaskType>();
        private static final Map<String, TaskType> nameStore = new HashMap<String, TaskType>();
        private static final Map<String, List<TaskType>> typeStore = new HashMap<String, List<TaskType>>();

        static {
            for (TaskType p : TaskType.values()) {
                valueStore.put(p.getValue(), p);
                nameStore.put(p.getName(), p);
                // Yields two lists of four: "schedule" holds codes 1, 4, 5 and 7, and "trigger"
                // holds 2, 3, 6 and 8.
                typeStore.computeIfAbsent(p.getType(), k -> new ArrayList<TaskType>()).add(p);
            }
        }

        public static TaskType valueOf(Integer value) {
            return valueStore.get(value);
        }

        public static TaskType nameOf(String name) {
            return nameStore.get(name);
        }

        /**
         * Every task of the execution kind, in declaration order, or null for an unknown kind.
         */
        public static List<TaskType> typeOf(String type) {
            // Returns the stored list itself rather than a copy, so changes a caller makes show in
            // later calls. Matching is case-sensitive: "Trigger" gives null.
            return typeStore.get(type);
        }

        public String toString() {
            return String.valueOf(value);
        }
    }

}
