/*
 * Holds a pre-order summary for the confirm-order screen: hotel, stay window as millisecond
 * timestamps, total in cents, and one nested entry per booked room type. Only totalPrice and each
 * entry's number have setters, so those are the only two values that can change after the object
 * is filled.
 */
package com.dorsaro.intelligentlock.model;

import java.util.List;

/**
 * 预下单结果，确认订单页的数据
 */
public class ConfirmOrderWrapper {

    /**
     * hotelName : 酒店名称
     * startTime : 入住时间（毫秒）
     * endTime : 离店时间（毫秒）
     * totalPrice : 订单总价，单位分
     * roomTypeList : 预订的房型
     */
    private String hotelName;
    private long startTime;
    private long endTime;
    private int totalPrice;
    private List<RoomTypeListEntity> roomTypeList;

    public String getHotelName() {
        return hotelName;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<RoomTypeListEntity> getRoomTypeList() {
        return roomTypeList;
    }

    /**
     * 预订的一种房型
     */
    public static class RoomTypeListEntity {
        /**
         * roomTypeId : 房型id
         * roomName : 房型名称
         * number : 预订间数
         * basePrice : 单价，单位分
         * payPrice : 该房型应付金额，单位分
         */
        public int roomTypeId;
        public String roomName;
        public int number;
        public int basePrice;
        public int payPrice;

        public int getRoomTypeId() {
            return roomTypeId;
        }

        public String getRoomName() {
            return roomName;
        }

        public int getNumber() {
            return number;
        }

        /**
         * Changing the count updates nothing else: this entry's payPrice and the wrapper's
         * totalPrice keep their old values until they are set separately.
         */
        public void setNumber(int number) {
            this.number = number;
        }
    }
}
