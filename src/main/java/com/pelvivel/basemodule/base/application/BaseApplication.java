/*
 * Application subclass that sets up image loading, HTTP and download libraries at start. It keeps
 * login state, token and user in memory, drawing login state from a token stored under
 * SHARE_KEY_LOGIN_USER_TOKEN. getInstance exposes the running object, while isLogined and getToken
 * fall back to the stored token.
 */
package com.pelvivel.basemodule.base.application;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.OkHttpFinalConfiguration;

import com.ciwong.libs.utils.CWSys;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelvivel.basemodule.base.bean.User;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/****
 * @description: BaseApplication 基类
 * **/
public class BaseApplication extends Application {
    private static BaseApplication instance = null;//获取当前Aplication
    protected String mToken;//登录口令
    private final String TAG = "BaseApplication";// 日志tag
    private User mUser;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the setup below, so code reached during that setup which calls
        // getInstance gets this object.
        instance = this;

        //fesco 图片加载框架初始化
        Fresco.initialize(this);

        //OkHttpFinal 网络框架初始化
        OkHttpFinalConfiguration.Builder builder = new OkHttpFinalConfiguration.Builder();
        builder.setDebug(true);
        OkHttpFinal.getInstance().init(builder.build());

        CWSys.setContext(getApplicationContext());


        Log.d("gddebug", "######## Fresco.initialize######");
        // The download library gets its own HTTP client, with a 15,000 ms connect timeout and no
        // proxy.
        FileDownloader.init(getApplicationContext(),new FileDownloadHelper.OkHttpClientCustomMaker() { // is not has to provide.
            @Override
            public OkHttpClient customMake() {
                // just for OkHttp.
                final OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // you can set the connection timeout.
                builder.connectTimeout(15_000, TimeUnit.MILLISECONDS);
                builder.proxy(Proxy.NO_PROXY);
                // this method is optional, and there is default OkHttp.
                return builder.build();
            }
        });
        FileDownloader.disableAvoidDropFrame(); // :可选,若使用: 多任务并行下载时避免丢帧.
        //获取token
        mToken = CWSys.getSharedString("SHARE_KEY_LOGIN_USER_TOKEN");
        // A non-empty stored token counts as logged in; a null or empty one counts as logged out.
        if (!TextUtils.isEmpty(mToken)) {
            //是否登录
            setLogined(true);
        } else {
            setLogined(false);
        }
    }


    public static BaseApplication getInstance() {
        // instance is normally set in onCreate. syncInit() fills it only if that has not happened yet.
        if (instance == null) {
            syncInit();
        }
        return instance;
    }

    /**
     * Synchronized, with a second null check, so callers racing through getInstance create at most
     * one object; that object is made with new, and nothing here runs onCreate on it.
     */
    public static synchronized void syncInit() {
        if (instance == null) {
            instance = new BaseApplication();
        }
    }

    /**
     * 是否登录
     **/
    boolean isLogined = false;//是否登录

    public void setLogined(boolean logined) {
        isLogined = logined;
    }

    public boolean isLogined() {
        // Only a false flag rereads storage, so a token saved after start flips it to true on the
        // next call, while a true flag stays until setLogined(false).
        if (!isLogined) {
            if (!TextUtils.isEmpty(CWSys.getSharedString("SHARE_KEY_LOGIN_USER_TOKEN"))) {
                setLogined(true);
            } else {
                setLogined(false);
            }
        }
        return isLogined;

    }


    /***
     * 设置登录口令
     * **/
    public void setToken(String token) {
        mToken = token;
    }

    /***
     * 获取登录口令
     * **/

    public String getToken() {
        // Reads storage only while mToken is null; setToken changes the in-memory value alone, not
        // the stored one.
        if (mToken == null)
            mToken = CWSys.getSharedString("SHARE_KEY_LOGIN_USER_TOKEN");
        return mToken;
    }

    public void setUser(User user) {
        mUser = user;
    }

    public User getCurrentUser() {
        return mUser;
    }

    /**
     * Clears the flag and the user but not mToken or the stored token; because isLogined rereads
     * storage when the flag is false, it reports true again while a stored token remains.
     */
    public void clearLoginInfo() {
        setLogined(false);
        setUser(null);
    }

    private boolean isDebugMode = true;

    public boolean isDebug() {
        return isDebugMode;
    }
}
