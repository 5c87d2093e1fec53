/*
 * Part of the backend stand-in (see BackendServer): the server methods of the app's Shop area --
 * kinds and goods, appraisals, the cart, orders and their status, postage and the prepay info of
 * the two payment channels. The seller's dispatch of a paid order happens outside the app's
 * requests and is here as a public call for tests only. Goods go out with their appraisal count
 * and good-appraisal share worked out from the store.
 */
package backend;

import static backend.Store.now;
import static backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Answers the app's shop requests from the in-memory store alone, without contacting WeChat Pay,
 * Alipay or any carrier. A prepay request only checks the order and amount, then adds a row to the
 * prepays table, and no request here moves an order to PAID. Cart lines, orders, status histories
 * and appraisals exist only in memory.
 */
public class ShopMethods {
    /** Order status ids (Order.statusId) and the paid mark (Order.payStatus). */
    static final int UNPAID = 10, PAID = 20, SHIPPED = 30, RECEIVED = 40, DONE = 50, CANCELLED = 60;
    static final String PAY_STATUS_PAID = "200", PAY_STATUS_UNPAID = "100";
    static final String PAY_WAY_WEIXIN = "20", PAY_WAY_ALIPAY = "30";
    /** The stand-in merchant's accounts at the two payment providers. */
    private static final String WX_APP_ID = "wx5f1c3a9e2b7d4c80", WX_MCH_ID = "1489302211";
    private static final String ALI_APP_ID = "2021004130612345", MERCHANT_KEY = "gd-standin-merchant-key";
    /** Postage: orders of this amount or more are sent free, smaller ones pay the fee. */
    private static final BigDecimal FREE_POSTAGE_FROM = new BigDecimal(99), POSTAGE = new BigDecimal(10);

    static void register(BackendServer server) {
        server.register("jcd.medical.good.kind.list", false, call -> HomeMethods.sonKinds(call.store, 0));
        server.register("jcd.medical.good.hot.list", false, call ->
                Store.page(goodsList(call.store, call.store.select("goods", g -> g.get("hot").getAsBoolean())), page(call)));
        server.register("jcd.medical.good.search.by.kindcode", false, call ->
                Store.page(goodsOfKind(call.store, call.requireInt("kindCode")), page(call)));
        server.register("jcd.medical.good.searchby.goodkind.orderby", false, call ->
                Store.page(sorted(goodsOfKind(call.store, call.requireInt("kindCode")), call.requireInt("format")), page(call)));
        server.register("jcd.medical.good.search.wilcard.list", false, call -> {
            String keyWord = call.require("keyWord").trim();
            // A search in a kind takes in its sub-kinds, at any depth.
            List<JsonObject> rows = goodsList(call.store, call.store.select("goods", g -> call.get("kindCode") == null
                    || inKindTree(call.store, g, call.getInt("kindCode", 0))));
            rows.removeIf(g -> !(g.get("name").getAsString().contains(keyWord)
                    || text(g, "introduction").contains(keyWord)
                    || (g.has("goodText") && text(g.getAsJsonObject("goodText"), "keyText").contains(keyWord))));
            return Store.page(call.get("format") == null ? rows : sorted(rows, call.getInt("format", 0)), page(call));
        });
        server.register("jcd.medical.good.get", false, call -> {
            JsonObject goods = goodsView(call.store, call.store.find("goods", "goodId", call.requireInt("id")));
            goods.add("goodAppraiseList", Store.array(appraisals(call.store, goods.get("goodId").getAsInt())));
            return goods;
        });
        server.register("jcd.medical.goodappraise.searchby.goodid", false, call ->
                Store.page(appraisals(call.store, call.store.find("goods", "goodId", call.requireInt("goodId"))
                        .get("goodId").getAsInt()), page(call)));

        server.register("jcd.medical.goodcar.get", true, call -> {
            JsonArray lines = new JsonArray();
            for (JsonObject line : cart(call)) {
                JsonObject view = line.deepCopy();
                view.remove("customerId");
                view.add("good", goodsView(call.store, call.store.find("goods", "goodId", line.get("goodId").getAsInt())));
                lines.add(view);
            }
            return lines;
        });
        server.register("jcd.medical.increase.good.in.car", true, call -> {
            JsonObject goods = call.store.find("goods", "goodId", call.requireInt("goodId"));
            int amounts = positive(call.getInt("goodAmounts", 0));
            JsonObject line = cartLine(call, goods.get("goodId").getAsInt());
            if (line == null) {
                line = new JsonObject();
                line.addProperty("carId", call.customerId());
                line.addProperty("goodId", goods.get("goodId").getAsInt());
                line.addProperty("amounts", 0);
                line.addProperty("createTime", System.currentTimeMillis());
                line.addProperty("customerId", call.customerId());
                call.store.insert("cars", "carDetailId", line);
            }
            line.addProperty("amounts", inStock(goods, line.get("amounts").getAsInt() + amounts));
            return new JsonObject();
        });
        server.register("jcd.medical.goodcar.add", true, call -> {
            JsonArray edits = json(call.require("orderData")).getAsJsonArray();
            for (JsonElement element : edits) {
                JsonObject edit = element.getAsJsonObject();
                JsonObject line = cartLine(call, edit.get("goodId").getAsInt());
                if (line == null) {
                    throw new BackendServer.Failure("购物车中没有该商品");
                }
                int amounts = inStock(call.store.find("goods", "goodId", edit.get("goodId").getAsInt()),
                        positive(edit.get("goodAmounts").getAsInt()));
                line.addProperty("amounts", amounts);
            }
            return new JsonObject();
        });
        server.register("jcd.medical.good.delete.from.car", true, call -> {
            List<JsonObject> lines = new ArrayList<>();
            for (String goodId : call.require("goodIds").split(",")) {
                JsonObject line = cartLine(call, id(goodId));
                if (line == null) {
                    throw new BackendServer.Failure("购物车中没有该商品");
                }
                lines.add(line);
            }
            call.store.table("cars").removeAll(lines);
            return new JsonObject();
        });

        server.register("jcd.medical.postage.get", false, call -> postage(money(call.require("totalAmount"))).toPlainString());
        server.register("jcd.medical.order.submit.Immediately", true, call -> {
            JsonObject goods = call.store.find("goods", "goodId", call.requireInt("goodId"));
            if (money(call.require("price")).compareTo(price(goods)) != 0) {
                throw new BackendServer.Failure("商品价格已变动，请重新下单");
            }
            JsonArray details = new JsonArray();
            details.add(detail(call.store, goods, inStock(goods, positive(call.requireInt("goodAmounts")))));
            return newOrder(call, details);
        });
        server.register("jcd.medical.order.add", true, call -> {
            if (call.requireInt("carId") != call.customerId()) {
                throw new BackendServer.Failure("购物车不存在");
            }
            List<JsonObject> lines = new ArrayList<>();
            JsonArray details = new JsonArray();
            for (String goodId : call.require("goodId").split(",")) {
                JsonObject line = cartLine(call, id(goodId));
                if (line == null) {
                    throw new BackendServer.Failure("购物车中没有该商品");
                }
                JsonObject goods = call.store.find("goods", "goodId", line.get("goodId").getAsInt());
                details.add(detail(call.store, goods, inStock(goods, line.get("amounts").getAsInt())));
                lines.add(line);
            }
            String orderId = newOrder(call, details);
            call.store.table("cars").removeAll(lines);
            return orderId;
        });

        server.register("jcd.medical.pay.weixin.prepay.info", true, call -> {
            JsonObject order = payable(call);
            JsonObject info = new JsonObject();
            info.addProperty("appId", WX_APP_ID);
            info.addProperty("mchId", WX_MCH_ID);
            info.addProperty("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
            info.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            info.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            info.addProperty("sign", sign("appid=" + WX_APP_ID + "&noncestr=" + info.get("nonceStr").getAsString()
                    + "&package=Sign=WXPay&partnerid=" + WX_MCH_ID + "&prepayid=" + info.get("prepayId").getAsString()
                    + "&timestamp=" + info.get("timeStamp").getAsString()));
            prepay(call.store, order, PAY_WAY_WEIXIN, info.get("prepayId").getAsString());
            return info;
        });
        server.register("jcd.medical.pay.alibaba.prepay.info", true, call -> {
            JsonObject order = payable(call);
            String content = "app_id=" + ALI_APP_ID + "&biz_content={\"out_trade_no\":\"" + order.get("orderId").getAsString()
                    + "\",\"total_amount\":\"" + price(order.get("totalAmount")).setScale(2).toPlainString()
                    + "\",\"subject\":\"健康管家订单\"}&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2"
                    + "&timestamp=" + now() + "&version=1.0";
            JsonObject info = new JsonObject();
            // The order string says sign_type=RSA2, which Alipay checks as an RSA signature over
            // SHA-256, but this stub puts an MD5 hex digest of the text and a local key there.
            info.addProperty("orderInfo", content + "&sign=" + sign(content));
            prepay(call.store, order, PAY_WAY_ALIPAY, order.get("orderId").getAsString());
            return info;
        });

        server.register("jcd.medical.order.searchby.id", true, call -> order(call));
        server.register("jcd.medical.myorder.search.by.status", true, call -> {
            int statusId = call.getInt("statusId", 0);
            // The shop orders, without points recharges and cancelled orders (the app shows no such status).
            List<JsonObject> orders = call.store.select("orders", o -> o.get("customerId").getAsInt() == call.customerId()
                    && !o.has("rechargePoints") && o.get("statusId").getAsInt() != CANCELLED
                    && (statusId <= 0 || o.get("statusId").getAsInt() == statusId));
            Collections.reverse(orders);
            return Store.page(orders, page(call));
        });
        server.register("jcd.medical.orderhistory.getby.orderid", true, call -> {
            String orderId = order(call).get("orderId").getAsString();
            return Store.array(call.store.select("orderHistories", h -> h.get("orderId").getAsString().equals(orderId)));
        });
        server.register("jcd.medical.orderstatus.update", true, call -> {
            JsonObject order = order(call);
            int from = order.get("statusId").getAsInt(), to = call.requireInt("orderStatus");
            // The customer may only cancel an unpaid order and confirm the receipt of a shipped one.
            if (!(from == UNPAID && to == CANCELLED) && !(from == SHIPPED && to == RECEIVED)) {
                throw new BackendServer.Failure("订单当前状态不能进行此操作");
            }
            setStatus(call.store, order, to);
            return new JsonObject();
        });
        server.register("jcd.medical.order.invoice.required", true, call -> {
            JsonObject order = order(call);
            if (!PAY_STATUS_PAID.equals(order.get("payStatus").getAsString())) {
                throw new BackendServer.Failure("订单未支付，不能开具发票");
            }
            String taxId = call.require("invoiceTaxId").trim();
            if (!taxId.matches("[0-9A-Za-z]{15,20}")) {
                throw new BackendServer.Failure("纳税人识别号格式错误");
            }
            order.addProperty("invoiceTitle", call.require("invoiceTitle").trim());
            order.addProperty("invoiceTaxId", taxId.toUpperCase());
            order.addProperty("invoiceStatus", 200);
            return new JsonObject();
        });
        server.register("jcd.medical.order.appraise.add", true, call -> {
            JsonObject order = order(call);
            if (order.get("statusId").getAsInt() != RECEIVED) {
                throw new BackendServer.Failure("订单当前状态不能评价");
            }
            int orderStar = star(call.requireInt("starLevel"));
            JsonArray comments = json(call.require("jsonData")).getAsJsonArray();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : comments) {
                JsonObject comment = element.getAsJsonObject();
                int goodId = id(text(comment, "goodId"));
                if (!inOrder(order, goodId) || text(comment, "appraiseDetail").trim().isEmpty()) {
                    throw new BackendServer.Failure("评价内容不完整");
                }
                JsonObject row = new JsonObject();
                row.addProperty("goodId", goodId);
                row.addProperty("customerId", String.valueOf(call.customerId()));
                JsonObject customer = new JsonObject();
                customer.add("nickName", call.customer.get("nickName"));
                customer.add("pictureURL", call.customer.get("pictureURL"));
                row.add("customer", customer);
                row.addProperty("starlevel", comment.has("starLevel") ? star(comment.get("starLevel").getAsInt()) : orderStar);
                row.addProperty("appraiseDetail", text(comment, "appraiseDetail").trim());
                row.addProperty("createTime", System.currentTimeMillis());
                rows.add(row);
            }
            if (rows.isEmpty()) {
                throw new BackendServer.Failure("评价内容不完整");
            }
            for (JsonObject row : rows) {
                call.store.insert("appraisals", "appraiseId", row);
            }
            setStatus(call.store, order, DONE);
            return new JsonObject();
        });
    }

    /** The seller dispatches a paid order (done in the back office, which the app has no request for). */
    public static void dispatch(BackendServer server, String orderId) {
        synchronized (server) {
            JsonObject order = findOrder(server.store(), orderId);
            if (order.get("statusId").getAsInt() != PAID) {
                throw new BackendServer.Failure("订单当前状态不能发货");
            }
            setStatus(server.store(), order, SHIPPED);
        }
    }

    private static String newOrder(BackendServer.Call call, JsonArray details) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement detail : details) {
            JsonObject line = detail.getAsJsonObject();
            total = total.add(price(line.getAsJsonObject("good")).multiply(new BigDecimal(line.get("amount").getAsInt())));
        }
        if (money(call.require("totalAmount")).compareTo(total) != 0) {
            throw new BackendServer.Failure("订单金额有误");
        }
        JsonObject order = new JsonObject();
        order.addProperty("totalAmount", total.add(postage(total)));//货款加邮费
        order.addProperty("createTime", now());
        order.addProperty("payStatus", PAY_STATUS_UNPAID);
        order.add("address", address(call));
        order.add("orderDetailList", details);
        order.addProperty("invoiceStatus", 0);
        order.addProperty("customerId", call.customerId());
        call.store.insert("orders", "orderId", order);
        setStatus(call.store, order, UNPAID);
        return order.get("orderId").getAsString();
    }

    /** The customer's delivery address, or none (pickup) when the app sends no addressId. */
    private static JsonElement address(BackendServer.Call call) {
        if (call.get("addressId") == null) {
            return null;
        }
        JsonObject copy = ApmMethods.myAddress(call, call.requireInt("addressId"), "收货地址不存在");
        copy.remove("customerId");
        return copy;
    }

    static void setStatus(Store store, JsonObject order, int statusId) {
        order.addProperty("statusId", statusId);
        JsonObject history = new JsonObject();
        history.addProperty("orderId", order.get("orderId").getAsString());
        history.addProperty("statusid", String.valueOf(statusId));
        history.addProperty("changeTime", now());
        store.table("orderHistories").add(history);
    }

    /** The customer's unpaid order whose prepay is asked for, with the amount the app will pay. */
    private static JsonObject payable(BackendServer.Call call) {
        JsonObject order = order(call);
        if (order.get("statusId").getAsInt() != UNPAID) {
            throw new BackendServer.Failure("订单当前状态不能支付");
        }
        if (money(call.require("amount")).compareTo(price(order.get("totalAmount"))) != 0) {
            throw new BackendServer.Failure("支付金额与订单金额不符");
        }
        return order;
    }

    private static void prepay(Store store, JsonObject order, String payWay, String tradeId) {
        JsonObject row = new JsonObject();
        row.add("orderId", order.get("orderId"));
        row.addProperty("payWay", payWay);
        row.addProperty("tradeId", tradeId);
        store.table("prepays").add(row);
    }

    private static JsonObject order(BackendServer.Call call) {
        JsonObject order = findOrder(call.store, call.require("orderId"));
        if (order.get("customerId").getAsInt() != call.customerId()) {
            throw new BackendServer.Failure("订单不存在");
        }
        return order;
    }

    static JsonObject findOrder(Store store, String orderId) {
        for (JsonObject order : store.table("orders")) {
            if (order.get("orderId").getAsString().equals(orderId)) {
                return order;
            }
        }
        throw new BackendServer.Failure("订单不存在");
    }

    private static boolean inOrder(JsonObject order, int goodId) {
        for (JsonElement detail : order.getAsJsonArray("orderDetailList")) {
            if (detail.getAsJsonObject().getAsJsonObject("good").get("goodId").getAsInt() == goodId) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject detail(Store store, JsonObject goods, int amount) {
        JsonObject detail = new JsonObject();
        detail.addProperty("amount", amount);
        detail.add("good", goodsView(store, goods));
        return detail;
    }

    private static List<JsonObject> cart(BackendServer.Call call) {
        return call.store.select("cars", line -> line.get("customerId").getAsInt() == call.customerId());
    }

    private static JsonObject cartLine(BackendServer.Call call, int goodId) {
        for (JsonObject line : cart(call)) {
            if (line.get("goodId").getAsInt() == goodId) {
                return line;
            }
        }
        return null;
    }

    /** The goods in the kind (its kindList names the kind), in catalogue order. */
    private static List<JsonObject> goodsOfKind(Store store, int kindCode) {
        return goodsList(store, store.select("goods", g -> ApmMethods.hasKind(g, kindCode)));
    }

    /** Whether the goods is in the kind or in one of its sub-kinds. */
    private static boolean inKindTree(Store store, JsonObject goods, int kindCode) {
        if (ApmMethods.hasKind(goods, kindCode)) {
            return true;
        }
        for (JsonObject son : store.select("goodsKinds", k -> k.get("fatherKindCode").getAsInt() == kindCode)) {
            if (inKindTree(store, goods, son.get("kindCode").getAsInt())) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> goodsList(Store store, List<JsonObject> rows) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows) {
            list.add(goodsView(store, row));
        }
        return list;
    }

    /** format 1: by price, lowest first; 2: by sales, most first. */
    private static List<JsonObject> sorted(List<JsonObject> rows, int format) {
        Comparator<JsonObject> order;
        if (format == 1) {
            order = Comparator.comparing((JsonObject g) -> price(g));
        } else if (format == 2) {
            order = Comparator.comparing((JsonObject g) -> g.getAsJsonObject("salesAmount").get("amounts").getAsInt()).reversed();
        } else {
            throw new BackendServer.Failure("排序方式错误");
        }
        rows.sort(order);
        return rows;
    }

    /** The goods with its appraisal count and the share of good (4 or 5 star) appraisals. */
    private static JsonObject goodsView(Store store, JsonObject goods) {
        JsonObject view = goods.deepCopy();
        List<JsonObject> appraisals = appraisals(store, goods.get("goodId").getAsInt());
        long good = appraisals.stream().filter(a -> a.get("starlevel").getAsInt() >= 4).count();
        view.addProperty("goodAppraiseCounts", appraisals.size());
        view.addProperty("goodAppraisePercent", appraisals.isEmpty() ? null : Math.round(100.0 * good / appraisals.size()) + "%");
        return view;
    }

    /** The goods' appraisals, newest first. */
    private static List<JsonObject> appraisals(Store store, int goodId) {
        List<JsonObject> rows = store.select("appraisals", a -> a.get("goodId").getAsInt() == goodId);
        rows.sort(Comparator.comparing((JsonObject a) -> a.get("createTime").getAsLong()).reversed());
        return rows;
    }

    /** The postage of an order of goods of this amount. */
    private static BigDecimal postage(BigDecimal amount) {
        return amount.compareTo(FREE_POSTAGE_FROM) >= 0 ? BigDecimal.ZERO : POSTAGE;
    }

    private static int inStock(JsonObject goods, int amounts) {
        if (amounts > goods.get("stockNumber").getAsLong()) {
            throw new BackendServer.Failure("库存不足");
        }
        return amounts;
    }

    private static int positive(int amounts) {
        if (amounts < 1) {
            throw new BackendServer.Failure("商品数量错误");
        }
        return amounts;
    }

    private static int star(int level) {
        if (level < 1 || level > 5) {
            throw new BackendServer.Failure("评分错误");
        }
        return level;
    }

    private static int page(BackendServer.Call call) {
        return call.getInt("pageNumber", 0);
    }

    private static int id(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            throw new BackendServer.Failure("参数格式错误: " + value);
        }
    }

    private static BigDecimal price(JsonObject goods) {
        return price(goods.get("price"));
    }

    /** A price as kept (a float of the app's beans), to the cent. */
    static BigDecimal price(JsonElement value) {
        return new BigDecimal(value.getAsString()).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /** An amount that the app sends as text of a float, to the cent. */
    static BigDecimal money(String value) {
        try {
            return new BigDecimal(Float.toString(Float.parseFloat(value))).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            throw new BackendServer.Failure("金额格式错误");
        }
    }

    private static JsonElement json(String text) {
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new BackendServer.Failure("数据格式错误");
        }
    }

    private static String sign(String content) {
        return Store.md5Hex((content + "&key=" + MERCHANT_KEY).getBytes(StandardCharsets.UTF_8));
    }
}
