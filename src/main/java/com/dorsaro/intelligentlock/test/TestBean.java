package com.dorsaro.intelligentlock.test;

/**
 * 路由对象传参测试用的数据，经 ARouter 的 SerializationService 以 JSON 传递
 */
public class TestBean {
}
