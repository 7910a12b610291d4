/*
 * Immutable pair of the order number and the room number of the last operated room; the
 * constructor is the only place that sets them.
 */
package com.dorsaro.intelligentlock.model.bean;

/**
 * 最近一次操作的房间
 */
public class LastOperateRoomBean {

    /**
     * orderNo : 订单号
     * roomNo : 房间号
     */
    private String orderNo;
    private String roomNo;

    public LastOperateRoomBean(String orderNo, String roomNo) {
        this.orderNo = orderNo;
        this.roomNo = roomNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRoomNo() {
        return roomNo;
    }
}
