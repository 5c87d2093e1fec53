/*
 * Builds the price label from a float price and an optional unit, adding "/unit" only when the
 * unit is neither null nor empty.
 */
package com.pelvivel.basemodule.base.utils;

import android.text.TextUtils;

/****
 * @description: 商品显示工具类
 * **/
public class GoodsUtils {

    /****
     * 带规格的价格, 如价格99、规格"次"得"¥ 99.0/次", 没有规格时为"¥ 99.0"
     * **/
    public static String getPriceWithUnit(float price, String unit) {
        // The float is printed with Float.toString, so a whole price such as 12 shows as "¥ 12.0".
        String text = "¥ " + price;
        if (!TextUtils.isEmpty(unit)) {
            text = text + "/" + unit;
        }
        return text;
    }
}
