// Stand-in for the Alipay SDK's PayTask (the billing SDK is not served): always unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * The activity is ignored here; the SDK opens its payment page from it.
     */
    public PayTask(Activity activity) {
    }

    /** Answers "4000" (never "9000"): there is no payment service here. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "此处没有支付服务 (no payment service here)");
        result.put("result", "");
        return result;
    }
}
