package com.mimevex.common.web.constant;

/**
 * Web层通用常量
 */
public interface OnesWebConsts {

    /**
     * 请求头里面的token名称
     */
    String HEADER_TOKEN = "onesToken";

}
