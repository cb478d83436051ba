package com.mimevex.common.web.autoconfigure;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * JWT配置属性
 */
@Data
@ConfigurationProperties(prefix = "ones.token")
public class OnesTokenProperties {

    /**
     * 密钥
     */
    private String secret;

}
