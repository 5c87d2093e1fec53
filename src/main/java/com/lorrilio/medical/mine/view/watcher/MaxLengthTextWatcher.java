/*
 * Enforces a character cap on one input box: afterTextChanged trims any excess, moves the cursor
 * to the end and shows a centered toast, otherwise it refreshes the optional counter. The trim
 * re-enters afterTextChanged, and that second pass is the one that updates the counter.
 */
package com.lorrilio.medical.mine.view.watcher;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvivel.basemodule.base.utils.MessageUtils;

/**
 * 输入框字数限制：超出maxLength的部分被删掉并提示，计数控件显示"已输入/上限"（如 12/200）
 */
public class MaxLengthTextWatcher implements TextWatcher {

    private final EditText mEditText;//被限制的输入框
    private final int mMaxLength;//最多可输入的字数
    private final Context mContext;//用于提示
    private final TextView mCountView;//字数显示，可为null

    public MaxLengthTextWatcher(EditText editText, int maxLength, Context context, TextView countView) {
        mEditText = editText;
        mMaxLength = maxLength;
        mContext = context;
        mCountView = countView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // With a limit of 200 and a paste that brings the text to 205 characters, characters 200
        // to 204 are removed and the nested callback then shows 200/200.
        if (s.length() > mMaxLength) {
            // 删除超出的部分，删除后会再回调一次，那时长度正好是上限
            s.delete(mMaxLength, s.length());
            mEditText.setSelection(s.length());
            MessageUtils.showCenterToast(mContext, "最多只能输入" + mMaxLength + "个字");
            return;
        }
        if (mCountView != null) {
            mCountView.setText(s.length() + "/" + mMaxLength);
        }
    }
}
