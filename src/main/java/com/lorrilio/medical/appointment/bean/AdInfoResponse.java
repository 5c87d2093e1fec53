/*
 * Server response type whose payload is a list of AdInfo.
 */
package com.lorrilio.medical.appointment.bean;

import com.lorrilio.medical.http.BaseApiResponse;

import java.util.List;

public class AdInfoResponse extends BaseApiResponse<List<AdInfo>> {
}
