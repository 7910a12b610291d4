package com.dorsaro.intelligentlock.model;

import com.google.gson.annotations.SerializedName;

/**
 * 支付参数，按支付方式只返回其中一种
 */
public class PayEntity {

    /**
     * alipay : 支付宝支付参数
     * wxpayEntity : 微信支付参数
     */
    private AlipayEntity alipay;
    private WxpayEntity wxpayEntity;

    public AlipayEntity getAlipay() {
        return alipay;
    }

    public WxpayEntity getWxpayEntity() {
        return wxpayEntity;
    }

    /**
     * 支付宝支付参数
     */
    public static class AlipayEntity {
        /**
         * signStr : 服务端签好名的订单串，原样交给支付宝
         */
        private String signStr;

        public String getSignStr() {
            return signStr;
        }
    }

    /**
     * 微信支付参数。整个对象会被转成 JSON 交给微信支付，键与微信 App 支付的调起参数一致
     */
    public static class WxpayEntity {
        /**
         * appid : 微信开放平台应用id
         * partnerid : 商户号
         * prepayid : 预支付交易会话id
         * package : 扩展字段，固定为 Sign=WXPay
         * noncestr : 随机字符串
         * timestamp : 时间戳（秒）
         * sign : 签名
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }
    }
}
