/*
 * Links one product to one category: kindCode matches GoodsKind.kindCode, goodId matches
 * Goods.goodId, and goodKindId identifies the link itself. Goods keeps a list of these in
 * kindList.
 */
package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 类描述：商品分类关联信息
 */

public class Kind extends BaseBean {
    private int goodKindId;   // id
    private int kindCode;     // 商品分类编码
    private int goodId;       // 商品 id

    public int getGoodKindId() {
        return goodKindId;
    }

    public void setGoodKindId(int goodKindId) {
        this.goodKindId = goodKindId;
    }

    public int getKindCode() {
        return kindCode;
    }

    public void setKindCode(int kindCode) {
        this.kindCode = kindCode;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }
}
