/*
 * Keeps Unbindables in named groups inside an insertion-ordered map; add without a key uses the
 * default group. unbind(key) removes the group before calling each member, and unbindAll works
 * through a copy of the keys in the order the groups were created.
 */
package com.dorsaro.intelligentlock.base.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * {@link UnbinderManager} 的默认实现：按分组保存，解绑时按加入顺序逐个调用 unbind
 */
public class UnbinderManagerImp implements UnbinderManager {
    /**
     * 不带分组加入的对象所在的分组
     */
    private static final String DEFAULT_KEY = "default";

    /**
     * Groups are ordered by the first add for each key; a key that was removed and is added again
     * goes to the end.
     */
    private final Map<String, List<Unbindable>> mUnbindables = new LinkedHashMap<>();

    @Override
    public void add(Unbindable unbindable) {
        add(DEFAULT_KEY, unbindable);
    }

    @Override
    public void add(String key, Unbindable unbindable) {
        List<Unbindable> group = mUnbindables.get(key);
        if (group == null) {
            group = new ArrayList<>();
            mUnbindables.put(key, group);
        }
        // 同一个对象重复加入只保留一次，避免被解绑两次
        if (!group.contains(unbindable)) {
            group.add(unbindable);
        }
    }

    @Override
    public void unbind(String key) {
        // The group is removed before its members run, so a second unbind of the same key finds
        // nothing and returns.
        List<Unbindable> group = mUnbindables.remove(key);
        if (group == null) {
            return;
        }
        for (Unbindable unbindable : group) {
            unbindable.unbind();
        }
    }

    @Override
    public void unbindAll() {
        // Copying the key set is needed because unbind removes map entries while this loop runs.
        for (String key : new ArrayList<>(mUnbindables.keySet())) {
            unbind(key);
        }
    }
}
