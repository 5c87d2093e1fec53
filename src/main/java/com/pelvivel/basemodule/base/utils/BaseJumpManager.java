/*
 * Base for screen navigation: every intent built here carries goBackId as an extra that the target
 * screen can read under INTENT_FLAG_GO_BACK_ID.
 */
package com.pelvivel.basemodule.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/****
 * @description: 界面跳转基类, 各模块的JumpManager继承它并用getBaseIntent构造跳转意图
 * **/
public class BaseJumpManager {

    /**
     * 返回按钮文字的资源id(goBackId)放在此key下, 0表示不指定
     */
    public static final String INTENT_FLAG_GO_BACK_ID = "INTENT_FLAG_GO_BACK_ID";

    /****
     * 构造跳转到cls的意图, 带上返回按钮文字的资源id
     * **/
    protected static Intent getBaseIntent(int goBackId, Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(INTENT_FLAG_GO_BACK_ID, goBackId);
        return intent;
    }

    /****
     * 无参数跳转, 不需要返回结果
     * **/
    public static void jumpToActivity(int goBackId, Activity act, Class<?> cls) {
        Intent intent = getBaseIntent(goBackId, act, cls);
        // The caller's Activity starts the target directly, so no request code or result is
        // involved and no new-task flag is needed.
        act.startActivity(intent);
    }
}
