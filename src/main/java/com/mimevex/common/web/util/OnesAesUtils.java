/*
 * Encrypts text with AES, using the secret's bytes as the key, and returns Base64; the secret must
 * therefore encode to a valid AES key length of 16, 24 or 32 bytes.
 */
package com.mimevex.common.web.util;

import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.symmetric.AES;

/**
 * AES加密工具类
 */
public class OnesAesUtils {

    /**
     * 以密钥字节构建的AES
     */
    private final AES aes;

    public OnesAesUtils(String secret) {
        this.aes = SecureUtil.aes(secret.getBytes());
    }

    /**
     * AES加密，返回Base64
     */
    public String aesEncrypt(String content) {
        return aes.encryptBase64(content);
    }

}
