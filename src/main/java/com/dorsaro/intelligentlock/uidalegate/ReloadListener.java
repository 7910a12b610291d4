/*
 * Single-method callback fired when reloading is requested from the error state.
 */
package com.dorsaro.intelligentlock.uidalegate;

/**
 * 出错状态下点击“重新加载”的回调
 */
public interface ReloadListener {

    void reload();
}
