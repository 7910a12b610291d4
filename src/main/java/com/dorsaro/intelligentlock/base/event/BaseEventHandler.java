package com.dorsaro.intelligentlock.base.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 页面里接收 EventBus 事件的处理者：子类声明 @Subscribe 方法，
 * 页面创建时 {@link #initialize()} 注册到默认总线，销毁时 {@link #clear()} 注销。
 */
public abstract class BaseEventHandler {

    public void initialize() {
        EventBus.getDefault().register(this);
    }

    public void clear() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 向默认总线发出事件
     */
    protected void emitEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
