/*
 * Collects free-text feedback and submits it through the mine presenter, which reports back
 * through the ICommonView callbacks this activity implements. init sets the title, attaches a
 * length watcher to the input and creates the presenter. The confirm button then checks the text,
 * shows a progress dialog and calls addFeedback. Both callback outcomes dismiss the dialog;
 * success also shows a long toast and closes the screen, while failure keeps it open so the user
 * can retry.
 */
package com.lorrilio.medical.mine.view;

import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.common.bean.EmptyBean;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.utils.MessageUtils;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.mine.presenter.IMinePresenter;
import com.lorrilio.medical.mine.presenter.MinePresenterImpl;
import com.lorrilio.medical.mine.view.watcher.MaxLengthTextWatcher;

import java.util.List;

public class FeedbackActivity extends BaseActivity implements ICommonView<EmptyBean> {

    private final String TAG = "FeedbackActivity";
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.edt_feedback)
    EditText edt_feedback;
    @BindView(R.id.tx_content_count)
    TextView tx_content_count;

    private IMinePresenter mMinePresenter;

    @Override
    protected int setRootView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        title_bar.setTitle(R.string.title_feedback);
        // The watcher receives the input, the limit 200 and the count label it works on.
        edt_feedback.addTextChangedListener(new MaxLengthTextWatcher(edt_feedback, 200, this, tx_content_count));
        // Passing this as the view means addFeedback results come back to onFailure or the success
        // overloads below.
        mMinePresenter = new MinePresenterImpl(this, MinePresenterImpl.TYPE_CALLBACK_EMPTY, this);

    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.btn_confirm)
    public void startFeedback() {
        Log.d(TAG, "##########startFeedback()##########");
        // isEmpty checks the raw text, so only a truly empty field is rejected; a field of spaces
        // is sent as it is.
        if (TextUtils.isEmpty(edt_feedback.getText())) {
            MessageUtils.showCenterToast(this, "请输入意见反馈");
        } else {
            // The dialog opened here is closed in every callback below, so each one must call
            // disMissProgressDialog.
            showProgressDialog();
            mMinePresenter.addFeedback(edt_feedback.getText().toString());
        }
    }

    @Override
    public void onFailure(String msg) {
        disMissProgressDialog();
        MessageUtils.showCenterToast(this, getText(R.string.msg_submit_fail) + msg);
    }

    @Override
    public void success(List<EmptyBean> list) {
        disMissProgressDialog();
        Log.d(TAG, "######success#####list");
        MessageUtils.getCenterToast(this, R.string.msg_feedback_success, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void success(EmptyBean object) {
        disMissProgressDialog();
        Log.d(TAG, "######success#####");
        MessageUtils.getCenterToast(this, R.string.msg_feedback_success, Toast.LENGTH_LONG).show();
        finish();
    }
}
