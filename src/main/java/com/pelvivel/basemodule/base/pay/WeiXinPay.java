/*
 * Drives a WeChat payment as a process-wide singleton. startWXPay stores the listener, creates and
 * registers the IWXAPI, checks that WeChat is installed and new enough, and sends a PayReq. The
 * result arrives later, when the WeChat callback screen forwards its BaseResp to onResp. Both
 * paths end in notifyResult, which gives the stored listener one callback on the main thread and
 * clears it, so only one payment is tracked at a time.
 */
package com.pelvivel.basemodule.base.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/****
 * @description: 微信支付: 向微信发送PayReq, 微信回调界面(WXPayEntryActivity)收到结果后调用onResp, 结果在主线程通知监听
 * **/
public class WeiXinPay {
    private static final String TAG = "WeiXinPay";
    private static WeiXinPay instance;

    private final Context mContext;//application context
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IWXAPI mWXApi;//发起支付后才有
    private JPay.JPayListener mListener;//当前支付的监听, 结果通知后清空

    private WeiXinPay(Context context) {
        // Keeping the application context lets the singleton outlive the screen that first created
        // it.
        mContext = context.getApplicationContext();
    }

    public static WeiXinPay getInstance(Context context) {
        if (instance == null)
            syncInit(context);
        return instance;
    }

    private static synchronized void syncInit(Context context) {
        if (instance == null) {
            instance = new WeiXinPay(context);
        }
    }

    /****
     * 微信接口, 未发起过支付时为null
     * **/
    public IWXAPI getWXApi() {
        return mWXApi;
    }

    /****
     * 调起微信支付, partnerId为商户号
     * **/
    public void startWXPay(String appId, String partnerId, String prepayId, String nonceStr,
                           String timeStamp, String sign, JPay.JPayListener listener) {
        // Storing the listener replaces any earlier one, so a payment that is still waiting for
        // its result is no longer reported.
        mListener = listener;
        // The API object is rebuilt on each call with the given appId, and getWXApi returns the
        // most recent one.
        mWXApi = WXAPIFactory.createWXAPI(mContext, appId);
        mWXApi.registerApp(appId);
        if (!mWXApi.isWXAppInstalled()) {
            notifyResult(JPay.WX_PAY_ERROR_CODE_NOT_INSTALLED, "未安装微信");
            return;
        }
        if (mWXApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            notifyResult(JPay.WX_PAY_ERROR_CODE_NOT_SUPPORT, "微信版本过低, 不支持支付");
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        // Failures here use JPay codes 1 to 3, and notifyResult reports them through onPayError
        // because they are neither ERR_OK nor ERR_USER_CANCEL.
        if (!mWXApi.sendReq(req)) {
            notifyResult(JPay.WX_PAY_ERROR_CODE_SEND_FAILED, "微信支付请求发送失败");
        }
        //发送成功后等微信回调onResp
    }

    /****
     * 微信支付结果, 由微信回调界面WXPayEntryActivity的onResp(BaseResp)转交: 0成功, -2取消, 其他失败
     * **/
    public void onResp(BaseResp resp) {
        // Responses of other command types are ignored and leave the pending listener in place.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        Log.d(TAG, "wx pay resp errCode: " + resp.errCode + " errStr: " + resp.errStr);
        if (resp.errCode == BaseResp.ErrCode.ERR_OK || resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            notifyResult(resp.errCode, null);
        } else {
            notifyResult(resp.errCode, TextUtils.isEmpty(resp.errStr) ? "微信支付失败" : resp.errStr);
        }
    }

    /****
     * 在主线程通知当前监听: ERR_OK成功, ERR_USER_CANCEL取消, 其他为失败
     * **/
    private void notifyResult(final int code, final String message) {
        // The listener is taken and cleared before posting, so a repeated result for the same
        // payment finds null and is dropped.
        final JPay.JPayListener listener = mListener;
        mListener = null;
        if (listener == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (code == BaseResp.ErrCode.ERR_OK) {
                    listener.onPaySuccess();
                } else if (code == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    listener.onPayCancel();
                } else {
                    listener.onPayError(code, message);
                }
            }
        });
    }
}
