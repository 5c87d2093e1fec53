/*
 * Holds a goods search request's keyword and an int search source type, with plain accessors and
 * no validation.
 */
package com.lorrilio.medical.webshop.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

public class GoodsSearchCondition extends BaseBean {
    private String keyWords; // 搜索词
    /**
     * Zero until set; nothing here restricts its values.
     */
    private int searchSourceType;

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public int getSearchSourceType() {
        return searchSourceType;
    }

    public void setSearchSourceType(int searchSourceType) {
        this.searchSourceType = searchSourceType;
    }
}
