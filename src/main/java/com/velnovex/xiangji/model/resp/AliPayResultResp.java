/*
 * Reads the resultStatus entry from a raw payment result map.
 */
package com.velnovex.xiangji.model.resp;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 的返回结果
 */
public class AliPayResultResp {
    private String resultStatus;

    /**
     * A null map, or a missing key, leaves the status null.
     */
    public AliPayResultResp(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        // Returns an empty string instead of null, so callers can compare it without a null check.
        return resultStatus == null ? "" : resultStatus;
    }
}
