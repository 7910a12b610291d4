package com.dorsaro.intelligentlock.model;

/**
 * 某一楼层的房间布局
 * <p>
 * Only the server interface refers to it and nothing reads its fields, so it declares none.
 */
public class FloorRoomEntity {
}
