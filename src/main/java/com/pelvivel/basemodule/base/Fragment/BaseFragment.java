package com.pelvivel.basemodule.base.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvivel.basemodule.base.widget.GDProgressBar;

/****
 * @description: fragment基类, 与BaseActivity相同: 设置根布局, 绑定控件, 然后init和loadData
 * **/
public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;//ButterKnife绑定
    private GDProgressBar mProgressDialog;//进度对话框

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
     * 显示加载对话框
     * **/
    protected void showProgressDialog() {
        showProgressDialog(null);
    }

    /****
     * 显示加载对话框, 对话框依附于宿主Activity
     * **/
    protected void showProgressDialog(String msg) {
        if (getActivity() == null) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new GDProgressBar(getActivity());
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(true);
            if (!TextUtils.isEmpty(msg))
                mProgressDialog.setMessage(msg);
        }
        if (!mProgressDialog.isShowing())
            mProgressDialog.show();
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
