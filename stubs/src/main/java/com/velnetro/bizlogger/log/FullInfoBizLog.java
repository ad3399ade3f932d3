/*
 * Stand-in for the business logger's log entry: a map of named values and an optional message,
 * written as the message followed by the map in JSON.
 */
package com.velnetro.bizlogger.log;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;
import java.util.Map;

public class FullInfoBizLog {

    private final Map<String, Object> bizDataMap;

    private final String message;

    private FullInfoBizLog(Map<String, Object> bizDataMap, String message) {
        this.bizDataMap = bizDataMap;
        this.message = message;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Map<String, Object> getBizDataMap() {
        return bizDataMap;
    }

    @Override
    public String toString() {
        String data = JSON.toJSONString(bizDataMap);
        return message == null ? data : message + " " + data;
    }

    public static class Builder {

        private final Map<String, Object> bizDataMap = new LinkedHashMap<String, Object>();

        public Builder with(String key, Object value) {
            bizDataMap.put(key, value);
            return this;
        }

        public FullInfoBizLog build() {
            return build(null);
        }

        public FullInfoBizLog build(String message) {
            return new FullInfoBizLog(bizDataMap, message);
        }
    }
}
