package com.dorsaro.intelligentlock.model;

/**
 * 房型详情
 * <p>
 * Only the server interface refers to it and nothing reads its fields, so it declares none.
 */
public class RoomTypeDetailEntity {
}
