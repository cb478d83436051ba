/*
 * Applies MVC settings when ones.web.config.enabled is true: the token interceptor, if one exists,
 * runs on every request path, and cross-origin requests are allowed on all paths. Spring calls
 * both methods while building its MVC configuration.
 */
package com.mimevex.common.web.config;

import com.mimevex.common.web.interceptor.OnesTokenInterceptor;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.servlet.config.annotation.CorsRegistry;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Ones-WebMvc配置
 */
@Slf4j
@AutoConfiguration
@ConditionalOnProperty(name = "ones.web.config.enabled", havingValue = "true")
@RestControllerAdvice
public class OnesWebConfig implements WebMvcConfigurer {

    /**
     * Optional because the interceptor bean may not exist, for example when ones.token.secret is
     * unset.
     */
    @Autowired(required = false)
    protected OnesTokenInterceptor tokenInterceptor;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // Without an interceptor no token checking is registered and nothing is logged.
        if (tokenInterceptor != null) {
            registry.addInterceptor(tokenInterceptor)
                    .addPathPatterns("/**");
            log.warn("******************* 添加ones-token拦截器 *******************");
        }
    }

    @Override
    public void addCorsMappings(CorsRegistry registry) {
        // Any origin, HTTP method and request header is accepted on every path.
        registry.addMapping("/**")
                .allowedHeaders("*")
                .allowedMethods("*")
                .allowedOrigins("*");
    }

}
