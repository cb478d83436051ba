package com.mimevex.common.web.constant;

/**
 * 脱敏数据类型枚举类
 */
public enum OnesDesensitizationTypeEnum {

    /**
     * 自定义
     */
    CUSTOMER,
	/**
     * 用户ID
     */
    USER_ID,
    /**
     * 中文名称
     */
    CHINESE_NAME,
    /**
     * 身份证号码
     */
    ID_CARD,
    /**
     * 固定电话
     */
    FIXED_PHONE,
    /**
     * 手机号码
     */
    MOBILE_PHONE,
    /**
     * 地址
     */
    ADDRESS,
    /**
     * 电子邮件
     */
    EMAIL,
    /**
     * 密码
     */
    PASSWORD,
    /**
     * 车牌号
     */
    CAR_LICENSE,
    /**
     * 银行卡号
     */
    BANK_CARD,
    /**
     * ipv4号码
     */
    IPV4,
    /**
     * ipv6号码
     */
    IPV6

}
