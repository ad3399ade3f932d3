/*
 * Stand-in for the business logger's context: each thread keeps one trace id for its log entries.
 */
package com.velnetro.bizlogger.log.support;

import java.util.UUID;

public class LoggerContext {

    private static final ThreadLocal<String> TRACE_ID = new ThreadLocal<String>() {
        @Override
        protected String initialValue() {
            return UUID.randomUUID().toString().replace("-", "");
        }
    };

    public static String getTraceId() {
        return TRACE_ID.get();
    }
}
