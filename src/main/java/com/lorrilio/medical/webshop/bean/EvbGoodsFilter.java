/*
 * Event message carrying a goods-list sort order and an optional subcategory filter, tagged with
 * an id string.
 */
package com.lorrilio.medical.webshop.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;

/**
 * 药品列表筛选排序eventbus消息
 * id为资源id转成的字符串；goodsKind为null表示不按子分类筛选
 */
public class EvbGoodsFilter extends BaseBean {
    private String id;           // 消息id
    /**
     * An instance whose sort type is never set carries 0, the default order.
     */
    private int sortType;        // 排序方式 0默认 1销量 2价格
    private GoodsKind goodsKind; // 选中的子分类

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public GoodsKind getGoodsKind() {
        return goodsKind;
    }

    public void setGoodsKind(GoodsKind goodsKind) {
        this.goodsKind = goodsKind;
    }
}
