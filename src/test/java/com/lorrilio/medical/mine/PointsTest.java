package com.lorrilio.medical.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lorrilio.medical.R;
import com.lorrilio.medical.common.view.ConfirmationActivity;
import com.lorrilio.medical.mine.view.PointsDetailActivity;
import com.lorrilio.medical.mine.view.PointsRechargeActivity;
import com.pelvivel.basemodule.base.widget.GDProgressBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

public class PointsTest extends MineTestBase {

    /** A change of the balance as the areas that spend or add points record it. */
    private void transaction(int customerId, String operate, int point, int balance) {
        JsonObject row = new JsonObject();
        row.addProperty("customerId", customerId);
        row.addProperty("pointOpterate", operate);
        row.addProperty("opterateTime", "2026-12-0" + balance % 9 + " 10:00:00");
        row.addProperty("point", point);
        row.addProperty("balance", balance);
        server.store().insert("pointTransactions", "operateId", row);
    }

    /** The balance and this customer's transactions, newest first; the list folds; recharge starts from the balance. */
    @Test
    public void balanceAndTransactions() {
        openMineTab();
        JsonObject customer = server.store().customerByToken(token);
        int me = customer.get("customerId").getAsInt();
        transaction(me, "充值+", 100, 100);
        transaction(99, "充值+", 500, 500);
        transaction(me, "提问-", 20, 80);
        customer.addProperty("remainingPoint", 80);

        PointsDetailActivity points = openFromMine(R.id.ll_points, PointsDetailActivity.class);
        waitFor(() -> "80".equals(text(points, R.id.tx_points)));
        ListView list = (ListView) points.findViewById(R.id.list_transactions);
        assertEquals(2, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("提问-20", text(newest, R.id.tx_tran_status));
        assertEquals("80", text(newest, R.id.tx_tran_balance));

        click(points, R.id.ll_account_detail);
        assertEquals(View.GONE, points.findViewById(R.id.ll_transactions).getVisibility());
        click(points, R.id.ll_account_detail);
        assertEquals(View.VISIBLE, points.findViewById(R.id.ll_transactions).getVisibility());

        click(points, R.id.ll_charge);
        PointsRechargeActivity recharge = startNext(PointsRechargeActivity.class);
        assertEquals("80", text(recharge, R.id.tx_my_points));
    }

    /** Recharge: an amount above 0 is required; the order records the points it buys and the way to pay. */
    @Test
    public void rechargeCreatesOrder() {
        openMineTab();
        PointsDetailActivity points = openFromMine(R.id.ll_points, PointsDetailActivity.class);
        waitFor(() -> "0".equals(text(points, R.id.tx_points)));
        click(points, R.id.ll_charge);
        PointsRechargeActivity recharge = startNext(PointsRechargeActivity.class);
        click(recharge, R.id.btn_pay_now);
        assertEquals("请输入充值金额", hint());

        type(recharge, R.id.edt_amount, "0");
        click(recharge, R.id.btn_pay_now);
        waitFor(() -> "下单失败：充值金额必须大于0".equals(hint()));
        assertTrue(server.store().table("orders").isEmpty());

        type(recharge, R.id.edt_amount, "50");
        click(recharge, R.id.btn_ali_pay);
        click(recharge, R.id.btn_pay_now);
        waitFor(() -> !server.store().table("orders").isEmpty());
        JsonObject order = server.store().table("orders").get(0);
        assertEquals(50, order.get("rechargePoints").getAsInt());
        assertEquals(50f, order.get("totalAmount").getAsFloat(), 0.001);
        assertEquals("30", order.get("payWay").getAsString());
        assertEquals(server.store().customerByToken(token).get("customerId"), order.get("customerId"));
        // Alipay (its stand-in) answers unpaid: the points stay.
        waitFor(() -> "支付失败".equals(hint()));
        assertEquals("100", order.get("payStatus").getAsString());
        assertEquals(0, server.store().customerByToken(token).get("remainingPoint").getAsInt());
    }

    /** The recharge screen opened from the points screen, with 50 typed and WeChat installed (and chosen). */
    private PointsRechargeActivity openRecharge(PointsDetailActivity points) {
        waitFor(() -> "0".equals(text(points, R.id.tx_points)));
        click(points, R.id.ll_charge);
        PointsRechargeActivity recharge = startNext(PointsRechargeActivity.class);
        installWeixin();
        type(recharge, R.id.edt_amount, "50");
        return recharge;
    }

    /** Pay now: the order is made and WeChat opens for it; its id. */
    private String payInWeixin(PointsRechargeActivity recharge) {
        click(recharge, R.id.btn_pay_now);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("com.tencent.mm", nextStarted().getComponent().getPackageName());
        List<JsonObject> orders = server.store().table("orders");
        return orders.get(orders.size() - 1).get("orderId").getAsString();
    }

    /**
     * Paid through WeChat (the test pays, as the provider's notice tells): the points grow. A first
     * payment whose notice never comes ends its checks with the support notice; paying again is
     * checked anew.
     */
    @Test
    public void rechargePaidAddsPoints() {
        openMineTab();
        PointsDetailActivity points = openFromMine(R.id.ll_points, PointsDetailActivity.class);
        PointsRechargeActivity recharge = openRecharge(points);
        payInWeixin(recharge);
        weixinAnswers(recharge);
        pollRuns();
        assertEquals("支付异常，请致电客服咨询", hint());

        weixinPaid(recharge, payInWeixin(recharge), "50");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(recharge::isFinishing);
        assertEquals(ConfirmationActivity.class.getName(), nextStarted().getComponent().getClassName());

        returnTo(points);
        waitFor(() -> "50".equals(text(points, R.id.tx_points)));
        assertEquals(1, ((ListView) points.findViewById(R.id.list_transactions)).getAdapter().getCount());
    }

    /** The network drops after WeChat's payment: the failed status check is told and the wait ends. */
    @Test
    public void statusCheckFailureIsShown() {
        openMineTab();
        PointsRechargeActivity recharge = openRecharge(openFromMine(R.id.ll_points, PointsDetailActivity.class));
        String orderId = payInWeixin(recharge);
        dropNextRequest();
        weixinPaid(recharge, orderId, "50");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> "支付异常，请致电客服咨询".equals(hint()));
        assertEquals("网络请求失败: 无网络连接", toast());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof GDProgressBar && d.isShowing()));
    }
}
