/*
 * Holds the keyword text attached to one product, linked by goodId; Goods keeps one of these in
 * goodText.
 */
package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 类描述: 关键字
 */

public class GoodsText extends BaseBean {

    private int goodId;  // 产品id
    /**
     * Stored as a single string; nothing here splits it into separate keywords.
     */
    private String keyText;  // 关键字
    private long createTime;  // 创建时间

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public String getKeyText() {
        return keyText;
    }

    public void setKeyText(String keyText) {
        this.keyText = keyText;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
