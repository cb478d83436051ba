/*
 * Resolves a message code to localized text through the Spring MessageSource, using the locale
 * bound to the current thread; a code with no defined message comes back unchanged.
 */
package com.mimevex.common.core.util;

import cn.hutool.extra.spring.SpringUtil;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;

/**
 * 国际化消息工具类
 */
public class MsgUtils {

    /**
     * 按编码取当前请求语言的消息，未定义时返回编码本身
     */
    public static String getMessage(String code, Object... args) {
        MessageSource messageSource = SpringUtil.getBean(MessageSource.class);
        return messageSource.getMessage(code, args, code, LocaleContextHolder.getLocale());
    }

}
