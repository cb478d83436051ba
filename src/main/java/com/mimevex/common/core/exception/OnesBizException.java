/*
 * Unchecked business error that carries a message code and its arguments; the exception's own
 * message is the raw code, not resolved text.
 */
package com.mimevex.common.core.exception;

import lombok.Getter;

/**
 * 业务异常
 */
@Getter
public class OnesBizException extends RuntimeException {

    /**
     * 消息编码
     */
    private final String code;

    /**
     * 消息参数
     */
    private final Object[] args;

    public OnesBizException(String code, Object... args) {
        super(code);
        this.code = code;
        this.args = args;
    }

}
