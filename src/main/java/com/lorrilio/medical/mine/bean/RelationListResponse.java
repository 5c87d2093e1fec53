/*
 * Types an API response whose payload is a list of Relation records.
 */
package com.lorrilio.medical.mine.bean;

import com.pelvivel.basemodule.base.common.bean.Relation;
import com.lorrilio.medical.http.BaseApiResponse;

import java.util.List;

public class RelationListResponse extends BaseApiResponse<List<Relation>> {
}
