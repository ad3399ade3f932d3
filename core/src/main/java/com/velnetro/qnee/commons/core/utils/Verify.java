/*
 * Checks business running conditions with the same behavior as Preconditions: a false expression
 * or null object throws BusinessException, with String.valueOf(errorMessage) as the message when
 * one is passed, so a null message reads "null".
 */
package com.velnetro.qnee.commons.core.utils;

import com.velnetro.qnee.commons.core.exception.BusinessException;

import javax.annotation.Nullable;

/**
 * 通用业务运行条件检查类
 *
 * 此接口并不适用参数校验
 */
public class Verify {

    public static void verify(boolean expression, @Nullable Object errorMessage) {
        if (!expression) {
            throw new BusinessException(String.valueOf(errorMessage));
        }
    }


    public static void verify(boolean expression) {
        if (!expression) {
            throw new BusinessException();
        }
    }

    public static void verifyNotNull(Object obj, @Nullable Object errorMessage) {
        if (obj == null) {
            throw new BusinessException(String.valueOf(errorMessage));
        }
    }

    public static void verifyNotNull(Object obj) {
        if (obj == null) {
            throw new BusinessException();
        }
    }

}
