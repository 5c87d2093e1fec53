/*
 * Starts a payment from a screen. For Alipay it runs the SDK's payV2 on a ThreadTask background
 * thread, then posts the returned map to the main thread, where resultStatus is mapped onto one
 * JPay.JPayListener callback. For WeChat it passes the prepay fields straight to the WeiXinPay
 * singleton, which reports the result later. Each instance wraps only the context it was created
 * with.
 */
package com.pelvivel.basemodule.base.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.pelvivel.basemodule.base.utils.ThreadTask;

import java.util.Map;

/****
 * @description: 支付入口: 支付宝支付在后台线程调起PayTask, 结果回到主线程; 微信支付交给WeiXinPay
 * **/
public class IPayLogic {
    private static final String TAG = "IPayLogic";

    private static final String ALI_PAY_STATUS_SUCCESS = "9000";//支付成功
    private static final String ALI_PAY_STATUS_CANCEL = "6001";//用户中途取消

    private final Context mContext;//发起支付的界面
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private IPayLogic(Context context) {
        mContext = context;
    }

    /****
     * 每次按发起支付的界面创建, 不长期持有界面
     * **/
    public static IPayLogic getInstance(Context context) {
        return new IPayLogic(context);
    }

    /****
     * 支付宝支付, orderInfo为服务器签好名的订单信息
     * **/
    public void startAliPay(final String orderInfo, final JPay.JPayListener listener) {
        // The context must be an Activity, or this cast throws ClassCastException on the calling
        // thread before any background work starts.
        final Activity activity = (Activity) mContext;//支付宝收银台需要界面
        ThreadTask.getInstance().executorNetThread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                // payV2 blocks until the cashier finishes, which is why it runs on a background
                // thread rather than the caller's thread.
                final Map<String, String> result = payTask.payV2(orderInfo, true);
                Log.d(TAG, "alipay result: " + result);
                // Posting through the main-looper handler keeps the listener callback on the main
                // thread, as JPay requires.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onAliPayResult(result, listener);
                    }
                });
            }
        }, Thread.NORM_PRIORITY);
    }

    /****
     * 支付宝结果: resultStatus 9000成功, 6001取消, 其他为失败(错误码即resultStatus, 提示取memo)
     * **/
    private void onAliPayResult(Map<String, String> result, JPay.JPayListener listener) {
        if (listener == null) {
            return;
        }
        String status = result.get("resultStatus");
        if (ALI_PAY_STATUS_SUCCESS.equals(status)) {
            listener.onPaySuccess();
        } else if (ALI_PAY_STATUS_CANCEL.equals(status)) {
            listener.onPayCancel();
        } else {
            int code;
            // A missing or non-numeric status makes parseInt throw NumberFormatException, so the
            // error code falls back to -1.
            try {
                code = Integer.parseInt(status);
            } catch (NumberFormatException e) {
                code = -1;
            }
            String memo = result.get("memo");
            listener.onPayError(code, TextUtils.isEmpty(memo) ? "支付宝支付失败" : memo);
        }
    }

    /****
     * 微信支付, 参数为服务器统一下单返回的预支付信息
     * **/
    public void startWXPay(String appId, String mchId, String prepayId, String nonceStr,
                           String timeStamp, String sign, JPay.JPayListener listener) {
        WeiXinPay.getInstance(mContext).startWXPay(appId, mchId, prepayId, nonceStr, timeStamp, sign, listener);
    }
}
