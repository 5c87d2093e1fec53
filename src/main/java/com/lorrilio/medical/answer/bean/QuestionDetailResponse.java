/*
 * Binds the generic API response to a single Question payload.
 */
package com.lorrilio.medical.answer.bean;

import com.lorrilio.medical.http.BaseApiResponse;

public class QuestionDetailResponse extends BaseApiResponse<Question> {

}
