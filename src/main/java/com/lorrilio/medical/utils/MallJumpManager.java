/*
 * Static helpers that open the shop screens: goods lists, details, search, cart, order commit,
 * payment, addresses, web pages, order detail and order review. Each builds an Intent with
 * BaseJumpManager.getBaseIntent, adds arguments under shared keys and starts the screen from the
 * given Activity, using startActivityForResult where a request code is passed. Several activities
 * are opened by more than one method, and the extras each method writes, such as a mode flag or a
 * source type, are what tell those openings apart.
 */
package com.lorrilio.medical.utils;

import android.app.Activity;
import android.content.Intent;

import com.pelvivel.basemodule.base.common.bean.Goods;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.pelvivel.basemodule.base.common.bean.Order;
import com.pelvivel.basemodule.base.utils.BaseJumpManager;
import com.lorrilio.medical.common.view.SearchHistoryActivity;
import com.lorrilio.medical.mine.view.AddressListManagementActivity;
import com.lorrilio.medical.webshop.bean.ShoppingCar;
import com.lorrilio.medical.webshop.view.CardDetailActivity;
import com.lorrilio.medical.webshop.view.CommentListActivity;
import com.lorrilio.medical.webshop.view.GoodsDetailActivity;
import com.lorrilio.medical.webshop.view.GoodsKindListActivity;
import com.lorrilio.medical.webshop.view.GoodsListActivity;
import com.lorrilio.medical.webshop.view.GoodsListActivity2;
import com.lorrilio.medical.webshop.view.KindAndGoodsListActivity;
import com.lorrilio.medical.webshop.view.PayActivity;
import com.lorrilio.medical.webshop.view.order.CommentOrderActivity;
import com.lorrilio.medical.webshop.view.order.CommitOrderActivity;
import com.lorrilio.medical.webshop.view.order.OrderDetailActivity;
import com.lorrilio.medical.webshop.view.order.ShoppingCarActivity;

import java.util.ArrayList;

public class MallJumpManager extends BaseJumpManager {

    /**
     * Browse mode for GoodsListActivity: only the kind is passed, with no search flag.
     */
    public static void jumpToMedicalGoodsList(int id, Activity activity, GoodsKind goodsKind) {
        Intent intent = getBaseIntent(id, activity, GoodsListActivity.class);
        intent.putExtra("INTENT_FLAG_OBJ", goodsKind);
        activity.startActivity(intent);
    }

    public static void jumpToCommentList(int id, Activity activity, int goodsId) {
        Intent intent = getBaseIntent(id, activity, CommentListActivity.class);
        intent.putExtra("INTENT_FLAG_ID", goodsId);
        activity.startActivity(intent);
    }

    public static void jumpToMedicalGoodsListSearchMode(int id, Activity activity, String searchKey, int type) {
        // Same screen as jumpToMedicalGoodsList, marked by INTENT_GOODS_LIST_SEARCH_MODE true and
        // carrying the search key in INTENT_FLAG_STR instead of a kind.
        Intent intent = getBaseIntent(id, activity, GoodsListActivity.class);
        intent.putExtra("INTENT_FLAG_STR", searchKey);
        intent.putExtra("INTENT_FLAG_TYPE", type);
        intent.putExtra("INTENT_GOODS_LIST_SEARCH_MODE", true);
        activity.startActivity(intent);
    }

    public static void jumpToGoodsList(int id, Activity activity, GoodsKind goodsKind, int type, int goodsEntranceType) {
        // Opens GoodsListActivity2, not GoodsListActivity; type and entrance type are two separate
        // int extras.
        Intent intent = getBaseIntent(id, activity, GoodsListActivity2.class);
        intent.putExtra("INTENT_FLAG_OBJ", goodsKind);
        intent.putExtra("INTENT_FLAG_TYPE", type);
        intent.putExtra("INTENT_GOODS_ENTRANCE_TYPE", goodsEntranceType);
        activity.startActivity(intent);
    }

    public static void jumpToGoodsKindList(int id, Activity activity, GoodsKind goodsKind) {
        Intent intent = getBaseIntent(id, activity, GoodsKindListActivity.class);
        intent.putExtra("INTENT_FLAG_OBJ", goodsKind);
        activity.startActivity(intent);
    }

    public static void jumpToKindAndGoodsList(int id, Activity activity, GoodsKind goodsKind, int entranceType) {
        Intent intent = getBaseIntent(id, activity, KindAndGoodsListActivity.class);
        intent.putExtra("INTENT_FLAG_OBJ", goodsKind);
        intent.putExtra("INTENT_GOODS_ENTRANCE_TYPE", entranceType);
        activity.startActivity(intent);
    }

    public static void jumpToGoodsDetail(int id, Activity activity,Goods goods) {
        Intent intent = getBaseIntent(id, activity, GoodsDetailActivity.class);
        // A null goods is left out rather than put, so the detail screen receives no
        // INTENT_FLAG_OBJ extra at all; jumpToGoodsCardDetail does the same but always adds type.
        if (goods!=null){
            intent.putExtra("INTENT_FLAG_OBJ", goods);
        }
        activity.startActivity(intent);
    }

    public static void jumpToGoodsCardDetail(int id, Activity activity,Goods goods,int type) {
        Intent intent = getBaseIntent(id, activity, CardDetailActivity.class);
        if (goods!=null){
            intent.putExtra("INTENT_FLAG_OBJ", goods);
        }
        intent.putExtra("INTENT_FLAG_TYPE", type);
        activity.startActivity(intent);
    }

    public static void jumpToSearchHistoryList(int id, Activity activity, int type) {
        Intent intent = getBaseIntent(id, activity, SearchHistoryActivity.class);
        intent.putExtra("INTENT_FLAG_TYPE", type);
        activity.startActivity(intent);
    }

    public static void jumpToShoppingCarList(int id, Activity activity ) {
        Intent intent = getBaseIntent(id, activity, ShoppingCarActivity.class);
        activity.startActivity(intent);
    }

    public static void jumpToCommitOrder(int id, Activity activity ,ArrayList<ShoppingCar> carArrayList) {
        Intent intent = getBaseIntent(id, activity, CommitOrderActivity.class);
        // Cart checkout: the list goes under INTENT_FLAG_OBJ_LIST, and SOURCE_SHOPPING_CAR under
        // INTENT_FLAG_TYPE separates this from the single-goods overload below.
        intent.putExtra("INTENT_FLAG_OBJ_LIST" , carArrayList);
        intent.putExtra("INTENT_FLAG_TYPE" , CommitOrderActivity.SOURCE_SHOPPING_CAR);
        activity.startActivity(intent);
    }

    public static void jumpToCommitOrder(int id, Activity activity ,Goods goods,int goodsCount) {
        Intent intent = getBaseIntent(id, activity, CommitOrderActivity.class);
        // Checkout from a goods page: one goods plus its quantity under INTENT_FLAG_ID, tagged
        // SOURCE_GOODS_DETAIL.
        intent.putExtra("INTENT_FLAG_OBJ", goods);
        intent.putExtra("INTENT_FLAG_ID", goodsCount);
        intent.putExtra("INTENT_FLAG_TYPE" , CommitOrderActivity.SOURCE_GOODS_DETAIL);
        activity.startActivity(intent);
    }

    public static void jumpToPay(int id, Activity activity ,String orderId , float totalAmount , int goodsCount,int request) {
        Intent intent = getBaseIntent(id, activity, PayActivity.class);
        // orderId, totalAmount and goodsCount go under the STR, OBJ and ID keys; totalAmount is
        // stored as a float extra, so the pay screen must read it as a float, not an object.
        // ItemOrderStatus calls this with id 0 and request 0.
        intent.putExtra("INTENT_FLAG_STR" , orderId);
        intent.putExtra("INTENT_FLAG_OBJ" , totalAmount);
        intent.putExtra("INTENT_FLAG_ID" , goodsCount);
        activity.startActivityForResult(intent, request);
    }

    public static void jumpToAddressList(int id, Activity activity ,boolean isSelectMode,int request) {
        Intent intent = getBaseIntent(id, activity, AddressListManagementActivity.class);
        // INTENT_FLAG_TYPE holds a boolean here, while the list and search methods store an int
        // under the same key.
        intent.putExtra("INTENT_FLAG_TYPE" , isSelectMode);
        activity.startActivityForResult(intent, request);
    }


    public static void jumpToCommonWebViewDetail(int id, Activity activity ,String url , String title) {
        Intent intent = getBaseIntent(id, activity, CommonWebViewDetailActivity.class);
        intent.putExtra("INTENT_FLAG_STR" , url);
        intent.putExtra("INTENT_FLAG_TITLE"  , title);
        activity.startActivity(intent);
    }

    public static void jumpToOrderDetail(int id, Activity activity ,Order order) {
        // Started without a result; ItemOrderStatus opens it when its row is tapped.
        Intent intent = getBaseIntent(id, activity, OrderDetailActivity.class);
        intent.putExtra("INTENT_FLAG_OBJ" , order);
        activity.startActivity(intent);
    }

    public static void jumpToOrderComment(int id, Activity activity ,Order order,int request) {
        // Opened for a result so the caller can act when the review screen closes; ItemOrderStatus
        // passes request 0 for orders in status 40.
        Intent intent = getBaseIntent(id, activity, CommentOrderActivity.class);
        intent.putExtra("INTENT_FLAG_OBJ" , order);
        activity.startActivityForResult(intent, request);
    }
}
