package com.dorsaro.intelligentlock.model.bean;

/**
 * 用户的专属推广资源
 * <p>
 * Only the server interface refers to it and nothing reads its fields, so it declares none.
 */
public class Resource {
}
