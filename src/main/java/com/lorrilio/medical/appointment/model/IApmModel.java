package com.lorrilio.medical.appointment.model;

/**
 * Description: 预约相关接口
 */
public interface IApmModel {

    /**
     * 通过商品id和患者id获取卡号（购买过该服务项目就传患者id）
     * @param goodsId
     * @param patientId
     */
    void getCardNumber(String goodsId, String patientId);

    /**
     * 提交订单
     * @param serviceWay 接受服务方式
     * @param addressId 预约地址
     * @param cardNumber 购买服务项目的卡号
     * @param patientId 选择的患者id
     * @param patientNumber 患者的手机号码
     * @param postalAddressId 邮寄地址id，小于0表示不需要邮寄
     * @param customerId 用户id
     * @param appointmentStartTime
     * @param appointmentEndTime
     */
    void makeAppointment(int serviceWay, int addressId, String cardNumber, int patientId, String patientNumber,
                         int postalAddressId, int customerId, String appointmentStartTime, String appointmentEndTime);

    /**
     * 获取附近医院列表
     */
    void getHospitalList();

    /**
     * 获取我的预约列表
     * @param statusId
     * @param pageNum
     */
    void getMyAppointmentList(String statusId, Integer pageNum);

    /**
     * 根据服务项目id加载中心数据列表
     * @param typeCode
     * @param pageNum
     */
    void getAppointmentListByType(String typeCode, Integer pageNum);

    /**
     * 更新预约状态（医生接诊、客户取消预约、客户确认预约）
     * @param statusId
     * @param appointmentId
     */
    void updateApmStatus(String statusId, String appointmentId);

    /**
     * 预约评论
     * @param appointmentId
     * @param starLevel
     * @param content
     */
    void apmComment(String appointmentId, int starLevel, String content);

    /**
     * 获取预约状态历史列表
     * @param appointmentId
     */
    void getApmHistoryStatusList(String appointmentId);

    /**
     * 获取顾客预约评论
     * @param appointmentId
     */
    void getApmComment(String appointmentId);

    /**
     * 获取广告信息
     */
    void getAdInfoList();

    /**
     * 请求预约日期信息
     */
    void getApmDateInfoList();
}
