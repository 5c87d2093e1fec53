/*
 * Lets the user recharge points by typing a whole-number amount and paying with WeChat Pay or
 * Alipay, then checks with the server before showing a success screen. A tap on pay asks one
 * presenter to create a recharge order. The order id it returns is kept in mOrderId and sent, with
 * the amount, to a second presenter that fetches signed payment parameters for the chosen method.
 * Those go to IPayLogic, whose listener starts a Handler loop that keeps asking a third presenter
 * for the order's pay status. The progress dialog stays up across these async steps, and each
 * failure branch dismisses it.
 */
package com.lorrilio.medical.mine.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.common.bean.Confirmation;
import com.pelvivel.basemodule.base.common.bean.Order;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.pay.IPayLogic;
import com.pelvivel.basemodule.base.pay.JPay;
import com.pelvivel.basemodule.base.pay.WeiXinPay;
import com.pelvivel.basemodule.base.utils.MessageUtils;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.utils.AnswerJumpManager;
import com.lorrilio.medical.webshop.bean.PrepayOrderInfo;
import com.lorrilio.medical.webshop.bean.WxPrePayInfo;
import com.lorrilio.medical.webshop.presenter.IOrderPresenter;
import com.lorrilio.medical.webshop.presenter.OrderPresenterImpl;

import java.util.List;

/**
 * 积分充值页面
 * */
public class PointsRechargeActivity extends BaseActivity implements ICommonView<PrepayOrderInfo> {
    private final String TAG = "PayActivity";
    @BindView(R.id.img_select_ali_pay)
    ImageView img_select_ali_pay;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.img_select_wx_pay)
    ImageView img_select_wx_pay;
    @BindView(R.id.tx_my_points)
    TextView tx_my_points;
    @BindView(R.id.btn_pay_now)
    TextView btn_pay_now;
    @BindView(R.id.edt_amount)
    EditText edt_amount;
    private PrepayOrderInfo mPrepayOrderInfo;
    private WxPrePayInfo mWxPrePayInfo;
    private float totalAmount;
    private int mGoodsCount=0;
    private IOrderPresenter mIOrderPresenter;
    private IOrderPresenter mWxIOrderPresenter;
    /**
     * Balance shown in tx_my_points; it stays 0 when the launching intent carries none.
     */
    private int myPoint=0;
    /**
     * Starts as WeChat Pay and is changed only by the two selection buttons.
     */
    private boolean isWxPay = true;
    /**
     * Order id from the recharge order call; the pay-info request and every status query use it.
     */
    private String mOrderId;
    private IOrderPresenter getOrderStatusPresenter;
    private IOrderPresenter makeRechargeOrder;
    /**
     * Status queries sent for the current payment; reset on each SDK success and checked against 6
     * by mHandler.
     */
    private int mCheckCount = 0;

    @Override
    protected void preCreate() {
        super.preCreate();
        Intent intent = getIntent();
        if (null != intent) {
            // Missing extras fall back to 0.
            totalAmount = intent.getFloatExtra("INTENT_FLAG_OBJ", 0);
            myPoint = intent.getIntExtra("INTENT_FLAG_ID",0);
        }
    }

    @Override
    protected int setRootView() {
        return R.layout.activity_points_recharge;
    }

    @Override
    protected void init() {
        title_bar.setTitle(getString(R.string.title_points_pay));
        // Each presenter gets this activity as context and its own callback view: this class takes
        // Alipay info, and the other three take WeChat info, order status and the new order id.
        mIOrderPresenter = new OrderPresenterImpl(this, this, 4);
        mWxIOrderPresenter = new OrderPresenterImpl(this, wxPrePayInfoICommonView, 5);
        getOrderStatusPresenter = new OrderPresenterImpl(this, orderDetailView, 6);
        makeRechargeOrder =new OrderPresenterImpl(this,makeOrderView,3);
        // Appending an empty string turns the int into text, because setText(int) would treat it
        // as a string resource id.
        tx_my_points.setText(myPoint + "");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending status checks end with the screen.
        mHandler.removeCallbacksAndMessages(null);
        if (null != WeiXinPay.getInstance(this).getWXApi()){
            WeiXinPay.getInstance(this).getWXApi().unregisterApp();
        }
    }

    @OnClick(R.id.btn_ali_pay)
    public void selectAliPay() {
        // Only the flag and the two icons change; nothing is sent until payNow.
        isWxPay = false;
        img_select_ali_pay.setImageResource(R.drawable.icon_choose_green);
        img_select_wx_pay.setImageResource(R.drawable.ring_gray);
    }

    @OnClick(R.id.btn_wx_pay)
    public void selectWxPay() {
        isWxPay = true;
        img_select_ali_pay.setImageResource(R.drawable.ring_gray);
        img_select_wx_pay.setImageResource(R.drawable.icon_choose_green);
    }

    @OnClick(R.id.btn_pay_now)
    public void payNow() {
        // The dialog opens before validation, so the empty-amount branch has to dismiss it itself.
        showProgressDialog();
        int payWay;
        // WeChat is sent to the order call as 20 and Alipay as 30.
        if (isWxPay) {
            payWay = 20;
        } else {
            payWay = 30;
        }
        // Only emptiness is checked before the text is parsed as an int, so "50" creates an order
        // for 50.
        if(TextUtils.isEmpty(edt_amount.getText())){
            disMissProgressDialog();
            MessageUtils.showCenterToast(this, "请输入充值金额");
        }else{
            makeRechargeOrder.pointsRechargeOrder(Integer.valueOf(edt_amount.getText().toString()),payWay);
        }
    }


    /**
     * 支付宝支付
     */
    private void aliPay(PrepayOrderInfo prepayOrderInfo) {
        // Hands the server-built order string to the Alipay SDK; the result comes back to
        // payListener.
        IPayLogic.getInstance(this).startAliPay(prepayOrderInfo.getOrderInfo(), payListener);
    }

    /**
     * 微信支付
     */
    private void wxPay(WxPrePayInfo wxPrePayInfo) {
        Log.d(TAG, "######### api.sendReq(req)############");
        // The six signed fields from the server reply go to the WeChat SDK unchanged; the result
        // also comes back to payListener.
        IPayLogic.getInstance(this).startWXPay(wxPrePayInfo.getAppId(), wxPrePayInfo.getMchId(), wxPrePayInfo.getPrepayId(), wxPrePayInfo.getNonceStr(), wxPrePayInfo.getTimeStamp(), wxPrePayInfo.getSign(), payListener);
    }


    @Override
    public void onFailure(String msg) {
        Log.d(TAG, "#########获取支付宝支付信息 onFailure#######" + msg);
        disMissProgressDialog();
        MessageUtils.showCenterToast(this, msg);
    }

    @Override
    public void success(List<PrepayOrderInfo> list) {

    }

    @Override
    public void success(PrepayOrderInfo object) {
        Log.d(TAG, "#########获取支付宝支付信息 成功#######");
        mPrepayOrderInfo = object;
        aliPay(mPrepayOrderInfo);
    }

    /**
     * Shared by both payment paths, so a result from either SDK is handled the same way.
     */
    private JPay.JPayListener payListener = new JPay.JPayListener() {

        // SDK success only means the client finished. The first status check runs 500 ms later,
        // and the dialog stays up until the server confirms. Each payment gets its own checks.
        @Override
        public void onPaySuccess() {
            Log.d(TAG, "#########第三方 支付成功 onPaySuccess success########");
            btn_pay_now.setEnabled(true);
            mCheckCount = 0;
            mHandler.sendEmptyMessageDelayed(0,500);

        }

        @Override
        public void onPayError(int error_code, String message) {
            // Shows the SDK message and then a generic failure toast; no status query runs.
            Log.d(TAG, "#########onPayError message########" + message);
            MessageUtils.showCenterToast(PointsRechargeActivity.this, message);
            btn_pay_now.setEnabled(true);
            disMissProgressDialog();
            MessageUtils.showCenterToast(PointsRechargeActivity.this, "支付失败");
        }

        @Override
        public void onPayCancel() {
            // On cancel, only the dialog is closed; the created order is never queried.
            Log.d(TAG, "#########onPayCancel ########");
            btn_pay_now.setEnabled(true);
            disMissProgressDialog();
        }
    };

    /**
     * Receives WeChat payment parameters for mOrderId and passes them straight to wxPay.
     */
    private ICommonView<WxPrePayInfo> wxPrePayInfoICommonView = new ICommonView<WxPrePayInfo>() {
        @Override
        public void onFailure(String msg) {
            disMissProgressDialog();
            MessageUtils.showCenterToast(PointsRechargeActivity.this, "获取微信支付信息失败：" + msg);
        }

        @Override
        public void success(List<WxPrePayInfo> list) {

        }

        @Override
        public void success(WxPrePayInfo object) {
            Log.d(TAG, "#########wxPrePayInfoICommonView success########");
            mWxPrePayInfo = object;
            wxPay(mWxPrePayInfo);
        }
    };

    /**
     * 查询订单支付状态
     */
    private ICommonView<Order> orderDetailView = new ICommonView<Order>() {
        @Override
        public void onFailure(String msg) {
            //查询失败, 支付结果不明
            disMissProgressDialog();
            MessageUtils.showCenterToast(PointsRechargeActivity.this, "支付异常，请致电客服咨询");
        }

        @Override
        public void success(List<Order> list) {

        }
        /**200 支付成功*/
        @Override
        public void success(Order order) {
            Log.d(TAG, "#########查询订单 支付状态 success########" + order.getPayStatus());
            // A status other than "200" schedules another query 5000 ms later, and mHandler
            // decides whether it is sent.
            if ("200".equals(order.getPayStatus())) {
                // The broadcast runs before the confirmation screen opens and this activity
                // finishes.
                sendBroadcast(new Intent("BROADCAST_ORDER_STATUS_CHANGE"));
                disMissProgressDialog();
                Confirmation confirmBean = new Confirmation();
                confirmBean.setConfirmationType(1);
                confirmBean.setTitle("充值成功");
                confirmBean.setContent("充值成功！");
                AnswerJumpManager.jumpToConfirmation(0, PointsRechargeActivity.this, confirmBean, 1011);
                finish();
            } else {
                mHandler.sendEmptyMessageDelayed(0,5000);
            }

        }
    };


    // 充值订单
    private ICommonView<String> makeOrderView = new ICommonView<String>() {
        @Override
        public void onFailure(String msg) {
            disMissProgressDialog();
            MessageUtils.showCenterToast(PointsRechargeActivity.this, "下单失败：" + msg);
        }

        @Override
        public void success(List<String> list) {

        }

        @Override
        public void success(String orderId) {
            mOrderId = orderId;
            Log.d(TAG, "#########下单成功 orderId########" + orderId);
            // The method and amount are read again here, so they are whatever is selected and
            // typed when the order id arrives, not at the tap.
            if (isWxPay) {
                mWxIOrderPresenter.getWxPayOrderInfo(mOrderId,edt_amount.getText().toString());
            } else {
                mIOrderPresenter.getALiPayOrderInfo(mOrderId,edt_amount.getText().toString());
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each message triggers one step whatever its contents. While mCheckCount is 0 to 5 a query
     * goes out, and the seventh message gives up. The first query comes 500 ms after SDK success,
     * then one 5000 ms after each unpaid reply, so the give-up comes about 30.5 s plus response
     * times after success.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(mCheckCount<6){
                getOrderStatusPresenter.getOrderByOrderId(mOrderId);
                mCheckCount++;
            }else{
                MessageUtils.showCenterToast(PointsRechargeActivity.this, "支付异常，请致电客服咨询");
                disMissProgressDialog();
            }
        }
    };
}
