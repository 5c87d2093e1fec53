/*
 * Drives the main screen's appointment tab against the test server's store. It waits for the kind
 * tiles, then edits the store's goodsKinds table to check that a pull reloads the list rather than
 * adding to it. Next it clicks tiles and follows each started intent into the card kind list, the
 * goods list and a service card's page. Each screen is started from the intent the previous click
 * produced, so the asserts read those intents in the order the clicks made them.
 */
package com.lorrilio.medical.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;

import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.view.AppointmentFragment;
import com.lorrilio.medical.appointment.view.CardKindListActivity;
import com.lorrilio.medical.main.view.MainActivity;
import com.lorrilio.medical.webshop.view.CardDetailActivity;
import com.lorrilio.medical.webshop.view.GoodsListActivity2;
import com.lorrilio.medical.webshop.view.KindAndGoodsListActivity;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.pelvivel.basemodule.base.network.BaseApi;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppointmentTabTest extends ApmTestBase {

    /** The appointment tab lists the kinds under 111; each tile opens the screen of its uiType. */
    @Test
    public void tabListsServiceKindsAndTilesRouteByUiType() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab3);
        View tab = fragment(main, AppointmentFragment.class).getView();
        // The kinds arrive asynchronously, so the test polls the adapter count; four matches the
        // four kind names that follow the title in the next assert.
        waitFor(() -> ((RecyclerView) tab.findViewById(R.id.swipe_target)).getAdapter().getItemCount() == 4);
        assertEquals("预约\n上门体检\n慢病管理\n中医理疗\n健康体检\n", visibleTexts(tab));
        // A pull reloads the kinds and shows each once; the next pull works again.
        JsonObject kind = server.store().find("goodsKinds", "kindCode", 400).deepCopy();
        kind.addProperty("kindCode", 401);
        kind.addProperty("kindName", "上门护理");
        server.store().table("goodsKinds").add(kind);
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) tab.findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        settle();
        // Six names with each shown once prove the refresh replaced the rows instead of appending
        // the reloaded kinds to the old ones.
        assertEquals("预约\n上门体检\n慢病管理\n中医理疗\n健康体检\n上门护理\n", visibleTexts(tab));
        server.store().table("goodsKinds").remove(kind);
        swipe.setRefreshing(true);
        settle();
        assertEquals("预约\n上门体检\n慢病管理\n中医理疗\n健康体检\n", visibleTexts(tab));

        // clickText climbs from the text view to its nearest ancestor with a click listener, so
        // the tile itself gets the click.
        clickText(tab, "中医理疗");//uiType 1
        assertEquals(KindAndGoodsListActivity.class.getName(), nextStarted().getComponent().getClassName());
        clickText(tab, "健康体检");//uiType 4
        Intent goods = nextStarted();
        assertEquals(GoodsListActivity2.class.getName(), goods.getComponent().getClassName());
        // The goods list receives the tapped kind as the serialized extra, here the one with kind
        // code 100.
        assertEquals(100, kind(goods).getKindCode());

        clickText(tab, "慢病管理");//uiType 2
        Intent kinds = nextStarted();
        assertEquals(CardKindListActivity.class.getName(), kinds.getComponent().getClassName());
        CardKindListActivity cardKinds = start(kinds);
        View content = cardKinds.findViewById(android.R.id.content);
        // startsWith is used because the assert names only the title and the first three of the
        // six sub-kinds.
        waitFor(() -> cardKinds.recyclerView.getAdapter().getItemCount() == 6);//高血压 ... 其他
        assertTrue(visibleTexts(content).startsWith("慢病管理\n高血压\n糖尿病\n冠心病\n"));
        clickText(content, "糖尿病");
        Intent sub = nextStarted();
        assertEquals(GoodsListActivity2.class.getName(), sub.getComponent().getClassName());
        assertEquals(202, kind(sub).getKindCode());
        // The extra defaults to 0 in this read, so getting 1 shows the sub-kind list set it
        // explicitly.
        assertEquals(1, sub.getIntExtra("INTENT_GOODS_ENTRANCE_TYPE", 0));

        // The goods list shows the kind's head picture over its service cards; a card opens its page.
        GoodsListActivity2 cards = start(sub);
        RecyclerView rows = (RecyclerView) cards.findViewById(R.id.swipe_target);
        // Two children are expected: the kind's head picture at row 0 and the single service card
        // at row 1.
        waitFor(() -> rows.getChildCount() == 2);
        SimpleDraweeView head = (SimpleDraweeView) rows.getChildAt(0).findViewById(R.id.top_img_shop_pic);
        // The head picture URI is the server base URL followed by the kind picture's relative
        // path.
        assertEquals(BaseApi.SERVER_URL + "files/img/kind.png", String.valueOf(head.getImageUri()));
        assertEquals("糖尿病血糖管理卡", ((TextView) rows.getChildAt(1).findViewById(R.id.tx_good_title)).getText().toString());
        clickText(rows, "糖尿病血糖管理卡");
        Intent page = nextStarted();
        assertEquals(CardDetailActivity.class.getName(), page.getComponent().getClassName());
        // Type 1 is the same extra that cardPage sets, and it is what makes the booking bar
        // visible two lines below.
        assertEquals(1, page.getIntExtra("INTENT_FLAG_TYPE", 0));
        CardDetailActivity card = start(page);
        assertEquals(View.VISIBLE, card.findViewById(R.id.appointment_bottom_bar).getVisibility());
        assertEquals(BaseApi.USER_APP_CARD_DETAIL_URL + 5, shadowOf((WebView) card.findViewById(R.id.car_detail_webview)).getLastLoadedUrl());
    }

    /**
     * Reads the GoodsKind passed under INTENT_FLAG_OBJ; without that extra it returns null and the
     * caller's getKindCode throws.
     */
    private static GoodsKind kind(Intent intent) {
        return (GoodsKind) intent.getSerializableExtra("INTENT_FLAG_OBJ");
    }
}
