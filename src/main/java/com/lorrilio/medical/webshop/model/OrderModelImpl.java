/*
 * Sends each order and cart operation to the server as a form POST to Api.USER_APP_URL, naming the
 * server operation in a "method" field and handing the response to the one callback given to the
 * constructor. Most methods get their RequestParams from RequestParamsManager with the activity, a
 * true flag and the callback, and return without sending anything when that yields null;
 * getPostage uses the no-argument factory instead. Because every call shares mCallback, that
 * callback receives the responses of all requests made through one instance. A failing optional
 * field is left out of the form, while a null or empty list given to the edit, delete or
 * cart-submit methods means nothing is sent.
 */
package com.lorrilio.medical.webshop.model;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.pelvivel.basemodule.base.application.BaseApplication;
import com.lorrilio.medical.http.Api;
import com.lorrilio.medical.http.GdBaseHttpRequestCallback;
import com.lorrilio.medical.http.RequestParamsManager;
import com.lorrilio.medical.webshop.bean.EditShopCar;
import com.lorrilio.medical.webshop.bean.GoodsComment;
import com.lorrilio.medical.webshop.bean.ShoppingCar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Each call builds a fresh RequestParams, so only mActivity and mCallback carry over from one call
 * to the next.
 */
public class OrderModelImpl implements IOrderModel {
    private Activity mActivity;
    private GdBaseHttpRequestCallback mCallback;

    public OrderModelImpl(Activity activity, GdBaseHttpRequestCallback mCallback) {
        this.mCallback = mCallback;
        this.mActivity = activity;
    }

    @Override
    public void getShoppingCarGoodsList() {
        // Sends the cart request only when the application reports a logged-in user; otherwise the
        // method returns and the callback hears nothing.
        if (BaseApplication.getInstance().isLogined()) {
            RequestParams params = RequestParamsManager.newInstance(mActivity, true, mCallback);
            // A null params from the factory ends the call with no request, and the same guard
            // opens most methods below.
            if (params == null) {
                return;
            } else {
                params.addFormDataPart("method", "jcd.medical.goodcar.get");
                HttpRequest.post(Api.USER_APP_URL, params, mCallback);
            }
        }
    }

    @Override
    public void addGoodsToShoppingCar(int goodId, int goodAmounts) {
        RequestParams params = RequestParamsManager.newInstance(mActivity, true, mCallback);
        if (params == null) {
            return;
        } else {
            params.addFormDataPart("method", "jcd.medical.increase.good.in.car");

            // A goodId of zero is still sent and only negative ids are left out. goodAmounts must
            // be at least 1 to be sent, so an amount of 0 or less omits that field while the
            // request still goes out.
            if (goodId >= 0) {
                params.addFormDataPart("goodId", goodId);
            }
            if (goodAmounts > 0) {
                params.addFormDataPart("goodAmounts", goodAmounts);
            }
            HttpRequest.post(Api.USER_APP_URL, params, mCallback);
        }
    }

    @Override
    public void editShoppingCar(List<ShoppingCar> list) {
        RequestParams params = RequestParamsManager.newInstance(mActivity, true, mCallback);
        // Returns without a request when params is null or the list is null or empty, so an empty
        // edit never reaches the server.
        if (params == null || list == null || list.size() <= 0) {
            return;
        } else {
            Gson gson = new Gson();
            List<EditShopCar> editShopCarList = new ArrayList<>();
            // Only amounts and goodId are copied from each cart line into a new EditShopCar; the
            // other ShoppingCar fields are not carried over.
            for (ShoppingCar shoppingCar : list) {
                EditShopCar editShopCar = new EditShopCar();
                editShopCar.setGoodAmounts(shoppingCar.getAmounts());
                editShopCar.setGoodId(shoppingCar.getGoodId());
                editShopCarList.add(editShopCar);
            }
            // Gson serializes the whole list into one JSON array string, which is sent as the
            // orderData field.
            final String shoppingCarEditJson = gson.toJson(editShopCarList);
            params.addFormDataPart("method", "jcd.medical.goodcar.add");
            params.addFormDataPart("orderData", shoppingCarEditJson);
            Log.d("testjson", "######orderData##########" + shoppingCarEditJson);
            HttpRequest.post(Api.USER_APP_URL, params, mCallback);
        }

    }

    @Override
    public void deleteShoppingCar(List<ShoppingCar> list) {
        RequestParams params = RequestParamsManager.newInstance(mActivity, true, mCallback);
        if (params == null) {
            return;
        } else {
            params.addFormDataPart("method", "jcd.medical.good.delete.from.car");
            // With a null or empty list the form is built but never posted, so the callback gets
            // nothing.
            if (list != null && list.size() > 0) {
                String goodIdList = "";
                // Joins the goods ids with commas and no trailing comma: goods 12, 7 and 30 give
                // "12,7,30", and a single item gives just its id.
                for (int i = 0; i < list.size(); i++) {
                    goodIdList += list.get(i).getGoodId();
                    if (i < list.size() - 1) {
                        goodIdList = goodIdList + ",";
                    }
                }
                params.addFormDataPart("goodIds", goodIdList);
                HttpRequest.post(Api.USER_APP_URL, params, mCallback);
            }
        }
    }

    @Override
    public void commitOrderBuyNow(String goodId, int addressId, float totalAmount, String goodAmounts, String price) {
        RequestParams params = RequestParamsManager.newInstance(mActivity, true, mCallback);
        if (params == null) {
            return;
        } else {
            params.addFormDataPart("method", "jcd.medical.order.submit.Immediately");
            // A negative addressId drops that field but the order is still submitted; totalAmount
            // is sent as given, including zero.
            if (addressId >= 0) {
                params.addFormDataPart("addressId", addressId);
            }
            params.addFormDataPart("totalAmount", totalAmount);
            params.addFormDataPart("goodAmounts", goodAmounts);
            params.addFormDataPart("price", price);
            params.addFormDataPart("goodId", goodId);
            HttpRequest.post(Api.USER_APP_URL, params, mCallback);
        }
    }

    @Override
    public void commitOrderFromShoppingCar(List<String> goodIds, int addressId, float totalAmount, String carId) {
        RequestParams params = RequestParamsManager.newInstance(mActivity, true, mCallback);
        if (params == null) {
            return;
        } else {
            params.addFormDataPart("method", "jcd.medical.order.add");
            // Follows the same addressId rule as commitOrderBuyNow; carId is sent as given.
            if (addressId >= 0) {
                params.addFormDataPart("addressId", addressId);
            }
            params.addFormDataPart("totalAmount", totalAmount);
            params.addFormDataPart("carId", carId);
            // Submission depends on goodIds: with a null or empty list nothing is posted, even
            // though the form already holds the address, total and cart id.
            if (goodIds != null && goodIds.size() > 0) {
                String goodIdList = "";
                // Uses the same comma join as deleteShoppingCar, but over the strings given, so
                // ["5", "9"] becomes "5,9" in the goodId field.
                for (int i = 0; i < goodIds.size(); i++) {
                    goodIdList += goodIds.get(i);
                    if (i < goodIds.size() - 1) {
                        goodIdList = goodIdList + ",";
                    }
                }
                params.addFormDataPart("goodId", goodIdList);
                HttpRequest.post(Api.USER_APP_URL, params, mCallback);
            }
        }
    }

    @Override
    public void getPostage(String province, String city, String totalAmount) {
        // Unlike the methods around it, takes params from the no-argument factory, without the
        // activity, flag or callback, and posts what it returns; the three strings are sent
        // unchanged.
        RequestParams params = RequestParamsManager.newInstance();
        params.addFormDataPart("method", "jcd.medical.postage.get");
        params.addFormDataPart("province", province);
        params.addFormDataPart("city", city);
        params.addFormDataPart("totalAmount", totalAmount);
        HttpRequest.post(Api.USER_APP_URL, params, mCallback);
    }

    @Override
    public void getALiPayOrderInfo(String ordId, String totalPrice) {
        RequestParams params = RequestParamsManager.newInstance(mActivity, true, mCallback);
        if (params == null) {
            return;
        } else {
            // Requests prepay info for the Alipay route; the amount travels as the caller's
            // string, with no numeric conversion here.
            params.addFormDataPart("method", "jcd.medical.pay.alibaba.prepay.info");
            params.addFormDataPart("orderId", ordId);
            params.addFormDataPart("amount", totalPrice);
            HttpRequest.post(Api.USER_APP_URL, params, mCallback);
        }
    }

    @Override
    public void getWxPayOrderInfo(String ordId, String totalPrice) {
        RequestParams params = RequestParamsManager.newInstance(mActivity, true, mCallback);
        if (params == null) {
            return;
        } else {
            // Same request shape as getALiPayOrderInfo, differing only in the method name, which
            // selects the WeChat Pay route.
            params.addFormDataPart("method", "jcd.medical.pay.weixin.prepay.info");
            params.addFormDataPart("orderId", ordId);
            params.addFormDataPart("amount", totalPrice);
            HttpRequest.post(Api.USER_APP_URL, params, mCallback);
        }
    }

    @Override
    public void getOrderByOrderId(String ordId) {
        RequestParams params = RequestParamsManager.newInstance(mActivity, true, mCallback);
        if (params == null) {
            return;
        } else {
            // Looks up one order by id; the response arrives through mCallback like every other
            // call.
            params.addFormDataPart("method", "jcd.medical.order.searchby.id");
            params.addFormDataPart("orderId", ordId);
            HttpRequest.post(Api.USER_APP_URL, params, mCallback);
        }

    }

    @Override
    public void updateOrderStatus(String orderId, int orderStatus) {
        RequestParams params = RequestParamsManager.newInstance(mActivity, true, mCallback);
        if (params == null) {
            return;
        } else {
            params.addFormDataPart("method", "jcd.medical.orderstatus.update");
            params.addFormDataPart("orderId", orderId);
            params.addFormDataPart("orderStatus", orderStatus);
            HttpRequest.post(Api.USER_APP_URL, params, mCallback);
        }
    }

    @Override
    public void getOrderStatusHistory(String orderId) {
        RequestParams params = RequestParamsManager.newInstance(mActivity, true, mCallback);
        if (params == null) {
            return;
        } else {
            params.addFormDataPart("method", "jcd.medical.orderhistory.getby.orderid");
            params.addFormDataPart("orderId", orderId);
            HttpRequest.post(Api.USER_APP_URL, params, mCallback);
        }
    }

    @Override
    public void addOrderComment(String ordId, String content, int starLevel, List<GoodsComment> goodsCommentList) {
        RequestParams params = RequestParamsManager.newInstance(mActivity, true, mCallback);
        if (params == null) {
            return;
        } else {
            params.addFormDataPart("method", "jcd.medical.order.appraise.add");
            params.addFormDataPart("orderId", ordId);
            // Blank text is left out: TextUtils.isEmpty is true for null and for zero-length text,
            // so neither sends a content field.
            if (!TextUtils.isEmpty(content)) {
                params.addFormDataPart("content", content);
            }
            // starLevel is always sent, even when zero.
            params.addFormDataPart("starLevel", starLevel);
            // Per-goods reviews go as one Gson JSON array in jsonData, and only when the list has
            // entries; the order review is posted with or without them.
            if (goodsCommentList != null && goodsCommentList.size() > 0) {
                Gson gson = new Gson();
                final String goodsCommentJson = gson.toJson(goodsCommentList);
                params.addFormDataPart("jsonData", goodsCommentJson);
                Log.d("testjson", "######jsonData##########" + goodsCommentJson);
            }
            HttpRequest.post(Api.USER_APP_URL, params, mCallback);
        }
    }

    @Override
    public void pointsRechargeOrder(int totalAmount, int payWay) {
        RequestParams params = RequestParamsManager.newInstance(mActivity, true, mCallback);
        if (params == null) {
            return;
        } else {
            params.addFormDataPart("method", "jcd.medical.recharge.point");
            // The amount and payWay are sent as ints exactly as given, and this class checks
            // neither.
            params.addFormDataPart("totalAmount", totalAmount);
            params.addFormDataPart("payWay", payWay);
            HttpRequest.post(Api.USER_APP_URL, params, mCallback);
        }
    }
}
