/*
 * Static helpers that open appointment screens, following the same getBaseIntent, extras and start
 * pattern as the other jump managers. Calls given a request code use startActivityForResult, so
 * the caller must handle that code in onActivityResult; the others start without a result.
 * INTENT_FLAG_ID is not type-stable across methods, so each target activity has to read it with
 * the type its own opener writes.
 */
package com.lorrilio.medical.utils;

import android.app.Activity;
import android.content.Intent;

import com.pelvivel.basemodule.base.common.bean.Appointment;
import com.pelvivel.basemodule.base.common.bean.Card;
import com.pelvivel.basemodule.base.common.bean.Goods;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.pelvivel.basemodule.base.utils.BaseJumpManager;
import com.lorrilio.medical.appointment.view.AppointmentDetailActivity;
import com.lorrilio.medical.appointment.view.AppointmentTypeListActivity;
import com.lorrilio.medical.appointment.view.CardKindListActivity;
import com.lorrilio.medical.appointment.view.HospitalListActivity;
import com.lorrilio.medical.appointment.view.MakeAppointmentActivity;
import com.lorrilio.medical.appointment.view.SelectServiceWay;

public class AppointmentJumpManager extends BaseJumpManager {

    /**
     * serviceTypeCode goes under INTENT_SERVICE_TYPE_CODE and type under INTENT_FLAG_ID.
     * requestCode is never put in the intent.
     */
    public static void jumpToAppointmentTypeList(int id, Activity activity, int type,String serviceTypeCode,int requestCode,String title) {
        Intent intent = getBaseIntent(id,activity, AppointmentTypeListActivity.class);
        intent.putExtra("INTENT_FLAG_ID", type);
        intent.putExtra("INTENT_SERVICE_TYPE_CODE", serviceTypeCode);
        intent.putExtra("INTENT_SERVICE_TYPE_TITLE", title);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void jumpToCardKindList(int id,Activity activity, GoodsKind goodsKind) {
        Intent intent = getBaseIntent(id,activity, CardKindListActivity.class);
        intent.putExtra("INTENT_FLAG_OBJ", goodsKind);
        activity.startActivity(intent);
    }

    public static void jumpToMakeAppointment(int id,Activity activity, Goods goods, Card card) {
        Intent intent = getBaseIntent(id,activity, MakeAppointmentActivity.class);
        intent.putExtra("INTENT_FLAG_OBJ", goods);
        // Unlike jumpToAppointmentTypeList, INTENT_FLAG_ID holds a Card object here, next to goods
        // under INTENT_FLAG_OBJ.
        intent.putExtra("INTENT_FLAG_ID", card);
        activity.startActivity(intent);
    }

    public static void jumpToSelectServiceWay(int id,Activity activity, int code) {
        Intent intent = getBaseIntent(id,activity, SelectServiceWay.class);
        // No extras; the request code is the only thing identifying this pick when the result
        // returns. jumpToSelectServiceAddress works the same way for the hospital list.
        activity.startActivityForResult(intent, code);

    }

    public static void jumpToSelectServiceAddress(int id,Activity activity, int code) {
        Intent intent = getBaseIntent(id,activity, HospitalListActivity.class);
        activity.startActivityForResult(intent, code);
    }

    public static void jumpToAppointmentDetail(int id,Activity activity, Appointment appointment, int code) {
        Intent intent = getBaseIntent(id,activity, AppointmentDetailActivity.class);
        // The appointment goes under INTENT_FLAG_OBJ and the result comes back under code.
        intent.putExtra("INTENT_FLAG_OBJ", appointment);
        activity.startActivityForResult(intent,code);
    }

}
