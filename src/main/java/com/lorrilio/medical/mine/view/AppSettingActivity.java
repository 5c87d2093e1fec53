/*
 * Settings page with four actions: toggle push notifications, clear the local cache folder after
 * confirmation, open the user agreement in a web view, and log out. The notification state is
 * stored as the shared string "SHARE_KEY_NOTIFICATION_SWITCH". It is read once in init and
 * rewritten on every toggle, along with a JPush stop or resume. The presenter's success callbacks
 * set RESULT_OK and close the page; a failure shows a toast and stays.
 */
package com.lorrilio.medical.mine.view;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ciwong.libs.utils.CWSys;
import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.common.bean.Customer;
import com.pelvivel.basemodule.base.common.bean.EmptyBean;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.interf.ViewOnClickListener;
import com.pelvivel.basemodule.base.network.BaseApi;
import com.pelvivel.basemodule.base.utils.FileUtils;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.application.GdApplication;
import com.lorrilio.medical.common.view.GdDialog;
import com.lorrilio.medical.mine.presenter.IMinePresenter;
import com.lorrilio.medical.mine.presenter.MinePresenterImpl;
import com.lorrilio.medical.utils.MallJumpManager;

import java.io.File;
import java.util.List;

//设置管理
public class AppSettingActivity extends BaseActivity implements ICommonView<EmptyBean> {
    private static final String TAG = "AppSettingActivity";
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.img_notification)
    ImageView img_notification;

    Customer mCustomer;

    /**
     * 消息通知开关，true为开，false为关，默认为关
     */
    boolean isNotificationOn;

    private IMinePresenter mMinePresenter;


    @Override
    protected int setRootView() {
        return R.layout.activity_app_setting;
    }

    @Override
    protected void init() {
        title_bar.setTitle(R.string.title_setting);
        mMinePresenter = new MinePresenterImpl(this, MinePresenterImpl.TYPE_CALLBACK_EMPTY, this);
        // Only the exact stored string "ON" counts as on. Any other stored value, including none,
        // shows the off icon.
        if ("ON".equals(CWSys.getSharedString("SHARE_KEY_NOTIFICATION_SWITCH")))
        {
            isNotificationOn = true;
            img_notification.setImageResource(R.mipmap.icon_open);
        } else {
            isNotificationOn = false;
            img_notification.setImageResource(R.mipmap.icon_guan);
        }


    }

    @Override
    protected void loadData() {
        if (mCustomer != null) {
        }

    }

    @Override
    public void onFailure(String errmsg) {
        // The error text is appended to the save-failed message, and the page stays open.
        disMissProgressDialog();
        Toast.makeText(this, getText(R.string.msg_save_fail) + errmsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void success(List<EmptyBean> list) {
        disMissProgressDialog();
        Log.d(TAG, "######success#####list");
        Toast.makeText(this, R.string.msg_save_success, Toast.LENGTH_LONG).show();
        // The caller receives mCustomer under "INTENT_FLAG_OBJ" along with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("INTENT_FLAG_OBJ", mCustomer);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void success(EmptyBean object) {
        disMissProgressDialog();
        Log.d(TAG, "######success#####");
        Toast.makeText(this, R.string.msg_save_success, Toast.LENGTH_LONG).show();
        Intent intent = new Intent();
        intent.putExtra("INTENT_FLAG_OBJ", mCustomer);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 清除
     */
    @OnClick(R.id.ll_clear_cache)
    public void clearCache() {
        // Declared final so both button listeners can dismiss the same dialog.
        final GdDialog gdDialog = new GdDialog(this);
        gdDialog.setMessage(getString(R.string.str_clear_cache_confirm));
        gdDialog.setNegativeButton(getString(R.string.str_cancel), new ViewOnClickListener() {

            @Override
            public void avertRepeatOnClick(View v) {
                gdDialog.dismiss();
            }
        });
        gdDialog.setPositive(getString(R.string.str_confirm), new ViewOnClickListener() {
            @Override
            public void avertRepeatOnClick(View v) {
                gdDialog.dismiss();
                // The folder that gets deleted is getCiwongRootFolder. Success is judged only by
                // whether the "gaodun" folder under the SD card is gone afterwards. If that folder
                // still exists, no message is shown.
                File cacheFolderBefore = new File(FileUtils.getSDCardFolder(), "gaodun");
                Log.d(TAG, "########clearCacheB:" + cacheFolderBefore.exists());
                Log.d(TAG, "########clearCacheB path:" + FileUtils.getCiwongRoot());
                // The deletion runs directly inside the click handler, after the dialog is
                // dismissed.
                FileUtils.delete(FileUtils.getCiwongRootFolder());
                File cacheFolderAfter = new File(FileUtils.getSDCardFolder(), "gaodun");
                Log.d(TAG, "########clearCacheA:" + cacheFolderAfter.exists());
                if (!cacheFolderAfter.exists()) {
                    Toast.makeText(getBaseContext(), R.string.msg_delete_success, Toast.LENGTH_LONG).show();
                }
            }
        });
        gdDialog.show();

    }

    /**
     * 用户协议
     */
    @OnClick(R.id.ll_user_agreement)
    public void gotoAgreement() {
        // Opens the agreement URL with a fixed page title.
        MallJumpManager.jumpToCommonWebViewDetail(0, this, BaseApi.USER_APP_USER_AGREEMENT, "用户服务协议");
    }

    /**
     * 退出登录
     */
    @OnClick(R.id.btn_logoff)
    public void logoff() {
        GdApplication app = (GdApplication) getApplication();
        // Login info is cleared before the "ACTION_LOGIN_OFF" broadcast goes out, so receivers
        // already see the logged-out state.
        app.clearLoginInfo();
        Intent logoffIntent = new Intent("ACTION_LOGIN_OFF");
        sendBroadcast(logoffIntent);
        Toast.makeText(getBaseContext(), R.string.msg_logoff_success, Toast.LENGTH_LONG).show();
        finish();
    }

    @OnClick(R.id.img_notification)
    public void switchNotification() {
        // The icon, the flag, the push service and the stored string change together, so the next
        // init shows the state the user left.
        if (isNotificationOn) {
            img_notification.setImageResource(R.mipmap.icon_guan);
            isNotificationOn = false;
            JPushInterface.stopPush(getApplicationContext());
            CWSys.setSharedString("SHARE_KEY_NOTIFICATION_SWITCH","OFF");
        } else {
            img_notification.setImageResource(R.mipmap.icon_open);
            isNotificationOn = true;
            JPushInterface.resumePush(getApplicationContext());
            CWSys.setSharedString("SHARE_KEY_NOTIFICATION_SWITCH","ON");
        }
    }
}
