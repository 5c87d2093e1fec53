/*
 * Declares the member area requests: profile, cards, addresses, feedback, orders, patients,
 * patient relations, upload token, points, invoices, messages and doctors. Every method returns
 * void. Results must therefore come back through whatever callback an implementation holds, not as
 * return values, and a caller can't tell from this interface which reply belongs to which call.
 */
package com.lorrilio.medical.mine.model;

import com.pelvivel.basemodule.base.common.bean.Address;
import com.pelvivel.basemodule.base.common.bean.Card;
import com.pelvivel.basemodule.base.common.bean.Customer;
import com.pelvivel.basemodule.base.common.bean.Patient;

public interface IMineModel {
	/**
	 * 获取会员信息
	 */
	void getMyProfile();
	/**
	 * 更新会员信息
	 */
	void updateProfile(Customer customer);
	/**
	 * 获取会员名下的卡片列表
	 */
	void getMyCardList(String status);

	/**
	 * 绑卡到会员
	 * @param card(cardNumber,activationCode,obtainWay,患者对象,)
	 */
	void bindCard(Card card);
	/**
	 * 获取会员名下的绑定卡列表
	 */
	void getMyBindedCardList();

	void getMyAddressList();

	/**
	 * The int id selects the record for get, delete and set default alike.
	 */
	void getAddressById(int addressId);

	void deleteAddressById(int addressId);

	void setDefaultAddress(int addressId);

	/**
	 * The Address should carry its id here, because the update names the record by it while
	 * addAddress sends none.
	 */
	void updateAddress(Address address);

	void addAddress(Address address);

	void addFeedback(String feedbackContent);
	/**
	 * 按状态分页获取会员的订单列表
	 */
	void getOrderListByStatus(int statusId,int pageNumber);

	void getMyPatientList();
	void addPatient(Patient patient);
	void updatePatient(Patient patient);
	void deletePatient(int patientId);

	void getPatientRelationList();
	/**
	 * OSS文件上传--获取token
	 */
	void getUploadFileKey();

	/**
	 * 获取用户积分余额与交易明细列表
	 */
	void getPointsAndTransaction();
	/**
	 * 开发票
	 */
	void makeInvoice(String orderId, String invoiceTitle, String invoiceTaxId);
	/**
	 * 系统消息列表
	 */
	void getMyMessageList();
	/**
	 * 专属医生列表
	 */
	void getMyDoctorList();

}
