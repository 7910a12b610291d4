package com.dorsaro.intelligentlock.model;

/**
 * 酒店的一条订单评价
 * <p>
 * Only the server interface refers to it and nothing reads its fields, so it declares none.
 */
public class EvaluationItemEntity {
}
