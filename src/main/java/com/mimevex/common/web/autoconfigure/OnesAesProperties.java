package com.mimevex.common.web.autoconfigure;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * AES配置属性
 */
@Data
@ConfigurationProperties(prefix = "ones.aes")
public class OnesAesProperties {

    /**
     * 密钥
     */
    private String secret;

}
