package com.dorsaro.intelligentlock.model;

/**
 * 房间商品消费（占位页面的一行）
 * <p>
 * The placeholder screen only adds empty rows and reads no field, so it declares none.
 */
public class RoomCostEntity {
}
