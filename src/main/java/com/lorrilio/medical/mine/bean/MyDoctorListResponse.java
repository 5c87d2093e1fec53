/*
 * Types an API response whose payload is a list of MyDoctor entries.
 */
package com.lorrilio.medical.mine.bean;

import com.lorrilio.medical.http.BaseApiResponse;

import java.util.List;

public class MyDoctorListResponse extends BaseApiResponse<List<MyDoctor>> {
}
