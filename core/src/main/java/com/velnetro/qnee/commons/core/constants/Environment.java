/*
 * Reads the environment JVM system property once at class load and refuses to load without it.
 */
package com.velnetro.qnee.commons.core.constants;

import com.velnetro.qnee.commons.core.utils.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Environment {

    private static final Logger logger = LoggerFactory.getLogger(Environment.class);

    private static final String environment = System.getProperty("environment");

    public static String getEnvironment() {
        return environment;
    }

    static {
        // Runs after both fields above are set, because static initializers run in textual order;
        // the thrown exception surfaces as ExceptionInInitializerError on first use of the class.
        if (StringUtils.isBlank(environment)) {
            throw new IllegalArgumentException("获取environment失败");
        }
        logger.info("当前系统环境为：" + environment);
    }

}
