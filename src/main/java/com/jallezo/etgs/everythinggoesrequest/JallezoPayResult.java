package com.jallezo.etgs.everythinggoesrequest;

import java.util.Map;

/**
 * Reads the result map that PayTask.payV2 returns.
 */
public class JallezoPayResult {
    private String resultStatus;

    public JallezoPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
