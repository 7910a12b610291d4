package com.dorsaro.intelligentlock.model;

/**
 * 发现页的热门酒店
 * <p>
 * Only FoundDataEntity lists it and nothing reads its fields, so it declares none.
 */
public class HotHotelEntity {
}
