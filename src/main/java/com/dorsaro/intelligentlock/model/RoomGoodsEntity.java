package com.dorsaro.intelligentlock.model;

/**
 * 房间消费商品明细（占位页面的一行）
 * <p>
 * The placeholder screen only adds empty rows and reads no field, so it declares none.
 */
public class RoomGoodsEntity {
}
