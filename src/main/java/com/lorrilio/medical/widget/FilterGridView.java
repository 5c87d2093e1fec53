/*
 * A RegularGridView under its own name, offering only the constructor used when the view is
 * inflated from XML.
 */
package com.lorrilio.medical.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.pelvivel.basemodule.base.widget.scrollview.RegularGridView;

/**
 * 商城分类宫格：放在列表里时要把所有行都显示出来，不自己滚动，所以就是一个RegularGridView
 */
public class FilterGridView extends RegularGridView {

    public FilterGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
