/*
 * Read-only order line: a goods item and how many of it were ordered.
 */
package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 类描述：订单明细（订单中的一种商品）
 */
public class OrderDetail extends BaseBean {
    private int amount;  // 数量
    private Goods good;  // 商品

    public int getAmount() {
        return amount;
    }

    public Goods getGood() {
        return good;
    }
}
