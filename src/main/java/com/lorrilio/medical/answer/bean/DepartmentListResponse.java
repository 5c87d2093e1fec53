/*
 * Binds the generic API response to a payload listing Department records.
 */
package com.lorrilio.medical.answer.bean;

import com.lorrilio.medical.http.BaseApiResponse;

import java.util.List;

public class DepartmentListResponse extends BaseApiResponse<List<Department>> {



}
