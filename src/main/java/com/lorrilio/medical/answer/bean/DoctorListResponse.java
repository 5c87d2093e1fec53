/*
 * Binds the generic API response to a payload listing Doctor records.
 */
package com.lorrilio.medical.answer.bean;

import com.pelvivel.basemodule.base.common.bean.Doctor;
import com.lorrilio.medical.http.BaseApiResponse;

import java.util.List;

public class DoctorListResponse extends BaseApiResponse<List<Doctor>> {
}
