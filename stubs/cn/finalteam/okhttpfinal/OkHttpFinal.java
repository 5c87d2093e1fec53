/*
 * Stand-in for okhttpfinal's OkHttpFinal (cn.finalteam.okhttpfinal), which no registry serves:
 * holds the one OkHttpClient that HttpRequest sends through.
 */
package cn.finalteam.okhttpfinal;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpFinal {
    private static final OkHttpFinal INSTANCE = new OkHttpFinal();
    private OkHttpClient client = new OkHttpClient();
    private boolean debug;

    public static OkHttpFinal getInstance() {
        return INSTANCE;
    }

    public void init(OkHttpFinalConfiguration configuration) {
        debug = configuration.debug;
        client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS).build();
    }

    OkHttpClient getClient() {
        return client;
    }

    boolean isDebug() {
        return debug;
    }
}
