/*
 * Creates the JWT helper and the interceptor that uses it, both only when ones.token.secret is
 * set. Each bean gives way to one the application already declares, and the interceptor receives
 * whichever OnesTokenUtils bean is in the context.
 */
package com.mimevex.common.web.autoconfigure;

import com.mimevex.common.web.interceptor.OnesTokenInterceptor;
import com.mimevex.common.web.util.OnesTokenUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * JWT配置
 */
@Configuration
@EnableConfigurationProperties(OnesTokenProperties.class)
@ConditionalOnProperty(value = {"ones.token.secret"})
public class OnesTokenConfiguration {

    @Autowired
    private OnesTokenProperties properties;

    /**
     * OnesTokenUtils
     */
    @Bean
    @ConditionalOnMissingBean
    public OnesTokenUtils onesTokenUtils() {
        // The same secret both signs and checks tokens, so changing ones.token.secret makes tokens
        // issued earlier fail verification.
        return new OnesTokenUtils(properties.getSecret());
    }

    /**
     * OnesTokenInterceptor
     */
    @Bean
    @ConditionalOnMissingBean
    public OnesTokenInterceptor onesTokenInterceptor(OnesTokenUtils onesTokenUtils) {
        return new OnesTokenInterceptor(onesTokenUtils);
    }

}
