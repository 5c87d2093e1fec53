/*
 * Turns each member area request into a form POST to one user URL. A "method" field names the
 * server operation, and the call's arguments are added as further form parts. Most calls first ask
 * RequestParamsManager for parameters built with the activity, a true flag and the callback, and
 * send nothing when that returns null. getPatientRelationList and getUploadFileKey use the plain
 * factory without that check. Nothing is returned: every request hands the same callback, given at
 * construction, to HttpRequest.post, so one instance's replies all arrive at that one callback.
 */
package com.lorrilio.medical.mine.model;

import android.app.Activity;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.pelvivel.basemodule.base.common.bean.Address;
import com.pelvivel.basemodule.base.common.bean.Card;
import com.pelvivel.basemodule.base.common.bean.Customer;
import com.pelvivel.basemodule.base.common.bean.Patient;
import com.lorrilio.medical.http.Api;
import com.lorrilio.medical.http.GdBaseHttpRequestCallback;
import com.lorrilio.medical.http.RequestParamsManager;

public class MineModelImpl implements IMineModel {
	/**
	 * Receives the outcome of every request sent through this instance, and is also passed to
	 * RequestParamsManager by the checked calls.
	 */
	private GdBaseHttpRequestCallback mCallback;
	/**
	 * Used only as an argument to RequestParamsManager.newInstance in the checked calls.
	 */
	private Activity mActivity;

	/**
	 * Both values are stored as given, with no null check, and reused by every later call.
	 */
	public MineModelImpl(GdBaseHttpRequestCallback callback, Activity mActivity) {
		this.mCallback = callback;
		this.mActivity = mActivity;
	}

	@Override
	public void getMyProfile() {
		// A null result means this method posts nothing and returns quietly; the factory gets the
		// activity, the true flag and the callback.
		RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
		if (requestParams != null) {
			// The method field selects the server operation; the URL is the same for every call in
			// this class.
			requestParams.addFormDataPart("method", "jcd.medical.user.get");
			// The outcome arrives through mCallback rather than as a return value.
			HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
		}
	}

	@Override
	public void updateProfile(Customer customer) {
		RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
		if (requestParams != null) {
			requestParams.addFormDataPart("method", "jcd.medical.user.update");
			// With a null customer the update still posts, carrying the method field plus whatever
			// parts the factory added.
			if (customer != null) {
				requestParams.addFormDataPart("customerId", customer.getCustomerId());
				// The form key is imageURL while the value comes from getPictureURL.
				requestParams.addFormDataPart("imageURL", customer.getPictureURL());
				requestParams.addFormDataPart("nickName", customer.getNickName());
				requestParams.addFormDataPart("phone", customer.getPhone());
				requestParams.addFormDataPart("sex", customer.getSex());
				requestParams.addFormDataPart("realName", customer.getRealName());
				requestParams.addFormDataPart("idCard", customer.getIdCard());
				requestParams.addFormDataPart("stature", customer.getStature());
				// Stature and weight are sent as the getters return them, with no conversion here.
				requestParams.addFormDataPart("weight", customer.getWeight());
			}
			HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
		}
	}

	@Override
	public void getMyCardList(String status) {
		RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
		if (requestParams != null) {
			requestParams.addFormDataPart("method", "jcd.medical.card.mylist");
			// Status is sent as given, with no check on this side.
			requestParams.addFormDataPart("status", status);
			HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
		}
	}

	@Override
	public void bindCard(Card card) {
		RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
		if (requestParams != null) {
			requestParams.addFormDataPart("method", "jcd.medical.card.bind");
			// A null card still posts the bind request with only the method field.
			if (card != null) {
				requestParams.addFormDataPart("cardNumber", card.getCardNumber());
				requestParams.addFormDataPart("activationCode", card.getActivationCode());
				requestParams.addFormDataPart("obtainWay", card.getObtainWay());
				// Without an attached Patient only the card number, activation code and obtain way
				// are sent.
				if (card.getPatient() != null) {
					// Sent under name and idCard, not the patientName and patientIdCard keys that
					// addPatient uses.
					requestParams.addFormDataPart("name", card.getPatient().getPatientName());
					requestParams.addFormDataPart("idCard", card.getPatient().getPatientIdCard());
				}
			}
			HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
		}
	}

	@Override
	public void getMyBindedCardList() {
		RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
		if (requestParams != null) {
			// Sends no status field, unlike getMyCardList, so the method name alone tells the
			// server what to return.
			requestParams.addFormDataPart("method", "jcd.medical.mycard.binded");
			HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
		}
	}

	@Override
	public void getMyAddressList() {
		RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
		if (requestParams != null) {
			requestParams.addFormDataPart("method", "jcd.medical.address.listforme");
			HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
		}
	}

	@Override
	public void getAddressById(int addressId) {
		RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
		if (requestParams != null) {
			requestParams.addFormDataPart("method", "jcd.medical.address.getforme");
			// The id is added as is, so 0 or a negative id reaches the server unchecked.
			requestParams.addFormDataPart("addressId", addressId);
			HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
		}
	}

	@Override
	public void deleteAddressById(int addressId) {
		RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
		if (requestParams != null) {
			requestParams.addFormDataPart("method", "jcd.medical.address.del");
			// Same single id field as getAddressById; only the method name differs.
			requestParams.addFormDataPart("addressId", addressId);
			HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
		}
	}

	@Override
	public void setDefaultAddress(int addressId) {
		RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
		if (requestParams != null) {
			requestParams.addFormDataPart("method", "jcd.medical.default.address.set");
			// Only the id is sent; nothing here clears a previous default.
			requestParams.addFormDataPart("addressId", addressId);
			HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
		}
	}

	@Override
	public void updateAddress(Address address) {
		RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
		if (requestParams != null) {
			requestParams.addFormDataPart("method", "jcd.medical.address.update");
			if (address != null) {
				// Unlike addAddress, this request names the record by addressId.
				requestParams.addFormDataPart("addressId", address.getAddressId());
				// These ten parts match addAddress key for key, so keep the two lists in step when
				// a field is added or renamed.
				requestParams.addFormDataPart("latitude", address.getLatitude());
				requestParams.addFormDataPart("longitude", address.getLongitude());
				requestParams.addFormDataPart("sex", address.getSex());
				requestParams.addFormDataPart("phone", address.getPhone());
				requestParams.addFormDataPart("contact", address.getContact());
				requestParams.addFormDataPart("houseNumber", address.getHouseNumber());
				requestParams.addFormDataPart("address", address.getAddress());
				requestParams.addFormDataPart("province", address.getProvince());
				requestParams.addFormDataPart("city", address.getCity());
				requestParams.addFormDataPart("county", address.getCounty());
			}
			HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
		}
	}

	@Override
	public void addAddress(Address address) {
		RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
		if (requestParams != null) {
			requestParams.addFormDataPart("method", "jcd.medical.address.add");
			// No addressId is sent here.
			if (address != null) {
				// Same ten fields as updateAddress, sent only when the address is not null; a null
				// address posts just the method field.
				requestParams.addFormDataPart("latitude", address.getLatitude());
				requestParams.addFormDataPart("longitude", address.getLongitude());
				requestParams.addFormDataPart("sex", address.getSex());
				requestParams.addFormDataPart("phone", address.getPhone());
				requestParams.addFormDataPart("contact", address.getContact());
				requestParams.addFormDataPart("houseNumber", address.getHouseNumber());
				requestParams.addFormDataPart("address", address.getAddress());
				requestParams.addFormDataPart("province", address.getProvince());
				requestParams.addFormDataPart("city", address.getCity());
				requestParams.addFormDataPart("county", address.getCounty());
			}
			HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
		}
	}

	@Override
	public void addFeedback(String feedbackContent) {
		RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
		if (requestParams != null) {
			requestParams.addFormDataPart("method", "jcd.medical.suggestion.add");
			// The content goes out unchecked, so empty text is still posted.
			requestParams.addFormDataPart("content", feedbackContent);

			HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
		}
	}

	@Override
	public void getOrderListByStatus(int statusId, int pageNumber) {
		RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
		if (requestParams != null) {
			requestParams.addFormDataPart("method", "jcd.medical.myorder.search.by.status");
			// A statusId of 0 or below leaves the field out, so 0 sends only pageNumber while 3
			// sends statusId=3 and pageNumber.
			if (statusId > 0) {
				requestParams.addFormDataPart("statusId", statusId);
			}
			// Sent whatever its value, including 0 or negative numbers.
			requestParams.addFormDataPart("pageNumber", pageNumber);
			HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
		}
	}

	@Override
	public void getMyPatientList() {
		RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
		if (requestParams != null) {
			requestParams.addFormDataPart("method", "jcd.medical.patient.listforme");
			HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
		}
	}

	@Override
	public void addPatient(Patient patient) {
		RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
		if (requestParams != null) {
			requestParams.addFormDataPart("method", "jcd.medical.patient.add");
			if (patient != null) {
				// No patientId is sent on add; updatePatient sends these same five fields plus
				// patientId.
				requestParams.addFormDataPart("patientName", patient.getPatientName());
				requestParams.addFormDataPart("patientIdCard", patient.getPatientIdCard());
				requestParams.addFormDataPart("patientSex", patient.getPatientSex());
				requestParams.addFormDataPart("relationId", patient.getRelationId());
				requestParams.addFormDataPart("patientPhone", patient.getPatientPhone());
			}
			HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
		}
	}

	@Override
	public void updatePatient(Patient patient) {
		RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
		if (requestParams != null) {
			requestParams.addFormDataPart("method", "jcd.medical.patient.update");
			if (patient != null) {
				// Names the record to change; the other five keys match addPatient.
				requestParams.addFormDataPart("patientId", patient.getPatientId());
				requestParams.addFormDataPart("patientName", patient.getPatientName());
				requestParams.addFormDataPart("patientIdCard", patient.getPatientIdCard());
				requestParams.addFormDataPart("patientSex", patient.getPatientSex());
				requestParams.addFormDataPart("relationId", patient.getRelationId());
				requestParams.addFormDataPart("patientPhone", patient.getPatientPhone());
			}
			HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
		}
	}

	@Override
	public void deletePatient(int patientId) {
		RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
		if (requestParams != null) {
			requestParams.addFormDataPart("method", "jcd.medical.patient.delete");
			// Only the id is sent, with no range check here.
			requestParams.addFormDataPart("patientId", patientId);
			HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
		}
	}

	@Override
	public void getPatientRelationList() {
		// Unlike the other calls, builds parameters with the no-argument factory, passing neither
		// the activity, the flag nor the callback, and uses the result directly.
		RequestParams requestParams = RequestParamsManager.newInstance();
		requestParams.addFormDataPart("method", "jcd.medical.relation.list");
		HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
	}

	@Override
	public void getUploadFileKey() {
		// Same plain factory and direct use as getPatientRelationList.
		RequestParams requestParams = RequestParamsManager.newInstance();
		requestParams.addFormDataPart("method", "jcd.medical.oss.token");
		HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
	}

	@Override
	public void getPointsAndTransaction() {
		RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
		if (requestParams != null) {
			// A single method field asks for both the points and the transaction list in one
			// reply.
			requestParams.addFormDataPart("method", "jcd.medical.my.point.and.pointoperate");
			HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
		}
	}

	@Override
	public void makeInvoice(String orderId, String invoiceTitle, String invoiceTaxId) {
		RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
		if (requestParams != null) {
			// All three strings are sent as given; nothing here checks the order id or the tax id
			// format.
			requestParams.addFormDataPart("method", "jcd.medical.order.invoice.required");
			requestParams.addFormDataPart("orderId", orderId);
			requestParams.addFormDataPart("invoiceTitle", invoiceTitle);
			requestParams.addFormDataPart("invoiceTaxId", invoiceTaxId);

			HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
		}


	}

	@Override
	public void getMyMessageList() {
		RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
		if (requestParams != null) {
			// Takes no paging or filter arguments, so every call asks for the same list.
			requestParams.addFormDataPart("method", "jcd.medical.message.get");
			HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
		}
	}

	@Override
	public void getMyDoctorList() {
		RequestParams requestParams = RequestParamsManager.newInstance(mActivity, true, mCallback);
		if (requestParams != null) {
			// No arguments beyond the method field, as with getMyMessageList.
			requestParams.addFormDataPart("method", "jcd.medical.user.doctor");

			HttpRequest.post(Api.USER_APP_URL, requestParams, mCallback);
		}
	}
}
