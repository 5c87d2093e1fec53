package com.pelvivel.basemodule.base.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/****
 * @description: fragment基类, 与BaseActivity相同: 设置根布局, 绑定控件, 然后init和loadData
 * **/
public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;//ButterKnife绑定

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(setRootView(), container, false);
        // Binding has to follow the inflation so the views to bind already exist.
        mUnbinder = ButterKnife.bind(this, rootView);
        init();
        loadData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view gets its own binding, so it is released once per onCreateView.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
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
     * 隐藏加载对话框
     * **/
    protected void disMissProgressDialog() {
        // Fragments show no progress dialog, so there is nothing to hide.
    }
}
