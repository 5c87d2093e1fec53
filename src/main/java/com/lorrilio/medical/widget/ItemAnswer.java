/*
 * A row view for one answer: it inflates the item_answer2 layout through BaseItem, and its init
 * and update(Answer) leave the inflated layout as it is.
 */
package com.lorrilio.medical.widget;

import android.content.Context;

import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.bean.Answer;

/**
 * 回答
 */
public class ItemAnswer extends BaseItem {


    public ItemAnswer(Context context) {
        super(context);
    }

    @Override
    protected int setRootView() {
        return R.layout.item_answer2;
    }


    @Override
    protected void init() {

    }

    public void update(Answer answer) {


    }






}
