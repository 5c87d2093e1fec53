/*
 * Turns a TagAliasBean into a JPush alias call. handleAction checks the context and the bean,
 * ignores anything not flagged as an alias action, and then sets or deletes the alias with the
 * sequence it is given. getInstance hands out one lazily created instance that holds no state. The
 * sequence counter is a public static that the caller advances.
 */
package com.lorrilio.medical.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

/****
 * @description: 极光推送别名操作：登录成功后把会员ID设为别名，退出登录时删除别名
 * 每次操作前调用方先把sequence加一，用作这次请求的序号
 * **/
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";

    public static final int ACTION_SET = 2;//设置别名
    public static final int ACTION_DELETE = 3;//删除别名

    /**
     * Never incremented here: handleAction takes the sequence as a parameter, so the caller passes
     * the value it bumped.
     */
    public static int sequence = 1;//请求序号，每次操作前加一

    private static TagAliasOperatorHelper sInstance;

    private TagAliasOperatorHelper() {
    }

    /**
     * Synchronized, so two threads cannot both see null and each create an instance.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (sInstance == null) {
            sInstance = new TagAliasOperatorHelper();
        }
        return sInstance;
    }

    /****
     * 执行一次别名操作；bean为空、不是别名操作或动作不认识时只打日志
     * **/
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (context == null || tagAliasBean == null) {
            Log.w(TAG, "handleAction: no context or bean, sequence=" + sequence);
            return;
        }
        if (!tagAliasBean.isAliasAction()) {
            Log.w(TAG, "handleAction: only alias actions are handled, sequence=" + sequence);
            return;
        }
        // Reached only after the isAliasAction check, so a bean with ACTION_SET but the flag false
        // is logged and dropped.
        switch (tagAliasBean.getAction()) {
            case ACTION_SET:
                Log.d(TAG, "set alias " + tagAliasBean.getAlias() + ", sequence=" + sequence);
                JPushInterface.setAlias(context, sequence, tagAliasBean.getAlias());
                break;
            case ACTION_DELETE:
                Log.d(TAG, "delete alias, sequence=" + sequence);
                JPushInterface.deleteAlias(context, sequence);
                break;
            default:
                Log.w(TAG, "handleAction: unknown action " + tagAliasBean.getAction() + ", sequence=" + sequence);
                break;
        }
    }

    /****
     * 一次别名操作的参数
     * **/
    public static class TagAliasBean {
        /**
         * Any value other than 2 or 3 falls to the default branch and is only logged; the int
         * default 0 does as well.
         */
        private int action;//ACTION_SET 或 ACTION_DELETE
        private String alias;//要设置的别名，删除时不用
        private boolean isAliasAction;//是否别名操作

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public boolean isAliasAction() {
            return isAliasAction;
        }

        public void setAliasAction(boolean aliasAction) {
            isAliasAction = aliasAction;
        }
    }
}
