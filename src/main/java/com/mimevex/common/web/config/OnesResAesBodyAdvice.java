/*
 * Encrypts the data part of responses from com.mimevex controller methods marked with OnesResAes,
 * when ones.web.aes.enabled is true. Spring calls supports to pick the marked methods, then
 * beforeBodyWrite before conversion, which turns the data into JSON, encrypts it with the
 * OnesAesUtils bean and writes it back into the same Res.
 */
package com.mimevex.common.web.config;

import cn.hutool.json.JSONUtil;

import com.mimevex.common.core.util.Res;
import com.mimevex.common.web.annotation.OnesResAes;
import com.mimevex.common.web.util.OnesAesUtils;

import java.lang.reflect.AnnotatedElement;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.core.MethodParameter;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.http.MediaType;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

/**
 * 加密接口处理程序
 */
@AutoConfiguration
@ConditionalOnProperty(name = "ones.web.aes.enabled", havingValue = "true")
@RestControllerAdvice(value = {"com.mimevex"})
public class OnesResAesBodyAdvice implements ResponseBodyAdvice<Object> {

    // Optional because the AES bean exists only when ones.aes.secret is set; without it, responses
    // pass through unencrypted.
    @Autowired(required = false)
    protected OnesAesUtils aesUtils;

    @Override
    public boolean supports(MethodParameter returnType, Class converterType) {
        boolean isIntercept = true;
        // For a return type this element is the controller method itself, so the annotation must
        // sit on the method.
        AnnotatedElement annotatedElement = returnType.getAnnotatedElement();
        // 检查方法上是否有OnesResAes注解
        OnesResAes resAesAnnotation = AnnotationUtils.findAnnotation(annotatedElement, OnesResAes.class);
        if (resAesAnnotation == null) {
            isIntercept = false;
        }
        return isIntercept;
    }

    @Override
    public Object beforeBodyWrite(Object body, MethodParameter returnType, MediaType selectedContentType, Class selectedConverterType, ServerHttpRequest request, ServerHttpResponse response) {
        if (aesUtils == null) {
            return body;
        }
        if (body instanceof Res res) {
            if (res.getData() != null) {
                // Example: data {"id":1} is serialized to the JSON text {"id":1}, and its
                // encrypted string replaces data, so clients receive a string where an object was.
                // Null data stays null, and non-Res bodies are returned unchanged.
                String encrypt = aesUtils.aesEncrypt(JSONUtil.toJsonStr(res.getData()));
                res.setData(encrypt);
            }
            return body;
        }
        return body;
    }
}
