/*
 * Shows a web page under a title bar, with both the page and the title taken from the launching
 * intent. preCreate copies the two extras into fields, init reads the title and sets up the
 * WebView, and loadData reads the URL, so the extras must be read before the other two run.
 */
package com.lorrilio.medical.utils;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

/**
 * 通用网页详情：标题栏显示传入的标题，下面的WebView打开传入的网址
 * 网址放在INTENT_FLAG_STR，标题放在INTENT_FLAG_TITLE（见MallJumpManager.jumpToCommonWebViewDetail）
 */
public class CommonWebViewDetailActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.common_web_view)
    WebView mWebView;

    private String mUrl;//要打开的网址
    private String mTitle;//标题

    @Override
    protected void preCreate() {
        super.preCreate();
        Intent intent = getIntent();
        // A missing intent or extra leaves the field null, and TextUtils.isEmpty treats null and
        // empty alike, so the title bar is left unchanged and no page loads.
        if (intent != null) {
            mUrl = intent.getStringExtra("INTENT_FLAG_STR");
            mTitle = intent.getStringExtra("INTENT_FLAG_TITLE");
        }
    }

    @Override
    protected int setRootView() {
        return R.layout.activity_common_webview_detail;
    }

    @Override
    protected void init() {
        if (!TextUtils.isEmpty(mTitle)) {
            title_bar.setTitle(mTitle);
        }
        //页面里的链接仍在本页打开，不跳到浏览器
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void loadData() {
        // Without a URL the page stays blank.
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
    }
}
