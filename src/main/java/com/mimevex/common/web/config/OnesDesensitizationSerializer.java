/*
 * Jackson serializer for String fields that carry OnesDesensitization. Jackson calls
 * createContextual for each property to build an instance bound to that field's annotation, and
 * serialize masks the value using it. The no-arg instance has a null annotation, so masking works
 * only through the contextual instance.
 */
package com.mimevex.common.web.config;

import cn.hutool.core.util.DesensitizedUtil;
import cn.hutool.core.util.StrUtil;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.ContextualSerializer;
import com.mimevex.common.web.annotation.OnesDesensitization;
import com.mimevex.common.web.constant.OnesDesensitizationTypeEnum;

import java.io.IOException;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

/**
 * 敏感字段脱敏序列化
 */
@NoArgsConstructor
@AllArgsConstructor
public class OnesDesensitizationSerializer extends JsonSerializer<String> implements ContextualSerializer {

    /**
     * 字段上的脱敏注解
     */
    private OnesDesensitization desensitization;

    @Override
    public void serialize(String value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        if (desensitization.type() == OnesDesensitizationTypeEnum.CUSTOMER) {
            // Custom masking hides the range from prefixNoMaskLen up to length minus
            // suffixNoMaskLen. For "abcdefgh" with 2 and 2, that is indices 2 to 5, which gives
            // "ab****gh".
            int end = value.length() - desensitization.suffixNoMaskLen();
            gen.writeString(StrUtil.hide(value, desensitization.prefixNoMaskLen(), end));
        } else {
            // Every other type maps by enum constant name to Hutool's DesensitizedType; a name
            // with no match makes valueOf throw IllegalArgumentException.
            DesensitizedUtil.DesensitizedType type = DesensitizedUtil.DesensitizedType.valueOf(desensitization.type().name());
            gen.writeString(DesensitizedUtil.desensitized(value, type));
        }
    }

    @Override
    public JsonSerializer<?> createContextual(SerializerProvider provider, BeanProperty property) {
        return new OnesDesensitizationSerializer(property.getAnnotation(OnesDesensitization.class));
    }

}
