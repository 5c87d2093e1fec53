package com.lorrilio.medical.answer.model;

public interface IDoctorModel {

    /** 获取医生数据
     * @param full 参数为true时，返回全部医生数据
     *
     */
    void getDoctorList(boolean full);

    /**
     * Lists doctors of one section. A null page omits the page parameter.
     */
    void getDoctorListBySection(int sectionId, Integer pageNum);



    /** 根据疾病类型获取医生数据
     * @param chronic 疾病类型，-1时不传
     **/
    void getDoctorListByChronic(int chronic, Integer pageNum);

    /**
     * @param doctorId 医生id
     */
    void getDoctorDetail(int doctorId);
}
