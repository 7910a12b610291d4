/*
 * One room-service order as shown in a list: hotel, order number, total in cents, order time in
 * milliseconds, and the purchased items as name and quantity pairs. Every field is private with
 * only a getter, so the object is read-only once filled, and an absent item list reads as null
 * rather than empty.
 */
package com.dorsaro.intelligentlock.model;

import java.util.List;

/**
 * 客房消费订单
 */
public class ConsumeOrderEntity {

    /**
     * hotelName : 酒店名称
     * orderNo : 消费订单号
     * totalPrice : 订单金额，单位分
     * orderTime : 下单时间（毫秒）
     * consumeDetailList : 消费的商品
     */
    private String hotelName;
    private String orderNo;
    private int totalPrice;
    private long orderTime;
    private List<ConsumeItemEntity> consumeDetailList;

    public String getHotelName() {
        return hotelName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public List<ConsumeItemEntity> getConsumeDetailList() {
        return consumeDetailList;
    }

    /**
     * 一种消费商品
     */
    public static class ConsumeItemEntity {
        /**
         * name : 商品名称
         * num : 数量
         */
        private String name;
        private int num;

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }
    }
}
