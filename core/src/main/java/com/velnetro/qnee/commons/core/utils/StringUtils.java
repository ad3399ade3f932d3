package com.velnetro.qnee.commons.core.utils;

/**
 * 字符串工具类，isEmpty、isNotEmpty、isBlank、isNotBlank 等方法接受任意 CharSequence
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
