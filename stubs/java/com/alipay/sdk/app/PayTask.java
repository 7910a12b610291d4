/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): a billing service that is not
 * reachable here, so every payment answers unpaid ("4000", order payment failed). Only code among
 * the tests may make it answer paid, by setting sPaidForTest.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Test hook: while true, payV2 answers paid ("9000"). Set only by tests. */
    private static volatile boolean sPaidForTest;

    private final Activity mActivity;

    public PayTask(Activity activity) {
        mActivity = activity;
    }

    /**
     * Pays the signed order string; blocks, so it is called off the main thread. The answer has
     * the SDK's keys: resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (sPaidForTest) {
            result.put("resultStatus", "9000");
            result.put("result", "");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "4000");
            result.put("result", "");
            result.put("memo", "支付宝服务不可用");
        }
        return result;
    }
}
