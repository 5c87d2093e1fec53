/*
 * Server response type whose payload is a single ApmComment.
 */
package com.lorrilio.medical.appointment.bean;

import com.pelvivel.basemodule.base.common.bean.ApmComment;
import com.lorrilio.medical.http.BaseApiResponse;

public class ApmCommentResponse extends BaseApiResponse<ApmComment> {
}
