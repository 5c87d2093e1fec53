/*
 * Relays web-shop requests from a screen to one IWebShopModel and sends the replies back to the
 * screen's ICommonView. The constructor's callback type picks which of three reply handlers is
 * wired into the model: goods kinds, goods lists or goods detail. Each handler passes the
 * response's data to success(), and the server's message or the transport error text to
 * onFailure(). The request methods play no part in that choice and simply forward their arguments
 * to the same model.
 */
package com.lorrilio.medical.webshop.presenter;

import android.app.Activity;

import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.lorrilio.medical.http.GdBaseHttpRequestCallback;
import com.lorrilio.medical.webshop.bean.GoodsKindListResponse;
import com.lorrilio.medical.webshop.bean.GoodsListResponse;
import com.lorrilio.medical.webshop.bean.GoodsResponse;
import com.lorrilio.medical.webshop.model.IWebShopModel;
import com.lorrilio.medical.webshop.model.WebShopModelImpl;

import java.util.List;

public class WebShopPresenterImpl implements IWebShopPresenter {
    private IWebShopModel mWebShopModel;
    private ICommonView mICommonView;
    private Activity mActivity;
    /**
     * Values for the constructor's callbackType. They pick the reply handler, but they do not
     * limit which request methods may be called.
     */
    public final static int CALLBACK_TYPE_GOODS_LIST = 0;
    public final static int CALLBACK_TYPE_GOODSKIND_LIST = 1;
    public final static int CALLBACK_TYPE_GOODS_DETAIL = 2;

    /**
     * The type must be one of the three CALLBACK_TYPE constants; for any other value no model is
     * built and mWebShopModel stays null. The handler fields below are already set at this point,
     * because Java runs field initializers before the constructor body even though they appear
     * later in the file.
     */
    public WebShopPresenterImpl(Activity activity, ICommonView iCommonView, int callbackType) {
        this.mActivity = activity;
        this.mICommonView = iCommonView;
        if (callbackType == CALLBACK_TYPE_GOODSKIND_LIST) {
            mWebShopModel = new WebShopModelImpl(activity, goodsKindListCallBack);
        } else if (callbackType == CALLBACK_TYPE_GOODS_LIST) {
            mWebShopModel = new WebShopModelImpl(activity, goodsListCallBack);
        } else if (callbackType == CALLBACK_TYPE_GOODS_DETAIL) {
            mWebShopModel = new WebShopModelImpl(activity, goodsDetailCallBack);
        }

    }

    /**
     * Handles goods-kind replies. onLogicSuccess delivers getData() to the view, onLogicFailure
     * delivers the server's getMsg() text, and onFailure delivers the transport message, each
     * after the base class has handled it.
     */
    private GdBaseHttpRequestCallback<GoodsKindListResponse> goodsKindListCallBack = new GdBaseHttpRequestCallback<GoodsKindListResponse>() {
        @Override
        public void onLogicSuccess(GoodsKindListResponse goodsKindListResponse) {
            super.onLogicSuccess(goodsKindListResponse);
            mICommonView.success(goodsKindListResponse.getData());
        }

        @Override
        public void onLogicFailure(GoodsKindListResponse goodsKindListResponse) {
            super.onLogicFailure(goodsKindListResponse);
            mICommonView.onFailure(goodsKindListResponse.getMsg());
        }

        @Override
        public void onFailure(int originStatus, String msg) {
            super.onFailure(originStatus, msg);
            mICommonView.onFailure(msg);
        }
    };
    /**
     * Same relay as the kinds handler, for goods-list replies; selected by
     * CALLBACK_TYPE_GOODS_LIST.
     */
    private GdBaseHttpRequestCallback<GoodsListResponse> goodsListCallBack = new GdBaseHttpRequestCallback<GoodsListResponse>() {

        @Override
        public void onLogicSuccess(GoodsListResponse goodsListResponse) {
            super.onLogicSuccess(goodsListResponse);
            mICommonView.success(goodsListResponse.getData());
        }

        @Override
        public void onLogicFailure(GoodsListResponse goodsListResponse) {
            super.onLogicFailure(goodsListResponse);
            mICommonView.onFailure(goodsListResponse.getMsg());
        }

        @Override
        public void onFailure(int originStatus, String msg) {
            super.onFailure(originStatus, msg);
            mICommonView.onFailure(msg);
        }
    };


    /**
     * Same relay for the detail reply of a single goods item; selected by
     * CALLBACK_TYPE_GOODS_DETAIL.
     */
    private GdBaseHttpRequestCallback<GoodsResponse> goodsDetailCallBack = new GdBaseHttpRequestCallback<GoodsResponse>() {

        @Override
        public void onLogicSuccess(GoodsResponse goodsDetailResponse) {
            super.onLogicSuccess(goodsDetailResponse);
            mICommonView.success(goodsDetailResponse.getData());
        }

        @Override
        public void onLogicFailure(GoodsResponse goodsDetailResponse) {
            super.onLogicFailure(goodsDetailResponse);
            mICommonView.onFailure(goodsDetailResponse.getMsg());
        }

        @Override
        public void onFailure(int originStatus, String msg) {
            super.onFailure(originStatus, msg);
            mICommonView.onFailure(msg);
        }
    };

    /**
     * Every request below is forwarded unchanged, so its reply arrives through whichever handler
     * the constructor wired into the model.
     */
    @Override
    public void getAllGoodsTypeList() {
        mWebShopModel.getAllGoodsTypeList();
    }

    @Override
    public void getGoodsKindListByKindCode(int kindCode) {
        mWebShopModel.getGoodsKindListByKindCode(kindCode);
    }


    @Override
    public void getPopularGoodsList(int pageNumber) {
        mWebShopModel.getPopularGoodsList(pageNumber);
    }


    @Override
    public void getGoodsListByKindCode(int kindCode, int pageNumber, int sortType) {
        mWebShopModel.getGoodsListByKindCode(kindCode, pageNumber, sortType);
    }

    @Override
    public void getGoodsListByKindCode(int kindCode, int pageNumber) {
        mWebShopModel.getGoodsListByKindCode(kindCode, pageNumber);
    }

    @Override
    public void getGoodsListByKindCode2(int kindCode, int pageNumber) {
        mWebShopModel.getGoodsListByKindCode2(kindCode, pageNumber);
    }

    @Override
    public void getGoodsDetailById(int id) {
        mWebShopModel.getGoodsDetailById(id);
    }

    @Override
    public void fuzzyQuery(String keyWord, int searchType, int pageNumber, int sortType) {
        mWebShopModel.fuzzyQuery(keyWord, searchType, pageNumber, sortType);
    }
}
