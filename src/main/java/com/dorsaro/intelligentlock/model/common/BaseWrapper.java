/*
 * Generic row wrapper whose item type is set once in the constructor and never changed.
 */
package com.dorsaro.intelligentlock.model.common;

/**
 * 列表行的包装，itemType 决定该行的展示类型
 *
 * @param <T> 类型标识的类型
 */
public class BaseWrapper<T> {

    private T itemType;

    public BaseWrapper(T itemType) {
        this.itemType = itemType;
    }

    public T getItemType() {
        return itemType;
    }
}
