/*
 * Immutable event carrying the order number of a newly created order.
 */
package com.dorsaro.intelligentlock.model.event;

/**
 * 下单成功时发出
 */
public class OrderCreatedEvent {

    private final String orderNo;

    public OrderCreatedEvent(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
