/*
 * Builds a dialog whose content, inflated from dialog_common, holds a message and two buttons. The
 * constructor looks up those views once, and setMessage, setPositive and setNegativeButton write
 * text and click listeners into the cached views. The window has no title bar and is not dismissed
 * by touches outside it. The setContentView overloads let a caller swap in other content.
 */
package com.lorrilio.medical.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lorrilio.medical.R;

public class GdDialog extends Dialog{
    protected Context mContext;
    private final int textSize = 16;
    private ViewGroup contentView;
    private GdDialog base;
    private TextView tx_positive;
    private TextView	tx_negative;
    private TextView tx_dialog_content;
    private View btn_positive;
    private View btn_negative;
    public GdDialog(Context context) {
        // The shorter constructors chain to the three-argument one with isTransBg false and
        // useCommColor true.
        this(context, false);
    }

    public GdDialog(Context context, boolean isTransBg) {
        this(context, isTransBg, true);
    }

    public GdDialog(Context context, boolean isTransBg, boolean useCommColor) {
        super(context, R.style.style_dialog);
        mContext = context;

        // Inflated without a parent; setContentView then attaches it as the dialog's whole
        // content.
        contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_common, null);

        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features once content has been added.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(contentView);
        // 点击外部不可取消
        setCanceledOnTouchOutside(false);
        base = this;
        tx_positive = (TextView) contentView.findViewById(R.id.tx_positive);
        tx_negative = (TextView) contentView.findViewById(R.id.tx_negative);
        tx_dialog_content= (TextView) contentView.findViewById(R.id.tx_dialog_content);

        btn_positive = contentView.findViewById(R.id.btn_positive);
        btn_negative = contentView.findViewById(R.id.btn_negative);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setNegativeButton(CharSequence text, final View.OnClickListener listener) {

        tx_negative.setText(text);
        // The listener is attached directly and nothing here dismisses the dialog, so the listener
        // must call dismiss itself if the dialog should close. The same holds for the positive
        // button.
        btn_negative.setOnClickListener(listener);
    }

    public void setPositive(CharSequence text, final View.OnClickListener listener) {
        tx_positive.setText(text);
        btn_positive.setOnClickListener(listener);
    }

    public GdDialog setSingleButton(CharSequence text, final DialogInterface.OnClickListener listener, final boolean autoDismiss) {
        return this;
    }

    public GdDialog setOkButton(CharSequence text, final DialogInterface.OnClickListener listener, Drawable background) {
        return this;
    }


    @Override
    public void setTitle(int resId) {
    }

    public GdDialog setMessage(String message) {
        // Returns this, so a caller can chain setMessage with show().
        tx_dialog_content.setText(message);
        return this;
    }

    public void setContentView(View view, boolean fillScreen) {
        if (!fillScreen) {
            this.setContentView(view);
        } else {
            super.setContentView(view);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates with the constructor's context and no parent, then sets the result as the whole
        // content in place of dialog_common.
        View view = LayoutInflater.from(mContext).inflate(layoutResID, null);
        this.setContentView(view);
    }



}
