/*
 * Declares the doctor queries a view can start: recommended lists, lists by section or chronic
 * type, and one doctor's detail.
 */
package com.lorrilio.medical.answer.persenter;

/**
 * @Description: 查询医生列表
 */
public interface IDoctorPresenter {


    void getDoctorList(boolean isRecommend);


    void getDoctorListBySection(int sectionId,Integer pageNum);

    void getDoctorListByChronic(int chronic,Integer pageNum);

    void getDoctorDetail(int doctorId);
}
