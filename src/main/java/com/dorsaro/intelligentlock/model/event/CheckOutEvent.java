/*
 * Event carrying the room number of a room that was checked out.
 */
package com.dorsaro.intelligentlock.model.event;

/**
 * 离店（退房）时发出
 */
public class CheckOutEvent {

    /**
     * 退房的房间号
     */
    public final String roomNo;

    public CheckOutEvent(String roomNo) {
        this.roomNo = roomNo;
    }
}
