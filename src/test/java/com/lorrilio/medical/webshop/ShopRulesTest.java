package com.lorrilio.medical.webshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import backend.BackendServer;
import backend.ShopMethods;

/** The rules the shop jobs rest on, through the stand-in's own methods. */
public class ShopRulesTest extends ShopTestBase {

    private static void refused(String message, Runnable call) {
        try {
            call.run();
            fail("not refused: " + message);
        } catch (BackendServer.Failure failure) {
            assertEquals(message, failure.getMessage());
        }
    }

    private String call(String method, String token, String... params) {
        return ((JsonElement) server.call(method, token, params)).getAsString();
    }

    /** Totals are the store's prices times the amounts; postage is free from 99. */
    @Test
    public void totalsAndPostage() {
        String token = login("13800006001");
        refused("订单金额有误", () -> buy(token, 12, "15.8", 3, "47.3"));
        refused("商品价格已变动，请重新下单", () -> buy(token, 12, "14.8", 1, "14.8"));
        assertEquals(47.4f, order(token, buy(token, 12, "15.8", 3, "47.4")).get("totalAmount").getAsFloat(), 0.001f);

        server.call("jcd.medical.increase.good.in.car", token, "goodId", "13", "goodAmounts", "2");
        server.call("jcd.medical.increase.good.in.car", token, "goodId", "13", "goodAmounts", "1");// adds up
        server.call("jcd.medical.increase.good.in.car", token, "goodId", "15", "goodAmounts", "1");
        String carId = ((JsonArray) server.call("jcd.medical.goodcar.get", token)).get(0).getAsJsonObject().get("carId").getAsString();
        refused("订单金额有误", () -> server.call("jcd.medical.order.add", token, "carId", carId, "goodId", "13,15", "totalAmount", "43.9"));
        String orderId = call("jcd.medical.order.add", token, "carId", carId, "goodId", "13,15", "totalAmount", "55.9");
        refused("支付金额与订单金额不符", () -> server.call("jcd.medical.pay.alibaba.prepay.info", token, "orderId", orderId, "amount", "43.9"));

        assertEquals("10", call("jcd.medical.postage.get", null, "province", "河南省", "city", "郑州市", "totalAmount", "98.99"));
        assertEquals("0", call("jcd.medical.postage.get", null, "province", "河南省", "city", "郑州市", "totalAmount", "99.0"));
    }

    /** An order moves 10 → 20 (paid) → 30 (shipped) → 40 (received) → 50 (commented), or 10 → 60. */
    @Test
    public void statusChangesFollowTheOrderFlow() {
        String token = login("13800006002");
        String cancelled = buy(token, 16, "199.0", 1, "199.0");
        server.call("jcd.medical.orderstatus.update", token, "orderId", cancelled, "orderStatus", "60");
        refused("订单当前状态不能支付", () -> server.call("jcd.medical.pay.weixin.prepay.info", token, "orderId", cancelled, "amount", "199.0"));

        String id = buy(token, 16, "199.0", 1, "199.0");
        String comment = "[{\"goodId\":\"16\",\"appraiseDetail\":\"好用\",\"starLevel\":3}]";
        refused("订单未支付，不能开具发票", () -> server.call("jcd.medical.order.invoice.required", token,
                "orderId", id, "invoiceTitle", "个人", "invoiceTaxId", "91110105MA01ABCD2X"));
        refused("订单当前状态不能发货", () -> ShopMethods.dispatch(server, id));
        pay(token, id, "199.0");
        refused("支付通知与订单不符", () -> ShopMethods.paymentNotice(server, id, "20", "199.0"));// paid once only
        refused("订单当前状态不能进行此操作", () -> server.call("jcd.medical.orderstatus.update", token, "orderId", id, "orderStatus", "60"));
        refused("订单当前状态不能进行此操作", () -> server.call("jcd.medical.orderstatus.update", token, "orderId", id, "orderStatus", "40"));
        refused("订单当前状态不能评价", () -> server.call("jcd.medical.order.appraise.add", token, "orderId", id, "starLevel", "5", "jsonData", comment));
        ShopMethods.dispatch(server, id);
        server.call("jcd.medical.orderstatus.update", token, "orderId", id, "orderStatus", "40");
        refused("评价内容不完整", () -> server.call("jcd.medical.order.appraise.add", token, "orderId", id,
                "starLevel", "5", "jsonData", comment.replace("16", "12")));// a goods not in the order
        server.call("jcd.medical.order.appraise.add", token, "orderId", id, "starLevel", "4", "jsonData", comment);

        StringBuilder steps = new StringBuilder();
        ((JsonArray) server.call("jcd.medical.orderhistory.getby.orderid", token, "orderId", id))
                .forEach(h -> steps.append(h.getAsJsonObject().get("statusid").getAsString()).append(' '));
        assertEquals("10 20 30 40 50 ", steps.toString());
        JsonObject goods = (JsonObject) server.call("jcd.medical.good.get", null, "id", "16");
        assertEquals("67%", goods.get("goodAppraisePercent").getAsString());// 2 of 3 appraisals 4 stars or more

        String other = login("13800006003");
        refused("订单不存在", () -> server.call("jcd.medical.order.searchby.id", other, "orderId", id));
    }

    /** Cart amounts are at least one and within the stock. */
    @Test
    public void cartAmountsWithinStock() {
        String token = login("13800006004");
        refused("商品数量错误", () -> server.call("jcd.medical.increase.good.in.car", token, "goodId", "18"));
        server.call("jcd.medical.increase.good.in.car", token, "goodId", "18", "goodAmounts", "150");
        refused("库存不足", () -> server.call("jcd.medical.increase.good.in.car", token, "goodId", "18", "goodAmounts", "1"));
        refused("商品数量错误", () -> server.call("jcd.medical.goodcar.add", token, "orderData", "[{\"goodId\":18,\"goodAmounts\":0}]"));
        refused("购物车中没有该商品", () -> server.call("jcd.medical.good.delete.from.car", token, "goodIds", "18,12"));
        assertEquals(1, ((JsonArray) server.call("jcd.medical.goodcar.get", token)).size());
        refused("请先登录", () -> server.call("jcd.medical.goodcar.get", null));
    }

    /** A paid points-recharge order (the Mine area's) adds its points and a points transaction. */
    @Test
    public void paidRechargeAddsPoints() {
        String token = login("13800006005");
        pay(token, call("jcd.medical.recharge.point", token, "totalAmount", "30", "payWay", "20"), "30");
        assertEquals(30, server.store().customerByToken(token).get("remainingPoint").getAsInt());
        JsonObject row = server.store().table("pointTransactions").get(0);
        assertEquals(30, row.get("point").getAsInt());
        assertEquals(30, row.get("balance").getAsInt());
        assertEquals(0, ((JsonArray) server.call("jcd.medical.myorder.search.by.status", token)).size());
    }
}
