/*
 * Types an API response whose payload is a list of Patient records.
 */
package com.lorrilio.medical.mine.bean;

import com.pelvivel.basemodule.base.common.bean.Patient;
import com.lorrilio.medical.http.BaseApiResponse;

import java.util.List;

public class PatientListResponse extends BaseApiResponse<List<Patient>> {
}
