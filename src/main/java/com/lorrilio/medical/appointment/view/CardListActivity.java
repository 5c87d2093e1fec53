/*
 * A Goods list screen on BaseListActivity whose overrides return layout 0 and a null adapter, and
 * do nothing on load or page requests.
 */
package com.lorrilio.medical.appointment.view;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.common.bean.Goods;
import com.lorrilio.medical.base.BaseListActivity;

public class CardListActivity extends BaseListActivity<Goods> {

    @Override
    protected int setRootView() {
        return 0;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BaseRvAdapter getAdapter() {
        return null;
    }

    @Override
    protected void requestData(int pageNumber) {

    }
}
