/*
 * Login checks: a stored token means signed in, and isMine compares an id with the current user's.
 */
package com.lorrilio.medical.utils;

import cn.finalteam.toolsfinal.StringUtils;

import com.ciwong.libs.utils.CWSys;
import com.lorrilio.medical.application.GdApplication;

public class LoginUtils {

    public static boolean isLogin() {
        boolean result = false;
        String token = CWSys.getSharedString("SHARE_KEY_LOGIN_USER_TOKEN");
        // Null or empty tokens both count as logged out.
        if (!StringUtils.isEmpty(token)) {
            result = true;
        }
        return result;
    }


    public static boolean isMine(int openId){
        return GdApplication.getInstance().getCurrentUser().getUserId() == openId;
    }
}
