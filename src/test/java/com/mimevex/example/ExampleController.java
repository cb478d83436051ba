/*
 * Example endpoints, one per library feature, used by ExampleApplicationTests. /login signs a
 * token, and /me and /public show required versus optional token checks. /user returns a masked
 * bean and /secret an AES-encrypted body. /limited and /orders show the Redis-backed limits, and
 * /fail shows a business error. Every endpoint except /fail returns a Res built with ok; /fail
 * throws instead.
 */
package com.mimevex.example;

import cn.hutool.jwt.JWTUtil;

import com.mimevex.common.core.exception.OnesBizException;
import com.mimevex.common.core.util.Res;
import com.mimevex.common.http.annotation.OsAccessLimit;
import com.mimevex.common.http.annotation.OsRepeatSubmit;
import com.mimevex.common.web.annotation.OnesDesensitization;
import com.mimevex.common.web.annotation.OnesResAes;
import com.mimevex.common.web.annotation.OnesToken;
import com.mimevex.common.web.constant.OnesDesensitizationTypeEnum;
import com.mimevex.common.web.constant.OnesWebConsts;
import com.mimevex.common.web.util.OnesTokenUtils;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

/**
 * 示例接口
 */
@RestController
@RequiredArgsConstructor
public class ExampleController {

    private final OnesTokenUtils tokenUtils;

    @PostMapping("/login")
    public Res login(String name) {
        // The name claim signed here is what /me later reads back from the token.
        return Res.ok(tokenUtils.sign(new HashMap<>(Map.of("name", name))));
    }

    @OnesToken
    @GetMapping("/me")
    public Res me(@RequestHeader(OnesWebConsts.HEADER_TOKEN) String token) {
        // parseToken only decodes the token; the signature has already been checked by the token
        // interceptor, because this method requires a token.
        return Res.ok(JWTUtil.parseToken(token).getPayload("name"));
    }

    @OnesToken(required = false)
    @GetMapping("/public")
    public Res open() {
        return Res.ok("public");
    }

    @GetMapping("/user")
    public Res user(User user) {
        // Query parameters bind to User through its setters, and each field is masked during
        // serialization according to its annotation.
        return Res.ok(user);
    }

    @OnesResAes
    @GetMapping("/secret")
    public Res secret(String text) {
        return Res.ok(Map.of("text", text));
    }

    @OsAccessLimit(seconds = 60, maxCount = 3)
    @GetMapping("/limited")
    public Res limited() {
        return Res.ok("limited");
    }

    /**
     * Repeat calls with identical arguments from one client are refused for 5000 ms after the
     * first.
     */
    @OsRepeatSubmit(interval = 5000)
    @PostMapping("/orders")
    public Res orders(String item) {
        return Res.ok(item);
    }

    @GetMapping("/fail")
    public Res fail(String id) {
        // The id goes in as the message argument, so the resolved text can include it, such as 42
        // in the test's expected message.
        throw new OnesBizException("example.not.found", id);
    }

    /**
     * 脱敏展示的用户
     */
    @Data
    public static class User {

        @OnesDesensitization(type = OnesDesensitizationTypeEnum.CHINESE_NAME)
        private String name;

        @OnesDesensitization(type = OnesDesensitizationTypeEnum.MOBILE_PHONE)
        private String mobile;

        @OnesDesensitization(type = OnesDesensitizationTypeEnum.EMAIL)
        private String email;

        @OnesDesensitization(type = OnesDesensitizationTypeEnum.CUSTOMER, prefixNoMaskLen = 2, suffixNoMaskLen = 2)
        private String remark;

    }

}
