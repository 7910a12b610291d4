/*
 * EventBus event base holding one success flag, set in the constructor; subclasses can change it
 * through the protected field.
 */
package com.dorsaro.intelligentlock.base.event;

/**
 * EventBus 事件的基类，带一个操作是否成功的标记
 */
public class BaseEvent {

    protected boolean isSuccess;

    public BaseEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
