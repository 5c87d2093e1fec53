package com.lorrilio.medical.webshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorrilio.medical.R;
import com.lorrilio.medical.common.view.ConfirmationActivity;
import com.lorrilio.medical.mine.view.AddressListManagementActivity;
import com.lorrilio.medical.webshop.bean.ShoppingCar;
import com.lorrilio.medical.webshop.view.PayActivity;
import com.lorrilio.medical.webshop.view.order.CommitOrderActivity;
import com.pelvivel.basemodule.base.common.bean.Goods;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

public class OrderPayTest extends ShopTestBase {
    /** Commits a single goods order for pickup, as the buy-now path opens the order screen. */
    private PayActivity commitBuyNow(String token, int goodId, int count) {
        Goods goods = new Gson().fromJson((JsonObject) server.call("jcd.medical.good.get", null, "id", String.valueOf(goodId)), Goods.class);
        CommitOrderActivity commit = start(new Intent(RuntimeEnvironment.getApplication(), CommitOrderActivity.class)
                .putExtra("INTENT_FLAG_OBJ", goods).putExtra("INTENT_FLAG_ID", count).putExtra("INTENT_FLAG_TYPE", CommitOrderActivity.SOURCE_GOODS_DETAIL));
        settle();// the postage has arrived
        click(commit, R.id.btn_commit_order);
        assertEquals("请选择邮寄地址！", hint());
        click(commit, R.id.btn_zi_ti);
        click(commit, R.id.btn_commit_order);
        waitFor(commit::isFinishing);
        return startNext(PayActivity.class);
    }

    /** A single order for pickup with postage, a cart order to a picked address (free postage); then the pay screen. */
    @Test
    public void commitOrderSingleAndFromCart() {
        String token = login("13800004001");
        PayActivity pay = commitBuyNow(token, 12, 2);
        String orderId = pay.getIntent().getStringExtra("INTENT_FLAG_STR");
        JsonObject order = order(token, orderId);
        assertEquals(10, order.get("statusId").getAsInt());
        assertEquals(41.6f, order.get("totalAmount").getAsFloat(), 0.001f);// 31.6 and the postage of 10
        assertEquals(2, order.getAsJsonArray("orderDetailList").get(0).getAsJsonObject().get("amount").getAsInt());
        assertEquals("¥41.6", text(pay, R.id.tx_total_price));

        server.call("jcd.medical.increase.good.in.car", token, "goodId", "12", "goodAmounts", "1");
        server.call("jcd.medical.increase.good.in.car", token, "goodId", "17", "goodAmounts", "2");
        server.call("jcd.medical.increase.good.in.car", token, "goodId", "18", "goodAmounts", "1");
        JsonArray cart = (JsonArray) server.call("jcd.medical.goodcar.get", token);
        ArrayList<ShoppingCar> lines = new Gson().fromJson(cart, new TypeToken<ArrayList<ShoppingCar>>() {}.getType());
        lines.remove(2);// the cart hands on the selected lines only
        CommitOrderActivity commit = start(new Intent(RuntimeEnvironment.getApplication(), CommitOrderActivity.class)
                .putExtra("INTENT_FLAG_OBJ_LIST", lines).putExtra("INTENT_FLAG_TYPE", CommitOrderActivity.SOURCE_SHOPPING_CAR));
        assertEquals("¥351.8", text(commit, R.id.tx_total_price));
        // The delivery address is picked from the address list.
        server.call("jcd.medical.address.add", token, "contact", "王芳", "phone", "13800004001",
                "address", "北京市朝阳区建国路88号", "houseNumber", "3号楼201");
        click(commit, R.id.handle_address);
        Intent toList = nextStarted();
        AddressListManagementActivity addresses = start(toList);
        click(near(root(addresses), "王芳", R.id.ll_address_item));
        shadowOf(commit).receiveResult(toList, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        waitText(root(commit), "收货地址：北京市朝阳区建国路88号");
        click(commit, R.id.btn_commit_order);
        waitFor(commit::isFinishing);
        pay = startNext(PayActivity.class);
        order = order(token, pay.getIntent().getStringExtra("INTENT_FLAG_STR"));
        assertEquals(351.8f, order.get("totalAmount").getAsFloat(), 0.001f);
        assertEquals(2, order.getAsJsonArray("orderDetailList").size());
        assertEquals("王芳", order.getAsJsonObject("address").get("contact").getAsString());
        cart = (JsonArray) server.call("jcd.medical.goodcar.get", token);
        assertEquals(1, cart.size());// the ordered lines leave the cart
        assertEquals(18, cart.get(0).getAsJsonObject().get("goodId").getAsInt());
    }

    /** Both payment SDKs answer unpaid: the screen shows the failure and the order stays unpaid; a screen left while it checks the status stops checking. */
    @Test
    public void paymentFailsAndOrderStaysUnpaid() {
        String token = login("13800004002");
        PayActivity pay = commitBuyNow(token, 16, 1);
        String orderId = pay.getIntent().getStringExtra("INTENT_FLAG_STR");
        // both prepay replies have reached the screen
        waitFor(() -> ReflectionHelpers.getField(pay, "mWxPrePayInfo") != null && ReflectionHelpers.getField(pay, "mPrepayOrderInfo") != null);

        click(pay, R.id.btn_ali_pay);
        click(pay, R.id.btn_pay_now);
        waitFor(() -> hinted("支付宝支付服务不可用, 订单未支付") && "支付失败".equals(hint()));
        assertTrue(pay.findViewById(R.id.btn_pay_now).isEnabled());
        later(600);
        click(pay, R.id.btn_wx_pay);
        click(pay, R.id.btn_pay_now);// WeChat's own SDK finds no WeChat app here
        waitFor(() -> hinted("未安装微信") && "支付失败".equals(hint()));
        later(6000);
        assertEquals("100", order(token, orderId).get("payStatus").getAsString());
        assertEquals(10, order(token, orderId).get("statusId").getAsInt());

        installWeixin();
        click(pay, R.id.btn_pay_now);
        weixinAnswers(pay);// WeChat says paid; the provider's notice never comes
        later(600);
        settle();
        opened.get(opened.size() - 1).pause().stop().destroy();// the user leaves while the status is checked
        pollRuns();
        assertFalse(hinted("支付异常，请致电客服咨询"));
    }


    /**
     * A WeChat payment whose notice never comes ends its checks with a call for support; paid again, made to succeed by
     * the test: the notice marks it paid, the poll confirms. The paid order's cashier has no prepay info to pay with.
     */
    @Test
    public void weixinPaymentConfirmedByStatusPoll() {
        String token = login("13800004003");
        PayActivity pay = commitBuyNow(token, 16, 1);
        String orderId = pay.getIntent().getStringExtra("INTENT_FLAG_STR");
        // both prepay replies have reached the screen
        waitFor(() -> ReflectionHelpers.getField(pay, "mWxPrePayInfo") != null && ReflectionHelpers.getField(pay, "mPrepayOrderInfo") != null);
        installWeixin();

        click(pay, R.id.btn_pay_now);
        Intent toWeixin = nextStarted();
        assertEquals("com.tencent.mm", toWeixin.getComponent().getPackageName());
        String prepayId = server.store().select("prepays", p -> p.get("payWay").getAsString().equals("20")).get(0).get("tradeId").getAsString();
        assertEquals(prepayId, toWeixin.getStringExtra("_wxapi_payreq_prepayid"));
        weixinAnswers(pay);// WeChat says paid before the provider's notice
        later(600);
        pollRuns();
        assertTrue(hinted("支付异常，请致电客服咨询"));
        click(pay, R.id.btn_pay_now);// paid again, with the notice this time
        weixinPaid(pay, orderId, "199.0");
        later(600);
        waitFor(pay::isFinishing);
        assertEquals(ConfirmationActivity.class.getName(), nextStarted().getComponent().getClassName());

        PayActivity again = start(pay.getIntent());// the cashier of the paid order: no prepay info to be had
        settle();
        click(again, R.id.btn_pay_now);
        assertTrue(again.findViewById(R.id.btn_pay_now).isEnabled());
        assertFalse(loading(again));
        assertEquals("未获取到支付信息，请稍后再试", hint());
    }

    /** The network drops after WeChat's payment: the failed status check is told and the wait ends. */
    @Test
    public void statusCheckFailureIsShown() {
        PayActivity pay = commitBuyNow(login("13800004004"), 16, 1);
        waitFor(() -> ReflectionHelpers.getField(pay, "mWxPrePayInfo") != null && ReflectionHelpers.getField(pay, "mPrepayOrderInfo") != null);
        installWeixin();
        click(pay, R.id.btn_pay_now);
        dropNextRequest();
        weixinAnswers(pay);
        later(600);
        waitFor(() -> "支付异常，请致电客服咨询".equals(hint()));
        assertEquals("网络请求失败: 无网络连接", toast());
        assertFalse(loading(pay));
    }
}
