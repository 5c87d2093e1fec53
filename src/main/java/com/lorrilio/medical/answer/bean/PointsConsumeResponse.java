/*
 * Binds the generic API response to a single PointConsume payload.
 */
package com.lorrilio.medical.answer.bean;

import com.lorrilio.medical.http.BaseApiResponse;

public class PointsConsumeResponse extends BaseApiResponse<PointConsume> {
}
