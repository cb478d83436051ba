/*
 * Registers an access-limit interceptor and a repeat-submit aspect as Spring beans through
 * auto-configuration, each created only when an OsRedisUtils bean is present in the context.
 */
package com.mimevex.common.http.autoconfigure;

import com.mimevex.common.http.aspect.OsRepeatSubmitAspect;
import com.mimevex.common.http.interceptor.OsAccessLimitInterceptor;
import com.mimevex.common.redis.util.OsRedisUtils;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.context.annotation.Bean;

@AutoConfiguration
public class OsHttpAutoConfiguration {

    /**
     * The Redis condition is checked against beans already registered when this auto-configuration
     * is processed, so if no OsRedisUtils bean exists by then, this bean is skipped.
     */
    @Bean
    @ConditionalOnBean(OsRedisUtils.class)
    public OsAccessLimitInterceptor osAccessLimitInterceptor() {
        return new OsAccessLimitInterceptor();
    }

    @Bean
    @ConditionalOnBean(OsRedisUtils.class)
    public OsRepeatSubmitAspect osRepeatSubmitAspect() {
        return new OsRepeatSubmitAspect();
    }

}
