/*
 * Represents one line of the shopping cart as carried in ShopCarListResponse: cart and detail ids,
 * goods id, quantity, creation time, a selected flag and the nested Goods. OrderModelImpl reads
 * only goodId and amounts from it. It copies both into EditShopCar when editing the cart and joins
 * the goodId values when deleting.
 */
package com.lorrilio.medical.webshop.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;
import com.pelvivel.basemodule.base.common.bean.Goods;

public class ShoppingCar extends BaseBean {
    private int carId;
    private int goodId;
    private int amounts;
    private int carDetailId;
    private long createTime;
    /**
     * Read and written through isSelected and setSelected, and false until set.
     */
    private boolean isSelected;
    private Goods good;

    public Goods getGood() {
        return good;
    }

    public void setGood(Goods good) {
        this.good = good;
    }

    public int getCarDetailId() {
        return carDetailId;
    }

    public void setCarDetailId(int carDetailId) {
        this.carDetailId = carDetailId;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getAmounts() {
        return amounts;
    }

    public void setAmounts(int amounts) {
        this.amounts = amounts;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
