package com.dorsaro.intelligentlock.model.event;

/**
 * 收到开门 iBeacon 信号时发出
 */
public class IbeaconEvent {
}
