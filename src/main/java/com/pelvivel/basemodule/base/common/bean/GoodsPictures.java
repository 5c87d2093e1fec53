/*
 * Read-only holder for the URL of one goods picture; the class has no setter.
 */
package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 类描述：商品图片
 */
public class GoodsPictures extends BaseBean {
    private String pictureURL;  // 图片地址

    public String getPictureURL() {
        return pictureURL;
    }
}
