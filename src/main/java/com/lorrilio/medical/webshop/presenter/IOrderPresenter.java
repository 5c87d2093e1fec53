package com.lorrilio.medical.webshop.presenter;

import com.lorrilio.medical.webshop.bean.GoodsComment;
import com.lorrilio.medical.webshop.bean.ShoppingCar;

import java.util.List;

/**
 * Order and cart operations. Every method returns void, so results have to come back through
 * whatever callback the implementation holds.
 */
public interface IOrderPresenter {
    /**
     * 获取购物车列表
     */
    void getShoppingCarGoodsList();

    /**
     * 加入购物车
     * @param goodId      商品ID
     * @param goodAmounts 商品数量
     */
    void addGoodsToShoppingCar(int goodId, int goodAmounts);

    /**
     * 更新购物车信息 数据
     * @param shoppingCarList
     */
    void editShoppingCar(List<ShoppingCar> shoppingCarList);

    /**
     * 删除购物车列表 某些购物车数据
     * @param shoppingCarList
     */
    void deleteShoppingCar(List<ShoppingCar> shoppingCarList);

    /**
     * 确认订单支付 立即提交
     *
     * @param goodId
     * @param addressId     地址ID
     * @param totalAmount
     * @param goodAmounts   数量
     * @param price
     */
    void commitOrderBuyNow(String goodId, int addressId, float totalAmount, String goodAmounts, String price);

    /**
     * 确认订单支付 商品从购物车提交购买
     *
     * @param goodIds
     * @param addressId    地址ID
     * @param totalAmount
     * @param carId
     */
    void commitOrderFromShoppingCar(List<String> goodIds, int addressId, float totalAmount, String carId);

    /**
     * 获取邮费价格
     *
     * @param province
     * @param city
     * @param totalAmount
     */
    void getPostage(String province, String city, String totalAmount);

    /**
     * 去支付 获取订单信息
     *
     * @param orderId
     * @param totalAmount
     */
    void getALiPayOrderInfo(String orderId, String totalAmount);

    /**
     * WeChat counterpart of getALiPayOrderInfo, taking the same order ID and amount strings.
     */
    void getWxPayOrderInfo(String orderId, String totalAmount);

    /**
     * 获取订单详情
     *
     * @param orderId
     */
    void getOrderByOrderId(String orderId);

    /**
     * 编辑订单
     *
     * @param orderId
     * @param orderStatus
     */
    void updateOrderStatus(String orderId, int orderStatus);

    /**
     * Takes the same order ID string as getOrderByOrderId.
     */
    void getOrderStatusHistory(String orderId);

    void addOrderComment(String orderId, String content, int starLevel, List<GoodsComment> goodsCommentList);

    /**
     * Here totalAmount is an int, unlike the float totalAmount of the commit methods and the
     * string amounts used elsewhere.
     */
    void pointsRechargeOrder(int totalAmount, int payWay);
}
