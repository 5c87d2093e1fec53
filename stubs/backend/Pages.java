/*
 * Part of the backend stand-in (see BackendServer): the pages the app opens in its web view: the
 * user agreement, the health record of an appointment (for the customer whose token is passed)
 * and the detail of a service card (with its contents and purchase protocol, which the card
 * screen's page script opens through the app's "android" interface).
 */
package backend;

import static backend.Store.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvivel.basemodule.base.network.BaseApi;

import java.net.URI;
import java.util.Map;

class Pages {
    static String page(Store store, URI uri) {
        Map<String, String> query = BackendServer.parseForm(uri.getRawQuery());
        String path = uri.getPath();
        try {
            if (path.endsWith("/agreement")) {
                return html("用户服务协议", "<p>使用本应用即表示您同意遵守本协议的各项条款。</p>");
            }
            if (path.endsWith("/health")) {
                return health(store, query);
            }
            if (path.endsWith("/card")) {
                JsonObject good = good(store, query);
                String id = good.get("goodId").getAsString();
                return html("服务卡详情", "<h4>" + text(good, "name") + "</h4>"
                        + row("产品介绍", text(good, "introduction")) + row("适用人群", text(good, "suitPeople"))
                        + row("温馨提醒", text(good, "reminder"))
                        + "<p><a href=\"javascript:android.getCurrentItemList('" + BaseApi.SERVER_URL + "page/card/items?goodId=" + id
                        + "')\">查看体检内容</a></p>"
                        + "<p><input type=\"checkbox\" onclick=\"android.updatePurchaseAgreementReadSatus(this.checked)\">我已阅读并同意"
                        + "<a href=\"javascript:android.getCurrentProtocol('" + BaseApi.SERVER_URL + "page/card/protocol?goodId=" + id
                        + "')\">《购卡协议》</a></p>");
            }
            if (path.endsWith("/card/items")) {
                JsonObject good = good(store, query);
                return html("体检内容详情", "<h4>" + text(good, "name") + "</h4>" + row("使用说明", text(good, "instructions"))
                        + row("申请流程", text(good, "process")) + row("报告时间", text(good, "reportTime")));
            }
            if (path.endsWith("/card/protocol")) {
                JsonObject good = good(store, query);
                return html("购卡协议", "<h4>" + text(good, "name") + "</h4><p>" + text(good, "protocol") + "</p>");
            }
        } catch (BackendServer.Failure | NumberFormatException e) {
            return html("页面不存在", "<p>" + e.getMessage() + "</p>");
        }
        return html("页面不存在", "<p>" + path + "</p>");
    }

    /** The record of one of the customer's appointments: its card, patient, time and status. */
    private static String health(Store store, Map<String, String> query) {
        JsonObject customer = store.customerByToken(query.get("token"));
        if (customer == null) {
            return html("健康档案", "<p>请先登录</p>");
        }
        JsonObject appointment = store.find("appointments", "appointmentId", Integer.parseInt(String.valueOf(query.get("appointmentId"))));
        if (appointment.get("customerId").getAsInt() != customer.get("customerId").getAsInt()) {
            return html("健康档案", "<p>无权查看该档案</p>");
        }
        JsonObject card = object(appointment, "card");
        return html("健康档案", row("预约编号", appointment.get("appointmentId").getAsString())
                + row("服务项目", text(object(card, "good"), "name")) + row("服务卡号", text(appointment, "cardNumber"))
                + row("就诊人", text(object(card, "patient"), "patientName"))
                + row("服务时间", text(appointment, "startTime") + " - " + text(appointment, "endTime"))
                + row("预约状态", status(text(appointment, "statusId"))));
    }

    private static JsonObject good(Store store, Map<String, String> query) {
        return store.find("goods", "goodId", Integer.parseInt(String.valueOf(query.get("goodId"))));
    }

    private static String status(String statusId) {
        int i = ApmMethods.STATUS.indexOf(statusId);
        return i < 0 ? statusId : ApmMethods.STATUS_TEXT[i];
    }

    private static JsonObject object(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    private static String row(String name, String value) {
        return "<p>" + name + ": " + value + "</p>";
    }

    private static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }
}
