/*
 * Stand-in for okhttpfinal's HttpRequest (cn.finalteam.okhttpfinal), which no registry serves.
 * GET sends the fields in the query, POST as a form, both through OkHttp; the JSON reply is parsed
 * with Gson into the callback's type and every callback runs on the main thread, onFinish last.
 */
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequest {
    private static final String TAG = "HttpRequest";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    public static void get(String url, RequestParams params, BaseHttpRequestCallback callback) {
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (String[] field : params.fields) {
                builder.addQueryParameter(field[0], field[1]);
            }
        }
        send(new Request.Builder().url(builder.build()).get().build(), callback);
    }

    public static void post(String url, RequestParams params, BaseHttpRequestCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (String[] field : params.fields) {
                body.add(field[0], field[1]);
            }
        }
        send(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    private static void send(final Request request, final BaseHttpRequestCallback callback) {
        if (OkHttpFinal.getInstance().isDebug()) {
            Log.d(TAG, request.method() + " " + request.url());
        }
        // The call is not registered under any tag, so nothing cancels it, and its callbacks still
        // reach the main thread after the caller has finished. okhttpfinal lets requests made with
        // a lifecycle tag be cancelled.
        OkHttpFinal.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(callback, 1001, "网络请求失败: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String text = response.body().string();
                    if (!response.isSuccessful()) {
                        failed(callback, response.code(), "服务器错误: " + response.code());
                        return;
                    }
                    if (callback == null) {
                        return;
                    }
                    final Object result = callback.resultType() == String.class
                            ? text : GSON.fromJson(text, callback.resultType());
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                            callback.onFinish();
                        }
                    });
                } catch (Exception e) {
                    failed(callback, 1002, "数据解析失败: " + e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void failed(final BaseHttpRequestCallback callback, final int code, final String msg) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(code, msg);
                callback.onFinish();
            }
        });
    }
}
