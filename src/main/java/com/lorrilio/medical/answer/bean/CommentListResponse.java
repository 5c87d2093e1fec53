/*
 * Binds the generic API response to a payload that is a list of Appraise records.
 */
package com.lorrilio.medical.answer.bean;

import com.pelvivel.basemodule.base.common.bean.Appraise;
import com.lorrilio.medical.http.BaseApiResponse;

import java.util.List;

public class CommentListResponse extends BaseApiResponse<List<Appraise>> {

}
