/*
 * An unchecked exception that carries only a message, so callers need not declare it in throws
 * clauses.
 */
package com.velnetro.qnee.commons.core.exception;

/**
 * 业务异常，由 Preconditions 与 Verify 抛出；AutoLogAspect 对它只记日志，不发送钉钉消息
 */
public class BusinessException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BusinessException() {
    }

    public BusinessException(String message) {
        super(message);
    }
}
