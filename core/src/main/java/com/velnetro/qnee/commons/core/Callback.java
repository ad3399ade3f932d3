package com.velnetro.qnee.commons.core;

/**
 * Callback，作为回调点
 * 
 */
public interface Callback<T> {

    /**
     * 执行
     *
     * @param obj
     *            传入参数
     */
    void call(T obj);
}
