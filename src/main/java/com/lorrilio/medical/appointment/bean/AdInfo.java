/*
 * Read-only model of one home carousel ad; it exposes only the picture address.
 */
package com.lorrilio.medical.appointment.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * Description: 首页轮播广告
 */
public class AdInfo extends BaseBean {
    private String advPictureURL; // 广告图片地址

    public String getAdvPictureURL() {
        return advPictureURL;
    }
}
