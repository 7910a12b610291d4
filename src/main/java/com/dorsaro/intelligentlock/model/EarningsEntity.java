package com.dorsaro.intelligentlock.model;

/**
 * 获客收益
 */

public class EarningsEntity {
}
