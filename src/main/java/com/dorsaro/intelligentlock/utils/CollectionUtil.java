/*
 * Null-tolerant emptiness checks, plus a copy of a collection into a new ArrayList.
 */
package com.dorsaro.intelligentlock.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 集合工具
 */
public class CollectionUtil {

    /**
     * null 或没有元素
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * 按集合的迭代顺序复制成一个新的 ArrayList
     */
    public static <T> List<T> toList(Collection<T> collection) {
        // Unlike isEmpty, this does not accept null: the ArrayList copy constructor throws
        // NullPointerException.
        return new ArrayList<>(collection);
    }
}
