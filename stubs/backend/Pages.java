/*
 * Part of the backend stand-in (see BackendServer): the pages the app opens in its web view.
 */
package backend;

import java.net.URI;
import java.util.Map;

class Pages {
    static String page(Store store, URI uri) {
        Map<String, String> query = BackendServer.parseForm(uri.getRawQuery());
        String path = uri.getPath();
        if (path.endsWith("/agreement")) {
            return html("用户服务协议", "使用本应用即表示您同意遵守本协议的各项条款。");
        }
        if (path.endsWith("/health")) {
            return html("健康档案", "预约编号: " + query.get("appointmentId"));
        }
        if (path.endsWith("/card")) {
            String goodId = query.get("goodId");
            String name = goodId == null ? "" : store.find("goods", "goodId", Integer.parseInt(goodId)).get("name").getAsString();
            return html("服务卡详情", name);
        }
        return html("页面不存在", path);
    }

    private static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + body + "</p></body></html>";
    }
}
