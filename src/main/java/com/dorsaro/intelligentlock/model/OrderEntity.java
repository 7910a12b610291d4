/*
 * One order row in the order list: status, times in milliseconds, hotel, money in cents, a
 * room-choice flag and the booked room types with their counts. All fields are private with
 * getters only, and hasChooseRoom is the only derived check.
 */
package com.dorsaro.intelligentlock.model;

import java.util.List;

/**
 * 订单列表中的一个订单
 */
public class OrderEntity {

    /**
     * orderNo : 订单号
     * orderStatus : 订单状态 1-待付款 2-已支付 3-已取消 4-退款中 5-已退款 6-已完成
     * orderTime : 下单时间（毫秒）
     * expirationTime : 待付款订单的付款截止时间（毫秒）
     * hotelCode : 酒店编号
     * hotelName : 酒店名称
     * checkInTime : 入住时间（毫秒）
     * checkOutTime : 离店时间（毫秒）
     * totalPrice : 订单总价，单位分
     * payPrice : 实付金额，单位分
     * discountPrice : 优惠金额，单位分
     * isChooseRoom : 是否已选房 1-已选房 0-未选房
     * ordersRoomTypeList : 订单的房型
     */
    private String orderNo;
    /**
     * Uses the same 1 to 6 status codes as the order detail; the default 0 matches none of them.
     */
    private int orderStatus;
    private long orderTime;
    private long expirationTime;
    private long hotelCode;
    private String hotelName;
    private long checkInTime;
    private long checkOutTime;
    /**
     * In cents, so 9900 shows as 99.00. payPrice and discountPrice are not checked against it.
     */
    private int totalPrice;
    private int payPrice;
    private int discountPrice;
    private int isChooseRoom;
    private List<OrdersRoomTypeListEntity> ordersRoomTypeList;

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public long getHotelCode() {
        return hotelCode;
    }

    public String getHotelName() {
        return hotelName;
    }

    public long getCheckInTime() {
        return checkInTime;
    }

    public long getCheckOutTime() {
        return checkOutTime;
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

    /**
     * Returns the stored list itself, or null when absent; no empty list is substituted.
     */
    public List<OrdersRoomTypeListEntity> getOrdersRoomTypeList() {
        return ordersRoomTypeList;
    }

    public boolean hasChooseRoom() {
        // Only exactly 1 counts as chosen; 0, the default, and any other value read as not chosen.
        return isChooseRoom == 1;
    }

    /**
     * 订单里的一种房型
     */
    public static class OrdersRoomTypeListEntity {
        /**
         * roomTypeId : 房型id
         * name : 房型名称
         * number : 间数
         */
        private int roomTypeId;
        private String name;
        private int number;

        public int getRoomTypeId() {
            return roomTypeId;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }
    }
}
