/*
 * Uniform response body: ok leaves code at its int default 0, sets msg to "success" and attaches
 * data, while failed sets code 1 and the message and leaves data null.
 */
package com.mimevex.common.core.util;

import lombok.Data;

/**
 * 统一响应结果
 */
@Data
public class Res {

    /**
     * 状态码：0 成功，1 失败
     */
    private int code;

    /**
     * 提示信息
     */
    private String msg;

    /**
     * 响应数据
     */
    private Object data;

    /**
     * 成功响应
     */
    public static Res ok(Object data) {
        Res res = new Res();
        res.setMsg("success");
        res.setData(data);
        return res;
    }

    /**
     * 失败响应
     */
    public static Res failed(String msg) {
        Res res = new Res();
        res.setCode(1);
        res.setMsg(msg);
        return res;
    }

}
