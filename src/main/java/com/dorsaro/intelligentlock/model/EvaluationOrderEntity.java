package com.dorsaro.intelligentlock.model;

/**
 * 订单评价提交内容
 * <p>
 * Only the server interface refers to it and nothing reads its fields, so it declares none.
 */
public class EvaluationOrderEntity {
}
