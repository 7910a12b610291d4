/*
 * Single-method contract for releasing what a bound object holds.
 */
package com.dorsaro.intelligentlock.base.ui;

/**
 * 可解除绑定的对象，解绑后释放它持有的视图与监听
 */
public interface Unbindable {

    void unbind();
}
