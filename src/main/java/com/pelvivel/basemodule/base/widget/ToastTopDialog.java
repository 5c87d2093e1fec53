/*
 * A themed dialog that shows one tips text; the constructor only stores the text, and onCreate
 * puts it in the layout's text view once the content view exists.
 */
package com.pelvivel.basemodule.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.lorrilio.basemodule.R;

public class ToastTopDialog  extends Dialog {
    private TextView tx_tips;
    private CharSequence mTips;

    public ToastTopDialog(Context context,CharSequence tips) {
        super(context, R.style.dialog_network_tips);
        mTips = tips;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android throws if a window feature is
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.toast_dialog_tips);

        tx_tips = (TextView)findViewById(R.id.tx_tips);
        tx_tips.setText(mTips);
    }
}
