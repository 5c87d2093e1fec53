/*
 * Abstract LinearLayout base for compound views: every constructor inflates the subclass layout
 * from setRootView() into this view, binds ButterKnife fields, then calls init(). Because this
 * runs inside the superclass constructor, setRootView() and init() execute before the subclass's
 * own field initializers. A progress dialog is created lazily and reused.
 */
package com.pelvivel.basemodule.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public abstract class BaseItem extends LinearLayout {

    private GDProgressBar mProgressDialog;

    public BaseItem(Context context) {
        super(context);
        setView();
        init();
    }

    public BaseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setView();
        init();
    }

    public BaseItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setView();
        init();
    }

    /**
     * @description 绑定自定义view布局
     */
    private void setView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Passing this as root attaches the inflated layout as a child of this view.
        View rootView = layoutInflater.inflate(setRootView(), this);
        ButterKnife.bind(this, rootView);
    }


    /**
     * @description 初始化View
     */
    protected abstract void init();


    /**
     * 设置自定义view布局
     */
    protected abstract int setRootView();

    protected void showProgressDialog() {
        showProgressDialog(null);
    }

    protected void showProgressDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new GDProgressBar(getContext());
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(true);
            // The message is set only when the dialog is first created; a later call with other
            // text re-shows it with the first message.
            if (!TextUtils.isEmpty(msg))
                mProgressDialog.setMessage(msg);
            mProgressDialog.show();
        } else if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    protected void disMissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }
}
