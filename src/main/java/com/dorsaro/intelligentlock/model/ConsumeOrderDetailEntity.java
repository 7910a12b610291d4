/*
 * Read-only view of one room-service order's detail: a status code, amounts in cents, order time
 * in milliseconds, and a per-room breakdown as RoomConsumItemEntity items. There are no setters or
 * constructor, so unset numeric fields read as 0 and an absent roomList reads as null.
 */
package com.dorsaro.intelligentlock.model;

import java.util.List;

/**
 * 客房消费订单详情
 */
public class ConsumeOrderDetailEntity {

    /**
     * orderNo : 消费订单号
     * status : 订单状态 1-待支付 2-已支付
     * hotelName : 酒店名称
     * orderTime : 下单时间（毫秒）
     * totalPrice : 订单金额，单位分
     * payPrice : 实付金额，单位分
     * discountPrice : 优惠金额，单位分
     * roomList : 各房间的消费明细
     */
    private String orderNo;
    /**
     * A value outside 1 and 2, including the default 0, has no listed meaning.
     */
    private int status;
    private String hotelName;
    private long orderTime;
    private int totalPrice;
    private int payPrice;
    private int discountPrice;
    private List<RoomConsumItemEntity> roomList;

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public String getHotelName() {
        return hotelName;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public int getPayPrice() {
        return payPrice;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public List<RoomConsumItemEntity> getRoomList() {
        return roomList;
    }
}
