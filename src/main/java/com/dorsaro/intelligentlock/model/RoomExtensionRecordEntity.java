/*
 * Read-only record of one past stay extension: room type, room number, the extended window as
 * millisecond timestamps, and the amount paid in cents, for example 19800 for 198.00.
 */
package com.dorsaro.intelligentlock.model;

/**
 * 续住记录
 */
public class RoomExtensionRecordEntity {

    private String roomTypeName;
    private String roomNo;
    private long checkInTime;
    private long checkOutTime;
    private int payPrice;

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

    public int getPayPrice() {
        return payPrice;
    }
}
