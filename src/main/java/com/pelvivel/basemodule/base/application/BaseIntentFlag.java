/*
 * Intent extra key names shared across screens; most key strings equal their constant names.
 */
package com.pelvivel.basemodule.base.application;

public class BaseIntentFlag {

    public static final String INTENT_FLAG_ACTION = "INTENT_FLAG_ACTION";//操作动作
    /**
     * Its string is "SELECT" rather than its own name, so it reads as a value under
     * INTENT_FLAG_ACTION rather than as a key.
     */
    public static final String INTENT_FLAG_ACTION_SELECT = "SELECT";//选择
    public static final String INTENT_FLAG_STR = "INTENT_FLAG_STR";// 简单的操作动作
    public static final String INTENT_FLAG_OBJ = "INTENT_FLAG_OBJ";// 简单的操作动作--带实体
    public static final String INTENT_FLAG_PAY ="INTENT_FLAG_PAY";//支付界面
    public static final String INTENT_FLAG_TYPE ="INTENT_FLAG_TYPE";
    public static final String INTENT_FLAG_ID= "INTENT_FLAG_ID";
    public static final String INTENT_FLAG_PATH = "INTENT_FLAG_PATH";
    public static final String INTENT_FLAG_PRE_VIEW = "INTENT_FLAG_PRE_VIEW";

    //用户密码
    public static final String INTENT_FLAG_PSW = "INTENT_FLAG_PSW";//用户密码

    public static final String INTENT_FLAG_SMS = "INTENT_FLAG_SMS";//短信验证码



    /**
     * A key distinct from INTENT_FLAG_OBJ, so a single object and a list can travel in the same
     * intent without clashing.
     */
    public static final String INTENT_FLAG_OBJ_LIST = "INTENT_FLAG_OBJ_LIST";// 简单的操作动作--带实体
    public static final String INTENT_FLAG_POSITION = "INTENT_FLAG_POSITION";

    public static final String INTENT_FLAG_TITLE = "INTENT_FLAG_TITLE";

}
