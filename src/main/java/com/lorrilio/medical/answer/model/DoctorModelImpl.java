/*
 * Sends doctor lookup requests to the user app endpoint. Each method builds a fresh parameter set,
 * names the server method in the "method" form field, adds its filters and posts it. Nothing is
 * returned to the caller; results are delivered to the one callback given at construction, which
 * every request shares.
 */
package com.lorrilio.medical.answer.model;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.lorrilio.medical.http.Api;
import com.lorrilio.medical.http.GdBaseHttpRequestCallback;
import com.lorrilio.medical.http.RequestParamsManager;

public class DoctorModelImpl implements IDoctorModel {

    private GdBaseHttpRequestCallback mCallback;

    public DoctorModelImpl(GdBaseHttpRequestCallback callback) {
        mCallback = callback;
    }

    @Override
    public void getDoctorList(boolean full) {
        RequestParams params = RequestParamsManager.newInstance();
        params.addFormDataPart("method", "jcd.medical.doctor.list");
        // The boolean goes out as given, so false is sent explicitly rather than left out.
        params.addFormDataPart("fullData", full);
        HttpRequest.post(Api.USER_APP_URL, params,mCallback);
    }

    @Override
    public void getDoctorListBySection(int sectionId, Integer pageNum) {
        RequestParams params = RequestParamsManager.newInstance();
        params.addFormDataPart("method", "jcd.medical.doctor.listforanydep");
        params.addFormDataPart("sectionId", sectionId);
        // A null page leaves pageNumber out of the request entirely.
        if (pageNum != null) {
            params.addFormDataPart("pageNumber", pageNum);
        }
        HttpRequest.post(Api.USER_APP_URL, params,mCallback);
    }

    @Override
    public void getDoctorListByChronic(int chronic, Integer pageNum) {
        RequestParams params = RequestParamsManager.newInstance();
        params.addFormDataPart("method", "jcd.medical.doctor.list.by.chronic");
        // -1 means no filter, and the chronic field is then left out; e.g.
        // getDoctorListByChronic(-1, 2) sends only the method name and pageNumber=2.
        if (chronic != -1) {
            params.addFormDataPart("chronic", chronic);
        }
        if (pageNum != null) {
            params.addFormDataPart("pageNumber", pageNum);
        }
        HttpRequest.post(Api.USER_APP_URL, params,mCallback);
    }

    @Override
    public void getDoctorDetail(int doctorId) {
        RequestParams params = RequestParamsManager.newInstance();
        params.addFormDataPart("method", "jcd.medical.doctor.select");
        params.addFormDataPart("doctorId", doctorId);
        HttpRequest.post(Api.USER_APP_URL, params,mCallback);
    }

}
