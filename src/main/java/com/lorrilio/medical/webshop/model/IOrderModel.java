/*
 * Declares the order and cart operations: reading, adding, editing and deleting cart lines,
 * submitting orders, postage lookup, prepay info for two payment routes, order lookup, status
 * updates and history, reviews and points recharge. Every method returns void, so results must
 * reach the caller by another channel. In OrderModelImpl, that channel is the callback given to
 * its constructor.
 */
package com.lorrilio.medical.webshop.model;

import com.lorrilio.medical.webshop.bean.GoodsComment;
import com.lorrilio.medical.webshop.bean.ShoppingCar;

import java.util.List;

public interface IOrderModel {

    public void getShoppingCarGoodsList();

    public void addGoodsToShoppingCar(int goodId,int goodAmounts);

    public void editShoppingCar(List<ShoppingCar> list);

    public void deleteShoppingCar(List<ShoppingCar> list);

    public void commitOrderBuyNow(String goodId, int addressId, float totalAmount, String goodAmounts, String price);

    public void commitOrderFromShoppingCar(List<String> goodIds, int addressId, float totalAmount, String carId);

    public void getPostage(String province, String city, String totalAmount);

    public void getALiPayOrderInfo(String ordId, String totalPrice);

    public void getWxPayOrderInfo(String ordId, String totalPrice);

    public void getOrderByOrderId(String ordId);

    void updateOrderStatus(String orderId, int orderStatus);

    void getOrderStatusHistory(String orderId);

    void addOrderComment(String ordId, String content, int starLevel, List<GoodsComment> goodsCommentList);

    void pointsRechargeOrder(int totalAmount, int payWay);
}
