/*
 * Builds form requests for the web shop catalogue and posts them to Api.USER_APP_URL. Each method
 * starts from a fresh RequestParams from RequestParamsManager.newInstance() and adds a "method"
 * part that names the server operation, plus its own arguments. It then posts with the one
 * callback given at construction, so every response from an instance reaches that same callback
 * whatever request produced it. A negative page number or search kind is left out of the request
 * rather than sent.
 */
package com.lorrilio.medical.webshop.model;

import android.app.Activity;
import android.text.TextUtils;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.lorrilio.medical.http.Api;
import com.lorrilio.medical.http.GdBaseHttpRequestCallback;
import com.lorrilio.medical.http.RequestParamsManager;
import com.lorrilio.medical.webshop.presenter.IWebShopPresenter;

public class WebShopModelImpl implements IWebShopModel {

    /**
     * Receives the response of every request this instance posts, and nothing here marks which
     * request a given response belongs to, so its response type has to suit all the calls made
     * through this model.
     */
    private GdBaseHttpRequestCallback mCallback;
    private Activity mActivity;

    public WebShopModelImpl(Activity activity, GdBaseHttpRequestCallback callback) {
        mCallback = callback;
        mActivity = activity;
    }

    @Override
    public void getAllGoodsTypeList() {
        // A new RequestParams per call keeps parts from an earlier request out of this one.
        RequestParams params = RequestParamsManager.newInstance();
        params.addFormDataPart("method", "jcd.medical.good.kind.list");
        HttpRequest.post(Api.USER_APP_URL, params, mCallback);
    }

    @Override
    public void getPopularGoodsList(int pageNumber) {
        RequestParams params = RequestParamsManager.newInstance();
        params.addFormDataPart("method", "jcd.medical.good.hot.list");
        // A negative pageNumber leaves the part out entirely, while 0 and above are sent as given.
        if (pageNumber >= 0) {
            params.addFormDataPart("pageNumber", pageNumber);
        }
        HttpRequest.post(Api.USER_APP_URL, params, mCallback);

    }

    @Override
    public void getGoodsKindListByKindCode(int kindCode) {
        RequestParams params = RequestParamsManager.newInstance();
        params.addFormDataPart("method","jcd.medical.sonlist.get");
        // kindCode is always sent here, even when negative, unlike the optional parts of the other
        // methods.
        params.addFormDataPart("kindCode",kindCode);
        HttpRequest.post(Api.USER_APP_URL, params, mCallback);
    }

    @Override
    public void getGoodsListByKindCode(int kindCode, int pageNumber, int sortType) {
        RequestParams params = RequestParamsManager.newInstance();
        params.addFormDataPart("kindCode", kindCode);
        if (pageNumber >= 0) {
            params.addFormDataPart("pageNumber", pageNumber);
        }
        // The sort constants do not match the server's format codes: GOODS_LIST_SORT_TYPE_SALES
        // (1) sends format 2 and GOODS_LIST_SORT_TYPE_PRICE (2) sends format 1, both on the
        // orderby method, while the default (0) uses the plain search method with no format. A
        // sortType outside these three adds no method part at all.
        if (IWebShopPresenter.GOODS_LIST_SORT_TYPE_DEFAULT == sortType) {
            //默认
            params.addFormDataPart("method", "jcd.medical.good.search.by.kindcode");
        } else if (IWebShopPresenter.GOODS_LIST_SORT_TYPE_SALES == sortType) {
            //销量 format=2
            params.addFormDataPart("method", "jcd.medical.good.searchby.goodkind.orderby");
            params.addFormDataPart("format", 2);
        } else if (IWebShopPresenter.GOODS_LIST_SORT_TYPE_PRICE == sortType) {
            //价格 format=1
            params.addFormDataPart("method", "jcd.medical.good.searchby.goodkind.orderby");
            params.addFormDataPart("format", 1);
        }
        HttpRequest.post(Api.USER_APP_URL, params, mCallback);
    }
    @Override
    public void getGoodsListByKindCode(int kindCode, int pageNumber) {

        RequestParams params = RequestParamsManager.newInstance();
        params.addFormDataPart("kindCode", kindCode);
        if (pageNumber >= 0) {
            params.addFormDataPart("pageNumber", pageNumber);
        }
        // Same request as the three-argument version with the default sort.
        params.addFormDataPart("method", "jcd.medical.good.search.by.kindcode");
        HttpRequest.post(Api.USER_APP_URL, params, mCallback);
    }

    @Override
    public void getGoodsListByKindCode2(int kindCode, int pageNumber) {

        RequestParams params = RequestParamsManager.newInstance();
        params.addFormDataPart("kindCode", kindCode);
        if (pageNumber >= 0) {
            params.addFormDataPart("pageNumber", pageNumber);
        }
        params.addFormDataPart("method", "jcd.medical.good.search.by.kindcode");
        // The only difference from getGoodsListByKindCode(kindCode, pageNumber) is this extra
        // sourcePage part set to subscribe.
        params.addFormDataPart("sourcePage","subscribe");
        HttpRequest.post(Api.USER_APP_URL, params, mCallback);
    }

    @Override
    public void getGoodsDetailById(int goodsId) {
        RequestParams params = RequestParamsManager.newInstance();
        params.addFormDataPart("id", goodsId);
        params.addFormDataPart("method", "jcd.medical.good.get");
        HttpRequest.post(Api.USER_APP_URL, params, mCallback);
    }

    @Override
    public void fuzzyQuery(String keyWord, int searchType, int pageNumber, int sortType) {
        RequestParams params = RequestParamsManager.newInstance();
        params.addFormDataPart("method", "jcd.medical.good.search.wilcard.list");
        // TextUtils.isEmpty treats null and "" alike, so either one sends the search with no
        // keyWord part.
        if (!TextUtils.isEmpty(keyWord)) {
            params.addFormDataPart("keyWord", keyWord);
        }
        if (searchType >= 0) {
            // The searchType argument travels under the kindCode key, and a negative value leaves
            // it out.
            params.addFormDataPart("kindCode", searchType);
        }
        if (pageNumber >= 0) {
            params.addFormDataPart("pageNumber", pageNumber);
        }

        // Unlike the kind list, the sort here keeps the same wildcard method and changes only
        // format: none for default, 2 for sales, 1 for price, and none for any other value.
        if (IWebShopPresenter.GOODS_LIST_SORT_TYPE_DEFAULT == sortType) {
            //默认 不传 format
        } else if (IWebShopPresenter.GOODS_LIST_SORT_TYPE_SALES == sortType) {
            //销量 format=2
            params.addFormDataPart("format", 2);
        } else if (IWebShopPresenter.GOODS_LIST_SORT_TYPE_PRICE == sortType) {
            //价格 format=1
            params.addFormDataPart("format", 1);
        }
        HttpRequest.post(Api.USER_APP_URL, params, mCallback);
    }
}
