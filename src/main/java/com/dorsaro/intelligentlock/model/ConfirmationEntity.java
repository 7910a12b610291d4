package com.dorsaro.intelligentlock.model;

/**
 * 实名认证（人脸核验）发起结果
 * <p>
 * Only the server interface refers to it and nothing reads its fields, so it declares none.
 */
public class ConfirmationEntity {
}
