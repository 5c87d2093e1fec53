/*
 * Test code only: the payment provider's notice that an order was paid, which no request of the
 * app reaches and the backend stand-in does not hold (a billing stand-in answers unpaid). Tests
 * send it in place of the provider, after a payment they made succeed. It sits in the stand-in's
 * package to write its store as the shop methods do.
 */
package backend;

import com.google.gson.JsonObject;

public final class PaymentNotice {

    private PaymentNotice() {
    }

    /**
     * The order was paid through its channel (payWay "20" WeChat, "30" Alipay) with the amount. A
     * paid recharge order adds its points to the customer.
     */
    public static void paid(BackendServer server, String orderId, String payWay, String amount) {
        synchronized (server) {
            Store store = server.store();
            JsonObject order = ShopMethods.findOrder(store, orderId);
            if (store.select("prepays", p -> p.get("orderId").getAsString().equals(orderId)
                    && p.get("payWay").getAsString().equals(payWay)).isEmpty()) {
                throw new BackendServer.Failure("该订单未发起此渠道的支付");
            }
            if (order.get("statusId").getAsInt() != ShopMethods.UNPAID
                    || ShopMethods.price(order.get("totalAmount")).compareTo(ShopMethods.money(amount)) != 0) {
                throw new BackendServer.Failure("支付通知与订单不符");
            }
            order.addProperty("payStatus", ShopMethods.PAY_STATUS_PAID);
            order.addProperty("payWay", payWay);
            if (!order.has("rechargePoints")) {
                ShopMethods.setStatus(store, order, ShopMethods.PAID);
                return;
            }
            ShopMethods.setStatus(store, order, ShopMethods.DONE);
            JsonObject customer = store.find("customers", "customerId", order.get("customerId").getAsInt());
            MineMethods.addPoints(store, customer, "order", order.get("rechargePoints").getAsInt());
        }
    }
}
