/*
 * Guards for session data that throw BusinessException when a condition is false or a reference is
 * null. The message overloads pass String.valueOf(errorMessage), so a null message becomes the
 * text "null"; the other overloads throw with no message.
 */
package com.velnetro.qnee.commons.core.utils;

import com.velnetro.qnee.commons.core.exception.BusinessException;

import javax.annotation.Nullable;

/**
 * 对会话数据校验工具类
 *
 * 此接口并不是业务参数检测，业务参数检测请使用
 * @see Verify
 */
public class Preconditions {

    public static void checkArgument(boolean expression, @Nullable Object errorMessage) {
        if (!expression) {
            throw new BusinessException(String.valueOf(errorMessage));
        }
    }


    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new BusinessException();
        }
    }

    public static void checkNotNull(Object obj, @Nullable Object errorMessage) {
        if (obj == null) {
            throw new BusinessException(String.valueOf(errorMessage));
        }
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new BusinessException();
        }
    }
}
