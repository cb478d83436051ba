/*
 * Counts calls per URI and client address in Redis for handler methods annotated with
 * OsAccessLimit, and rejects a call once the count in its window exceeds maxCount. The class
 * registers itself as an interceptor for every path through WebMvcConfigurer. Handlers that are
 * not methods, and methods without the annotation, pass straight through. A rejection is a thrown
 * business error with code os.access.limit, which stops the handler.
 */
package com.mimevex.common.http.interceptor;

import com.mimevex.common.core.exception.OnesBizException;
import com.mimevex.common.http.annotation.OsAccessLimit;
import com.mimevex.common.redis.util.OsRedisUtils;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 接口访问次数限制拦截器
 */
public class OsAccessLimitInterceptor implements HandlerInterceptor, WebMvcConfigurer {

    @Autowired
    private OsRedisUtils redisUtils;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(this).addPathPatterns("/**");
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        if (handler instanceof HandlerMethod method) {
            OsAccessLimit accessLimit = method.getMethodAnnotation(OsAccessLimit.class);
            if (accessLimit != null) {
                String key = "os:access-limit:" + request.getRequestURI() + ":" + request.getRemoteAddr();
                // The window starts at the first call and is fixed, not sliding. With seconds 60
                // and maxCount 3, counts 1 to 3 pass and the fourth call, count 4, throws until
                // the key expires.
                if (redisUtils.increment(key, accessLimit.seconds()) > accessLimit.maxCount()) {
                    throw new OnesBizException("os.access.limit");
                }
            }
        }
        return true;
    }

}
