/*
 * Carries one cart item's goods id, quantity, unit price, selected flag and cart detail id as a
 * plain value object with getters and setters and no logic.
 */
package com.lorrilio.medical.webshop.bean;

/**
 * Until set, msgId is null, amounts, price and carDetailId are zero, and isSelected is false, by
 * Java field defaults.
 */
public class ShopCarEvBus {
    /*
    商品的msgId
     */
    private String msgId;
    /*
    商品的数量
     */
    private int amounts;
    /*
   商品的单价
    */
    private float price;
    /*
     发布出去的商品是否被选中 true 表示被选中  false 表示没有被选中
    */
    private boolean isSelected;
    /*
     购物车的详情id
     */
    private int carDetailId;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getPrice() {
        return price;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setCarDetailId(int carDetailId) {
        this.carDetailId = carDetailId;
    }

    public int getCarDetailId() {
        return carDetailId;
    }

    public int getAmounts() {
        return amounts;
    }

    public void setAmounts(int amounts) {
        this.amounts = amounts;
    }
}
