/*
 * Builds the AES helper bean from the bound properties, only when ones.aes.secret is set; an
 * application that declares its own OnesAesUtils bean keeps that one instead.
 */
package com.mimevex.common.web.autoconfigure;

import com.mimevex.common.web.util.OnesAesUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * AES加密配置
 */
@Configuration
@EnableConfigurationProperties(OnesAesProperties.class)
@ConditionalOnProperty(value = {"ones.aes.secret"})
public class OnesAesConfiguration {

    @Autowired
    private OnesAesProperties properties;

    /**
     * OnesAesUtils
     */
    @Bean
    @ConditionalOnMissingBean
    public OnesAesUtils onesAesUtils() {
        // The configured secret goes straight to the helper, which the response advice later picks
        // up through an optional injection.
        return new OnesAesUtils(properties.getSecret());
    }

}
