/*
 * Turns each OnesBizException thrown by a controller into a failed Res body, logging it first;
 * order 0 puts this advice ahead of advices with higher order values.
 */
package com.mimevex.common.web.exception;

import com.mimevex.common.core.exception.OnesBizException;
import com.mimevex.common.core.util.MsgUtils;
import com.mimevex.common.core.util.Res;

import lombok.extern.slf4j.Slf4j;

import org.springframework.core.annotation.Order;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 全局异常处理
 */
@Slf4j
@RestControllerAdvice
@Order(value = 0)
public class OnesGlobalExceptionHandler {

    /**
     * 业务异常
     *
     * @param e 异常数据
     * @return 返回异常
     */
    @ExceptionHandler(value = OnesBizException.class)
    public Res bizExceptionHandle(OnesBizException e) {
        log.error("=========业务异常=========");
        log.warn(e.toString());
        // The client receives the message built from the exception's code and arguments, not the
        // exception itself.
        return Res.failed(MsgUtils.getMessage(e.getCode(), e.getArgs()));
    }

}
