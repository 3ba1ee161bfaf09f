/*
 * Keeps only resultStatus from the raw payment result map; a missing key leaves it null.
 */
package com.dalvirex.emergencyrescue.bean;

import java.util.Map;

/**
 * 支付宝支付的结果，resultStatus 为 "9000" 时支付成功
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
