/*
 * Lets the user enter or edit an invoice title and tax id for an order and save them through the
 * mine presenter. The order arrives as a Serializable intent extra in preCreate. It prefills both
 * fields in init, and it supplies the order id when the title bar's save button calls makeInvoice.
 * On success the activity broadcasts an order status change, shows a toast and closes; on failure
 * it shows the message in a toast and stays open.
 */
package com.lorrilio.medical.mine.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.common.bean.EmptyBean;
import com.pelvivel.basemodule.base.common.bean.Order;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.interf.ViewOnClickListener;
import com.pelvivel.basemodule.base.utils.MessageUtils;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.mine.presenter.IMinePresenter;
import com.lorrilio.medical.mine.presenter.MinePresenterImpl;

import java.util.List;

public class MakeInvoiceActivity extends BaseActivity implements ICommonView<EmptyBean> {

    @BindView(R.id.edt_invoice_number)
    EditText edt_invoice_number;
    @BindView(R.id.edt_invoice_name)
    EditText edt_invoice_name;
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    private IMinePresenter mIMinePresenter;

    private Order mOrder;

    @Override
    protected void preCreate() {
        super.preCreate();
        Intent intent = getIntent();
        // With no intent or no INTENT_FLAG_OBJ extra, mOrder stays null: the fields start blank
        // and save does nothing.
        if (intent != null)
            mOrder = (Order) intent.getSerializableExtra("INTENT_FLAG_OBJ");
    }

    @Override
    protected int setRootView() {
        return R.layout.activity_make_invoice;
    }

    @Override
    protected void init() {
        // Results of makeInvoice come back to onFailure or success(EmptyBean) on this activity.
        mIMinePresenter = new MinePresenterImpl(this, MinePresenterImpl.TYPE_CALLBACK_EMPTY, this);
        title_bar.setTitle("添加发票");
        title_bar.setRightBtnText("保存");
        if (mOrder != null) {
            edt_invoice_name.setText(mOrder.getInvoiceTitle());
            edt_invoice_number.setText(mOrder.getInvoiceTaxId());
        }
        title_bar.setRightBtnListener(new ViewOnClickListener() {
            @Override
            public void avertRepeatOnClick(View v) {
                // Saving needs an order because its id is sent with the request. Both fields must
                // also be non-empty.
                if (mOrder != null) {
                    if (!TextUtils.isEmpty(edt_invoice_name.getText()) && !TextUtils.isEmpty(edt_invoice_number.getText())) {
                        showProgressDialog();
                        mIMinePresenter.makeInvoice(mOrder.getOrderId(), edt_invoice_name.getText().toString(), edt_invoice_number.getText().toString());
                    } else {
                        MessageUtils.showCenterToast(MakeInvoiceActivity.this, "请填入正确信息再提交");
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onFailure(String msg) {
        MessageUtils.showCenterToast(this, "添加失败：" + msg);
        disMissProgressDialog();
    }

    @Override
    public void success(List<EmptyBean> list) {

    }

    @Override
    public void success(EmptyBean object) {
        // Any screen registered for this broadcast action can reload order status after the
        // invoice is added.
        sendBroadcast(new Intent("BROADCAST_ORDER_STATUS_CHANGE"));
        MessageUtils.showCenterToast(this, "添加成功");
        disMissProgressDialog();
        finish();
    }
}
