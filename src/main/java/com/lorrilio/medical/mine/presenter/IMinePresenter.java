/*
 * Declares the requests a presenter for the user's own account area accepts: profile, cards,
 * addresses, feedback, orders, patients, relations, an upload key, invoices, points, messages and
 * doctors. Every method returns void, so results never come back as return values and reach the
 * caller through whatever the implementation reports to its view.
 */
package com.lorrilio.medical.mine.presenter;

import com.pelvivel.basemodule.base.common.bean.Address;
import com.pelvivel.basemodule.base.common.bean.Card;
import com.pelvivel.basemodule.base.common.bean.Customer;
import com.pelvivel.basemodule.base.common.bean.Patient;

public interface IMinePresenter {
    void getMyProfile();

    void updateProfile(Customer customer);

    void getMyCardList(String status);

    void getMyBindedCardList();

    void bindCard(Card card);

    void getMyAddressList();

    void getAddressById(int addressId);

    void setDefaultAddress(int addressId);

    void deleteAddressById(int addressId);

    void updateAddress(Address address);

    void addAddress(Address address);

    void addFeedback(String feedbackContent);

    /**
     * Takes both an order status and a page number, so a caller asks for one page of one status
     * per call.
     */
    void getOrderListByStatus(int status, int pageNum);

    void getMyPatientList();

    void addPatient(Patient patient);

    void updatePatient(Patient patient);

    void deletePatient(int patientId);

    void getPatientRelationList();

    void getUploadFileKey();

    void makeInvoice(String orderId, String invoiceTitle, String invoiceTaxId);

    void getPointsAndTransaction();

    void getMyMessageList();

    void getMyDoctorList();
}
