/*
 * Result of placing a booking order: order and hotel numbers, three money figures in cents, and
 * the room types with their room counts. Every member is a read-only getter, and a null
 * orderRoomTypeList is possible because nothing here initialises it.
 */
package com.dorsaro.intelligentlock.model;

import java.util.List;

/**
 * 下单结果
 */
public class CreateOrderResponEntity {

    /**
     * orderNo : 订单号
     * hotelNo : 酒店编号
     * totalPrice : 订单总价，单位分
     * payPrice : 应付金额，单位分
     * discountPrice : 优惠金额，单位分
     * orderRoomTypeList : 订单包含的房型
     */
    private String orderNo;
    private long hotelNo;
    /**
     * Money is in cents, so totalPrice 12800, discountPrice 800 and payPrice 12000 mean 128.00,
     * 8.00 and 120.00. Nothing here checks that the three agree.
     */
    private int totalPrice;
    private int payPrice;
    private int discountPrice;
    private List<OrderRoomTypeListEntity> orderRoomTypeList;

    public String getOrderNo() {
        return orderNo;
    }

    public long getHotelNo() {
        return hotelNo;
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

    public List<OrderRoomTypeListEntity> getOrderRoomTypeList() {
        return orderRoomTypeList;
    }

    /**
     * 订单里的一种房型
     */
    public static class OrderRoomTypeListEntity {
        /**
         * roomTypeId : 房型id
         * number : 间数
         */
        private int roomTypeId;
        private int number;

        public int getRoomTypeId() {
            return roomTypeId;
        }

        public int getNumber() {
            return number;
        }
    }
}
