/*
 * Stand-in for Fresco's SimpleDraweeView (com.facebook.drawee.view), which does not run here: an
 * ImageView that keeps the image URI it was given (getImageUri()) and shows a solid-colour
 * placeholder until the picture is decoded: a web address is fetched through OkHttp and shown on
 * the main thread; a local file or a content address is read through the ContentResolver and
 * decoded at once. Until a URI is given it shows no image, so a background set on the view stays visible.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SimpleDraweeView extends ImageView {

    private static final int PLACEHOLDER_COLOR = 0xFFE0E0E0;//占位色（浅灰）
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private Uri mUri;//当前要显示的图片地址

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHierarchy(GenericDraweeHierarchy hierarchy) {
        if (hierarchy.getActualImageScaleType() != null) {
            setScaleType(hierarchy.getActualImageScaleType().getImageViewScaleType());
        }
    }

    /**
     * 先显示占位图：本地文件和 content 地址直接解码显示，网络图片下载解码后在主线程显示；null 时不显示图片
     */
    @Override
    public void setImageURI(final Uri uri) {
        mUri = uri;
        super.setImageDrawable(uri != null ? new ColorDrawable(PLACEHOLDER_COLOR) : null);
        String scheme = uri != null ? uri.getScheme() : null;
        if ("file".equals(scheme) || "content".equals(scheme)) {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                show(uri, BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                // 读取失败时保留占位图
            }
        }
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            return;
        }
        CLIENT.newCall(new Request.Builder().url(uri.toString()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败时保留占位图
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        return;
                    }
                    final byte[] bytes = body.bytes();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            show(uri, BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        }
                    });
                }
            }
        });
    }

    /**
     * 显示解码好的图片，除非解码失败或期间已换了地址
     */
    private void show(Uri uri, Bitmap bitmap) {
        if (bitmap != null && uri.equals(mUri)) {
            super.setImageBitmap(bitmap);
        }
    }

    /**
     * 直接显示位图时不再对应任何地址
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        mUri = null;
        super.setImageBitmap(bitmap);
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString != null ? Uri.parse(uriString) : null);
    }

    /**
     * 显示本地资源图时不再对应任何地址
     */
    @Override
    public void setImageResource(int resId) {
        mUri = null;
        super.setImageResource(resId);
    }

    public Uri getImageUri() {
        return mUri;
    }
}
