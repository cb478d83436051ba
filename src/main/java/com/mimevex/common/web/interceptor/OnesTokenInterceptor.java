/*
 * Rejects requests to handler methods annotated with OnesToken whose required flag is true, unless
 * the token header is present and passes OnesTokenUtils.verify; all other requests continue to
 * their handler.
 */
package com.mimevex.common.web.interceptor;

import cn.hutool.core.util.StrUtil;

import com.mimevex.common.core.exception.OnesBizException;
import com.mimevex.common.web.annotation.OnesToken;
import com.mimevex.common.web.constant.OnesWebConsts;
import com.mimevex.common.web.util.OnesTokenUtils;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import lombok.RequiredArgsConstructor;

import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 登录认证拦截器
 */
@RequiredArgsConstructor
public class OnesTokenInterceptor implements HandlerInterceptor {

    private final OnesTokenUtils tokenUtils;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        if (handler instanceof HandlerMethod method) {
            OnesToken onesToken = method.getMethodAnnotation(OnesToken.class);
            // A missing annotation, or required = false, skips the check entirely, as on the
            // /public example endpoint.
            if (onesToken != null && onesToken.required()) {
                String token = request.getHeader(OnesWebConsts.HEADER_TOKEN);
                // A blank or absent header fails before verify is called; throwing
                // ones.token.invalid keeps the handler from running.
                if (StrUtil.isBlank(token) || !tokenUtils.verify(token)) {
                    throw new OnesBizException("ones.token.invalid");
                }
            }
        }
        return true;
    }

}
