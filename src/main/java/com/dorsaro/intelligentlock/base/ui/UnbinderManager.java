package com.dorsaro.intelligentlock.base.ui;

/**
 * 统一管理页面里的 {@link Unbindable}，由页面在销毁时统一解绑
 */
public interface UnbinderManager {

    void add(Unbindable unbindable);

    /**
     * @param key 分组，如 "view" 表示随页面视图一起解绑
     */
    void add(String key, Unbindable unbindable);

    /**
     * 解绑并移除某一分组
     */
    void unbind(String key);

    /**
     * 解绑并移除全部
     */
    void unbindAll();
}
