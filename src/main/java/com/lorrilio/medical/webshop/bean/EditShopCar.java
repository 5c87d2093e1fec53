/*
 * One cart line to submit, made of a goods id and a quantity; both can only be written here and
 * stay 0 until set.
 */
package com.lorrilio.medical.webshop.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 编辑购物车时提交的一项，整个列表转成json放在orderData里
 */
public class EditShopCar extends BaseBean {
    private int goodId;       // 商品id
    private int goodAmounts;  // 商品数量

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public void setGoodAmounts(int goodAmounts) {
        this.goodAmounts = goodAmounts;
    }
}
