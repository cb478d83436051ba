/*
 * Defines the OsRedisUtils bean on top of the StringRedisTemplate. Ordering it after
 * RedisAutoConfiguration lets that template exist first, and ordering it before
 * OsHttpAutoConfiguration has the utility bean defined by the time that configuration is
 * processed.
 */
package com.mimevex.common.redis.autoconfigure;

import com.mimevex.common.http.autoconfigure.OsHttpAutoConfiguration;
import com.mimevex.common.redis.util.OsRedisUtils;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * Redis工具自动配置
 */
@AutoConfiguration(after = RedisAutoConfiguration.class, before = OsHttpAutoConfiguration.class)
public class OsRedisAutoConfiguration {

    /**
     * OsRedisUtils
     */
    @Bean
    public OsRedisUtils osRedisUtils(StringRedisTemplate stringRedisTemplate) {
        return new OsRedisUtils(stringRedisTemplate);
    }

}
