/*
 * Stand-in for the app's backend server, which can't be had here. It listens on loopback at the
 * port of the setting server.url (src/main/resources/server.properties, or -Dserver.url), answers
 * each request's "method" form field from its own store (Store) and its catalogue data file
 * (stubs/backend/catalogue.json), and wraps every answer in the envelope that the app's
 * BaseResponse reads: {"code":0,"msg":"...","data":...}; any other code is a logic failure.
 * It also serves the pages the app opens in its web view, the object store the app uploads to,
 * and the files it downloads.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvivel.basemodule.base.network.BaseApi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final int CODE_NEED_LOGIN = 401;//需要登录
    private static BackendServer running;

    private final HttpServer server;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Boolean> needLogin = new HashMap<>();
    private Store store;

    /** One server method: answers the call's params with the data to send back. */
    public interface Handler {
        Object handle(Call call);
    }

    /** A logic failure: the message goes back in "msg" with a non-zero code. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(String msg) {
            this(1, msg);
        }

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The params of one request and the customer that its token belongs to (or null). */
    public static class Call {
        public final Map<String, String> params;
        public final JsonObject customer;
        public final Store store;

        Call(Map<String, String> params, JsonObject customer, Store store) {
            this.params = params;
            this.customer = customer;
            this.store = store;
        }

        public String get(String name) {
            return params.get(name);
        }

        public String require(String name) {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Failure("缺少参数: " + name);
            }
            return value;
        }

        public int getInt(String name, int def) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                return def;
            }
            try {
                return (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw new Failure("参数格式错误: " + name);
            }
        }

        public int requireInt(String name) {
            require(name);
            return getInt(name, 0);
        }

        public int customerId() {
            return customer.get("customerId").getAsInt();
        }
    }

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/api", this::api);
        server.createContext("/page", exchange -> send(exchange, 200, "text/html; charset=utf-8",
                Pages.page(store, exchange.getRequestURI()).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/", this::files);//对象存储: 上传的对象在根路径下, 如 /voice/x.wav
        reset();
        UserMethods.register(this);
        HomeMethods.register(this);
        QaMethods.register(this);
        ApmMethods.register(this);
        ShopMethods.register(this);
        MineMethods.register(this);
    }

    /** Starts the server at the port of the setting, once per class loader. */
    public static synchronized BackendServer start() {
        if (running == null) {
            try {
                running = new BackendServer(URI.create(BaseApi.SERVER_URL).getPort());
            } catch (IOException e) {
                throw new IllegalStateException("后台替身启动失败", e);
            }
            running.server.start();
        }
        return running;
    }

    /** Drops everything the app has sent and reloads the catalogue. */
    public synchronized void reset() {
        store = new Store();
    }

    public Store store() {
        return store;
    }

    /**
     * Runs one server method in this process, as a request with these params and token would,
     * and gives back its data; a logic failure is thrown. Tests use it to set up what a job needs.
     */
    public Object call(String method, String token, String... params) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < params.length; i += 2) {
            map.put(params[i], params[i + 1]);
        }
        map.put("method", method);
        if (token != null) {
            map.put("token", token);
        }
        return invoke(map);
    }

    private synchronized JsonElement invoke(Map<String, String> params) {
        String method = params.get("method");
        Handler handler = method == null ? null : handlers.get(method);
        if (handler == null) {
            throw new Failure("未知的方法: " + method);
        }
        JsonObject customer = store.customerByToken(params.get("token"));
        if (needLogin.get(method) && customer == null) {
            throw new Failure(CODE_NEED_LOGIN, "请先登录");
        }
        return GSON.toJsonTree(handler.handle(new Call(params, customer, store)));
    }

    void register(String method, boolean login, Handler handler) {
        handlers.put(method, handler);
        needLogin.put(method, login);
    }

    private void api(HttpExchange exchange) throws IOException {
        Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        }
        JsonObject reply = new JsonObject();
        try {
            JsonElement data = invoke(params);
            reply.addProperty("code", 0);
            reply.addProperty("msg", "成功");
            reply.add("data", data);
        } catch (Failure failure) {
            reply.addProperty("code", failure.code);
            reply.addProperty("msg", failure.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.addProperty("code", 500);
            reply.addProperty("msg", "服务器错误: " + e);
        }
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The object store and downloads: PUT keeps the bytes at the path, GET gives them back. An
     * upload (PUT) needs a security token that jcd.medical.oss.token gave out, and is answered with
     * the ETag that the OSS SDK expects; repeated slashes in a path count as one (the SDK puts the
     * object key after the endpoint with one slash too many).
     */
    private void files(HttpExchange exchange) throws IOException {
        // "//voice/x.wav" would parse as the authority "voice": the slashes are joined first
        String path = URI.create(exchange.getRequestURI().toString().replaceAll("/{2,}", "/")).getPath();
        if ("PUT".equals(exchange.getRequestMethod()) || "POST".equals(exchange.getRequestMethod())) {
            String token = exchange.getRequestHeaders().getFirst("x-oss-security-token");
            byte[] bytes = readAll(exchange.getRequestBody());
            synchronized (this) {
                if (token == null || store.select("stsTokens", t -> token.equals(t.get("securityToken").getAsString())).isEmpty()) {
                    send(exchange, 403, "text/plain", "invalid security token".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                store.putFile(path, bytes);
            }
            exchange.getResponseHeaders().set("ETag", "\"" + Store.md5Hex(bytes) + "\"");
            send(exchange, 200, "text/plain", new byte[0]);
        } else {
            byte[] bytes = store.getFile(path);
            if (bytes == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/octet-stream", bytes);
            }
        }
    }

    static Map<String, String> parseForm(String form) {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
