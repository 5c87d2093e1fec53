/*
 * Part of the backend stand-in (see BackendServer): the server methods of the app's Apm area --
 * the service centres, the bound card for a goods, the days open for booking, the bookings
 * ("appointments", statusId "10" 待确认 -> "20" 待服务 -> "30" 待评价 -> "40" 已完成), their status
 * history ("appointmentStatusHistory") and their ratings ("apmComments"). The status change
 * (jcd.medical.appointmentstatus.update: the provider taking and finishing a booking) is reached
 * by tests only: the app's presenter has a method for it, but no screen calls it.
 */
package backend;

import static backend.Store.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class ApmMethods {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final int DAYS_AHEAD = 14;//可预约今天起14天内
    private static final int DAY_CAPACITY = 5;//每天可接受的预约数
    private static final int LATEST_HOUR_KIND_100 = 15;//健康体检类(100)不能晚于15点
    static final List<String> STATUS = Arrays.asList("10", "20", "30", "40");
    static final String[] STATUS_TEXT = {"待确认", "待服务", "待评价", "已完成"};

    static void register(BackendServer server) {
        server.register("jcd.medical.hospital.center", false, call -> Store.array(call.store.table("hospitals")));
        server.register("jcd.medical.subscribe.search.by.patient.good", true, ApmMethods::boundCard);
        server.register("jcd.medical.appointment.forecast", false, ApmMethods::forecast);
        server.register("jcd.medical.subscribe.service.item.add", true, ApmMethods::add);
        server.register("jcd.medical.subscribe.item.user.list", true, call -> {
            String status = call.get("statusId");
            return Store.page(myBookings(call, a -> status == null || status.isEmpty()
                    || status.equals(a.get("statusId").getAsString())), call.getInt("pageNumber", 0));
        });
        // 健康档案: 某类服务的预约; 不带 pageNumber 时给出全部
        server.register("jcd.medical.subscribe.search.by.type", true, call -> {
            int typeCode = call.requireInt("typeCode");
            List<JsonObject> rows = myBookings(call, a -> hasKind(a.getAsJsonObject("card").getAsJsonObject("good"), typeCode));
            return call.get("pageNumber") == null ? Store.array(rows) : Store.page(rows, call.getInt("pageNumber", 0));
        });
        // 服务方接诊(20)、服务完成(30); 完成(40)只能通过评价
        server.register("jcd.medical.appointmentstatus.update", true, call -> {
            JsonObject appointment = appointment(call);
            String to = call.require("statusId");
            int from = STATUS.indexOf(appointment.get("statusId").getAsString());
            if (!to.equals(from + 1 < STATUS.size() ? STATUS.get(from + 1) : null) || "40".equals(to)) {
                throw new BackendServer.Failure("预约状态不能从" + STATUS_TEXT[from] + "变更为" + to);
            }
            return setStatus(call.store, appointment, to);
        });
        server.register("jcd.medical.subscribe.service.item.status.list", true, call -> {
            String id = appointment(call).get("appointmentId").getAsString();
            return Store.array(call.store.select("appointmentStatusHistory", h -> id.equals(h.get("appointmentId").getAsString())));
        });
        server.register("jcd.medical.subscribe.service.item.appraise.save", true, call -> {
            JsonObject appointment = appointment(call);
            if (!"30".equals(appointment.get("statusId").getAsString())) {
                throw new BackendServer.Failure("该预约当前不能评价");
            }
            int starLevel = call.requireInt("starLevel");
            if (starLevel < 1 || starLevel > 5) {
                throw new BackendServer.Failure("评价星级须为1到5星");
            }
            JsonObject comment = new JsonObject();
            comment.add("appointmentId", appointment.get("appointmentId"));
            comment.addProperty("customerId", call.customerId());
            comment.addProperty("starLevel", starLevel);
            comment.addProperty("content", call.require("content"));
            comment.addProperty("createTime", now());
            call.store.table("apmComments").add(comment);
            setStatus(call.store, appointment, "40");
            return comment;
        });
        server.register("jcd.medical.subscribe.service.item.appraise.get", true, call -> {
            JsonElement id = appointment(call).get("appointmentId");
            List<JsonObject> comments = call.store.select("apmComments", c -> c.get("appointmentId").equals(id));
            return comments.isEmpty() ? null : comments.get(0);
        });
    }

    /** The customer's bound card for the goods (and patient, when given) with uses left, or null. */
    private static JsonObject boundCard(BackendServer.Call call) {
        int goodId = call.requireInt("goodId");
        String patientId = call.get("patientId");
        for (JsonObject card : myCards(call)) {
            if (card.getAsJsonObject("good").get("goodId").getAsInt() == goodId && usesLeft(card)
                    && (patientId == null || patientId.isEmpty() || patientId.equals(card.get("patientId").getAsString()))) {
                return card;
            }
        }
        return null;
    }

    /** Today and the next 14 days, each open (status true) while it has fewer bookings than a day takes. */
    private static JsonArray forecast(BackendServer.Call call) {
        JsonArray days = new JsonArray();
        for (int i = 0; i <= DAYS_AHEAD; i++) {
            String date = LocalDate.now().plusDays(i).toString();
            JsonObject day = new JsonObject();
            day.addProperty("date", date);
            day.addProperty("status", bookingsOn(call.store, date) < DAY_CAPACITY);
            days.add(day);
        }
        return days;
    }

    /** Books a service with a bound card: the card gives one use, the booking starts at 10. */
    private static JsonObject add(BackendServer.Call call) {
        String cardNumber = call.require("cardNumber");
        JsonObject card = null;
        for (JsonObject row : myCards(call)) {
            if (row.get("cardNumber").getAsString().equals(cardNumber)) {
                card = row;
            }
        }
        if (card == null) {
            throw new BackendServer.Failure("没有绑定该服务类型卡");
        }
        if (!usesLeft(card)) {
            throw new BackendServer.Failure("该卡可用次数已用完");
        }
        JsonObject good = card.getAsJsonObject("good");
        LocalDateTime start = time(call, "appointmentStartTime");
        LocalDateTime end = time(call, "appointmentEndTime");
        checkTime(call.store, good, start, end);
        int way = call.requireInt("serviceWay");
        if (way != 10 && way != 20) {
            throw new BackendServer.Failure("服务方式错误");
        }
        if (way == 10 && !good.get("isDoor").getAsBoolean()) {
            throw new BackendServer.Failure("该服务不支持上门");
        }
        JsonObject appointment = new JsonObject();
        if (way == 10) {
            appointment.add("serviceAddress", myAddress(call, call.requireInt("address"), "服务地址不存在"));
        } else {
            String hospitalId = call.require("address");
            List<JsonObject> hospitals = call.store.select("hospitals", h -> hospitalId.equals(h.get("hospitalId").getAsString()));
            if (hospitals.isEmpty()) {
                throw new BackendServer.Failure("服务门店不存在");
            }
            appointment.add("hospitalAddress", hospitals.get(0).deepCopy());
        }
        if ("1".equals(call.get("needPost"))) {
            appointment.add("postAddress", myAddress(call, call.requireInt("addressId"), "报告寄送地址不存在"));
        }
        card.addProperty("usedTimes", card.get("usedTimes").getAsInt() + 1);
        appointment.addProperty("customerId", call.customerId());
        appointment.addProperty("serviceWay", way);
        appointment.addProperty("addressType", way);
        appointment.addProperty("startTime", start.format(TIME));
        appointment.addProperty("endTime", end.format(TIME));
        appointment.addProperty("phone", call.require("phone"));
        appointment.add("cardNumber", card.get("cardNumber"));
        appointment.add("card", card.deepCopy());
        appointment.addProperty("happenTime", now());
        call.store.insert("appointments", "appointmentId", appointment);
        return setStatus(call.store, appointment, "10");
    }

    /** Within today and the next 14 days, on one day, the end after the start, and the day not full. */
    private static void checkTime(Store store, JsonObject good, LocalDateTime start, LocalDateTime end) {
        if (!end.isAfter(start)) {
            throw new BackendServer.Failure("结束时间必须晚于开始时间");
        }
        if (start.isBefore(LocalDateTime.now()) || start.toLocalDate().isAfter(LocalDate.now().plusDays(DAYS_AHEAD))
                || !end.toLocalDate().equals(start.toLocalDate())) {
            throw new BackendServer.Failure("预约时间须在今天起" + DAYS_AHEAD + "天内的同一天");
        }
        if (hasKind(good, 100) && end.isAfter(end.toLocalDate().atTime(LATEST_HOUR_KIND_100, 0))) {
            throw new BackendServer.Failure("该类商品预约时间不能晚于" + LATEST_HOUR_KIND_100 + "点");
        }
        if (bookingsOn(store, start.toLocalDate().toString()) >= DAY_CAPACITY) {
            throw new BackendServer.Failure("该日期已约满，请选择其他日期");
        }
    }

    private static LocalDateTime time(BackendServer.Call call, String name) {
        try {
            return LocalDateTime.parse(call.require(name), TIME);
        } catch (DateTimeParseException e) {
            throw new BackendServer.Failure("参数格式错误: " + name);
        }
    }

    private static int bookingsOn(Store store, String date) {
        return store.select("appointments", a -> a.get("startTime").getAsString().startsWith(date)).size();
    }

    static boolean hasKind(JsonObject good, int kindCode) {
        for (JsonElement kind : good.getAsJsonArray("kindList")) {
            if (kind.getAsJsonObject().get("kindCode").getAsInt() == kindCode) {
                return true;
            }
        }
        return false;
    }

    private static boolean usesLeft(JsonObject card) {
        return card.get("usedTimes").getAsInt() < card.get("totalUseTimes").getAsInt();
    }

    private static List<JsonObject> myCards(BackendServer.Call call) {
        return call.store.select("cards", c -> c.has("customerId") && c.get("customerId").getAsInt() == call.customerId()
                && MineMethods.CARD_BOUND.equals(c.get("status").getAsString()));
    }

    static JsonObject myAddress(BackendServer.Call call, int addressId, String missing) {
        List<JsonObject> rows = call.store.select("addresses", a -> a.get("addressId").getAsInt() == addressId
                && a.get("customerId").getAsInt() == call.customerId());
        if (rows.isEmpty()) {
            throw new BackendServer.Failure(missing);
        }
        return rows.get(0).deepCopy();
    }

    /** The customer's bookings that pass the filter, newest first. */
    private static List<JsonObject> myBookings(BackendServer.Call call, Predicate<JsonObject> filter) {
        List<JsonObject> rows = call.store.select("appointments", a -> a.get("customerId").getAsInt() == call.customerId() && filter.test(a));
        rows.sort(Comparator.comparingInt((JsonObject a) -> a.get("appointmentId").getAsInt()).reversed());
        return rows;
    }

    private static JsonObject appointment(BackendServer.Call call) {
        int id = call.requireInt("appointmentId");
        List<JsonObject> rows = myBookings(call, a -> a.get("appointmentId").getAsInt() == id);
        if (rows.isEmpty()) {
            throw new BackendServer.Failure("预约不存在");
        }
        return rows.get(0);
    }

    /** Moves the booking to the status and writes that step into its history. */
    private static JsonObject setStatus(Store store, JsonObject appointment, String status) {
        appointment.addProperty("statusId", status);
        JsonObject history = new JsonObject();
        history.addProperty("appointmentId", appointment.get("appointmentId").getAsString());
        history.addProperty("statusId", status);
        history.addProperty("appointmentStatus", STATUS_TEXT[STATUS.indexOf(status)]);
        history.addProperty("changeTime", now());
        store.insert("appointmentStatusHistory", "historyId", history);
        return appointment;
    }
}
