/*
 * Fixes BaseApiResponse's payload type to a list of Goods for list responses.
 */
package com.lorrilio.medical.webshop.bean;

import com.pelvivel.basemodule.base.common.bean.Goods;
import com.lorrilio.medical.http.BaseApiResponse;

import java.util.List;

public class GoodsListResponse extends BaseApiResponse<List<Goods>> {
}
