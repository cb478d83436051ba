/*
 * Supplies MyBatis-Plus with Long keys from Hutool, whatever entity is being inserted.
 */
package com.mimevex.common.mybatis.extra;

import cn.hutool.core.util.IdUtil;

import com.baomidou.mybatisplus.core.incrementer.IdentifierGenerator;

/**
 * 雪花算法生成ID
 *
 */
public class CustomIdGenerator implements IdentifierGenerator {
    @Override
    public Long nextId(Object entity) {
        // The entity argument is ignored, so every table draws from one shared time-based
        // sequence.
        return IdUtil.getSnowflakeNextId();
    }
}
