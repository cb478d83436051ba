package com.mimevex.common.web.autoconfigure;

import com.mimevex.common.web.exception.OnesGlobalExceptionHandler;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Lazy;

/**
 * Web模块自动配置
 */
@Lazy
@AutoConfiguration
@Import({OnesAesConfiguration.class, OnesTokenConfiguration.class, OnesGlobalExceptionHandler.class})
public class OnesWebAutoConfiguration {

}
