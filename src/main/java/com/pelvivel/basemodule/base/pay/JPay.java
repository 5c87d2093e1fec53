package com.pelvivel.basemodule.base.pay;

/****
 * @description: 支付结果回调和错误码, 支付宝(IPayLogic)和微信(WeiXinPay)共用, 回调都在主线程
 * **/
public class JPay {

    //////////////////----微信支付发起失败的错误码(支付宝失败时为其resultStatus, 微信返回失败时为其errCode)---////////////////////
    public static final int WX_PAY_ERROR_CODE_NOT_INSTALLED = 1;//未安装微信
    public static final int WX_PAY_ERROR_CODE_NOT_SUPPORT = 2;//微信版本过低, 不支持支付
    public static final int WX_PAY_ERROR_CODE_SEND_FAILED = 3;//支付请求发送失败(参数错误)

    /****
     * 支付结果回调
     * **/
    public interface JPayListener {
        //支付成功(只表示客户端完成, 以服务器订单状态为准)
        void onPaySuccess();

        //支付失败
        void onPayError(int error_code, String message);

        //用户取消
        void onPayCancel();
    }
}
