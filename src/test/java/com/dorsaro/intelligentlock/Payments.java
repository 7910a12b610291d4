package com.dorsaro.intelligentlock;

import com.alipay.sdk.app.PayTask;

import java.lang.reflect.Field;

/**
 * The one way to make the Alipay stand-in answer paid: test code alone sets its flag.
 */
public final class Payments {

    private Payments() {
    }

    public static void setPaid(boolean paid) {
        try {
            Field field = PayTask.class.getDeclaredField("sPaidForTest");
            field.setAccessible(true);
            field.set(null, paid);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
