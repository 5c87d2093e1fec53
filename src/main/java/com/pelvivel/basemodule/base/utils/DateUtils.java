/*
 * Stateless date helpers that create a new SimpleDateFormat in the default locale on every call,
 * so no formatter is shared between callers.
 */
package com.pelvivel.basemodule.base.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/****
 * @description: 日期工具类, 日期与字符串按给定格式互转
 * **/
public class DateUtils {

    /****
     * 日期按pattern格式化为字符串, date为空时返回空串
     * **/
    public static String Date2String(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /****
     * 字符串按fromPattern解析后再按toPattern格式化, 如"2017-05-10 09:30"由"yyyy-MM-dd HH:mm"转为"MM月dd日"得"05月10日";
     * 为空或解析失败时返回空串
     * **/
    public static String String2typeStr(String dateStr, String fromPattern, String toPattern) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        try {
            // parse(String) may stop before the end of the text, so "2017-05-10 09:30" parsed with
            // "yyyy-MM-dd" still succeeds; parsing is also lenient, so month 13 rolls into the
            // next year.
            Date date = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(dateStr);
            return Date2String(date, toPattern);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /****
     * 比较两个时间: date1早于date2返回-1, 相等返回0, 晚于返回1
     * **/
    public static int compareDate(Date date1, Date date2) {
        // Both dates must be non-null, and only the sign of the millisecond difference is used.
        long diff = date1.getTime() - date2.getTime();
        if (diff < 0) {
            return -1;
        } else if (diff > 0) {
            return 1;
        }
        return 0;
    }
}
