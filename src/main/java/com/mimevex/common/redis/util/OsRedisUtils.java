/*
 * Thin wrapper over StringRedisTemplate with a counter for fixed-window limits and a set-if-absent
 * for markers that expire.
 */
package com.mimevex.common.redis.util;

import java.util.concurrent.TimeUnit;

import lombok.RequiredArgsConstructor;

import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * Redis工具类
 */
@RequiredArgsConstructor
public class OsRedisUtils {

    private final StringRedisTemplate redisTemplate;

    /**
     * 计数加一，首次计数时设置过期秒数，返回当前计数
     */
    public long increment(String key, long seconds) {
        Long count = redisTemplate.opsForValue().increment(key);
        // Only the call that creates the key sets its expiry, so later increments do not extend
        // the window; the increment and the expire are two separate commands.
        if (count == 1) {
            redisTemplate.expire(key, seconds, TimeUnit.SECONDS);
        }
        return count;
    }

    /**
     * 键不存在时写入并设置过期毫秒数，写入成功返回true
     */
    public boolean setIfAbsent(String key, String value, long millis) {
        return Boolean.TRUE.equals(redisTemplate.opsForValue().setIfAbsent(key, value, millis, TimeUnit.MILLISECONDS));
    }

}
