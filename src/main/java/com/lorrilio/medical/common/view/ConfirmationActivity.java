/*
 * Shows a confirmation screen built from a Confirmation passed in the intent. preCreate reads that
 * object before init fills the title, the message and the optional points row. The confirm button
 * returns RESULT_OK to the caller and closes the screen.
 */
package com.lorrilio.medical.common.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.common.bean.Confirmation;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

/**
 * 确认提示页面
 */

public class ConfirmationActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    private Confirmation mCon;
    private final String TAG = "QuickQuestionActivity";
    @BindView(R.id.tx_congras)
    TextView tx_congras;
    @BindView(R.id.tx_content)
    TextView tx_content;
    @BindView(R.id.tx_points)
    TextView tx_points;

    @Override
    protected void preCreate() {
        super.preCreate();
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when the intent lacks the extra, and init then leaves the layout exactly
            // as inflated.
            mCon = (Confirmation) intent.getSerializableExtra("INTENT_FLAG_OBJ");
        }
    }

    @Override
    protected int setRootView() {
        return R.layout.activity_confirmation;
    }

    @OnClick(R.id.btn_confirm)
    public void confirm() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void init() {

        if (mCon != null) {
            title_bar.setTitle(mCon.getTitle());
            tx_congras.setText(mCon.getContent());
            // Types other than these two leave the points row with the visibility the layout gives
            // it.
            if (mCon.getConfirmationType() == Confirmation.TYPE_PAY_STATUS) {
                findViewById(R.id.ll_points).setVisibility(View.GONE);
            } else if (mCon.getConfirmationType() == Confirmation.TYPE_QUICK_ASK) {
                // String concatenation hands setText characters, never an int that setText would
                // read as a resource id.
                tx_points.setText("" + mCon.getPoints());
                findViewById(R.id.ll_points).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void loadData() {

    }

}
