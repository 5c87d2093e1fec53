/*
 * Carries one goods review: a goods id string, the review text and a star count, each with a plain
 * getter and setter.
 */
package com.lorrilio.medical.webshop.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

public class GoodsComment extends BaseBean {
    private String goodId;  //商品编号
    private String appraiseDetail; //评价内容
    /**
     * No range is enforced here; any int, including zero or a negative value, is stored as given.
     */
    private int starLevel;  //星星个数

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getAppraiseDetail() {
        return appraiseDetail;
    }

    public void setAppraiseDetail(String appraiseDetail) {
        this.appraiseDetail = appraiseDetail;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }
}
