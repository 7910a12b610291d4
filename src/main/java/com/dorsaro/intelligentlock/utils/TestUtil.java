/*
 * Builds mutable lists from varargs for local sample data.
 */
package com.dorsaro.intelligentlock.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 造本地数据用的工具
 */
public class TestUtil {

    /**
     * 把给出的元素装进一个可修改的列表
     */
    @SafeVarargs
    public static <T> List<T> createList(T... items) {
        // Arrays.asList is fixed-size, so copying it into an ArrayList lets callers add and remove
        // items.
        return new ArrayList<>(Arrays.asList(items));
    }
}
