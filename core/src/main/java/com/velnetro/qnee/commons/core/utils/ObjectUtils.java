package com.velnetro.qnee.commons.core.utils;

/**
 * 对象工具类，nullSafeToString 等方法沿用 Spring 的实现
 */
public abstract class ObjectUtils extends org.springframework.util.ObjectUtils {
}
