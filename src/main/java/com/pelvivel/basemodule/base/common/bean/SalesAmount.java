/*
 * Read-only wrapper around one goods item's monthly sales count.
 */
package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 类描述：商品销量
 */
public class SalesAmount extends BaseBean {
    private int amounts;  // 月销笔数

    public int getAmounts() {
        return amounts;
    }
}
