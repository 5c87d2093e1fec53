/*
 * Receives the WeChat SDK's callback intent, forwards a payment response to WeiXinPay and then
 * closes at once. handleIntent calls back into onReq or onResp on this activity before finish
 * runs. If WeiXinPay has no API object, the intent is ignored and the activity still finishes.
 */
package com.lorrilio.medical.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.pelvivel.basemodule.base.pay.WeiXinPay;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/****
 * @description: 微信支付回调界面: 微信支付结束后启动本界面(包名.wxapi.WXPayEntryActivity),
 * 结果交给WeiXinPay通知支付监听, 然后关闭
 * **/
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WeiXinPay.getInstance(this).getWXApi();
        if (api != null) {
            api.handleIntent(getIntent(), this);
        }
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WeiXinPay.getInstance(this).onResp(resp);
    }
}
