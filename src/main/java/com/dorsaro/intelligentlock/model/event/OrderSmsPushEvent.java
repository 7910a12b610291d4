/*
 * Immutable event carrying the order number whose guests should receive the SMS.
 */
package com.dorsaro.intelligentlock.model.event;

/**
 * 已支付订单的详情页关闭时发出，请求服务器向入住人推送分房短信
 */
public class OrderSmsPushEvent {

    public final String orderNo;

    public OrderSmsPushEvent(String orderNo) {
        this.orderNo = orderNo;
    }
}
