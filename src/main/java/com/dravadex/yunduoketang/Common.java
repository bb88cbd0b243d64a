/*
 * Compile-time constants shared by the app: switches for development and private-deployment
 * builds, company ids for private or domain-limited builds, a home-page school-change event code,
 * and intent extra keys read by the payment page.
 */
package com.dravadex.yunduoketang;

/**
 * 公共常量
 */
public class Common {
    // 是否为开发环境(登录选校页显示接口地址)
    public static final boolean IS_DEVELOP = false;
    // 是否为私有化版本(固定公司,不选学校)
    public static final boolean IS_PRIVATE = false;
    // 私有化版本的公司ID
    public static final long PRIVATE_COMPANY_ID = 0;
    // 大于0时只允许该公司的域名
    public static final long COMPANY_DOMAIN_ID = 0;
    // 首页切换学校事件的标识
    public static final int SCHOOL_CHANGED = 1;
    // 支付页面传参的key
    public static final String PAY_KEY_PACKAGEID = "key_packageid";
    public static final String PAY_KEY_STAGEID = "key_stageid";
    public static final String PAY_KEY_MEMBERID = "key_memberid";
    public static final String PAY_KEY_MEMBERTYPE = "key_membertype";
}
