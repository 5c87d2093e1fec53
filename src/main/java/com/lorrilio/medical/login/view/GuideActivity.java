/*
 * Guide screen whose layout is activity_guide. init and loadData do nothing, so its only behavior
 * is the start button, bound through ButterKnife, which opens the main screen.
 */
package com.lorrilio.medical.login.view;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.lorrilio.medical.R;
import com.lorrilio.medical.main.view.MainActivity;

/**
 * 引导页：首次启动时由SplashActivity打开，点"立即体验"进入主页
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.guide_ib_start)
    Button guide_ib_start;
    @BindView(R.id.guide_index_hint)
    ImageView guide_index_hint;

    @Override
    protected int setRootView() {
        return R.layout.activity_guide;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * The guide is shown once: it goes on to the main page and leaves the back stack.
     */
    @OnClick(R.id.guide_ib_start)
    public void startExperience() {
        Intent intent = new Intent(GuideActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
