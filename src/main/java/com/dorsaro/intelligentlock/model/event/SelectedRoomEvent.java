/*
 * Immutable event carrying the order number of an order whose room was chosen.
 */
package com.dorsaro.intelligentlock.model.event;

/**
 * 订单选房成功时发出
 */
public class SelectedRoomEvent {

    private final String orderNo;

    public SelectedRoomEvent(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
