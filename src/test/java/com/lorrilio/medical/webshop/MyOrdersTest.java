/*
 * Drives the customer's order list and order detail screens against the test server. Orders are
 * created and moved between states through server calls (buy, pay, dispatch, status updates), the
 * list is reached from the Mine tab, and each action is checked both on screen and in the server's
 * stored order. The stored status ids seen here are 40 after receipt, 50 after the comment and 60
 * after a cancel. The last test changes an order on the server after its detail is shown, so the
 * screen asks for a change the server no longer allows.
 */
package com.lorrilio.medical.webshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrilio.medical.R;
import com.lorrilio.medical.mine.view.MakeInvoiceActivity;
import com.lorrilio.medical.mine.view.MineFragment;
import com.lorrilio.medical.mine.view.OrderStatusListActivity;
import com.lorrilio.medical.webshop.view.CommentListActivity;
import com.lorrilio.medical.webshop.view.PayActivity;
import com.lorrilio.medical.webshop.view.order.CommentOrderActivity;
import com.lorrilio.medical.webshop.view.order.OrderDetailActivity;
import com.pelvivel.basemodule.base.common.bean.Goods;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.ShopMethods;

public class MyOrdersTest extends ShopTestBase {

    /**
     * Opens the list as a user does, through the Mine tab's web-shop order entry, and returns the
     * activity that click starts.
     */
    private OrderStatusListActivity myOrders() {
        View mine = tab(mainScreen(), R.id.main_tab5, MineFragment.class);
        click(mine.findViewById(R.id.ll_webshop_order));
        return startNext(OrderStatusListActivity.class);
    }

    /**
     * Reads the adapter's row count, which grows as pages load and resets when a status tab is
     * picked.
     */
    private static int rows(OrderStatusListActivity list) {
        return list.recyclerView.getAdapter().getItemCount();
    }

    /** My orders by status tab, newest first, a page of ten at a time. */
    @Test
    public void ordersByStatusTabWithPaging() {
        String token = login("13800005001");
        // Eleven unpaid orders plus one paid order make twelve, so paging shows 10 and then 12.
        for (int i = 0; i < 11; i++) {
            buy(token, 13, "12.0", 1, "12.0");
        }
        // Bought last and paid, this is the newest order and the only one awaiting shipment.
        pay(token, buy(token, 17, "168.0", 1, "168.0"), "168.0");
        OrderStatusListActivity list = myOrders();
        waitFor(() -> rows(list) == 10);
        waitText(root(list), "血糖仪套装");// the newest first
        list.onLoadMore();
        waitFor(() -> rows(list) == 12);
        // A third load finds nothing beyond the twelve and only toasts.
        list.onLoadMore();
        waitFor(() -> "没有更多数据了".equals(toast()));

        // Each status tab reloads from the first page: 1 awaiting shipment, 10 of the 11 unpaid
        // (one page), none complete.
        clickItem(list.findViewById(R.id.gv_order_status_filter), "待发货");
        waitFor(() -> rows(list) == 1);
        clickItem(list.findViewById(R.id.gv_order_status_filter), "待付款");
        waitFor(() -> rows(list) == 10);
        clickItem(list.findViewById(R.id.gv_order_status_filter), "完成");
        waitFor(() -> rows(list) == 0);
    }

    /** Order detail: history, pay or cancel an unpaid order, confirm receipt, invoice, comment. */
    @Test
    public void orderDetailActions() {
        String token = login("13800005002");
        String unpaid = buy(token, 16, "199.0", 1, "199.0");
        // 2 × 15.8 = 31.6, paid at 41.6 with the postage of 10; the dispatch then ships it on the
        // server, so it shows awaiting receipt.
        String shipped = buy(token, 12, "15.8", 2, "31.6");
        pay(token, shipped, "41.6");
        ShopMethods.dispatch(server, shipped);
        OrderStatusListActivity list = myOrders();
        View page = root(list);

        // Rows are found by goods name, and each order holds one goods, so the name picks the
        // order.
        click(near(page, "上臂式电子血压计", R.id.root_item_order_status));
        OrderDetailActivity detail = startNext(OrderDetailActivity.class);
        assertEquals("待付款", text(detail, R.id.tx_order_status));
        RecyclerView history = detail.findViewById(R.id.recycler_view);
        // The unpaid order has one history entry, and the shipped order below has three.
        waitFor(() -> history.getAdapter().getItemCount() == 1);
        click(detail, R.id.btn_pay_now);
        // Pay now hands the order id to the pay screen.
        assertEquals(unpaid, startNext(PayActivity.class).getIntent().getStringExtra("INTENT_FLAG_STR"));
        click(detail, R.id.btn_cancel_order);
        waitFor(detail::isFinishing);
        // Cancelling stores status 60 and closes the detail, and the list then drops from 2 rows
        // to 1.
        assertEquals(60, order(token, unpaid).get("statusId").getAsInt());
        waitFor(() -> rows(list) == 1);// the list hears of the change

        click(near(page, "感冒灵颗粒", R.id.root_item_order_status));
        detail = startNext(OrderDetailActivity.class);
        assertEquals("待收货", text(detail, R.id.tx_order_status));
        RecyclerView steps = detail.findViewById(R.id.recycler_view);
        waitFor(() -> steps.getAdapter().getItemCount() == 3);
        click(detail, R.id.btn_order_status);
        waitText(root(detail), "您的订单已发货，请注意查收");

        click(detail, R.id.btn_make_invoice);
        MakeInvoiceActivity invoice = startNext(MakeInvoiceActivity.class);
        ((EditText) invoice.findViewById(R.id.edt_invoice_name)).setText("北京某某科技有限公司");
        ((EditText) invoice.findViewById(R.id.edt_invoice_number)).setText("91110105MA01ABCD2X");
        // Saving the name and tax number makes the server report invoiceStatus 200 for the order.
        click(waitText(root(invoice), "保存"));
        waitFor(invoice::isFinishing);
        assertEquals(200, order(token, shipped).get("invoiceStatus").getAsInt());

        click(detail, R.id.order_status_action);// 确认收货
        waitFor(() -> hinted("确定成功"));// other screens may show their progress after it
        assertEquals("待评价", text(detail, R.id.tx_order_status));
        // Confirming receipt stores 40, and the detail switches to awaiting comment.
        assertEquals(40, order(token, shipped).get("statusId").getAsInt());
        click(detail, R.id.order_status_action);// 用户评价
        CommentOrderActivity comment = startNext(CommentOrderActivity.class);
        click(comment, R.id.btn_commit_comment);
        // An empty comment is refused with this hint, and the screen stays open.
        assertEquals("请输入评价内容再提交", hint());
        ((EditText) comment.findViewById(R.id.edt_goods_comment_content)).setText("退烧很快，包装完好。");
        click(comment, R.id.btn_commit_comment);
        waitFor(comment::isFinishing);
        // A sent comment completes the order, and the detail, back in front, hides its action
        // button.
        assertEquals(50, order(token, shipped).get("statusId").getAsInt());
        back(detail, comment);
        assertEquals("完成", text(detail, R.id.tx_order_status));
        assertEquals(View.GONE, detail.findViewById(R.id.order_status_action).getVisibility());
        click(near(shopTab(4), "感冒灵颗粒", R.id.item_shop_good));// the goods list counts the new appraisal
        // The goods had two appraisals before, so the new comment makes three.
        assertEquals(3, ((Goods) nextStarted().getSerializableExtra("INTENT_FLAG_OBJ")).getGoodAppraiseCounts());
        JsonArray appraisals = ((JsonObject) server.call("jcd.medical.good.get", null, "id", "12")).getAsJsonArray("goodAppraiseList");
        assertEquals("退烧很快，包装完好。", appraisals.get(0).getAsJsonObject().get("appraiseDetail").getAsString());
        // The nickname is the login number with its middle four digits masked.
        assertEquals("138****5002", appraisals.get(0).getAsJsonObject().getAsJsonObject("customer").get("nickName").getAsString());
        // The comments list: a pictured row scrolled away and reused for this customer, who has no picture.
        RecyclerView comments = start(new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("INTENT_FLAG_ID", 12)).findViewById(R.id.swipe_target);
        // Row 1 carries a picture; binding position 0 into its holder must clear the avatar, so a
        // null image URI shows that the old picture was not left behind.
        RecyclerView.ViewHolder pictured = comments.getChildViewHolder(row(comments, 1));
        comments.getAdapter().bindViewHolder(pictured, 0);
        assertNull(((SimpleDraweeView) pictured.itemView.findViewById(R.id.dv_user_avatar)).getImageUri());
    }

    /** A cancel or a receipt that the server refuses (the order changed meanwhile) ends the progress. */
    @Test
    public void refusedStatusChangesEndTheProgress() {
        String token = login("13800005003");
        String unpaid = buy(token, 16, "199.0", 1, "199.0");
        String shipped = buy(token, 12, "15.8", 2, "31.6");
        pay(token, shipped, "41.6");
        ShopMethods.dispatch(server, shipped);
        View page = root(myOrders());

        click(near(page, "上臂式电子血压计", R.id.root_item_order_status));
        OrderDetailActivity detail = startNext(OrderDetailActivity.class);
        // The order is paid on the server after its detail loaded, so the screen still offers
        // cancel but the server refuses it.
        pay(token, unpaid, "199.0");// paid from another phone
        click(detail, R.id.btn_cancel_order);
        waitFor(() -> "订单当前状态不能进行此操作".equals(toast()));
        // The progress opened for the request must be closed after the refusal.
        assertFalse(loading(detail));

        click(near(page, "感冒灵颗粒", R.id.root_item_order_status));
        detail = startNext(OrderDetailActivity.class);
        server.call("jcd.medical.orderstatus.update", token, "orderId", shipped, "orderStatus", "40");// received, told from another phone
        // The same refusal was toasted before, so clearing toasts keeps the next wait from passing
        // on the old toast.
        ShadowToast.reset();
        click(detail, R.id.order_status_action);
        waitFor(() -> "订单当前状态不能进行此操作".equals(toast()));
        // The receipt refusal has to close its progress too.
        assertFalse(loading(detail));
    }
}
