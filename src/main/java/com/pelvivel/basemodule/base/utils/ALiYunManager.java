/*
 * Uploads local files to Aliyun OSS in two asynchronous steps. addUploadFile posts a form request
 * to BaseApi.APP_URL for short-lived STS credentials. On success, upload builds a new OSSClient
 * from those credentials and puts the file under a folder chosen by its type. Progress, the final
 * object URL or an error code is posted to the main thread and delivered to every registered
 * listener, which tell uploads apart by the tag, the file name passed in. The singleton keeps no
 * per-upload state; the values for each upload travel in its callbacks.
 */
package com.pelvivel.basemodule.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.HttpUtil;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pelvivel.basemodule.base.aliyun.bean.StsTokenResponse;
import com.pelvivel.basemodule.base.application.BaseApplication;
import com.pelvivel.basemodule.base.bean.StsToken;
import com.pelvivel.basemodule.base.network.BaseApi;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/****
 * @description: 阿里云OSS上传管理
 * 每次上传先向服务器(jcd.medical.oss.token)取STS临时凭证, 再用凭证里的endpoint和bucket把本地文件上传,
 * 上传进度、成功(对象的访问地址)、失败在主线程通知所有已注册的监听, tag为上传时给的文件名
 * **/
public class ALiYunManager {
    private static final String TAG = "ALiYunManager";
    private static final String METHOD_GET_STS_TOKEN = "jcd.medical.oss.token";//获取sts临时token

    public static final int TYPE_AVATAR = 1;//用户头像
    public static final int TYPE_ANSWER_VOICE = 3;//语音回答

    /**
     * Errors from the token step can also carry the server's business code or the HTTP layer's
     * code, so onFailure codes are not limited to these two constants.
     */
    public static final int ERROR_CODE_TOKEN = -1;//获取凭证失败(无数据)
    public static final int ERROR_CODE_CLIENT = -2;//本地或网络异常, 服务端异常时为其http状态码

    private static ALiYunManager instance;

    /**
     * CopyOnWriteArrayList lets listeners register or unregister while a notification loop is
     * iterating, without ConcurrentModificationException; each loop sees the list as it was when
     * the loop started.
     */
    private final List<ALiYunListener> mListeners = new CopyOnWriteArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());//回调切到主线程

    /****
     * 上传回调, 都在主线程
     * **/
    public interface ALiYunListener {
        void onProgress(Object tag, long currentSize, long totalSize);

        void onSuccess(Object tag, String url);

        void onFailure(Object tag, int errorCode);
    }

    private ALiYunManager() {
    }

    public static ALiYunManager getInstance() {
        if (instance == null)
            syncInit();
        return instance;
    }

    private static synchronized void syncInit() {
        if (instance == null) {
            instance = new ALiYunManager();
        }
    }

    public void registerListener(ALiYunListener listener) {
        // Registering the same listener twice has no effect, so it gets each event once; null is
        // ignored.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterListener(ALiYunListener listener) {
        mListeners.remove(listener);
    }

    /****
     * 上传本地文件filePath, 对象名为 类型目录/name, 如头像(type 1)"avatar/1500000000000.jpg"
     * **/
    public void addUploadFile(final String filePath, final String name, int type) {
        // Example: type 3 with name a.wav gives voice/a.wav, and any unknown type falls into
        // file/.
        final String objectKey = getFolder(type) + "/" + name;
        // The tag is the bare name, not the key, so listeners cannot tell apart two uploads that
        // use the same name in different folders.
        final Object tag = name;
        RequestParams params = new RequestParams();
        params.addFormDataPart("method", METHOD_GET_STS_TOKEN);
        // The app's login token is sent only when it is non-empty, so the credential request can
        // go out without it.
        String token = BaseApplication.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            params.addFormDataPart("token", token);
        }
        HttpRequest.post(BaseApi.APP_URL, params, new BaseHttpRequestCallback<StsTokenResponse>() {
            @Override
            public void onSuccess(StsTokenResponse response) {
                // The token failures are told apart: a null reply or missing data reports
                // ERROR_CODE_TOKEN, while a non-success reply reports the server's own code.
                if (response == null) {
                    notifyFailure(tag, ERROR_CODE_TOKEN);
                } else if (!response.isSuccess()) {
                    Log.d(TAG, "get sts token failed: " + response.getMsg());
                    notifyFailure(tag, response.getCode());
                } else if (response.getData() == null) {
                    notifyFailure(tag, ERROR_CODE_TOKEN);
                } else {
                    upload(response.getData(), filePath, objectKey, tag);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Log.d(TAG, "get sts token failed: " + errorCode + " " + msg);
                // The HTTP layer's error code is passed through unchanged.
                notifyFailure(tag, errorCode);
            }
        });
    }

    /****
     * 用临时凭证上传
     * **/
    private void upload(StsToken stsToken, String filePath, final String objectKey, final Object tag) {
        final String endpoint = stsToken.getEndpoint().startsWith("http")
                ? stsToken.getEndpoint() : "http://" + stsToken.getEndpoint();
        final String bucketName = stsToken.getBucketName();
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                stsToken.getAccessKeyId(), stsToken.getAccessKeySecret(), stsToken.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        //endpoint为ip时SDK按 ip/bucket/key 寻址, Host头取此值
        conf.setIpWithHeader(URI.create(endpoint).getAuthority());
        //每次上传用这次的凭证新建client
        OSS oss = new OSSClient(BaseApplication.getInstance(), endpoint, credentialProvider, conf);

        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, filePath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                // Each SDK progress report becomes its own message on the main thread, so many
                // messages can queue up during a large file.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (ALiYunListener listener : mListeners) {
                            listener.onProgress(tag, currentSize, totalSize);
                        }
                    }
                });
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The URL is built from the endpoint, bucket and key rather than read from the put
                // result.
                final String url = getObjectUrl(endpoint, bucketName, objectKey);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (ALiYunListener listener : mListeners) {
                            listener.onSuccess(tag, url);
                        }
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Example: an OSS reply with status 403 reports 403 through ServiceException's
                // status code, while a network or local error keeps ERROR_CODE_CLIENT.
                int errorCode = ERROR_CODE_CLIENT;
                if (serviceException != null) {
                    Log.e(TAG, "upload failed: " + serviceException.getRawMessage());
                    errorCode = serviceException.getStatusCode();
                } else if (clientException != null) {
                    Log.e(TAG, "upload failed: " + clientException.getMessage());
                }
                notifyFailure(tag, errorCode);
            }
        });
    }

    /**
     * Both stages use this method, so token and upload failures reach listeners the same way, on
     * the main thread.
     */
    private void notifyFailure(final Object tag, final int errorCode) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ALiYunListener listener : mListeners) {
                    listener.onFailure(tag, errorCode);
                }
            }
        });
    }

    /****
     * 上传类型对应的目录
     * **/
    private static String getFolder(int type) {
        switch (type) {
            case TYPE_AVATAR:
                return "avatar";
            case TYPE_ANSWER_VOICE:
                return "voice";
            default:
                return "file";
        }
    }

    /****
     * 对象的访问地址, 与SDK(2.9.5)上传时的寻址一致: 阿里云域名为 http://bucket.oss-xx.aliyuncs.com/key,
     * ip或自定义域名时bucket不在地址里, 为 http://ip:port/key (ip时由Host头区分)
     * **/
    private static String getObjectUrl(String endpoint, String bucketName, String objectKey) {
        URI uri = URI.create(endpoint);
        // The key is URL-encoded as UTF-8 before it is joined, so characters such as spaces in the
        // name are percent-encoded.
        String key = HttpUtil.urlEncode(objectKey, "utf-8");
        if (OSSUtils.isOssOriginHost(uri.getHost())) {
            return uri.getScheme() + "://" + bucketName + "." + uri.getAuthority() + "/" + key;
        }
        return uri.getScheme() + "://" + uri.getAuthority() + "/" + key;
    }
}
