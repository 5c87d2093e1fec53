/*
 * Fixed header view that inflates the question-entrance layout into itself on construction, with
 * no data or callbacks.
 */
package com.lorrilio.medical.answer.view.Item;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lorrilio.medical.R;

public class ItemQuesTop extends LinearLayout {
    public ItemQuesTop(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.qa_top_entrance, this);
    }
}
