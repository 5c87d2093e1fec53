/*
 * Builds okhttpfinal form parameters, attaching a process-wide login token when one has been
 * stored through setToken.
 */
package com.lorrilio.medical.http;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.finalteam.okhttpfinal.RequestParams;

import com.pelvivel.basemodule.base.application.BaseConstants;
import com.lorrilio.medical.login.view.LoginActivity;

public class RequestParamsManager {
    /**
     * Shared by every caller in the process; null or empty means logged out, and both factories
     * then omit the token field.
     */
    private static String mToken;

    public static RequestParams newInstance() {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(mToken)) {
            params.addFormDataPart("token", mToken);
        }
        return params;
    }

    public static RequestParams newInstance(Activity context, boolean forceLogin,GdBaseHttpRequestCallback callBack) {
        RequestParams params = new RequestParams();
        // With forceLogin and no token, the callback gets code -1001 and LoginActivity is launched
        // for a result; the caller receives null and must not send.
        if (forceLogin && TextUtils.isEmpty(mToken)) {
            callBack.onFailure(-1001,"请先登录");
            Intent intent=new Intent(context, LoginActivity.class);
            context.startActivityForResult(intent, BaseConstants.REQUEST_CODE_GET_TOKEN_LOGIN);
            return null;
        } else {
            if (!TextUtils.isEmpty(mToken)) {
                params.addFormDataPart("token", mToken);
            }
        }
        return params;
    }

    public static void setToken(String token) {
        mToken = token;
    }

    public static String getToken() {
        return mToken;
    }
}
