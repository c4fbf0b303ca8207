/*
 * Stand-in for Alipay's PayTask (com.alipay.sdk, the Alipay billing SDK). The SDK is not in the
 * dependencies (billing), so this plain class takes its place for the members the app calls.
 * It pays nothing: payV2 answers resultStatus "6001" (cancelled by the user) unless a test's own
 * call sets another answer through setAnswer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class PayTask {

    private static Function<String, String> answer;

    /** Tests only: given the order string, returns the resultStatus; null restores "6001". */
    public static void setAnswer(Function<String, String> answer) {
        PayTask.answer = answer;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Function<String, String> current = answer;
        String status = current == null ? "6001" : current.apply(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "用户取消" : "");
        return result;
    }
}
