/*
 * Lets the user choose a service way and returns it to the calling screen: each of the two buttons
 * puts a BaseConstants service type under the key INTENT_FLAG_TYPE in a result Intent, sets
 * RESULT_OK and finishes, so the caller reads the choice in its activity-result callback.
 */
package com.lorrilio.medical.appointment.view;

import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

/**
 * des:选择服务方式
 */
public class SelectServiceWay extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @Override
    protected int setRootView() {
        return R.layout.activity_select_service_way;
    }

    @Override
    protected void init() {
        title_bar.setTitle("服务方式");
    }

    @Override
    protected void loadData() {
    }

    @OnClick(R.id.btn_service_type_home)
    public void selectServiceTypeHome() {
        Intent intent = new Intent();
        intent.putExtra("INTENT_FLAG_TYPE", BaseConstants.SERVICE_TYPE_TO_HOME);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.btn_service_type_shop)
    public void selectServiceTypeShop() {
        Intent intent = new Intent();
        // The button with the shop id returns the hospital service type.
        intent.putExtra("INTENT_FLAG_TYPE", BaseConstants.SERVICE_TYPE_TO_HOSPITAL);
        setResult(RESULT_OK, intent);
        finish();
    }
}
