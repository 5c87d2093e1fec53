/*
 * Shows a splash layout and, after one second, opens either the main screen or the guide screen,
 * then finishes. A shared boolean that defaults to true decides which one. It is cleared the first
 * time, so the guide appears only once.
 */
package com.lorrilio.medical.login.view;

import android.content.Intent;
import android.os.Handler;

import com.ciwong.libs.utils.CWSys;
import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.lorrilio.medical.R;
import com.lorrilio.medical.main.view.MainActivity;

public class SplashActivity extends BaseActivity {


    @Override
    protected int setRootView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goToMainPage();
            }
        },1000);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Created with the object, before any lifecycle call reaches init, so postDelayed there always
     * has a handler.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving during the delay opens no next screen and keeps the first-run flag.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void goToMainPage(){
        // A fresh install has no stored value, so the default true sends it to the guide.
        boolean isFirstLogin = CWSys.getSharedBoolean("SHARE_KEY_FIRST_LOGIN",true);
        if (!isFirstLogin) {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }else {
            // The flag is cleared before the guide starts, so every later launch goes straight to
            // the main screen.
            CWSys.setSharedBoolean("SHARE_KEY_FIRST_LOGIN",false);
            Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
            startActivity(intent);
            finish();
        }
    }

}
