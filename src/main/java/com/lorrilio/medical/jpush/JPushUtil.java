/*
 * Holds static helpers only; the private constructor blocks instances.
 */
package com.lorrilio.medical.jpush;

/****
 * @description: 极光推送相关的小工具
 * **/
public class JPushUtil {

    private JPushUtil() {
    }

    /****
     * 推送消息里的字段是否为空：null、空串或只有空白都算空
     * **/
    public static boolean isEmpty(String s) {
        // For example, "  " trims to length 0 and counts as empty.
        return s == null || s.trim().length() == 0;
    }
}
