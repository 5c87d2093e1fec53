/*
 * Holds string keys for Intent extras. Each key's value equals its constant's name, so the keys
 * stay distinct as long as the names do.
 */
package com.lorrilio.medical.application;

import com.pelvivel.basemodule.base.application.BaseIntentFlag;

/**
 * <p>Intent标记类，本类中只存放EXTRA_NAME（extra name）
 * 的public static final类型常量。
 * 
 */
public class GdIntentFlag extends BaseIntentFlag {

	public static final String INTENT_SERVICE_TYPE_CODE = "INTENT_SERVICE_TYPE_CODE";
	public static final String INTENT_SERVICE_TYPE_TITLE = "INTENT_SERVICE_TYPE_TITLE";

	public static final String INTENT_GOODS_ENTRANCE_TYPE = "INTENT_GOODS_ENTRANCE_TYPE";

	public static final String INTENT_GOODS_LIST_SEARCH_MODE = "INTENT_GOODS_LIST_SEARCH_MODE";

}
