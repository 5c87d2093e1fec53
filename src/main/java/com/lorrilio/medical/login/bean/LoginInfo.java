/*
 * Read-only login result with the token and the member id, which stay at Java defaults (null and
 * 0) until populated.
 */
package com.lorrilio.medical.login.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 类描述：登录结果
 */
public class LoginInfo extends BaseBean {
    private String token;    // 登录令牌，之后每个请求都带上
    private int customerId;  // 会员ID，用作推送别名

    public String getToken() {
        return token;
    }

    public int getCustomerId() {
        return customerId;
    }
}
