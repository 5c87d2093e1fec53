/*
 * Starts the screens of the personal area and related flows, one static method per destination.
 * Each method asks the inherited getBaseIntent for an Intent aimed at the target activity, passing
 * goBackId along, optionally adds one extra, and then starts it from the given activity. Methods
 * that take a requestCode use startActivityForResult, so the target's result arrives in act's
 * onActivityResult under that code. The others use startActivity and get nothing back. Extras use
 * three shared keys: INTENT_FLAG_OBJ for an object, INTENT_FLAG_ID for an int and INTENT_FLAG_TYPE
 * for a boolean.
 */
package com.lorrilio.medical.utils;

import android.app.Activity;
import android.content.Intent;

import com.pelvivel.basemodule.base.common.bean.Address;
import com.pelvivel.basemodule.base.common.bean.Card;
import com.pelvivel.basemodule.base.common.bean.Order;
import com.pelvivel.basemodule.base.common.bean.Patient;
import com.pelvivel.basemodule.base.utils.BaseJumpManager;
import com.lorrilio.medical.appointment.bean.AppointmentType;
import com.lorrilio.medical.appointment.view.MyAppointmentListActivity;
import com.lorrilio.medical.login.view.LoginActivity;
import com.lorrilio.medical.mine.view.AddressDetailActivity;
import com.lorrilio.medical.mine.view.AppointmentListActivity;
import com.lorrilio.medical.mine.view.CardDetailActivity;
import com.lorrilio.medical.mine.view.MakeInvoiceActivity;
import com.lorrilio.medical.mine.view.OrderStatusListActivity;
import com.lorrilio.medical.mine.view.PatientDetailActivity;
import com.lorrilio.medical.mine.view.PatientListManagementActivity;
import com.lorrilio.medical.mine.view.PointsRechargeActivity;
import com.lorrilio.medical.mine.view.location.LocationActivity;

/**
 * Holds no state, so its methods can be called from any activity in any order, and each call
 * starts exactly one activity.
 */
public class MineJumpManager extends BaseJumpManager {
    /**
     * 跳转收货地址详情页面
     */
    public static void jumpToAddressDetail(int goBackId, Activity act, Address address) {
        Intent intent = getBaseIntent(goBackId, act, AddressDetailActivity.class);
        // Stored under INTENT_FLAG_OBJ, the key every object extra in this class uses; Address
        // must be Serializable or Parcelable for this putExtra overload to compile.
        intent.putExtra("INTENT_FLAG_OBJ", address);
        act.startActivity(intent);
    }

    /**
     * 跳转充值页面
     */
    public static void jumpToReCharge(int goBackId, Activity act, int myPoints, int requestCode) {
        Intent intent = getBaseIntent(goBackId, act, PointsRechargeActivity.class);
        // The points balance travels under the generic ID key. The result comes back to act's
        // onActivityResult with requestCode.
        intent.putExtra("INTENT_FLAG_ID", myPoints);
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转健康卡详情
     */
    public static void jumpToHealthCardDetail(int goBackId, Activity act, Card card) {
        Intent intent = getBaseIntent(goBackId, act, CardDetailActivity.class);
        intent.putExtra("INTENT_FLAG_OBJ", card);
        act.startActivity(intent);
    }

    /**
     * 跳转就诊人列表
     */
    public static void jumpToPatientList(int goBackId, Activity act, int requestCode, boolean isSelectMode) {
        Intent intent = getBaseIntent(goBackId, act, PatientListManagementActivity.class);
        // The select-mode flag is a boolean under INTENT_FLAG_TYPE, so the target must read it as
        // a boolean extra, not an int.
        intent.putExtra("INTENT_FLAG_TYPE", isSelectMode);
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转就诊人详情
     */
    public static void jumpToPatientDetail(int goBackId, Activity act, int requestCode, Patient mPatient) {
        Intent intent = getBaseIntent(goBackId, act, PatientDetailActivity.class);
        // Uses the same object key as the other detail screens, but this one is started for a
        // result, unlike the address and card detail screens.
        intent.putExtra("INTENT_FLAG_OBJ", mPatient);
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转定位页面
     */
    public static void jumpToLocation(int goBackId, Activity act, int requestCode) {
        Intent intent = getBaseIntent(goBackId, act, LocationActivity.class);
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转到登录界面
     */
    public static void jumpToLogin(int goBackId, Activity act,int requestCode) {
        Intent intent = getBaseIntent(goBackId, act, LoginActivity.class);
        act.startActivityForResult(intent,requestCode);
    }

    /**
     * 跳转到订单状态列表界面
     */
    public static void jumpToOrderStatusList(int goBackId, Activity act,int requestCode) {
        Intent intent = getBaseIntent(goBackId, act, OrderStatusListActivity.class);
        act.startActivityForResult(intent,requestCode);
    }
    /**
     * 跳转到发票界面
     */
    public static void jumpToMakeInvoice(int goBackId, Activity act, Order mOrder, int requestCode) {
        Intent intent = getBaseIntent(goBackId, act, MakeInvoiceActivity.class);
        // The order goes under INTENT_FLAG_OBJ, and the invoice screen's result returns under
        // requestCode.
        intent.putExtra("INTENT_FLAG_OBJ",mOrder);
        act.startActivityForResult(intent,requestCode);
    }

    /**
     * 跳转到预约信息列表界面
     */
    public static void jumpToAppointmentList(int goBackId, Activity act, int tabIndex, int requestCode) {
        Intent intent = getBaseIntent(goBackId, act, MyAppointmentListActivity.class);
        // The tab index reuses INTENT_FLAG_ID, the key jumpToReCharge uses for the points balance,
        // so both targets read it as an int.
        intent.putExtra("INTENT_FLAG_ID",tabIndex);
        act.startActivityForResult(intent,requestCode);
    }
    /**
     * 跳转到预约信息列表界面
     */
    public static void jumpToAppointmentList(int goBackId, Activity act, AppointmentType mAppointment) {
        // This overload opens a different activity from the tab-index one, AppointmentListActivity
        // rather than MyAppointmentListActivity, and passes an AppointmentType with no result
        // expected.
        Intent intent = getBaseIntent(goBackId, act, AppointmentListActivity.class);
        intent.putExtra("INTENT_FLAG_OBJ",mAppointment);
        act.startActivity(intent);
    }
}
