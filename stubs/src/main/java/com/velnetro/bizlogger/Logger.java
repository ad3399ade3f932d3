/*
 * Stand-in for the business logger library, which no registry serves. It logs through slf4j:
 * info and error go to the named logger, fullInfo writes the entry to the search log, whose
 * logger is named "bizlogger.search".
 */
package com.velnetro.bizlogger;

import com.velnetro.bizlogger.log.FullInfoBizLog;

import org.slf4j.LoggerFactory;

public class Logger {

    public static final String SEARCH_LOGGER_NAME = "bizlogger.search";

    private static final org.slf4j.Logger SEARCH_LOGGER = LoggerFactory.getLogger(SEARCH_LOGGER_NAME);

    private final org.slf4j.Logger logger;

    private Logger(org.slf4j.Logger logger) {
        this.logger = logger;
    }

    public static Logger getLogger(Class<?> clazz) {
        return new Logger(LoggerFactory.getLogger(clazz));
    }

    public static Logger getLogger(String name) {
        return new Logger(LoggerFactory.getLogger(name));
    }

    public void info(Object message) {
        logger.info(String.valueOf(message));
    }

    public void info(String format, Object... args) {
        logger.info(format, args);
    }

    public void error(Object message) {
        logger.error(String.valueOf(message));
    }

    public void error(String format, Object... args) {
        logger.error(format, args);
    }

    public void fullInfo(FullInfoBizLog fullInfoBizLog) {
        SEARCH_LOGGER.info(String.valueOf(fullInfoBizLog));
    }
}
