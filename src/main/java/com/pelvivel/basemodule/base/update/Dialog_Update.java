/*
 * Modal update prompt whose two buttons both dismiss it and report STATUS_UPDATE or STATUS_LATER,
 * together with the dialog's context, through an optional listener. The constructor inflates the
 * layout and wires the buttons, so setListener only has to be called before the user taps.
 */
package com.pelvivel.basemodule.base.update;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorrilio.basemodule.R;

/****
 * @description: 版本更新对话框, 用户选择立即更新或以后再说, 结果通过UpdateListener返回
 * 必须二选一: 返回键和点击外部不能关闭
 * **/
public class Dialog_Update extends Dialog {

    public static final int STATUS_UPDATE = 1;//立即更新
    public static final int STATUS_LATER = 0;//以后再说

    private UpdateListener mListener;//选择结果监听
    private TextView tx_update_content;//更新说明

    public Dialog_Update(Context context) {
        super(context);
        // The no-title feature must be requested before setContentView, because requesting a
        // window feature after content has been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tx_update_content = (TextView) findViewById(R.id.tx_update_content);
        findViewById(R.id.btn_update_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(STATUS_UPDATE);
            }
        });
        findViewById(R.id.btn_update_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(STATUS_LATER);
            }
        });
    }

    /****
     * 关闭对话框并通知选择结果
     * **/
    private void choose(int status) {
        // The dialog is dismissed first, so the listener runs with the dialog already gone; if no
        // listener is set, the choice is lost.
        dismiss();
        if (mListener != null) {
            mListener.updateChoose(getContext(), status);
        }
    }

    public void setListener(UpdateListener listener) {
        mListener = listener;
    }

    /****
     * 显示对话框, msg为更新说明, 为空时显示默认说明
     * **/
    public void show(String msg) {
        // An empty msg keeps the current text, which on a reused dialog is the previous message
        // rather than the layout's default.
        if (!TextUtils.isEmpty(msg)) {
            tx_update_content.setText(msg);
        }
        show();
    }

    /****
     * 更新选择监听, Status为STATUS_UPDATE(1)或STATUS_LATER(0)
     * **/
    public interface UpdateListener {
        void updateChoose(Context context, int Status);
    }
}
