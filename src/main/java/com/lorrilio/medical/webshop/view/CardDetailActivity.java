/*
 * Shows a service package's detail page in a WebView, with either an appointment bar or a buy bar
 * at the bottom, picked by the entrance type passed in the Intent. preCreate reads that type and
 * the Goods object. init then shows one of the bars and loads the page for that goods id. The page
 * talks back through the JsInteration object registered as "android", which sets the agreement
 * flag and opens sub-pages. Making an appointment first looks up the user's card for this goods
 * and, if none comes back, offers to open the card-binding screen.
 */
package com.lorrilio.medical.webshop.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Card;
import com.pelvivel.basemodule.base.common.bean.Goods;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.interf.ViewOnClickListener;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.presenter.ApmPresenterImpl;
import com.lorrilio.medical.appointment.presenter.IApmPresenter;
import com.lorrilio.medical.common.view.GdDialog;
import com.lorrilio.medical.http.Api;
import com.lorrilio.medical.mine.view.CardBindingActivity;
import com.lorrilio.medical.utils.AppointmentJumpManager;
import com.lorrilio.medical.utils.MallJumpManager;
import com.lorrilio.medical.webshop.view.item.BuyBottomBar;

import java.util.List;

/**
 * 服务套餐详情页面
 */
public class CardDetailActivity extends BaseActivity {
    /**
     * These fields are filled in by the generated CardDetailActivity_ViewBinding, so they are
     * package-visible rather than private.
     */
    @BindView(R.id.car_detail_webview)
    WebView mWebView;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.buy_bottom_bar)
    BuyBottomBar buy_bottom_bar;
    @BindView(R.id.appointment_bottom_bar)
    RelativeLayout appointment_bottom_bar;

    private int mSourceType = BaseConstants.ENTRANCE_TYPE_APPOINTMENT;//1：显示预约栏，其他：显示购买栏

    private boolean isAgreeProtocal = false;//是否同意了协议
    /**
     * Holds the Goods passed in by the caller. It stays null if the extra is absent, and in that
     * case init sets no title, no current goods and no page.
     */
    private Goods mGoods;

    @Override
    protected void preCreate() {
        super.preCreate();
        Intent intent = getIntent();
        if (intent != null) {
            // The default is the appointment entrance, so a caller that sets no type gets the
            // appointment bar.
            mSourceType = getIntent().getIntExtra("INTENT_FLAG_TYPE", BaseConstants.ENTRANCE_TYPE_APPOINTMENT);
            mGoods = (Goods) intent.getSerializableExtra("INTENT_FLAG_OBJ");
        }
    }

    @Override
    protected int setRootView() {
        return R.layout.activity_card_detail;
    }


    @Override
    protected void init() {
        if (mSourceType == BaseConstants.ENTRANCE_TYPE_APPOINTMENT) {
            appointment_bottom_bar.setVisibility(View.VISIBLE);
            buy_bottom_bar.setVisibility(View.GONE);
        } else {
            appointment_bottom_bar.setVisibility(View.GONE);
            buy_bottom_bar.setVisibility(View.VISIBLE);
        }

        initWebView();

        if (mGoods != null) {
            title_bar.setTitle(mGoods.getName());
            // Builds the URL by appending the numeric goods id to the fixed base; for example, id
            // 42 gives the base followed by "42".
            String url = Api.USER_APP_CARD_DETAIL_URL + mGoods.getGoodId();
            buy_bottom_bar.setCurrentGoods(mGoods);
            mWebView.loadUrl(url);
        }

        // The buy bar always starts with the agreement unaccepted. Only the page's
        // updatePurchaseAgreementReadSatus call can change it.
        buy_bottom_bar.setAgreeProtocal(false);
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.btn_card_buy_now)
    public void cardBuyNow() {
        // Passes the webshop entrance type whatever mSourceType is.
        MallJumpManager.jumpToGoodsCardDetail(0, CardDetailActivity.this, mGoods, BaseConstants.ENTRANCE_TYPE_WEBSHOP);
    }

    //先判断卡号，且卡必须已绑定
    @OnClick(R.id.btn_make_appointment)
    public void cardMakeAppointment() {
        // This progress dialog is dismissed in both success and onFailure of the card lookup.
        showProgressDialog();
        IApmPresenter mIApmPresenter = new ApmPresenterImpl(this, new ICommonView<Card>() {
            @Override
            public void success(Card card) {
                disMissProgressDialog();
                // A null card is treated as no card. The user is asked to bind one, and confirming
                // starts CardBindingActivity with request code 10.
                if (card != null) {
                    AppointmentJumpManager.jumpToMakeAppointment(0, CardDetailActivity.this, mGoods, card);
                } else {
                    final GdDialog gdDialog = new GdDialog(CardDetailActivity.this);
                    gdDialog.setMessage(CardDetailActivity.this.getString(R.string.str_bind_card_tips));
                    gdDialog.setNegativeButton(CardDetailActivity.this.getString(R.string.str_cancel), new ViewOnClickListener() {
                        @Override
                        public void avertRepeatOnClick(View v) {
                            gdDialog.dismiss();
                        }
                    });
                    gdDialog.setPositive(CardDetailActivity.this.getString(R.string.str_confirm), new ViewOnClickListener() {
                        @Override
                        public void avertRepeatOnClick(View v) {
                            gdDialog.dismiss();
                            Intent intent = new Intent(CardDetailActivity.this, CardBindingActivity.class);
                            CardDetailActivity.this.startActivityForResult(intent, 10);
                        }
                    });
                    gdDialog.show();
                }
            }

            @Override
            public void success(List<Card> list) {

            }

            @Override
            public void onFailure(String msg) {
                disMissProgressDialog();
            }
        }, ApmPresenterImpl.CALLBACK_TYPE_CARD);
        // Reads mGoods, so it must have been set from the Intent.
        mIApmPresenter.getCardNumber(String.valueOf(mGoods.getGoodId()), null);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        //js可用性设置为ture
        mWebView.getSettings().setJavaScriptEnabled(true);
        //支持缩放
        mWebView.getSettings().setSupportZoom(true);
        // Decides where links open and ties the progress dialog to page loading: onPageStarted
        // shows it and onPageFinished hides it.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(webView, request);//转给下面按网址的方法
            }

            //只在本页打开服务器自己的页面(它们才能用JS交互接口)，别的网址交给系统打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Only hosts are compared. A link on the server's host loads here whatever its
                // path. A link with a different host, or with no host at all (getHost returns
                // null, so equals is false), is handed to another app.
                if (Uri.parse(Api.SERVER_URL).getHost().equals(Uri.parse(url).getHost())) {
                    return false;
                }
                // Returns true even when no app can open the link, which keeps the WebView from
                // loading it; the failure is only printed.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }


            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                disMissProgressDialog();
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                showProgressDialog();
            }
        });
        //JS交互
        mWebView.addJavascriptInterface(new JsInteration(), "android");

    }

    @Override
    public void onDestroy() {
        //释放WebView资源
        try {
            // The WebView is torn down after super.onDestroy(), and the field is then nulled. Any
            // exception in this sequence is printed and does not propagate out of onDestroy.
            super.onDestroy();
            if (mWebView != null) {
                mWebView.destroyDrawingCache();
                mWebView.clearCache(true);
                mWebView.removeAllViews();
                mWebView.clearHistory();
                mWebView.destroy();
                mWebView = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    class ButtonClick {
        @JavascriptInterface
        public String toString() {
            return "button";
        }

        @JavascriptInterface
        public void click0() {
            show("title", "");
        }

        @JavascriptInterface
        public void click0(String title, String message) {
            show(title, message);
        }

        private void show(String title, String message) {
            new AlertDialog.Builder(getWindow()
                    .getContext()).setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("确定", null)
                    .create().show();
        }
    }


    /**
     * Methods the detail page calls: one records whether the purchase agreement was accepted, in
     * both the field and the buy bar. The other two open a given URL in the common web-view
     * screen, under a fixed title.
     */
    public class JsInteration {
        @JavascriptInterface
        public void updatePurchaseAgreementReadSatus(boolean result) {
            isAgreeProtocal = result;
            buy_bottom_bar.setAgreeProtocal(result);
            Log.d("statustest", "#####result###########" + result);
        }

        @JavascriptInterface
        public void getCurrentItemList(String url) {
            Log.d("statustest", "#####url###########" + url);
            MallJumpManager.jumpToCommonWebViewDetail(0, CardDetailActivity.this, url, "体检内容详情");
        }

        @JavascriptInterface
        public void getCurrentProtocol(String url) {
            Log.d("statustest", "#####url###########" + url);
            MallJumpManager.jumpToCommonWebViewDetail(0, CardDetailActivity.this, url, "购卡协议");
        }
    }

}
