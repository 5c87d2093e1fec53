/*
 * Static helpers that open the question-and-answer screens: each builds an Intent with
 * BaseJumpManager.getBaseIntent, attaches the screen's arguments as extras under shared string
 * keys, and starts it from the given Activity. Methods taking req use startActivityForResult so
 * the caller's onActivityResult receives that code; the rest use startActivity with no result. The
 * target activity must read each key with the same type it was put with.
 */
package com.lorrilio.medical.utils;

import android.app.Activity;
import android.content.Intent;

import com.pelvivel.basemodule.base.common.bean.Confirmation;
import com.pelvivel.basemodule.base.common.bean.Doctor;
import com.pelvivel.basemodule.base.utils.BaseJumpManager;
import com.lorrilio.medical.answer.bean.Department;
import com.lorrilio.medical.answer.bean.Question;
import com.lorrilio.medical.answer.view.DoctorDetailActivity;
import com.lorrilio.medical.answer.view.DoctorListActivity;
import com.lorrilio.medical.answer.view.DoctorSelectActivity1;
import com.lorrilio.medical.answer.view.QuestionAnswerDetailActivity;
import com.lorrilio.medical.answer.view.QuestionDetailActivity;
import com.lorrilio.medical.answer.view.QuickQuestionActivity;
import com.lorrilio.medical.common.view.ConfirmationActivity;

public class AnswerJumpManager extends BaseJumpManager {


    /**
     * department goes under INTENT_FLAG_OBJ and action under INTENT_FLAG_ACTION;
     * jumpToDoctorDetail uses the same two keys for a Doctor.
     */
    public static void jumpToDoclist(int id, Activity activity, int req, Department department, String action) {
        Intent intent = getBaseIntent(id, activity, DoctorListActivity.class);
        intent.putExtra("INTENT_FLAG_OBJ", department);
        intent.putExtra("INTENT_FLAG_ACTION", action);
        activity.startActivityForResult(intent, req);
    }

    /**
     * No extras are added; only req distinguishes the result.
     */
    public static void jumpToDoctorSelect(int id, Activity activity, int req) {
        Intent intent = getBaseIntent(id, activity, DoctorSelectActivity1.class);
        activity.startActivityForResult(intent, req);
    }

    /**
     * INTENT_FLAG_ID carries an int mode here (goType), not an id; jumpToQADetail puts answerMode
     * under the same key.
     */
    public static void jumpToQuestionDetail(int id, Activity activity, Question question, int goType) {
        Intent intent = getBaseIntent(id, activity, QuestionDetailActivity.class);
        intent.putExtra("INTENT_FLAG_OBJ", question);
        intent.putExtra("INTENT_FLAG_ID", goType);
        activity.startActivity(intent);
    }

    public static void jumpToQADetail(int id, Activity activity, int req, Question question, int answerMode) {
        Intent intent = getBaseIntent(id, activity, QuestionAnswerDetailActivity.class);
        intent.putExtra("INTENT_FLAG_OBJ", question);
        intent.putExtra("INTENT_FLAG_ID", answerMode);
        activity.startActivityForResult(intent, req);
    }


    public static void jumpToDoctorDetail(int id, Activity activity, int req, Doctor doctor, String action) {
        Intent intent = getBaseIntent(id, activity, DoctorDetailActivity.class);
        intent.putExtra("INTENT_FLAG_OBJ", doctor);
        intent.putExtra("INTENT_FLAG_ACTION", action);
        activity.startActivityForResult(intent, req);
    }

    /**
     * Starts without a result, so the caller learns nothing when the question screen closes.
     */
    public static void jumpToQuickQuestion(int id, Activity activity, Doctor doctor) {
        Intent intent = getBaseIntent(id, activity, QuickQuestionActivity.class);
        intent.putExtra("INTENT_FLAG_OBJ", doctor);
        activity.startActivity(intent);
    }

    /**
     * The confirmation travels under INTENT_FLAG_OBJ; the outcome returns to the caller under req.
     */
    public static void jumpToConfirmation(int id, Activity activity, Confirmation confirmation, int req) {
        Intent intent = getBaseIntent(id, activity, ConfirmationActivity.class);
        intent.putExtra("INTENT_FLAG_OBJ", confirmation);
        activity.startActivityForResult(intent, req);
    }
}
