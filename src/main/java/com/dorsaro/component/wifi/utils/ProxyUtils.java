package com.dorsaro.component.wifi.utils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * 动态代理：为隐藏的接口 (如系统回调接口) 生成实现，调用交给 InvocationHandler 处理
 */
public class ProxyUtils {

    private ProxyUtils() {
    }

    /**
     * @param interfaceClass 要实现的接口
     * @return 实现了 interfaceClass 的代理对象
     */
    public static Object proxy(Class<?> interfaceClass, InvocationHandler handler) {
        return Proxy.newProxyInstance(interfaceClass.getClassLoader(), new Class<?>[]{interfaceClass}, handler);
    }
}
