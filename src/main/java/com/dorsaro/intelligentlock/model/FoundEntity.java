package com.dorsaro.intelligentlock.model;

/**
 * 发现页的功能按钮
 * <p>
 * Only FoundDataEntity lists it and nothing reads its fields, so it declares none.
 */
public class FoundEntity {
}
