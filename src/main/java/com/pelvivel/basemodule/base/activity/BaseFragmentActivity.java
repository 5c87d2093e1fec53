/*
 * Base fragment activity with the same fixed creation order as the plain base activity, minus the
 * login gate. preCreate runs before super.onCreate, then come the subclass layout, view binding,
 * init and loadData, in that order.
 */
package com.pelvivel.basemodule.base.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

/****
 * @description: BaseFragmentActivity 基类
 * **/
public abstract class BaseFragmentActivity extends FragmentActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preCreate();
        super.onCreate(savedInstanceState);
        setContentView(setRootView());
        ButterKnife.bind(this);
        init();
        loadData();
    }

    /***
     * 预处理--特殊界面特殊设置
     * **/
    protected void preCreate() {

    }

    /***
     * 设置根布局
     * **/
    protected abstract int setRootView();

    /***
     * 初始化操作
     * **/
    protected abstract void init();

    /***
     * 加载数据
     * **/
    protected abstract void loadData();
}
