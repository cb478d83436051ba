/*
 * Issues and checks HS256 JWTs with one shared secret: sign adds a two-hour expiry when the
 * payload has none, and verify checks the token's dates before its signature.
 */
package com.mimevex.common.web.util;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.exceptions.ValidateException;
import cn.hutool.jwt.JWT;
import cn.hutool.jwt.JWTUtil;
import cn.hutool.jwt.JWTValidator;
import cn.hutool.jwt.signers.JWTSignerUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Token验证工具类
 */
public class OnesTokenUtils {

    /**
     * 密钥
     */
    private String secret;

    public OnesTokenUtils(String secret) {
        this.secret = secret;
    }

    /**
     * 签发JWT
     */
    public String sign() {
        return sign(null);
    }

    /**
     * 签发JWT
     */
    public String sign(Map<String, Object> payload) {
        // A null payload becomes an empty map, so sign() yields a token carrying only exp; a
        // caller's map is changed in place when exp is added.
        if (payload == null) {
            payload = new HashMap<>();
        }
        // A caller-set exp is kept; otherwise the expiry is 7200 seconds from now, so a token
        // signed at 10:00 expires at 12:00.
        if (!payload.containsKey("exp")) {
            // 默认过期时间 2小时
            Date date = DateUtil.offsetSecond(DateUtil.date(), 7200);
            payload.put("exp", date);
        }
        byte[] key = secret.getBytes();
        return JWTUtil.createToken(payload, key);
    }

    /**
     * 验证JWT
     * 是否过期 => 密钥
     */
    public boolean verify(String token) {
        byte[] key = secret.getBytes();
        JWT jwt = JWT.of(token).setSigner(JWTSignerUtil.hs256(key));
        try {
            // 验证是否过期
            JWTValidator.of(jwt).validateDate();
        } catch (ValidateException e) {
            // A token that fails the date check returns false here without its signature being
            // checked.
            return false;
        }
        // 验证签名是否正确
        return jwt.verify();
    }

}
