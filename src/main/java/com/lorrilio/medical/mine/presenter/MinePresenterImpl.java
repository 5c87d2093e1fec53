/*
 * Turns calls from an account screen into model requests and routes each response back to that
 * screen's view. The constructor picks one typed callback from a type code and builds a
 * MineModelImpl around it together with the activity. Every request method then delegates straight
 * to that single model. Each callback passes the response data to the view's success method, or
 * passes the response message or the transport error text to its onFailure method. Because the
 * callback is fixed at construction, a caller must create the presenter with the type code that
 * matches the response of the request it will make.
 */
package com.lorrilio.medical.mine.presenter;

import android.app.Activity;

import com.pelvivel.basemodule.base.common.bean.Address;
import com.pelvivel.basemodule.base.common.bean.Card;
import com.pelvivel.basemodule.base.common.bean.Customer;
import com.pelvivel.basemodule.base.common.bean.Patient;
import com.pelvivel.basemodule.base.common.bean.SuccessEmptyResponse;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.lorrilio.medical.http.GdBaseHttpRequestCallback;
import com.lorrilio.medical.mine.bean.AddressDetailResponse;
import com.lorrilio.medical.mine.bean.AddressListResponse;
import com.lorrilio.medical.mine.bean.CardListResponse;
import com.lorrilio.medical.mine.bean.CustomerResponse;
import com.lorrilio.medical.mine.bean.MessageListResponse;
import com.lorrilio.medical.mine.bean.MyDoctorListResponse;
import com.lorrilio.medical.mine.bean.OrderListResponse;
import com.lorrilio.medical.mine.bean.PatientListResponse;
import com.lorrilio.medical.mine.bean.PointsAndTransactionResponse;
import com.lorrilio.medical.mine.bean.RelationListResponse;
import com.lorrilio.medical.mine.bean.StsTokenResponse;
import com.lorrilio.medical.mine.model.IMineModel;
import com.lorrilio.medical.mine.model.MineModelImpl;

/**
 * 处理业务逻辑和处理结果
 * 设计原则：
 * 1.通过构造方法传入view
 * 2.创建model(实例)
 * 3.自定义接口回调http结果
 */
public class MinePresenterImpl implements IMinePresenter {

    /**
     * In this class these type codes are read only by the constructor, and each chooses the
     * callback the model reports to; for example, passing TYPE_ADDRESS_LIST (2) wires
     * addressListCallback, which expects an AddressListResponse.
     */
    public static final int TYPE_CUSTOMER = 0;
    public static final int TYPE_CARD_LIST = 1;
    public static final int TYPE_ADDRESS_LIST = 2;
    public static final int TYPE_ADDRESS_DETAIL = 3;
    public static final int TYPE_STS_TOKEN = 4;
    public static final int TYPE_PATIENT_LIST = 5;
    public static final int TYPE_RELATION_LIST = 6;
    public static final int TYPE_ORDER_LIST = 7;

    /**
     * Codes 8 to 10 follow the same pattern; the constructor tests TYPE_MINE_DOCTOR_LIST before
     * TYPE_MESSAGE_LIST, but all codes are distinct, so the order of the tests never changes which
     * branch runs.
     */
    public static final int TYPE_POINTS_TRANSACTION = 8;
    public static final int TYPE_MESSAGE_LIST = 9;
    public static final int TYPE_MINE_DOCTOR_LIST = 10;

    /**
     * Selects emptyCallBack, for requests whose response is a SuccessEmptyResponse; its value 100
     * sits apart from the 0 to 10 range of the list and detail codes.
     */
    public static final int TYPE_CALLBACK_EMPTY = 100;
    /**
     * Status values are strings, matching the String parameter of getMyCardList, which hands its
     * argument to the model unchanged.
     */
    public static final String CARD_LIST_STATUS_PENDING = "300";
    public static final String CARD_LIST_STATUS_BINDED = "200";


    /**
     * The single model that every request method delegates to; it is set once in the constructor
     * and stays null if the type matched no branch.
     */
    private IMineModel mMineModel;
    /**
     * View shared by all callbacks; every success or failure of any request ends in exactly one
     * call on it.
     */
    private ICommonView mCommonView;
    /**
     * Kept only to be handed to MineModelImpl when the model is built.
     */
    private Activity mActivity;

    /**
     * The callback fields read here are already set, because Java runs instance field initializers
     * before the constructor body even though the fields are declared further down. At most one
     * branch can match; a type outside the listed codes, such as 11, leaves mMineModel null, and
     * every later request call would then throw NullPointerException.
     */
    public MinePresenterImpl(ICommonView iCommonView, int type, Activity activity) {
        mCommonView = iCommonView;
        mActivity = activity;
        if (TYPE_CUSTOMER == type) {
            mMineModel = new MineModelImpl(userDetailCallback, mActivity);
        } else if (TYPE_CARD_LIST == type) {
            mMineModel = new MineModelImpl(cardListCallback, mActivity);
        } else if (TYPE_ADDRESS_LIST == type) {
            mMineModel = new MineModelImpl(addressListCallback, mActivity);
        } else if (TYPE_ADDRESS_DETAIL == type) {
            mMineModel = new MineModelImpl(addressDetailCallback, mActivity);
        } else if (TYPE_CALLBACK_EMPTY == type) {
            mMineModel = new MineModelImpl(emptyCallBack, mActivity);
        } else if (TYPE_ORDER_LIST == type) {
            mMineModel = new MineModelImpl(orderListCallback, mActivity);
        } else if (TYPE_STS_TOKEN == type) {
            mMineModel = new MineModelImpl(stsTokenCallBack, mActivity);
        } else if (TYPE_PATIENT_LIST == type) {
            mMineModel = new MineModelImpl(patientListCallback, mActivity);
        } else if (TYPE_RELATION_LIST == type) {
            mMineModel = new MineModelImpl(relationListCallback, mActivity);
        } else if (TYPE_POINTS_TRANSACTION == type) {
            mMineModel = new MineModelImpl(pointsCallback, mActivity);
        } else if (TYPE_MINE_DOCTOR_LIST == type) {
            mMineModel = new MineModelImpl(doctorListCallback, mActivity);
        } else if (TYPE_MESSAGE_LIST == type) {
            mMineModel = new MineModelImpl(msgListCallback, mActivity);
        }
    }

    /**
     * 获取我的信息
     */
    @Override
    public void getMyProfile() {
        // The result arrives through userDetailCallback only when the presenter was built with
        // TYPE_CUSTOMER; otherwise it goes to whichever callback the constructor chose.
        mMineModel.getMyProfile();
    }

    @Override
    public void updateProfile(Customer customer) {
        mMineModel.updateProfile(customer);
    }

    @Override
    public void getMyCardList(String status) {
        // Passes the caller's status string through untouched, unlike getMyBindedCardList below,
        // which sends no argument.
        mMineModel.getMyCardList(status);
    }

    @Override
    public void getMyBindedCardList() {
        mMineModel.getMyBindedCardList();
    }

    @Override
    public void bindCard(Card card) {
        mMineModel.bindCard(card);
    }

    @Override
    public void getMyAddressList() {
        mMineModel.getMyAddressList();
    }

    @Override
    public void getAddressById(int addressId) {
        mMineModel.getAddressById(addressId);
    }

    @Override
    public void setDefaultAddress(int addressId){
        // As with the delete, update and add address calls, the outcome goes to the callback
        // chosen at construction, for example emptyCallBack when the presenter was built with
        // TYPE_CALLBACK_EMPTY.
        mMineModel.setDefaultAddress(addressId);
    }
    @Override
    public void deleteAddressById(int addressId) {
        mMineModel.deleteAddressById(addressId);
    }

    @Override
    public void updateAddress(Address address) {
        mMineModel.updateAddress(address);
    }

    @Override
    public void addAddress(Address address) {
        mMineModel.addAddress(address);
    }

    @Override
    public void addFeedback(String feedbackContent) {
        mMineModel.addFeedback(feedbackContent);
    }

    @Override
    public void getOrderListByStatus(int status, int pageNum) {
        // Both values reach the model unchanged, with no range check here, so a zero or negative
        // page number is passed on exactly as given.
        mMineModel.getOrderListByStatus(status, pageNum);
    }

    @Override
    public void getMyPatientList() {
        mMineModel.getMyPatientList();
    }

    @Override
    public void addPatient(Patient patient) {
        mMineModel.addPatient(patient);
    }

    @Override
    public void updatePatient(Patient patient) {
        mMineModel.updatePatient(patient);
    }

    @Override
    public void deletePatient(int patientId) {
        mMineModel.deletePatient(patientId);
    }

    @Override
    public void getPatientRelationList() {
        mMineModel.getPatientRelationList();
    }

    @Override
    public void getUploadFileKey() {
        mMineModel.getUploadFileKey();
    }

    @Override
    public void makeInvoice(String orderId, String invoiceTitle, String invoiceTaxId) {
        // All three strings are forwarded without checks, so empty or null values reach the model
        // as given.
        mMineModel.makeInvoice(orderId, invoiceTitle, invoiceTaxId);
    }

    @Override
    public void getPointsAndTransaction() {
        mMineModel.getPointsAndTransaction();
    }

    @Override
    public void getMyMessageList(){
        mMineModel.getMyMessageList();
    }

    @Override
    public void getMyDoctorList(){
        mMineModel.getMyDoctorList();
    }

    // ----------------------------------------------
    // ---------- callback&success&error
    // ----------------------------------------------
    private GdBaseHttpRequestCallback<CustomerResponse> userDetailCallback = new GdBaseHttpRequestCallback<CustomerResponse>() {
        // Every callback in this class has the same three handlers: a logic success passes
        // response.getData() to the view, a logic failure passes the response's message, and a
        // transport failure passes errorMsg.
        @Override
        public void onLogicSuccess(CustomerResponse response) {
            // The superclass handler runs first, so any shared handling in
            // GdBaseHttpRequestCallback happens before the view is notified.
            super.onLogicSuccess(response);
            mCommonView.success(response.getData());
        }

        @Override
        public void onLogicFailure(CustomerResponse response) {
            super.onLogicFailure(response);
            // Takes its text from the message carried in the response object, whereas onFailure
            // below receives its text as a separate argument.
            mCommonView.onFailure(response.getMsg());
        }

        @Override
        public void onFailure(int failureCode, String errorMsg) {
            // failureCode is dropped here and only the text reaches the view, so two failures with
            // different codes but equal messages look the same to it.
            super.onFailure(failureCode, errorMsg);
            mCommonView.onFailure(errorMsg);
        }
    };

    private GdBaseHttpRequestCallback<CardListResponse> cardListCallback = new GdBaseHttpRequestCallback<CardListResponse>() {
        // The card data goes to success as received, whichever status string was requested.
        @Override
        public void onLogicSuccess(CardListResponse response) {
            super.onLogicSuccess(response);
            mCommonView.success(response.getData());
        }

        @Override
        public void onLogicFailure(CardListResponse response) {
            super.onLogicFailure(response);
            mCommonView.onFailure(response.getMsg());
        }

        @Override
        public void onFailure(int failureCode, String errorMsg) {
            super.onFailure(failureCode, errorMsg);
            mCommonView.onFailure(errorMsg);
        }
    };

    private GdBaseHttpRequestCallback<RelationListResponse> relationListCallback = new GdBaseHttpRequestCallback<RelationListResponse>() {
        // Used when the presenter is built with TYPE_RELATION_LIST (6), the type whose response
        // class matches getPatientRelationList.
        @Override
        public void onLogicSuccess(RelationListResponse response) {
            super.onLogicSuccess(response);
            mCommonView.success(response.getData());
        }

        @Override
        public void onLogicFailure(RelationListResponse response) {
            super.onLogicFailure(response);
            mCommonView.onFailure(response.getMsg());
        }

        @Override
        public void onFailure(int failureCode, String errorMsg) {
            super.onFailure(failureCode, errorMsg);
            mCommonView.onFailure(errorMsg);
        }
    };

    private GdBaseHttpRequestCallback<MessageListResponse> msgListCallback = new GdBaseHttpRequestCallback<MessageListResponse>(){
        // Selected by TYPE_MESSAGE_LIST (9), the type whose response class matches
        // getMyMessageList.
        @Override
        public void onLogicSuccess(MessageListResponse response) {
            super.onLogicSuccess(response);
            mCommonView.success(response.getData());
        }

        @Override
        public void onLogicFailure(MessageListResponse response) {
            super.onLogicFailure(response);
            mCommonView.onFailure(response.getMsg());
        }

        @Override
        public void onFailure(int failureCode, String errorMsg) {
            super.onFailure(failureCode, errorMsg);
            mCommonView.onFailure(errorMsg);
        }
    };

    private GdBaseHttpRequestCallback<PatientListResponse> patientListCallback = new GdBaseHttpRequestCallback<PatientListResponse>() {
        // Selected by TYPE_PATIENT_LIST (5); the add, update and delete patient calls made on the
        // same presenter also report here, since this is the only callback given to its model.
        @Override
        public void onLogicSuccess(PatientListResponse response) {
            super.onLogicSuccess(response);
            mCommonView.success(response.getData());
        }

        @Override
        public void onLogicFailure(PatientListResponse response) {
            super.onLogicFailure(response);
            mCommonView.onFailure(response.getMsg());
        }

        @Override
        public void onFailure(int failureCode, String errorMsg) {
            super.onFailure(failureCode, errorMsg);
            mCommonView.onFailure(errorMsg);
        }
    };

    private GdBaseHttpRequestCallback<AddressListResponse> addressListCallback = new GdBaseHttpRequestCallback<AddressListResponse>() {
        // Selected by TYPE_ADDRESS_LIST (2), the type whose response class matches
        // getMyAddressList.
        @Override
        public void onLogicSuccess(AddressListResponse response) {
            super.onLogicSuccess(response);
            mCommonView.success(response.getData());
        }

        @Override
        public void onLogicFailure(AddressListResponse response) {
            super.onLogicFailure(response);
            mCommonView.onFailure(response.getMsg());
        }

        @Override
        public void onFailure(int failureCode, String errorMsg) {
            super.onFailure(failureCode, errorMsg);
            mCommonView.onFailure(errorMsg);
        }
    };

    private GdBaseHttpRequestCallback<PointsAndTransactionResponse> pointsCallback = new GdBaseHttpRequestCallback<PointsAndTransactionResponse>() {
        // Selected by TYPE_POINTS_TRANSACTION (8).
        @Override
        public void onLogicSuccess(PointsAndTransactionResponse response) {
            super.onLogicSuccess(response);
            mCommonView.success(response.getData());
        }

        @Override
        public void onLogicFailure(PointsAndTransactionResponse response) {
            super.onLogicFailure(response);
            mCommonView.onFailure(response.getMsg());
        }

        @Override
        public void onFailure(int failureCode, String errorMsg) {
            super.onFailure(failureCode, errorMsg);
            mCommonView.onFailure(errorMsg);
        }
    };

    private GdBaseHttpRequestCallback<AddressDetailResponse> addressDetailCallback = new GdBaseHttpRequestCallback<AddressDetailResponse>() {
        // Selected by TYPE_ADDRESS_DETAIL (3), the type whose response class matches
        // getAddressById.
        @Override
        public void onLogicSuccess(AddressDetailResponse response) {
            super.onLogicSuccess(response);
            mCommonView.success(response.getData());
        }

        @Override
        public void onLogicFailure(AddressDetailResponse response) {
            super.onLogicFailure(response);
            mCommonView.onFailure(response.getMsg());
        }

        @Override
        public void onFailure(int failureCode, String errorMsg) {
            super.onFailure(failureCode, errorMsg);
            mCommonView.onFailure(errorMsg);
        }
    };

    private GdBaseHttpRequestCallback<SuccessEmptyResponse> emptyCallBack = new GdBaseHttpRequestCallback<SuccessEmptyResponse>() {
        // Selected by TYPE_CALLBACK_EMPTY (100); success still passes response.getData() to the
        // view, so the view must accept whatever that response holds.
        @Override
        public void onLogicSuccess(SuccessEmptyResponse response) {
            super.onLogicSuccess(response);
            mCommonView.success(response.getData());
        }

        @Override
        public void onLogicFailure(SuccessEmptyResponse response) {
            super.onLogicFailure(response);
            mCommonView.onFailure(response.getMsg());
        }

        @Override
        public void onFailure(int failureCode, String errorMsg) {
            super.onFailure(failureCode, errorMsg);
            mCommonView.onFailure(errorMsg);
        }
    };

    private GdBaseHttpRequestCallback<OrderListResponse> orderListCallback = new GdBaseHttpRequestCallback<OrderListResponse>() {
        // Selected by TYPE_ORDER_LIST (7); each page requested through getOrderListByStatus
        // arrives here as a separate success call.
        @Override
        public void onLogicSuccess(OrderListResponse response) {
            super.onLogicSuccess(response);
            mCommonView.success(response.getData());
        }

        @Override
        public void onLogicFailure(OrderListResponse response) {
            super.onLogicFailure(response);
            mCommonView.onFailure(response.getMsg());
        }

        @Override
        public void onFailure(int failureCode, String errorMsg) {
            super.onFailure(failureCode, errorMsg);
            mCommonView.onFailure(errorMsg);
        }
    };

    private GdBaseHttpRequestCallback<MyDoctorListResponse> doctorListCallback = new GdBaseHttpRequestCallback<MyDoctorListResponse>() {
        // Selected by TYPE_MINE_DOCTOR_LIST (10).
        @Override
        public void onLogicSuccess(MyDoctorListResponse response) {
            super.onLogicSuccess(response);
            mCommonView.success(response.getData());
        }

        @Override
        public void onLogicFailure(MyDoctorListResponse response) {
            super.onLogicFailure(response);
            mCommonView.onFailure(response.getMsg());
        }

        @Override
        public void onFailure(int failureCode, String errorMsg) {
            super.onFailure(failureCode, errorMsg);
            mCommonView.onFailure(errorMsg);
        }
    };

    private GdBaseHttpRequestCallback<StsTokenResponse> stsTokenCallBack = new GdBaseHttpRequestCallback<StsTokenResponse>() {
        // Selected by TYPE_STS_TOKEN (4); its data is handed to the view's success method in the
        // same way as in every other callback.
        @Override
        public void onLogicSuccess(StsTokenResponse response) {
            super.onLogicSuccess(response);
            mCommonView.success(response.getData());
        }

        @Override
        public void onLogicFailure(StsTokenResponse response) {
            super.onLogicFailure(response);
            mCommonView.onFailure(response.getMsg());
        }

        @Override
        public void onFailure(int failureCode, String errorMsg) {
            super.onFailure(failureCode, errorMsg);
            mCommonView.onFailure(errorMsg);
        }
    };
}
