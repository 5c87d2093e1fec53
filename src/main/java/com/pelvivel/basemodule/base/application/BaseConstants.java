/*
 * Central store of string keys, action and broadcast names, and int or string codes, all static
 * final, so any class can use them without an instance. Being compile-time constants, their values
 * are copied into callers when those are compiled, so changing one means rebuilding every module
 * that uses it.
 */
package com.pelvivel.basemodule.base.application;

public class BaseConstants {

    /**
     * Most of these key strings equal their constant names, so a literal with the same text
     * matches the constant.
     */
    public static final String SHARE_PRE_CURR_LOGIN_USER = "SHARE_PRE_CURR_LOGIN_USER";//用户登录标识
    public static final String SHARE_PRE_CURR_BIND_PHONE_INFO = "SHARE_PRE_CURR_BIND_PHONE_INFO";
    public static final String SHARE_PRE_CURR_LOGIN_USER_PHONE = "SHARE_PRE_CURR_LOGIN_USER_PHONE";
    public static final String SHARE_KEY_USER_INFO_BASE = "SHARE_KEY_USER_INFO_BASE";//用户的基本信息
    public static final String SHARE_KEY_LAST_EXIT_POSITION = "SHARE_KEY_LAST_EXIT_POSITION";//上次退出位置
    public static final String SHARE_KEY_LAST_EXIT_TIME = "SHARE_KEY_LAST_EXIT_TIME";//上次退出时间
    public static final String WE_CHAT_APP_ID = "YOUR_WECHAT_APP_ID";//微信App_Id
    public static final String SHARE_KEY_IS_FIRST_LOGIN = "SHARE_KEY_IS_FIRST_LOGIN";//是否第一次登陆
    public static final String SHARE_KEY_IS_FIRST_SHOW_TIP = "SHARE_KEY_IS_FIRST_SHOW_TIP";//首次打开提示
    public static final String SHARE_KEY_IS_FIRST_SHOW_ADD_TIP = "SHARE_KEY_IS_FIRST_SHOW_ADD_TIP";//首次添加提示
    /**
     * The string spells the key differently from the constant's name, so refer to it through the
     * constant rather than retyping the name.
     */
    public static final String SHARE_KEY_VERIFY_INFO = "SHARE_KEY_VERITIFY_INFO";//认证信息
    /**
     * Switch states are strings matched by exact text, so "ON" and "on" do not match.
     */
    public static final String NOTIFICATION_SWITCH_ON = "ON";//通知开关--通知开
    public static final String NOTIFICATION_SWITCH_OFF = "OFF";//通知开关--通知关

    //登录请求
    public static final String ACTION_LOGIN_OFF = "ACTION_LOGIN_OFF";//掉线,强制退出
    /**
     * Action names, like the keys above, equal their constant names.
     */
    public static final String ACTION_LOGIN_SUCCESS = "ACTION_LOGIN_SUCCESS";//成功登录


    //////////////////----sex type---////////////////////
    public static final int SEX_FEMALE = 0;//女
    /**
     * Only 0 and 1 have a constant here; any other sex code matches neither.
     */
    public static final int SEX_MALE = 1;//男

    /////////////////////////////////////------service type--///////////////////////////
    public static final int SERVICE_TYPE_TO_HOSPITAL = 20;//到院
    /**
     * This 20/10 pair uses the same codes as SERVICE_ADDRESS_TYPE_TO_HOSPITAL and
     * SERVICE_ADDRESS_TYPE_TO_HOME below, so keep both pairs in step.
     */
    public static final int SERVICE_TYPE_TO_HOME = 10;//到家

    /////////////////////////////////////------recorder params--///////////////////////////
    public static final int SAMPLERATE = 16000;

    /////////////////////////////////------poision_ ---slide type////////////////////////////
    public static final int SEND = 1;//发送
    /**
     * Slide types run 1 to 3 from SEND, and each must stay distinct for code that tells them
     * apart.
     */
    public static final int GRAFF = 2;//涂鸦
    public static final int PAT_PAT = 3;//拍摄

    /////////////////////////////////////////------request code--///////////////////////////////
    public static final int REQUEST_CODE_GET_DOCTOR_LIST = 1001;
    /**
     * Request codes run from 1001 to 1011 and tell activity results apart, so a new code needs a
     * value none of these use, such as 1012.
     */
    public static final int REQUEST_CODE_GET_SERVICE_ITEM_LIST = 1002;
    public static final int REQUEST_CODE_SELECT_DOCTOR = 1003;
    public static final int REQUEST_CODE_SELECT_ADDRESS = 1004;//到家-地址选择
    public static final int REQUEST_CODE_SELECT_LOCATION = 1005;//到家-出诊地址
    public static final int REQUEST_CODE_GET_TOKEN_LOGIN = 1006;//通过TOKEN--登录
    public static final int REQUEST_CODE_MAKE_INVOICE = 1007;//提交订单--开发票意向
    public static final int REQUEST_CODE_SELECT_PATIENT = 1008;//选择就诊人
    public static final int REQUEST_CODE_SELECT_SERVICE_WAY = 1009;//选择服务方式--到家|到院
    public static final int REQUEST_CODE_SELECT_REPORT_ADDRESS = 1010;
    public static final int REQUEST_CODE_TO_SUCCESS_PAGE = 1011;//成功界面

    /////////////////////////////////////------service type--///////////////////////////
    public static final String SERVICE_TYPE_CODE_CHRONIC = "200";//慢病管理
    /**
     * These service type codes are strings, unlike the int service types above, so compare them
     * with equals.
     */
    public static final String SERVICE_TYPE_CODE_TRADITIONAL_THERAPY = "300";//中医调养

    /////////////////////////////////////------service call no--///////////////////////////
    public static final String SERVICE_CALL_NO = "075700000000";//服务电话

    /////////////////////////------goods---state-----/////////////////////////////
    public static final int GOODS_TYPE_CARD = 1;//会员类别--此时是会员卡--只有购买会员卡后才能存在
    public static final int GOODS_TYPE_MEDICAL = 2;//面诊类型
    /**
     * Entrance types use 1 and 0, and 1 also appears among the goods types above, so which group a
     * number belongs to depends on the field it is read from.
     */
    public static final int ENTRANCE_TYPE_APPOINTMENT = 1;//会员卡--到个人中心
    public static final int ENTRANCE_TYPE_WEBSHOP = 0;//会员卡--到商城
    public static final int SERVICE_ADDRESS_TYPE_TO_HOSPITAL = 20;//会员卡面诊
    public static final int SERVICE_ADDRESS_TYPE_TO_HOME = 10;//会员卡上门
    public static final int GOODS_SEARCH_TYPE_WEBSHOP_HOMEPAGE = -1;//商品搜索类型--首页
    public static final int GOODS_SEARCH_TYPE_MEDICAL = 115;//商品搜索类型--首页--到面诊


    //////////////////////////////----广播定义区----///////////////////////
    public static final String BROADCAST_ORDER_STATUS_CHANGE = "BROADCAST_ORDER_STATUS_CHANGE";//面诊订单状态变化，防止重复预约
    public static final String BROADCAST_SHOPPING_CAR_COUNT_CHANGE = "BROADCAST_SHOPPING_CAR_COUNT_CHANGE";//购物车数量变化,更新mainActivity数量

    ///////////////////////////////--文件File--匹配--////////////////////////////////////////////
    public static final String FILE_PREFIX = "file://";
    /////// //地址------
    public static final int ADDRESS_DEFAULT = 1;

    ////---------去展示商品界面-----///
    public static final int GOODS_UI_TYPE_KIND_AND_GOODS_LIST = 1;//种类和商品一起展示
    /**
     * UI types run 1 to 4, then jump to 10 for the medical package list; 5 to 9 have no constant
     * here.
     */
    public static final int GOODS_UI_TYPE_KIND_LIST = 2;//展示商品类型
    public static final int GOODS_UI_TYPE_GOODS_LIST = 3;//展示商品列表
    public static final int GOODS_UI_TYPE_TOP_IMG_GOODS_LIST = 4;//上方图片
    public static final int GOODS_UI_TYPE_MEDICAL_GOODS_LIST = 10;//面诊套餐


    ////////----默认参数定义-----------//////
    public static final int MATRIX_IMG_MAX_HEIGHT = 500;//横拉图片最大像素

    ////////----dialog-----------//////
    public static final int DIALOG_MESSAGE_TEXTSIZE = 16;

}
