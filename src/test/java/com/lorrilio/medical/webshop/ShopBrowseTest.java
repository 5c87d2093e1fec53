package com.lorrilio.medical.webshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lorrilio.medical.R;
import com.lorrilio.medical.common.view.SearchHistoryActivity;
import com.lorrilio.medical.webshop.view.CardDetailActivity;
import com.lorrilio.medical.webshop.view.CommentListActivity;
import com.lorrilio.medical.webshop.view.GoodsDetailActivity;
import com.lorrilio.medical.webshop.view.GoodsKindListActivity;
import com.lorrilio.medical.webshop.view.GoodsListActivity;
import com.lorrilio.medical.webshop.view.GoodsListActivity2;
import com.lorrilio.medical.webshop.view.KindAndGoodsListActivity;
import com.lorrilio.medical.webshop.view.order.CommitOrderActivity;
import com.lorrilio.medical.widget.FilterGridView;
import com.pelvivel.basemodule.base.common.bean.Appraise;
import com.pelvivel.basemodule.base.common.bean.Goods;
import com.pelvivel.basemodule.base.network.BaseApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.List;

public class ShopBrowseTest extends ShopTestBase {

    /** The shop tab shows each kind with its sub-kinds, the hot goods and the cart badge. */
    @Test
    public void shopTabShowsKindsHotGoodsAndCartBadge() {
        String token = login("13800002001");
        server.call("jcd.medical.increase.good.in.car", token, "goodId", "16", "goodAmounts", "2");
        View shop = shopTab(0);
        TextView badge = shop.findViewById(R.id.tx_car_goods_count);
        waitFor(() -> shop.findViewById(R.id.id_shopping_car_quick_entrance).getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());// one cart line
        assertTrue(find(near(shop, "服务套餐", R.id.gv_goods_classify), "中医理疗") != null);
        ((RecyclerView) shop.findViewById(R.id.swipe_target)).scrollToPosition(4);
        waitText(shop, "医疗器械");
        for (String hot : new String[]{"基础上门体检套餐", "高血压随访管理卡", "感冒灵颗粒", "上臂式电子血压计"}) {
            waitText(shop, hot);
        }
        assertNull(find(shop, "健胃消食片"));

        click(near(shop, "感冒灵颗粒", R.id.dv_shop_car));// into the cart from its row; the badge follows
        waitFor(() -> "2".contentEquals(badge.getText()));
    }

    /** Each sub-kind opens the screen of its uiType; lists filter by sub-kind and sort. */
    @Test
    public void kindsOpenByUiTypeWithFilterAndSorting() {
        View shop = shopTab(0);
        FilterGridView services = (FilterGridView) near(shop, "服务套餐", R.id.gv_goods_classify);
        clickItem(services, "中医理疗");// uiType 1: a tab of goods per sub-kind
        View therapy = root(startNext(KindAndGoodsListActivity.class));
        waitText(therapy, "推拿按摩理疗卡");
        click(near(therapy, "针灸艾灸", R.id.handle_kind_tag));
        waitText(therapy, "针灸艾灸理疗卡");
        assertNull(find(therapy, "推拿按摩理疗卡"));

        clickItem(services, "慢病管理");// uiType 2: the sub-kinds, whose uiType 3 lists the goods
        click(near(root(startNext(GoodsKindListActivity.class)), "糖尿病", R.id.btn_card_type));
        GoodsListActivity2 diabetes = startNext(GoodsListActivity2.class);
        waitFor(() -> names(diabetes.recyclerView).equals(List.of("糖尿病血糖管理卡")));

        ((RecyclerView) shop.findViewById(R.id.swipe_target)).scrollToPosition(2);
        clickItem((FilterGridView) near(shop, "药品", R.id.gv_goods_classify), "家庭常备");// uiType 10
        GoodsListActivity home = startNext(GoodsListActivity.class);
        waitFor(() -> names(home.recyclerView).equals(List.of("感冒灵颗粒", "健胃消食片")));
        click(home, R.id.tx_filter_price);
        waitFor(() -> names(home.recyclerView).equals(List.of("健胃消食片", "感冒灵颗粒")));
        clickItem(home.findViewById(R.id.gv_sub_filter_option), "肠胃消化");
        waitFor(() -> names(home.recyclerView).equals(List.of("健胃消食片")));
        clickItem(home.findViewById(R.id.gv_sub_filter_option), "全部");
        waitFor(() -> names(home.recyclerView).size() == 2);
        GoodsListActivity medicines = search(root(home), "血压");// its search takes in every medicine kind
        waitFor(() -> names(medicines.recyclerView).equals(List.of("苯磺酸氨氯地平片")));

        ((RecyclerView) shop.findViewById(R.id.swipe_target)).scrollToPosition(4);
        click(near(shop, "商城爆款", R.id.btn_hot_goods_list));// the hot goods
        GoodsListActivity2 hot = startNext(GoodsListActivity2.class);
        waitFor(() -> names(hot.recyclerView).size() == 6);
    }

    /** A keyword search lists the goods whose name, introduction or keys hold it, sortable. */
    @Test
    public void searchByKeyword() {
        GoodsListActivity results = search(shopTab(0), "血压");
        waitFor(() -> names(results.recyclerView).equals(List.of("基础上门体检套餐", "高血压随访管理卡", "苯磺酸氨氯地平片", "上臂式电子血压计")));
        assertEquals(View.GONE, results.findViewById(R.id.gv_sub_filter_option).getVisibility());
        click(results, R.id.tx_filter_price);
        waitFor(() -> names(results.recyclerView).equals(List.of("苯磺酸氨氯地平片", "上臂式电子血压计", "基础上门体检套餐", "高血压随访管理卡")));
    }

    /** Searches from the search entrance on the screen, as typing the word and sending it does. */
    private GoodsListActivity search(View screen, String keyWord) {
        click(screen.findViewById(R.id.btn_search_entarnce));
        EditText input = startNext(SearchHistoryActivity.class).findViewById(R.id.edt_search);
        input.setText(keyWord);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        return startNext(GoodsListActivity.class);
    }

    /** Goods detail: pictures, price, sales, appraisals and comments; the buy bar adds or buys. */
    @Test
    public void goodsDetailWithCommentsAndBuyBar() {
        String token = login("13800002004");
        click(near(shopTab(4), "感冒灵颗粒", R.id.item_shop_good));
        GoodsDetailActivity detail = startNext(GoodsDetailActivity.class);
        waitText(root(detail), "好评率 50%");
        assertEquals("¥ 15.8", text(detail, R.id.txt_good_price));
        assertEquals("月销320笔", text(detail, R.id.txt_good_saleAmount));
        assertEquals(" (2)", text(detail, R.id.txt_good_commentCount));
        ViewGroup dots = detail.findViewById(R.id.indicators);// one per picture of the carousel
        waitFor(() -> dots.getChildCount() == 2);
        ListView comments = detail.findViewById(R.id.comment_list);
        waitFor(() -> comments.getAdapter().getCount() == 2);// the server copy brings the appraisals
        assertEquals("效果还行，物流慢了一点。", ((Appraise) comments.getAdapter().getItem(0)).getAppraiseDetail());
        click(detail, R.id.txt_good_commentAll);
        waitText(root(startNext(CommentListActivity.class)), "家里常备，感冒了喝两包就好多了。");

        click(detail, R.id.btn_add_to_shopping_car);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog.findViewById(R.id.btn_add_1));
        assertEquals("¥ 31.6", ((TextView) dialog.findViewById(R.id.tx_good_price)).getText().toString());
        click(dialog.findViewById(R.id.tx_add_or_buy_tips));
        waitFor(() -> "添加成功!".equals(toast()));
        assertEquals("2", text(detail, R.id.tx_car_goods_count));
        JsonArray cart = (JsonArray) server.call("jcd.medical.goodcar.get", token);
        assertEquals(2, cart.get(0).getAsJsonObject().get("amounts").getAsInt());

        click(detail, R.id.btn_buy_now);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tx_add_or_buy_tips));
        CommitOrderActivity commit = startNext(CommitOrderActivity.class);
        assertEquals(1, commit.getIntent().getIntExtra("INTENT_FLAG_ID", 0));
        settle();
        assertEquals("¥25.8", text(commit, R.id.tx_total_price));// with the postage of 10
    }

    /** A service card's page loads its URL; its buy bar works once the agreement is read. */
    @Test
    public void cardPageBuysOnceAgreementRead() {
        login("13800002009");
        clickItem((FilterGridView) near(shopTab(0), "服务套餐", R.id.gv_goods_classify), "上门体检");
        click(near(root(startNext(GoodsListActivity2.class)), "中老年上门体检套餐", R.id.item_shop_good));
        CardDetailActivity card = startNext(CardDetailActivity.class);
        WebView web = card.findViewById(R.id.car_detail_webview);
        assertEquals(BaseApi.USER_APP_CARD_DETAIL_URL + "2", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, card.findViewById(R.id.buy_bottom_bar).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.appointment_bottom_bar).getVisibility());
        // Links of the server's own pages open in the page; any other address goes to the system.
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, request(BaseApi.USER_APP_USER_AGREEMENT)));
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://example.com/")));
        assertEquals("https://example.com/", nextStarted().getDataString());

        click(card, R.id.btn_buy_now);
        assertEquals("请仔细阅读底部购卡协议并同意!", hint());
        // The page's agreement box tells the app through its script interface that it was read.
        ((CardDetailActivity.JsInteration) shadowOf(web).getJavascriptInterface("android")).updatePurchaseAgreementReadSatus(true);
        click(card, R.id.btn_buy_now);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tx_add_or_buy_tips));
        Goods bought = (Goods) startNext(CommitOrderActivity.class).getIntent().getSerializableExtra("INTENT_FLAG_OBJ");
        assertEquals("中老年上门体检套餐", bought.getName());
    }

    /** A page's request to open the address, as the web view hands it to its client. */
    private static WebResourceRequest request(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }
}
