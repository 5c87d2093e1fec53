/*
 * Base activity that fixes the creation order for subclasses and owns one lazily built progress
 * dialog. onCreate runs the preCreate hook, inflates the subclass layout and binds views. It then
 * either finishes at once, when the screen needs login and the application reports none, or runs
 * init followed by loadData.
 */
package com.pelvivel.basemodule.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.pelvivel.basemodule.base.application.BaseApplication;
import com.pelvivel.basemodule.base.widget.GDProgressBar;

/****
 * @description: activity基类
 * **/
public abstract class BaseActivity extends Activity {

    protected String TAG = "BaseActivity";//日志打印的tag
    protected boolean isNeedLogin = false;//此界面是否处于已登录情况下才能访问
    private GDProgressBar mProgressDialog;//进度对话框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so settings that must be in place before
        // the content is set belong in preCreate.
        preCreate();
        super.onCreate(savedInstanceState);


        setContentView(setRootView());
        TAG = getLocalClassName();//将当前的Acticity类名作为日志打印的tag
        // Binding comes after setContentView so the annotated views already exist to be found.
        ButterKnife.bind(this);
        // isNeedLogin must be set before this check, for example in a field initializer or in
        // preCreate; when the activity finishes here, init and loadData are skipped.
        if (isNeedLogin && !BaseApplication.getInstance().isLogined()) {
            finish();
        } else {
            init();
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        disMissProgressDialog();//关闭时收起加载对话框, 以免窗口泄漏
        super.onDestroy();
    }

    /****
     * 预处理--特殊界面特殊设置
     * */
    protected void preCreate() {

    }

    /****
     * 设置根布局
     * */
    protected abstract int setRootView();

    /****
     * 初始化操作
     * */
    protected abstract void init();

    /****
     * 加载数据
     * */
    protected abstract void loadData();

    /****
     * 显示加载对话框
     * **/
    protected void showProgressDialog() {
        showProgressDialog(null);
    }

    /****
     * 显示加载对话框
     * **/
    protected void showProgressDialog(String msg) {
        // The message is applied only when the dialog is first created; later calls just show the
        // existing dialog again and ignore msg.
        if (mProgressDialog == null) {
            mProgressDialog = new GDProgressBar(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(true);
            if (!TextUtils.isEmpty(msg))
                mProgressDialog.setMessage(msg);
            mProgressDialog.show();
        } else {
            if (!mProgressDialog.isShowing())
                mProgressDialog.show();
        }
    }

    /****
     * 隐藏加载对话框
     * **/
    protected void disMissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
