package com.dorsaro.intelligentlock.model;

/**
 * 酒店楼层
 * <p>
 * Only the server interface refers to it and nothing reads its fields, so it declares none.
 */
public class FloorEntity {
}
