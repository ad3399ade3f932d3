/*
 * Holds a shared system display label and the id -1 as public constants.
 */
package com.velnetro.qnee.commons.core.constants;

public class SystemConstants {

    public static final String SYSTEM_NAME = "系统";

    public static final Long SYSTEM_ID = -1L;
}
