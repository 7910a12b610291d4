package com.dorsaro.payment;

public final class R {
    public R() {
    }

    public static final class layout {
        public static final int activity_wxpay_call_back = 2131427455;

        public layout() {
        }
    }
}
