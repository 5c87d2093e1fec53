/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), the billing service that can't run
 * here: the Alipay SDK is not served and its payment service can't be reached from this host, so
 * every payment comes back unpaid -- resultStatus "4000" (订单支付失败) with a memo saying why.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Pays the signed order; the answer is the result map: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝支付服务不可用, 订单未支付");
        return result;
    }
}
