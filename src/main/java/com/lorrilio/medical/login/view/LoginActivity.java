/*
 * Runs the phone-number login screen. The user enters an 11-character number and asks for a code.
 * The code button is then disabled and counts down once per second through a Handler until it is
 * enabled again. Login requests go through LoginPresenterImpl, which calls back hideProgress,
 * showCode and loginSuccess. On success the screen sets a push alias, broadcasts, returns
 * RESULT_OK and finishes.
 */
package com.lorrilio.medical.login.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.utils.MessageUtils;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.jpush.TagAliasOperatorHelper;
import com.lorrilio.medical.login.bean.LoginInfo;
import com.lorrilio.medical.login.presenter.ILoginPresenter;
import com.lorrilio.medical.login.presenter.LoginPresenterImpl;

public class LoginActivity extends BaseActivity implements ILoginView {

    private ILoginPresenter loginPresenter;
    private String mVerifyCode;

    private final String TAG = "LoginActivity";

    @BindView(R.id.user_name)
    EditText user_name;

    @BindView(R.id.password)
    EditText verify_code;

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @Override
    protected int setRootView() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        loginPresenter = new LoginPresenterImpl(this);
        title_bar.setTitle("登录");
        title_bar.hideBackBar();
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.btn_login)
    public void login() {
        // Accepts any non-empty text of exactly 11 characters. Anything else shows a toast and
        // sends no request.
        if (TextUtils.isEmpty(user_name.getText())||user_name.getText().length()!=11){
            MessageUtils.showCenterToast(LoginActivity.this, "请输入有效的手机号码");
            return;
        }
        if (TextUtils.isEmpty(verify_code.getText())) {

            MessageUtils.showCenterToast(LoginActivity.this, "请先获取验证码");

        } else {

            loginPresenter.doLogin(user_name.getText().toString(), verify_code.getText().toString());
        }
    }

    @BindView(R.id.btn_get_verify_code)
    TextView btn_get_verify_code;

    @OnClick(R.id.btn_get_verify_code)
    public void getVerifyCode() {
        Log.d(TAG,"#######getVerifyCode#########");
        if (TextUtils.isEmpty(user_name.getText())||user_name.getText().length()!=11){
            MessageUtils.showCenterToast(LoginActivity.this, "请输入有效的手机号码");
            return;
        }
        // The button is disabled before the request is sent, so it cannot be pressed again during
        // the countdown. Only the countdown's final step enables it again.
        btn_get_verify_code.setTextColor(getResources().getColor(R.color.light_gray));
        btn_get_verify_code.setEnabled(false);
        countdown();
        showProgressDialog();
        loginPresenter.getVerifyCode(user_name.getText().toString());
    }

    @Override
    public void showProgress() {

    }

    private final int MESSAGE_COUNTDOWN=1;
    /**
     * Seconds left on the code button. It is reset to 60 once the countdown ends, so the next
     * request starts a full count.
     */
    private int currentCount=60;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MESSAGE_COUNTDOWN:
                    countdown();
                    break;
            }
        }
    };
    /**
     * Each call shows the current count, schedules itself again after 1000 ms and decrements. For
     * example, it shows 60, 59 and so on down to 1, leaving the count at 0. The call after that
     * restores the color and label, enables the button and resets the count to 60.
     */
    private void countdown(){
        if (currentCount>0){
            btn_get_verify_code.setText(currentCount+getResources().getString(R.string.send_message_tips_right));
            // Drops any pending tick first, so only one delayed message is ever queued and the
            // count never runs twice as fast.
            mHandler.removeMessages(MESSAGE_COUNTDOWN);
            mHandler.sendEmptyMessageDelayed(MESSAGE_COUNTDOWN,1000);
            currentCount--;
        }else {
            currentCount =60;
            btn_get_verify_code.setTextColor(getResources().getColor(R.color.google_green));
            btn_get_verify_code.setText("获取验证码");
            btn_get_verify_code.setEnabled(true);
        }
    }


    @Override
    public void hideProgress() {
        disMissProgressDialog();
    }

    @Override
    public void showFailMsg(String msg) {
        MessageUtils.showCenterToast(LoginActivity.this, msg);
    }

    @Override
    public void showCode(String code) {
        MessageUtils.showCenterToast(LoginActivity.this, "获取验证码成功");
        mVerifyCode = code;
    }

    @Override
    public void loginSuccess(LoginInfo loginInfo) {
        MessageUtils.showCenterToast(LoginActivity.this, "登陆成功");
        //登录成功绑定别名
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.setAction(TagAliasOperatorHelper.ACTION_SET);
        // The shared sequence is incremented before use, so each alias request gets a new number.
        // The customer id is converted to a string to serve as the alias.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.setAlias(loginInfo.getCustomerId() + "");
        tagAliasBean.setAliasAction(true);
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(),TagAliasOperatorHelper.sequence,tagAliasBean);
        // Other components can listen for this action. The result code tells the starting activity
        // that login succeeded.
        Intent intent = new Intent("ACTION_LOGIN_SUCCESS");
        sendBroadcast(intent);
        setResult(RESULT_OK);
        finish();
    }

}
