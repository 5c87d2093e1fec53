/*
 * Forwards order and shopping-cart requests from a view to OrderModelImpl and hands the server
 * responses back to an ICommonView. The constructor's callbackType picks one of seven typed
 * response callbacks and builds the model with it, so one instance reports every response through
 * that single type, and a different response type needs another instance. Every callback follows
 * the same routing: a logic success passes data.getData() to ICommonView.success, a logic failure
 * passes data.getMsg() to onFailure, and a transport failure passes the error message to
 * onFailure. The request methods pass their arguments to the model unchanged and return nothing,
 * because results arrive later through the chosen callback.
 */
package com.lorrilio.medical.webshop.presenter;

import android.app.Activity;

import com.pelvivel.basemodule.base.common.bean.SuccessEmptyResponse;
import com.pelvivel.basemodule.base.common.bean.SuccessStringResponse;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.lorrilio.medical.http.GdBaseHttpRequestCallback;
import com.lorrilio.medical.webshop.bean.GoodsComment;
import com.lorrilio.medical.webshop.bean.OrderResponse;
import com.lorrilio.medical.webshop.bean.OrderStatusHistoryListResponse;
import com.lorrilio.medical.webshop.bean.PrepayOrderInfoResponse;
import com.lorrilio.medical.webshop.bean.ShopCarListResponse;
import com.lorrilio.medical.webshop.bean.ShoppingCar;
import com.lorrilio.medical.webshop.bean.WxPrepayOrderInfoResponse;
import com.lorrilio.medical.webshop.model.IOrderModel;
import com.lorrilio.medical.webshop.model.OrderModelImpl;

import java.util.List;

public class OrderPresenterImpl implements IOrderPresenter {


    /**
     * Values for the constructor's callbackType. ADD_GOODS_TO_SHOPPING_CAR and EMPTY both select
     * emptyCallBack, and each other value selects its own callback.
     */
    public static final int CALLBACK_TYPE_ADD_GOODS_TO_SHOPPING_CAR = 1;
    public static final int CALLBACK_TYPE_EMPTY = 2;
    public static final int CALLBACK_TYPE_STRING = 3;
    public static final int CALLBACK_TYPE_SHOPPING_CAR_LIST = 0;
    public static final int CALLBACK_TYPE_ORDER_PREPAY = 4;
    public static final int CALLBACK_TYPE_WX_ORDER_PREPAY = 5;
    public static final int CALLBACK_TYPE_ORDER_DETAIL = 6;
    public static final int CALLBACK_TYPE_ORDER_STATUS_LIST = 7;


    /**
     * Built once in the constructor with the chosen callback; it stays null when callbackType
     * matches none of the eight constants.
     */
    private IOrderModel mIOrderModel;
    /**
     * The callbacks read this only when a response arrives, not when they are created, so setting
     * it at the end of the constructor, after the model is built, is early enough.
     */
    private ICommonView mICommonView;
    private Activity mActivity;


    /**
     * The callback fields below are instance initializers, which Java runs before this constructor
     * body, so each one is already built when passed to OrderModelImpl even though it appears
     * later in the source. Example: callbackType 3 gives the model only stringCallBack, typed for
     * SuccessStringResponse, to report through, whichever request method is then called.
     */
    public OrderPresenterImpl(Activity activity, ICommonView iCommonView, int callbackType) {
        mActivity = activity;
        if (CALLBACK_TYPE_ADD_GOODS_TO_SHOPPING_CAR == callbackType || CALLBACK_TYPE_EMPTY == callbackType) {
            mIOrderModel = new OrderModelImpl(mActivity, emptyCallBack);
        } else if (CALLBACK_TYPE_STRING == callbackType) {
            mIOrderModel = new OrderModelImpl(mActivity, stringCallBack);
        } else if (CALLBACK_TYPE_SHOPPING_CAR_LIST == callbackType) {
            mIOrderModel = new OrderModelImpl(mActivity, carListCallBack);
        }else if (CALLBACK_TYPE_ORDER_PREPAY == callbackType){
            mIOrderModel = new OrderModelImpl(mActivity, preOrderInfoCallBack);
        }else if (CALLBACK_TYPE_WX_ORDER_PREPAY == callbackType){
            mIOrderModel = new OrderModelImpl(mActivity, wxPreOrderInfoCallBack);
        }else if (CALLBACK_TYPE_ORDER_DETAIL == callbackType){
            mIOrderModel = new OrderModelImpl(mActivity, orderDetailCallBack);
        }else if (CALLBACK_TYPE_ORDER_STATUS_LIST == callbackType){
            mIOrderModel = new OrderModelImpl(mActivity, orderStatusListCallBack);
        }
        mICommonView = iCommonView;
    }

    /**
     * 空数据 返回
     */
    private GdBaseHttpRequestCallback<SuccessEmptyResponse> emptyCallBack = new GdBaseHttpRequestCallback<SuccessEmptyResponse>() {
        // The base handler runs first, then the view receives the payload from getData() as it is.
        @Override
        public void onLogicSuccess(SuccessEmptyResponse data) {
            super.onLogicSuccess(data);
            mICommonView.success(data.getData());
        }

        // A response the server marks as failed reaches the view only as its msg text.
        @Override
        public void onLogicFailure(SuccessEmptyResponse data) {
            super.onLogicFailure(data);
            mICommonView.onFailure(data.getMsg());
        }

        // For network or transport errors only errorMessage reaches the view, and errorCode is
        // dropped.
        @Override
        public void onFailure(int errorCode, String errorMessage) {
            super.onFailure(errorCode, errorMessage);
            mICommonView.onFailure(errorMessage);
        }
    };

    /**
     * 返回字符串
     */
    private GdBaseHttpRequestCallback<SuccessStringResponse> stringCallBack = new GdBaseHttpRequestCallback<SuccessStringResponse>() {
        // Same routing as emptyCallBack, typed for responses whose data is a string;
        // CALLBACK_TYPE_STRING selects it.
        @Override
        public void onLogicSuccess(SuccessStringResponse data) {
            super.onLogicSuccess(data);
            mICommonView.success(data.getData());
        }

        @Override
        public void onLogicFailure(SuccessStringResponse data) {
            super.onLogicFailure(data);
            mICommonView.onFailure(data.getMsg());
        }

        // As in every callback here, the error code is not passed on to the view.
        @Override
        public void onFailure(int errorCode, String errorMessage) {
            super.onFailure(errorCode, errorMessage);
            mICommonView.onFailure(errorMessage);
        }
    };

    /**
     * 购物车数据 返回
     */
    private GdBaseHttpRequestCallback<ShopCarListResponse> carListCallBack
            = new GdBaseHttpRequestCallback<ShopCarListResponse>() {
        // Selected by CALLBACK_TYPE_SHOPPING_CAR_LIST, so a presenter built that way gets the cart
        // payload in ICommonView.success.
        @Override
        public void onLogicSuccess(ShopCarListResponse data) {
            super.onLogicSuccess(data);
            mICommonView.success(data.getData());
        }

        @Override
        public void onLogicFailure(ShopCarListResponse data) {
            super.onLogicFailure(data);
            mICommonView.onFailure(data.getMsg());
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
            super.onFailure(errorCode, errorMessage);
            mICommonView.onFailure(errorMessage);
        }
    };

    /**
     * 订单预支付 返回
     */
    private GdBaseHttpRequestCallback<PrepayOrderInfoResponse> preOrderInfoCallBack
            = new GdBaseHttpRequestCallback<PrepayOrderInfoResponse>() {
        // Selected by CALLBACK_TYPE_ORDER_PREPAY; success receives whatever
        // PrepayOrderInfoResponse.getData() holds.
        @Override
        public void onLogicSuccess(PrepayOrderInfoResponse data) {
            super.onLogicSuccess(data);
            mICommonView.success(data.getData());
        }

        @Override
        public void onLogicFailure(PrepayOrderInfoResponse data) {
            super.onLogicFailure(data);
            mICommonView.onFailure(data.getMsg());
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
            super.onFailure(errorCode, errorMessage);
            mICommonView.onFailure(errorMessage);
        }
    };

    /**
     * 微信订单预支付 返回
     */
    private GdBaseHttpRequestCallback<WxPrepayOrderInfoResponse> wxPreOrderInfoCallBack
            = new GdBaseHttpRequestCallback<WxPrepayOrderInfoResponse>() {
        // Selected by CALLBACK_TYPE_WX_ORDER_PREPAY, the typed response for getWxPayOrderInfo
        // results.
        @Override
        public void onLogicSuccess(WxPrepayOrderInfoResponse data) {
            super.onLogicSuccess(data);
            mICommonView.success(data.getData());
        }

        @Override
        public void onLogicFailure(WxPrepayOrderInfoResponse data) {
            super.onLogicFailure(data);
            mICommonView.onFailure(data.getMsg());
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
            super.onFailure(errorCode, errorMessage);
            mICommonView.onFailure(errorMessage);
        }
    };

    /**
     * 订单详情 返回
     */
    private GdBaseHttpRequestCallback<OrderResponse> orderDetailCallBack
            = new GdBaseHttpRequestCallback<OrderResponse>() {
        // Selected by CALLBACK_TYPE_ORDER_DETAIL; the order payload is passed to success as it
        // arrives.
        @Override
        public void onLogicSuccess(OrderResponse data) {
            super.onLogicSuccess(data);
            mICommonView.success(data.getData());
        }

        @Override
        public void onLogicFailure(OrderResponse data) {
            super.onLogicFailure(data);
            mICommonView.onFailure(data.getMsg());
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
            super.onFailure(errorCode, errorMessage);
            mICommonView.onFailure(errorMessage);
        }
    };

    /**
     * 订单状态 返回
     */
    private GdBaseHttpRequestCallback<OrderStatusHistoryListResponse> orderStatusListCallBack
            = new GdBaseHttpRequestCallback<OrderStatusHistoryListResponse>() {
        // Selected by CALLBACK_TYPE_ORDER_STATUS_LIST, the typed response for the status history
        // list.
        @Override
        public void onLogicSuccess(OrderStatusHistoryListResponse data) {
            super.onLogicSuccess(data);
            mICommonView.success(data.getData());
        }

        @Override
        public void onLogicFailure(OrderStatusHistoryListResponse data) {
            super.onLogicFailure(data);
            mICommonView.onFailure(data.getMsg());
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
            super.onFailure(errorCode, errorMessage);
            mICommonView.onFailure(errorMessage);
        }
    };
    /**
     * 获取购物车列表
     */
    @Override
    public void getShoppingCarGoodsList() {
        // The result comes back through the callback chosen in the constructor, not as a return
        // value.
        mIOrderModel.getShoppingCarGoodsList();
    }

    /**
     * 加入购物车
     *
     * @param goodId       商品ID
     * @param goodAmounts  商品数量
     */
    @Override
    public void addGoodsToShoppingCar(int goodId, int goodAmounts) {
        // With CALLBACK_TYPE_ADD_GOODS_TO_SHOPPING_CAR the reply goes through emptyCallBack, so
        // the view gets success with the empty payload or the failure message.
        mIOrderModel.addGoodsToShoppingCar(goodId,goodAmounts);
    }

    /**
     * 更新购物车信息 数据
     *
     * @param shoppingCarList
     */
    @Override
    public void editShoppingCar(List<ShoppingCar> shoppingCarList) {
        // The list is passed on as given; building the request from it is left to the model.
        mIOrderModel.editShoppingCar(shoppingCarList);
    }

    /**
     * 删除购物车列表 某些购物车数据
     *
     * @param shoppingCarList
     */
    @Override
    public void deleteShoppingCar(List<ShoppingCar> shoppingCarList) {
        mIOrderModel.deleteShoppingCar(shoppingCarList);
    }

    /**
     * 确认订单支付 立即提交
     *
     * @param goodId
     * @param addressId     地址ID
     * @param totalAmount
     * @param goodAmounts   数量
     * @param price
     */
    @Override
    public void commitOrderBuyNow(String goodId,  int addressId,float totalAmount, String goodAmounts, String price) {
        // Arguments keep their order and types when handed to the model: goodId, goodAmounts and
        // price as strings, addressId as int, totalAmount as float.
        mIOrderModel.commitOrderBuyNow(goodId,  addressId,totalAmount, goodAmounts,price);
    }

    /**
     * 确认订单支付 商品从购物车提交购买
     *
     * @param goodIds
     * @param addressId    地址ID
     * @param totalAmount
     * @param carId
     */
    @Override
    public void commitOrderFromShoppingCar(List<String> goodIds, int addressId, float totalAmount, String carId) {
        // goodIds is passed through as a list along with the single carId string.
        mIOrderModel.commitOrderFromShoppingCar( goodIds,  addressId,  totalAmount, carId);
    }


    /**
     * 获取邮费价格
     *
     * @param province
     * @param city
     * @param totalAmount
     */
    @Override
    public void getPostage(String province, String city, String totalAmount) {
        // totalAmount is a String here, unlike the float used when committing an order.
        mIOrderModel.getPostage(province, city, totalAmount);
    }


    /**
     * 去支付 获取订单信息  - 支付宝
     *
     * @param orderId
     * @param totalAmount
     */
    @Override
    public void getALiPayOrderInfo(String orderId, String totalAmount) {
        // Meant to be paired with CALLBACK_TYPE_ORDER_PREPAY so the reply arrives through
        // preOrderInfoCallBack.
        mIOrderModel.getALiPayOrderInfo(orderId, totalAmount);
    }


    /**
     * 去支付 获取订单信息  -微信
     *
     * @param orderId
     * @param totalAmount
     */
    @Override
    public void getWxPayOrderInfo(String orderId, String totalAmount) {
        // Meant to be paired with CALLBACK_TYPE_WX_ORDER_PREPAY so the reply arrives through
        // wxPreOrderInfoCallBack.
        mIOrderModel.getWxPayOrderInfo(orderId, totalAmount);
    }


    /**
     * 获取订单详情
     *
     * @param orderId
     */
    @Override
    public void getOrderByOrderId(String orderId) {
        // Meant to be paired with CALLBACK_TYPE_ORDER_DETAIL so the reply arrives through
        // orderDetailCallBack.
        mIOrderModel.getOrderByOrderId(orderId);
    }

    /**
     * 编辑订单
     *
     * @param orderId
     * @param orderStatus
     */
    @Override
    public void updateOrderStatus(String orderId, int orderStatus) {
        mIOrderModel.updateOrderStatus(orderId, orderStatus);
    }

    @Override
    public void getOrderStatusHistory(String orderId) {
        // Meant to be paired with CALLBACK_TYPE_ORDER_STATUS_LIST so the reply arrives through
        // orderStatusListCallBack.
        mIOrderModel.getOrderStatusHistory(orderId);
    }

    @Override
    public void addOrderComment(String orderId,String content,int starLevel, List<GoodsComment> goodsCommentList) {
        mIOrderModel.addOrderComment(orderId,content,starLevel, goodsCommentList);
    }

    @Override
    public void pointsRechargeOrder(int totalAmount, int payWay) {
        // totalAmount is an int here, and payWay is passed to the model unchanged.
        mIOrderModel.pointsRechargeOrder(totalAmount,payWay);
    }


}
