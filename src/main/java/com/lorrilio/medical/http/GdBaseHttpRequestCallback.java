package com.lorrilio.medical.http;

import android.text.TextUtils;
import android.widget.Toast;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.pelvivel.basemodule.base.application.BaseApplication;
import com.pelvivel.basemodule.base.network.BaseResponse;

/**
 * Splits a parsed reply by its code: 0 goes to onLogicSuccess, any other code to onLogicFailure.
 * Transport and HTTP errors arrive in onFailure. The defaults show the server's message.
 */
public class GdBaseHttpRequestCallback<T extends BaseResponse> extends BaseHttpRequestCallback<T> {

    @Override
    public void onSuccess(T t) {
        super.onSuccess(t);
        if (t != null && t.isSuccess()) {
            onLogicSuccess(t);
        } else {
            onLogicFailure(t);
        }
    }

    /**
     * 业务成功
     */
    public void onLogicSuccess(T t) {
    }

    /**
     * 业务失败, 提示服务器返回的信息
     */
    public void onLogicFailure(T t) {
        if (t != null) {
            showToast(t.getMsg());
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        super.onFailure(errorCode, msg);
        showToast(msg);
    }

    private void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
