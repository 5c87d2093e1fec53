/*
 * Fixes BaseApiResponse's payload type to a single Goods object.
 */
package com.lorrilio.medical.webshop.bean;

import com.pelvivel.basemodule.base.common.bean.Goods;
import com.lorrilio.medical.http.BaseApiResponse;

public class GoodsResponse extends BaseApiResponse<Goods> {
}
