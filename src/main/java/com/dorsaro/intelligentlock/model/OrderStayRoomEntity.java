/*
 * Read-only description of a room whose stay can be extended: hotel, room type, room number and
 * the current stay window as millisecond timestamps. An unset time reads as 0.
 */
package com.dorsaro.intelligentlock.model;

/**
 * 订单内可续住的房间
 */
public class OrderStayRoomEntity {

    private String hotelName;
    private String roomTypeName;
    private String roomNo;
    private long checkInTime;
    private long checkOutTime;

    public String getHotelName() {
        return hotelName;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public long getCheckInTime() {
        return checkInTime;
    }

    public long getCheckOutTime() {
        return checkOutTime;
    }
}
