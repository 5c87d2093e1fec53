/*
 * Stores and loads Serializable objects in CWSys shared storage through a lazily created
 * singleton, scoping keys to the logged-in user by appending a comma and that user's id. serialize
 * and deSerialize hand the work to ThreadTask's DB thread at maximum priority and lock the
 * singleton around each storage call, so reads and writes from these methods never overlap. Loaded
 * objects and errors reach a BaseCallBack through a main-looper Handler. The remaining getters
 * read per-user flags using the same user suffix.
 */
package com.pelvivel.basemodule.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ciwong.libs.utils.CWSys;
import com.pelvivel.basemodule.base.interf.BaseCallBack;

import java.io.IOException;
import java.io.Serializable;

public class SerializableManager {
    private static final String TAG = SerializableManager.class.getSimpleName();
    private static SerializableManager instance;
    /**
     * Posts deSerialize results back to the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Base keys for callers; the user suffix from getUserId is appended when stored.
     */
    public class SerializeKey {
        public static final String SHARE_KEY_FIRST_LOGIN = "SHARE_KEY_FIRST_LOGIN";
        public static final String SHARE_KEY_LOGIN_USER_TOKEN = "SHARE_KEY_LOGIN_USER_TOKEN";
        public static final String SHARE_KEY_NOTIFICATION_SWITCH = "SHARE_KEY_NOTIFICATION_SWITCH";
        public static final String SHARE_KEY_SEARCH_HISTORY = "SHARE_KEY_SEARCH_HISTORY";
        public static final String SHARE_KEY_LOGIN_ACCOUNT_LIST = "SHARE_KEY_LOGIN_ACCOUNT_LIST";
        public static final String SHARE_KEY_USER_ACCOUNT_LIST = "SHARE_KEY_USER_ACCOUNT_LIST";
    }

    private SerializableManager() {
    }

    /**
     * The unlocked check skips locking once created; syncInit repeats it under the class lock so
     * two first callers still create one instance.
     */
    public static SerializableManager getInstance() {
        if (instance == null)
            syncInit();
        return instance;
    }

    private static synchronized void syncInit() {
        if (instance == null) {
            instance = new SerializableManager();
        }
    }

    public void serialize(final String key, final Serializable serializable) {
        serialize(key, serializable, true);
    }

    public void serialize(final String key, final Serializable serializable, final boolean isDiffUser) {
        // A null or empty key stores nothing and reports nothing.
        if (TextUtils.isEmpty(key))
            return;
        Log.d(TAG, "前面序列化：" + getUserId(isDiffUser));
        ThreadTask.getInstance().executorDBThread(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (SerializableManager.this) {
                        // The suffix is read when the task runs, not when serialize is called, so
                        // a user switch in between stores under the new user's key.
                        CWSys.setSharedSerializable(key + getUserId(isDiffUser), serializable);
                    }
                } catch (IOException e) {
                    // Write failures are only printed; serialize has no callback to report them.
                    e.printStackTrace();
                }
            }
        }, Thread.MAX_PRIORITY);
    }

    /**
     * Returns an empty suffix when false, else a comma plus the stored current user id defaulting
     * to 0: user 1024 turns SHARE_KEY_SEARCH_HISTORY into "SHARE_KEY_SEARCH_HISTORY,1024", and
     * with no user stored the suffix is ",0".
     */
    public String getUserId(boolean isDiffUser) {
        String suffix = "";
        if (isDiffUser) {
            suffix = "," + CWSys.getSharedLong("SHARE_PRE_CURR_LOGIN_USER",
                    0);
        }
        return suffix;
    }

    public String getUserPhone(boolean isDiffUser) {
        // Null when isDiffUser is false or no phone is stored for the current user.
        String phone = null;
        if (isDiffUser) {
            phone = CWSys.getSharedString("SHARE_PRE_CURR_LOGIN_USER_PHONE" + getUserId(true),
                    null);
        }
        return phone;
    }

    public boolean getIsFirstLogin(boolean isDiffUser) {
        // Defaults to true, both when isDiffUser is false and when the flag is unset; the two tip
        // getters below default to false instead.
        boolean isFirstLogin = true;
        if (isDiffUser) {
            isFirstLogin = CWSys.getSharedBoolean("SHARE_KEY_IS_FIRST_LOGIN"
                    + SerializableManager.getInstance().getUserId(true), true);
        }
        return isFirstLogin;
    }

    public boolean getIsShowTip(boolean isDiffUser) {
        boolean isShowTip = false;
        if (isDiffUser) {
            isShowTip = CWSys.getSharedBoolean("SHARE_KEY_IS_FIRST_SHOW_TIP"
                    + SerializableManager.getInstance().getUserId(true), false);
        }
        return isShowTip;
    }

    public boolean getIsFirstShowAddTip(boolean isDiffUser) {
        boolean isFirstShowAddTip = false;
        if (isDiffUser) {
            isFirstShowAddTip = CWSys.getSharedBoolean("SHARE_KEY_IS_FIRST_SHOW_ADD_TIP"
                    + SerializableManager.getInstance().getUserId(true), false);
        }
        return isFirstShowAddTip;
    }

    public void deSerialize(String key, BaseCallBack callBack) {
        deSerialize(key, callBack, true);
    }

    public void deSerialize(final String key, final BaseCallBack callBack, final boolean isDiffUser) {
        if (!TextUtils.isEmpty(key)) {
            ThreadTask.getInstance().executorDBThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        synchronized (SerializableManager.this) {
                            final Object object = CWSys.getSharedSerializable(key + getUserId(isDiffUser));
                            if (callBack != null)
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callBack.success(object);
                                    }
                                });
                        }
                    } catch (final IOException e) {
                        e.printStackTrace();
                        // Failure codes: -6 for a read error, -5 when the stored class cannot be
                        // loaded.
                        if (callBack != null)
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.failed(-6, e.getMessage());
                                }
                            });
                    } catch (final ClassNotFoundException e) {
                        e.printStackTrace();
                        if (callBack != null)
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.failed(-5, e.getMessage());
                                }
                            });
                    }
                }
            }, Thread.MAX_PRIORITY);
        } else if (callBack != null) {
            // An empty key fails with -7 at once on the caller's thread, not through the
            // main-thread Handler.
            callBack.failed(-7, "Key is null！");
        }
    }
}
