/*
 * Part of the backend stand-in (see BackendServer): the server methods of the app's Mine area --
 * addresses, patients and their relations, service cards, points and their recharge order,
 * messages, the customer's doctors and feedback.
 */
package backend;

import static backend.Store.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvivel.basemodule.base.network.BaseApi;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class MineMethods {
    /** The points that one yuan of recharge buys. */
    static final int POINTS_PER_YUAN = 1;
    static final String CARD_UNBOUND = "300";
    static final String CARD_BOUND = "200";
    private static final int FEEDBACK_MAX_LENGTH = 200;

    static void register(BackendServer server) {
        registerAddresses(server);
        registerPatients(server);
        registerCards(server);
        // Balance and transactions, newest first.
        server.register("jcd.medical.my.point.and.pointoperate", true, call -> {
            JsonObject point = new JsonObject();
            point.add("point", call.customer.get("remainingPoint"));
            List<JsonObject> rows = mine(call, "pointTransactions");
            rows.sort(Comparator.comparingInt((JsonObject r) -> r.get("operateId").getAsInt()).reversed());
            JsonObject data = new JsonObject();
            data.add("point", point);
            data.add("pointOperate", list(call, rows));
            return data;
        });
        // The recharge order; the shop area's prepay takes it from here.
        server.register("jcd.medical.recharge.point", true, call -> {
            int amount = call.requireInt("totalAmount");
            if (amount <= 0) {
                throw new BackendServer.Failure("充值金额必须大于0");
            }
            String payWay = call.require("payWay");
            if (!payWay.equals(ShopMethods.PAY_WAY_WEIXIN) && !payWay.equals(ShopMethods.PAY_WAY_ALIPAY)) {
                throw new BackendServer.Failure("不支持的支付方式");
            }
            JsonObject order = owned(call);
            order.addProperty("statusId", ShopMethods.UNPAID);
            order.addProperty("totalAmount", (float) amount);
            order.addProperty("createTime", now());
            order.addProperty("payWay", payWay);
            order.addProperty("payStatus", ShopMethods.PAY_STATUS_UNPAID);
            order.addProperty("rechargePoints", amount * POINTS_PER_YUAN);
            return call.store.insert("orders", "orderId", order).get("orderId").getAsString();
        });
        // The messages sent to everyone or to this customer, newest first; links made absolute.
        server.register("jcd.medical.message.get", true, call -> {
            List<JsonObject> rows = call.store.select("messages", m -> !m.has("customerId") || isMine(call, m));
            rows.sort(Comparator.comparing((JsonObject m) -> m.get("createTime").getAsString()).reversed());
            List<JsonObject> messages = new ArrayList<>();
            for (JsonObject row : rows) {
                JsonObject message = row.deepCopy();
                absolute(message, "contentURL");
                absolute(message, "pictureURL");
                messages.add(message);
            }
            return list(call, messages);
        });
        // The doctors who answered this customer's questions, latest question first; customers' answers are skipped.
        server.register("jcd.medical.user.doctor", true, call -> {
            List<JsonObject> questions = mine(call, "questions");
            Set<Integer> doctorIds = new LinkedHashSet<>();
            for (int i = questions.size() - 1; i >= 0; i--) {
                if (questions.get(i).has("answerList")) {
                    for (JsonElement answer : questions.get(i).getAsJsonArray("answerList")) {
                        int doctorId = QaMethods.doctorIdOf(answer.getAsJsonObject());
                        if (doctorId > 0) {
                            doctorIds.add(doctorId);
                        }
                    }
                }
            }
            List<JsonObject> doctors = new ArrayList<>();
            for (int doctorId : doctorIds) {
                JsonObject myDoctor = new JsonObject();
                myDoctor.add("doctor", QaMethods.doctorView(call.store, call.store.find("doctors", "doctorId", doctorId)));
                doctors.add(myDoctor);
            }
            return list(call, doctors);
        });
        server.register("jcd.medical.suggestion.add", true, call -> {
            String content = call.require("content").trim();
            if (content.length() > FEEDBACK_MAX_LENGTH) {
                throw new BackendServer.Failure("意见反馈不能超过" + FEEDBACK_MAX_LENGTH + "字");
            }
            JsonObject suggestion = owned(call);
            suggestion.addProperty("content", content);
            suggestion.addProperty("createTime", now());
            return call.store.insert("suggestions", "suggestionId", suggestion);
        });
    }

    private static void registerAddresses(BackendServer server) {
        // The default address first, then in the order they were added.
        server.register("jcd.medical.address.listforme", true, call -> {
            List<JsonObject> rows = mine(call, "addresses");
            rows.sort(Comparator.comparingInt((JsonObject a) -> -a.get("defaultAddress").getAsInt())
                    .thenComparingInt(a -> a.get("addressId").getAsInt()));
            return list(call, rows);
        });
        // The first address becomes the default one.
        server.register("jcd.medical.address.add", true, call -> {
            JsonObject address = owned(call);
            writeAddress(call, address);
            address.addProperty("defaultAddress", mine(call, "addresses").isEmpty() ? 1 : 0);
            return call.store.insert("addresses", "addressId", address);
        });
        server.register("jcd.medical.address.update", true, call -> {
            JsonObject address = myRow(call, "addresses", "addressId");
            writeAddress(call, address);
            return address;
        });
        // Deleting the default address passes the default to the oldest one left.
        server.register("jcd.medical.address.del", true, call -> {
            JsonObject address = myRow(call, "addresses", "addressId");
            call.store.table("addresses").remove(address);
            List<JsonObject> left = mine(call, "addresses");
            if (address.get("defaultAddress").getAsInt() == 1 && !left.isEmpty()) {
                left.get(0).addProperty("defaultAddress", 1);
            }
            return null;
        });
        server.register("jcd.medical.default.address.set", true, call -> {
            JsonObject chosen = myRow(call, "addresses", "addressId");
            for (JsonObject address : mine(call, "addresses")) {
                address.addProperty("defaultAddress", address == chosen ? 1 : 0);
            }
            return null;
        });
    }

    /** The fields that add and update both send; contact, phone and the place are required. */
    private static void writeAddress(BackendServer.Call call, JsonObject address) {
        address.addProperty("contact", call.require("contact"));
        address.addProperty("phone", phone(call.require("phone")));
        address.addProperty("address", require(call, "address", "请选择地址"));
        address.addProperty("sex", call.getInt("sex", 1));
        for (String field : new String[]{"houseNumber", "province", "city", "county"}) {
            if (call.get(field) != null) {
                address.addProperty(field, call.get(field));
            }
        }
        for (String field : new String[]{"latitude", "longitude"}) {
            if (call.get(field) != null) {
                address.addProperty(field, number(call.get(field)));
            }
        }
    }

    private static void registerPatients(BackendServer server) {
        server.register("jcd.medical.relation.list", false, call -> Store.array(call.store.table("relations")));
        server.register("jcd.medical.patient.listforme", true, call -> list(call, mine(call, "patients")));
        server.register("jcd.medical.patient.add", true, call -> {
            JsonObject patient = owned(call);
            writePatient(call, patient);
            return call.store.insert("patients", "patientId", patient);
        });
        server.register("jcd.medical.patient.update", true, call -> {
            JsonObject patient = myRow(call, "patients", "patientId");
            writePatient(call, patient);
            return patient;
        });
        server.register("jcd.medical.patient.delete", true, call -> {
            call.store.table("patients").remove(myRow(call, "patients", "patientId"));
            return null;
        });
    }

    /**
     * Name, a valid id card number and sex (0 女, 1 男, 2 保密) are required; the relation, when not
     * given, stays as it was, or is 本人 for a new patient (the form shows 本人 chosen at first).
     */
    private static void writePatient(BackendServer.Call call, JsonObject patient) {
        patient.addProperty("patientName", call.require("patientName"));
        patient.addProperty("patientIdCard", idCard(call.require("patientIdCard")));
        int sex = call.getInt("patientSex", -1);
        if (sex < 0 || sex > 2) {
            throw new BackendServer.Failure("请选择就诊人性别");
        }
        patient.addProperty("patientSex", sex);
        int relationId = call.getInt("relationId", 0);
        setRelation(call.store, patient, relationId > 0 ? relationId : patient.has("relationId") ? patient.get("relationId").getAsInt() : 1);
        patient.addProperty("patientPhone", call.get("patientPhone"));
    }

    private static void setRelation(Store store, JsonObject patient, int relationId) {
        if (store.select("relations", r -> r.get("relationId").getAsInt() == relationId).isEmpty()) {
            throw new BackendServer.Failure("关系不存在");
        }
        patient.addProperty("relationId", relationId);
        patient.add("relation", store.find("relations", "relationId", relationId));
    }

    private static void registerCards(BackendServer server) {
        // This customer's cards, all of them or those in the status asked for.
        server.register("jcd.medical.card.mylist", true, call -> {
            String status = call.get("status");
            return list(call, call.store.select("cards", c -> isMine(call, c)
                    && (status == null || status.isEmpty() || status.equals(c.get("status").getAsString()))));
        });
        server.register("jcd.medical.mycard.binded", true, call ->
                list(call, call.store.select("cards", c -> isMine(call, c) && CARD_BOUND.equals(c.get("status").getAsString()))));
        // An unbound card of the catalogue, with its activation code, bound to the patient that
        // the name and id card name: one of the customer's patients, or a new one.
        server.register("jcd.medical.card.bind", true, call -> {
            String number = call.require("cardNumber");
            List<JsonObject> found = call.store.select("cards", c -> number.equals(c.get("cardNumber").getAsString()));
            if (found.isEmpty()) {
                throw new BackendServer.Failure("卡号不存在");
            }
            JsonObject card = found.get(0);
            if (!card.get("activationCode").getAsString().equalsIgnoreCase(call.require("activationCode").trim())) {
                throw new BackendServer.Failure("激活码错误");
            }
            if (!CARD_UNBOUND.equals(card.get("status").getAsString())) {
                throw new BackendServer.Failure("该卡已被绑定");
            }
            String way = call.require("obtainWay");
            if (!way.equals("10") && !way.equals("20") && !way.equals("30")) {
                throw new BackendServer.Failure("获得方式错误");
            }
            JsonObject patient = patientFor(call, call.require("name"), idCard(call.require("idCard")));
            card.addProperty("customerId", call.customerId());
            card.addProperty("status", CARD_BOUND);
            card.addProperty("statusText", "已绑定");
            card.addProperty("obtainWay", way);
            card.add("patientId", patient.get("patientId"));
            card.add("patient", patient.deepCopy());
            return card;
        });
    }

    /**
     * The customer's patient with this name and id card; else a new one, whose sex is the
     * customer's (保密 when unknown) and whose relation is 本人 when the id card is the customer's.
     */
    private static JsonObject patientFor(BackendServer.Call call, String name, String idCard) {
        for (JsonObject patient : mine(call, "patients")) {
            if (name.equals(patient.get("patientName").getAsString()) && idCard.equalsIgnoreCase(patient.get("patientIdCard").getAsString())) {
                return patient;
            }
        }
        JsonObject customer = call.customer;
        JsonObject patient = owned(call);
        patient.addProperty("patientName", name);
        patient.addProperty("patientIdCard", idCard);
        patient.addProperty("patientSex", text(customer, "sex") == null ? 2 : customer.get("sex").getAsInt());
        boolean self = idCard.equalsIgnoreCase(text(customer, "idCard"));
        setRelation(call.store, patient, self ? 1 : 6);
        patient.add("patientPhone", self ? customer.get("phone") : null);
        return call.store.insert("patients", "patientId", patient);
    }

    // ---------- small helpers ----------

    private static boolean isMine(BackendServer.Call call, JsonObject row) {
        return text(row, "customerId") != null && row.get("customerId").getAsInt() == call.customerId();
    }

    /** The field's value as text, or null when the row has none. */
    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : null;
    }

    /** The customer's rows of the table, in the table's order. */
    private static List<JsonObject> mine(BackendServer.Call call, String table) {
        return call.store.select(table, row -> isMine(call, row));
    }

    /** The customer's row whose id is the param of that name; another customer's is missing. */
    private static JsonObject myRow(BackendServer.Call call, String table, String idField) {
        JsonObject row = call.store.find(table, idField, call.requireInt(idField));
        if (!isMine(call, row)) {
            throw new BackendServer.Failure("数据不存在: " + table + " " + call.get(idField));
        }
        return row;
    }

    /** A new row of the customer's. */
    private static JsonObject owned(BackendServer.Call call) {
        JsonObject row = new JsonObject();
        row.addProperty("customerId", call.customerId());
        return row;
    }

    /** All the rows, or the page asked for when the params name one. */
    private static JsonArray list(BackendServer.Call call, List<JsonObject> rows) {
        String page = call.get("pageNumber");
        return page == null || page.isEmpty() ? Store.array(rows) : Store.page(rows, call.getInt("pageNumber", 0));
    }

    private static String require(BackendServer.Call call, String name, String message) {
        String value = call.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new BackendServer.Failure(message);
        }
        return value;
    }

    static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new BackendServer.Failure("手机号码格式错误");
        }
        return phone;
    }

    private static String idCard(String idCard) {
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            throw new BackendServer.Failure("身份证号码格式错误");
        }
        return idCard;
    }

    static float number(String number) {
        try {
            return Float.parseFloat(number);
        } catch (NumberFormatException e) {
            throw new BackendServer.Failure("参数格式错误: " + number);
        }
    }

    /** A path of this server's, such as "page/agreement", as the full address the app loads. */
    private static void absolute(JsonObject row, String field) {
        if (text(row, field) != null && !text(row, field).contains("://")) {
            row.addProperty(field, BaseApi.SERVER_URL + row.get(field).getAsString());
        }
    }

    /** Adds the points (less than 0 when used) to the customer's balance and writes the transaction. */
    static void addPoints(Store store, JsonObject customer, String operate, int points) {
        int balance = customer.get("remainingPoint").getAsInt() + points;
        customer.addProperty("remainingPoint", balance);
        JsonObject row = new JsonObject();
        row.add("customerId", customer.get("customerId"));
        row.addProperty("pointOpterate", operate);
        row.addProperty("opterateTime", now());
        row.addProperty("point", points);
        row.addProperty("balance", balance);
        store.insert("pointTransactions", "operateId", row);
    }
}
