/*
 * Immutable event naming the room whose occupancy by the current user changed.
 */
package com.dorsaro.intelligentlock.model.event;

/**
 * 当前用户所在房间的入住状态变化（被加入或移出房间）时发出
 */
public class SelfRoomStateChangeEvent {

    public final String roomNo;

    public SelfRoomStateChangeEvent(String roomNo) {
        this.roomNo = roomNo;
    }
}
