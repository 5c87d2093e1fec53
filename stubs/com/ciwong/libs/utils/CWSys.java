/*
 * Stand-in for CWSys (com.ciwong.libs.utils), which no registry serves: the app's key-value store
 * on one SharedPreferences file, so the values are kept across launches. setContext must be
 * called first (BaseApplication does it in onCreate).
 */
package com.ciwong.libs.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CWSys {
    private static final String PREFS_NAME = "cw_sys_shared";//存储文件名
    private static Context sContext;

    private CWSys() {
    }

    public static void setContext(Context context) {
        sContext = context;
    }

    private static SharedPreferences prefs() {
        return sContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 未存过时返回 null
     */
    public static String getSharedString(String key) {
        return getSharedString(key, null);
    }

    public static String getSharedString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void setSharedString(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    public static boolean getSharedBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void setSharedBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }

    public static long getSharedLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    /**
     * 对象经 Java 序列化后以 Base64 文本保存；传 null 即删除该键
     */
    public static void setSharedSerializable(String key, Serializable value) throws IOException {
        if (value == null) {
            prefs().edit().remove(key).commit();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        try {
            out.writeObject(value);
        } finally {
            out.close();
        }
        prefs().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).commit();
    }

    /**
     * 未存过时读到的是空记录，抛出 IOException（EOFException），与读坏记录一样由调用方按失败处理
     */
    public static Object getSharedSerializable(String key) throws IOException, ClassNotFoundException {
        String text = prefs().getString(key, "");
        byte[] data = Base64.decode(text, Base64.NO_WRAP);
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
        try {
            return in.readObject();
        } finally {
            in.close();
        }
    }
}
