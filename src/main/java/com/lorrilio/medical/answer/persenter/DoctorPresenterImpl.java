/*
 * Passes doctor and department queries from a view to a DoctorModelImpl and sends the results back
 * through ICommonView. The constructor's type picks which of three response callbacks the model is
 * built with: department list, doctors of one section, or one doctor's detail. Each instance
 * therefore handles one kind of response. Every request method forwards its arguments unchanged.
 * Success hands the response data to success, while logical and transport failures both hand a
 * message to onFailure.
 */
package com.lorrilio.medical.answer.persenter;

import com.pelvivel.basemodule.base.common.bean.DoctorDetailResponse;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.lorrilio.medical.answer.bean.DepartmentListResponse;
import com.lorrilio.medical.answer.bean.DoctorListResponse;
import com.lorrilio.medical.answer.model.DoctorModelImpl;
import com.lorrilio.medical.answer.model.IDoctorModel;
import com.lorrilio.medical.http.GdBaseHttpRequestCallback;

public class DoctorPresenterImpl implements IDoctorPresenter {

    /**
     * Constructor type codes. Any other value leaves mDoctorModel unset, so request methods must
     * not be called on such an instance.
     */
    public static final int TYPE_ALL_SECTION = 0;
    public static final int TYPE_SINGLE_SECTION = 1;
    public static final int TYPE_DOCTOR_DETAIL = 2;

    private IDoctorModel mDoctorModel;
    private ICommonView mCommonView;

    public DoctorPresenterImpl(ICommonView iCommonView,int type) {
        mCommonView = iCommonView;
        // The callback fields are declared further down, but they are already set here because
        // Java runs field initializers before the constructor body.
        if(type==TYPE_ALL_SECTION) {
            mDoctorModel = new DoctorModelImpl(departmentListCallback);
        }else if(TYPE_SINGLE_SECTION==type){
            mDoctorModel = new DoctorModelImpl(doctorListResponseGdBaseHttpRequestCallback);
        }else if(TYPE_DOCTOR_DETAIL==type){
            mDoctorModel = new DoctorModelImpl(doctorDetailCallback);
        }
    }

    /**
     * Used for TYPE_ALL_SECTION. Success passes getData() only when the response object is
     * non-null, so a null response produces no view call.
     */
    private GdBaseHttpRequestCallback<DepartmentListResponse> departmentListCallback = new GdBaseHttpRequestCallback<DepartmentListResponse>() {
        @Override
        public void onLogicSuccess(DepartmentListResponse departmentListResponse) {
            super.onLogicSuccess(departmentListResponse);
            if (departmentListResponse != null) {
                mCommonView.success(departmentListResponse.getData());
            }
        }

        @Override
        public void onLogicFailure(DepartmentListResponse departmentListResponse) {
            super.onLogicFailure(departmentListResponse);
            // Reports the server's message from the response.
            mCommonView.onFailure(departmentListResponse.getMsg());
        }

        @Override
        public void onFailure(int errCode, String errMessage) {
            super.onFailure(errCode, errMessage);
            // Transport-level failure reports the error text; the base handling runs before the
            // view is told.
            mCommonView.onFailure(errMessage);
        }
    };

    /**
     * Used for TYPE_SINGLE_SECTION. Passes the list response's getData() straight to success.
     */
    private GdBaseHttpRequestCallback<DoctorListResponse> doctorListResponseGdBaseHttpRequestCallback = new GdBaseHttpRequestCallback<DoctorListResponse>() {
        @Override
        public void onLogicSuccess(DoctorListResponse doctorListResponse) {
            super.onLogicSuccess(doctorListResponse);
            mCommonView.success(doctorListResponse.getData());
        }

        @Override
        public void onLogicFailure(DoctorListResponse doctorListResponse) {
            super.onLogicFailure(doctorListResponse);
            mCommonView.onFailure(doctorListResponse.getMsg());
        }

        @Override
        public void onFailure(int errCode, String errMessage) {
            super.onFailure(errCode, errMessage);
            mCommonView.onFailure(errMessage);
        }
    };

    /**
     * Used for TYPE_DOCTOR_DETAIL. Delivers one doctor's detail data to success, or the message on
     * either kind of failure.
     */
    private GdBaseHttpRequestCallback<DoctorDetailResponse> doctorDetailCallback = new GdBaseHttpRequestCallback<DoctorDetailResponse>() {
        @Override
        public void onLogicSuccess(DoctorDetailResponse doctorDetailResponse) {
            super.onLogicSuccess(doctorDetailResponse);
            mCommonView.success(doctorDetailResponse.getData());
        }

        @Override
        public void onLogicFailure(DoctorDetailResponse doctorDetailResponse) {
            super.onLogicFailure(doctorDetailResponse);
            mCommonView.onFailure(doctorDetailResponse.getMsg());
        }

        @Override
        public void onFailure(int errCode, String errMessage) {
            super.onFailure(errCode, errMessage);
            mCommonView.onFailure(errMessage);
        }
    };

    /**
     * The reply arrives on whichever callback the constructor chose, so the instance's type has to
     * fit the request being made.
     */
    @Override
    public void getDoctorList(boolean isRecommend) {
        mDoctorModel.getDoctorList(isRecommend);
    }

    @Override
    public void getDoctorListBySection(int sectionId,Integer pageNum) {
        // pageNum is an Integer and is forwarded as is, null included.
        mDoctorModel.getDoctorListBySection(sectionId,pageNum);
    }

    @Override
    public void getDoctorListByChronic(int chronic, Integer pageNum) {
        mDoctorModel.getDoctorListByChronic(chronic,pageNum);
    }
    @Override
    public void getDoctorDetail(int doctorId){
        mDoctorModel.getDoctorDetail(doctorId);
    }

}
