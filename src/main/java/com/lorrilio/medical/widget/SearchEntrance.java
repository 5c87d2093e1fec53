/*
 * A search bar that inflates the search_entrance layout. Tapping it opens the search history list
 * for mSearchType, which starts as the web shop homepage type and can be replaced with
 * setEntranceType before the tap; setSearchHint replaces the hint text.
 */
package com.lorrilio.medical.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.utils.MallJumpManager;

/**
 * 搜索入口
 */
public class SearchEntrance extends BaseItem {
    @BindView(R.id.btn_search_entarnce)
    LinearLayout btn_search_entarnce;
    @BindView(R.id.tx_search_hint)
    TextView tx_search_hint;
    private int mSearchType = BaseConstants.GOODS_SEARCH_TYPE_WEBSHOP_HOMEPAGE;

    public SearchEntrance(Context context) {
        super(context);
    }

    public SearchEntrance(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEntrance(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int setRootView() {
        return R.layout.search_entrance;
    }

    @Override
    protected void init() {

    }

    @OnClick(R.id.btn_search_entarnce)
    public void toSearchHistoryList() {
        // The context is cast to Activity, so the widget must live in an Activity context or the
        // cast throws ClassCastException.
        MallJumpManager.jumpToSearchHistoryList(0, (Activity) getContext(), mSearchType);
    }

    public void setEntranceType(int type) {
        mSearchType = type;
    }

    public void setSearchHint(String searchHint) {
        // A null or empty hint leaves the text already shown, which is the layout's own hint until
        // a non-empty value is set.
        if (!TextUtils.isEmpty(searchHint))
            tx_search_hint.setText(searchHint);
    }
}
