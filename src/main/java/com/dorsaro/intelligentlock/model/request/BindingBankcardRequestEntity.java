package com.dorsaro.intelligentlock.model.request;

/**
 * 绑定银行卡请求体
 * <p>
 * Only the server interface refers to it and nothing reads its fields, so it declares none.
 */
public class BindingBankcardRequestEntity {
}
