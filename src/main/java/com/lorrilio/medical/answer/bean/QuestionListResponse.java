/*
 * Binds the generic API response to a payload listing Question records.
 */
package com.lorrilio.medical.answer.bean;

import com.lorrilio.medical.http.BaseApiResponse;

import java.util.List;

public class QuestionListResponse extends BaseApiResponse<List<Question>> {
}
