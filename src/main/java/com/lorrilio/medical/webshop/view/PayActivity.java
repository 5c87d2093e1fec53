/*
 * Runs the checkout screen for one order. init fetches Alipay and WeChat prepay data for the order
 * id and amount from the Intent through two presenters, whose callbacks store the results. payNow
 * hands the stored data of the chosen method to the payment SDK. After the SDK reports success,
 * mHandler polls the order status through a third presenter: first after 500 ms, then every 5 s
 * while unpaid, up to six queries. A paid status broadcasts the change, opens a confirmation page
 * and closes the screen, and onDestroy drops pending polls and unregisters the WeChat API.
 */
package com.lorrilio.medical.webshop.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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

import java.math.BigDecimal;
import java.util.List;

/**
 * @描述 ：支付页面（收银台）
 */
public class PayActivity extends BaseActivity implements ICommonView<PrepayOrderInfo> {

    private final String TAG = "PayActivity";

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.tx_total_price)
    TextView tx_total_price;
    @BindView(R.id.tx_goods_count)
    TextView tx_goods_count;

    @BindView(R.id.img_select_ali_pay)
    ImageView img_select_ali_pay;
    @BindView(R.id.img_select_wx_pay)
    ImageView img_select_wx_pay;

    @BindView(R.id.btn_pay_now)
    TextView btn_pay_now;

    private String mOrderId;
    /**
     * Read as a float from the Intent, 0 when absent; it is sent to both prepay requests as its
     * String.valueOf text.
     */
    private float totalAmount;
    private int mGoodsCount = 0;

    /**
     * 是否使用微信支付
     */
    private boolean isWxPay = true;
    /**
     * Status queries made since the last SDK success; reset there so each payment gets its own
     * six-query budget.
     */
    private int mCheckCount = 0;
    private IOrderPresenter mWxIOrderPresenter;
    private IOrderPresenter getOrderStatusPresenter;

    /**
     * Each message either sends one status query or, once six have been made, reports the failure.
     * Example: counts 0 to 5 send queries, so a seventh message arriving while still unpaid shows
     * the error and hides the progress dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //轮询服务端的订单支付状态，最多查询6次
            if (mCheckCount < 6) {
                getOrderStatusPresenter.getOrderByOrderId(mOrderId);
                mCheckCount++;
            } else {
                //支付异常
                MessageUtils.showCenterToast(PayActivity.this, "支付异常，请致电客服咨询");
                disMissProgressDialog();
            }
        }
    };

    @Override
    protected void preCreate() {
        super.preCreate();
        Intent data = getIntent();
        if (data != null) {
            mOrderId = data.getStringExtra("INTENT_FLAG_STR");
            totalAmount = data.getFloatExtra("INTENT_FLAG_OBJ", 0.0f);
            mGoodsCount = data.getIntExtra("INTENT_FLAG_ID", 0);
        }
    }

    @Override
    protected int setRootView() {
        return R.layout.activity_pay;
    }

    private JPay.JPayListener payListener = new JPay.JPayListener() {
        @Override
        public void onPaySuccess() {
            Log.d(TAG, "#########onPaySuccess success########");
            // The button is re-enabled here while the progress dialog stays up during polling.
            btn_pay_now.setEnabled(true);
            //每次支付重新开始轮询计数
            mCheckCount = 0;
            // Short first delay; later polls are rescheduled every 5 s by orderDetailView.
            mHandler.sendEmptyMessageDelayed(0, 500);
        }

        @Override
        public void onPayError(int error_code, String message) {
            Log.d(TAG, "#########onPayError message########" + message);
            MessageUtils.showCenterToast(PayActivity.this, message);
            btn_pay_now.setEnabled(true);
            disMissProgressDialog();
            MessageUtils.showCenterToast(PayActivity.this,"支付失败");
        }

        @Override
        public void onPayCancel() {
            Log.d(TAG, "#########onPayCancel ########");
            btn_pay_now.setEnabled(true);
            disMissProgressDialog();
        }
    };

    @Override
    protected void init() {
        title_bar.setTitle("收银台");
        // Each presenter reports to its own view: this activity gets Alipay info,
        // wxPrePayInfoICommonView gets WeChat info, and orderDetailView gets the polling results.
        mIOrderPresenter = new OrderPresenterImpl(this, this, 4);
        mWxIOrderPresenter = new OrderPresenterImpl(this, wxPrePayInfoICommonView, 5);
        getOrderStatusPresenter = new OrderPresenterImpl(this, orderDetailView, 6);

        // Rounded half-up to two places and shown as a float, so trailing zeros drop: 19.999f
        // gives "¥20.0" and 12.5f gives "¥12.5".
        tx_total_price.setText("¥" + new BigDecimal(totalAmount).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
        tx_goods_count.setText(String.valueOf(mGoodsCount));

        // With no order id neither prepay request is sent, so payNow later falls through to the
        // missing-info toast.
        if (!TextUtils.isEmpty(mOrderId)) {
            //请求支付宝的订单信息
            mIOrderPresenter.getALiPayOrderInfo(mOrderId, String.valueOf(totalAmount));
            //请求微信支付的订单数据
            mWxIOrderPresenter.getWxPayOrderInfo(mOrderId, String.valueOf(totalAmount));
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //离开页面后不再轮询
        mHandler.removeCallbacksAndMessages(null);
        // Unregisters the WeChat API only when the singleton holds one.
        if (WeiXinPay.getInstance(this).getWXApi() != null) {
            WeiXinPay.getInstance(this).getWXApi().unregisterApp();
        }
    }

    @OnClick(R.id.rel_ali_pay)
    public void selectAliPay() {
        // Only changes which prepay data payNow uses; the check icons mirror the choice.
        isWxPay = false;
        img_select_ali_pay.setImageResource(R.drawable.icon_choose_green);
        img_select_wx_pay.setImageResource(R.drawable.ring_gray);
    }

    @OnClick(R.id.rel_wx_pay)
    public void selectWxPay() {
        isWxPay = true;
        img_select_ali_pay.setImageResource(R.drawable.ring_gray);
        img_select_wx_pay.setImageResource(R.drawable.icon_choose_green);
    }

    @OnClick(R.id.btn_pay_now)
    public void payNow() {
        // Disabled against repeat taps; the listener callbacks or the fallback branch below
        // re-enable it.
        btn_pay_now.setEnabled(false);
        showProgressDialog();
        // Each method needs its own prepay data; a result still in flight, or lost to a failure,
        // lands in the else branch.
        if (isWxPay && mWxPrePayInfo != null) {
            wxPay(mWxPrePayInfo);

        } else if (!isWxPay && mPrepayOrderInfo != null) {
            aliPay(mPrepayOrderInfo);

        } else {
            //所选方式的支付信息还没取到(或没取成)
            btn_pay_now.setEnabled(true);
            disMissProgressDialog();
            MessageUtils.showCenterToast(this, "未获取到支付信息，请稍后再试");
        }
    }

    private void aliPay(PrepayOrderInfo prepayOrderInfo) {
        // The result of this call, and of wxPay, arrives through payListener.
        IPayLogic.getInstance(this).startAliPay(prepayOrderInfo.getOrderInfo(), payListener);
    }

    private void wxPay(WxPrePayInfo wxPrePayInfo) {
        Log.d(TAG, "######### api.sendReq(req)############");
        IPayLogic.getInstance(this).startWXPay(wxPrePayInfo.getAppId(),
                wxPrePayInfo.getMchId(), wxPrePayInfo.getPrepayId(), wxPrePayInfo.getNonceStr(),
                wxPrePayInfo.getTimeStamp(), wxPrePayInfo.getSign(), payListener);
    }

    /*******************************************************************
     *                      pay logic
     *******************************************************************/

    private IOrderPresenter mIOrderPresenter;
    /**
     * Both stay null until their presenter callback succeeds; the failure callbacks leave them
     * null.
     */
    private PrepayOrderInfo mPrepayOrderInfo;
    private WxPrePayInfo mWxPrePayInfo;

    @Override
    public void success(PrepayOrderInfo object) {
        //ali pay
        mPrepayOrderInfo = object;
    }

    private ICommonView<WxPrePayInfo> wxPrePayInfoICommonView = new ICommonView<WxPrePayInfo>() {
        @Override
        public void success(WxPrePayInfo object) {
            Log.d(TAG, "#########wxPrePayInfoICommonView success########");
            mWxPrePayInfo = object;
        }

        @Override
        public void success(List<WxPrePayInfo> list) {

        }

        @Override
        public void onFailure(String msg) {

        }
    };

    private ICommonView<Order> orderDetailView = new ICommonView<Order>() {
        @Override
        public void success(Order order) {

            // Comparing from the constant side means a null pay status counts as unpaid rather
            // than throwing.
            if ("200".equals(order.getPayStatus())) {
                //已经支付成功了
                //广播通知订单状态变化
                sendBroadcast(new Intent("BROADCAST_ORDER_STATUS_CHANGE"));
                disMissProgressDialog();
                Confirmation confirmation = new Confirmation();
                confirmation.setConfirmationType(1);
                confirmation.setTitle("付款成功");
                confirmation.setContent("支付成功！");
                AnswerJumpManager.jumpToConfirmation(0, PayActivity.this, confirmation, 0);
                // Closing the screen also ends polling, since no further message is scheduled on
                // this path.
                finish();
            } else {
                //没有支付成功
                //继续轮询获取支付状态
                mHandler.sendEmptyMessageDelayed(0, 5000);
            }
            Log.d(TAG, "#########wxPrePayInfoICommonView success########");
        }

        @Override
        public void success(List<Order> list) {
        }

        // A failed query stops polling at once because no new message is scheduled.
        @Override
        public void onFailure(String msg) {
            //查询失败, 支付结果不明
            disMissProgressDialog();
            MessageUtils.showCenterToast(PayActivity.this, "支付异常，请致电客服咨询");
        }
    };

    @Override
    public void success(List<PrepayOrderInfo> list) {

    }

    /**
     * Alipay info failures are ignored; mPrepayOrderInfo stays null, and paying with Alipay then
     * shows the missing-info toast.
     */
    @Override
    public void onFailure(String msg) {

    }
}
