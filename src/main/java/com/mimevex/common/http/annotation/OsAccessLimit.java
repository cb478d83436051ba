package com.mimevex.common.http.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口访问次数限制注解
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OsAccessLimit {

    /**
     * 时间窗口（秒）
     */
    int seconds();

    /**
     * 时间窗口内最多访问次数
     */
    int maxCount();

}
