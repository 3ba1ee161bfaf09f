// Stand-in for Alipay's PayTask (SDK not served): there is no Alipay here, so nothing is ever paid; the answer is
// resultStatus "6001" (not paid). Only a test's own call to setPaidForTest makes it answer "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTest ? "9000" : "6001");
        result.put("memo", paidForTest ? "" : "Alipay is not available here");
        result.put("result", "");
        return result;
    }

    /** For tests only; the app never calls it. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }
}
