/*
 * Around advice for methods annotated with OsRepeatSubmit: it lets a call through only if no
 * identical call from the same client reached the same URI within the annotation's interval in
 * milliseconds, and otherwise throws a business error with code os.repeat.submit.
 */
package com.mimevex.common.http.aspect;

import cn.hutool.crypto.SecureUtil;
import cn.hutool.json.JSONUtil;

import com.mimevex.common.core.exception.OnesBizException;
import com.mimevex.common.http.annotation.OsRepeatSubmit;
import com.mimevex.common.redis.util.OsRedisUtils;

import jakarta.servlet.http.HttpServletRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 防重复提交切面
 */
@Aspect
public class OsRepeatSubmitAspect {

    @Autowired
    private OsRedisUtils redisUtils;

    /**
     * 同一接口、客户端与参数在间隔时间内只放行一次
     */
    @Around("@annotation(repeatSubmit)")
    public Object around(ProceedingJoinPoint point, OsRepeatSubmit repeatSubmit) throws Throwable {
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        // Arguments are serialized to JSON and MD5-hashed, so different arguments, such as item a
        // versus b, give different keys.
        String key = "os:repeat-submit:" + request.getRequestURI() + ":" + request.getRemoteAddr()
                + ":" + SecureUtil.md5(JSONUtil.toJsonStr(point.getArgs()));
        // setIfAbsent checks and marks in one Redis call. The key is never deleted here, so the
        // same request is refused until the interval expires, whether or not the first call
        // succeeded.
        if (!redisUtils.setIfAbsent(key, "1", repeatSubmit.interval())) {
            throw new OnesBizException("os.repeat.submit");
        }
        return point.proceed();
    }

}
