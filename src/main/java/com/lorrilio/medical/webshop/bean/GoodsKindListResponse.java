/*
 * Fixes BaseApiResponse's payload type to a list of GoodsKind, giving that response a concrete,
 * non-generic class.
 */
package com.lorrilio.medical.webshop.bean;

import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.lorrilio.medical.http.BaseApiResponse;

import java.util.List;

public class GoodsKindListResponse extends BaseApiResponse<List<GoodsKind>> {
}
