/*
 * Shows a doctor's profile card and refreshes it from a presenter. update draws the views at once
 * from the Doctor it is given and asks the presenter, created in init, for that doctor's detail by
 * id. The presenter reports back through the ICommonView callbacks, and success redraws the same
 * views from the returned Doctor. The view fields are filled by the generated binding class, so
 * they must be bound before update or success runs.
 */
package com.lorrilio.medical.answer.view.Item;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.common.bean.Doctor;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.persenter.DoctorPresenterImpl;
import com.lorrilio.medical.answer.persenter.IDoctorPresenter;

import java.util.List;

public class ItemDoctorDetail extends BaseItem implements ICommonView<Doctor> {


    private static final String TAG = "ItemDoctorDetail";
    @BindView(R.id.tx_doctor_name)
    TextView tx_doctor_name;
    @BindView(R.id.tx_doctor_tip)
    TextView tx_doctor_tip;
    @BindView(R.id.tx_doctor_year)
    TextView tx_doctor_year;
    @BindView(R.id.tx_doc_skills)
    TextView tx_doc_skills;
    @BindView(R.id.tx_doc_introduction)
    TextView tx_doc_introduction;
    @BindView(R.id.tx_answer_count)
    TextView tx_answer_count;
    @BindView(R.id.tx_question_times)
    TextView tx_question_times;
    @BindView(R.id.dv_doctor_avatar)
    SimpleDraweeView dv_doctor_avatar;

    /**
     * Closes the hosting screen; the context is cast to Activity, so this item must be created
     * with an Activity context.
     */
    @OnClick(R.id.go_back_img)
    public void back() {
        ((Activity) getContext()).finish();
    }

    /**
     * Created in init with the detail type flag and used by update, so init must run before the
     * first update.
     */
    private IDoctorPresenter mDoctorPresenter;

    public ItemDoctorDetail(Context context) {
        super(context);
    }

    @Override
    protected int setRootView() {
        // Layout whose view ids the @BindView fields and the binding class look up.
        return R.layout.item_doctor_detail;
    }

    @Override
    protected void init() {
        mDoctorPresenter = new DoctorPresenterImpl(this, DoctorPresenterImpl.TYPE_DOCTOR_DETAIL);
    }

    public void update(Doctor doctor) {
        // A null doctor returns without sending a request or changing any view.
        if (doctor != null) {
            mDoctorPresenter.getDoctorDetail(doctor.getDoctorId());
        } else {
            return;
        }
        Log.d(TAG, "##update: " + doctor.getRealName());
        if (!TextUtils.isEmpty(doctor.getImageURL())) {
            dv_doctor_avatar.setImageURI(Uri.parse(doctor.getImageURL()));
        }


        tx_doctor_name.setText(doctor.getRealName());
        // Falls back to the numeric section id when no Section object is attached; e.g. section id
        // 3 with duties "Chief" gives "3 | Chief".
        String tipText = "" + doctor.getSectionId();
        if (doctor.getSection() != null) {
            tipText = doctor.getSection().getSectionName();
        }
        tipText = tipText + " | " + doctor.getDuties();
        tx_doctor_tip.setText(tipText);

        tx_doc_skills.setText(doctor.getSkills());
        tx_doc_introduction.setText(doctor.getIntroduce());
        // Working years and question count are formatted through string resources with one
        // argument each, while the answer count is shown as the bare number.
        tx_doctor_year.setText(getContext().getString(R.string.str_doc_working_years, doctor.getWorkingExperience()));
        tx_answer_count.setText("" + doctor.getAnswerTimes());
        tx_question_times.setText(getContext().getString(R.string.str_doc_question_count, doctor.getQuestionTimes()));
    }

    @Override
    public void success(List<Doctor> data) {

    }

    @Override
    public void success(Doctor data) {
        // A null result is ignored, leaving whatever update last drew.
        if (data == null) {
            return;
        }
        Log.d(TAG, "##success: " + data.getRealName());
        if (!TextUtils.isEmpty(data.getImageURL())) {
            dv_doctor_avatar.setImageURI(Uri.parse(data.getImageURL()));
        }


        tx_doctor_name.setText(data.getRealName());
        String tipText = "" + data.getSectionId();
        // Builds the same "section | duties" line as update, so both paths show identical text for
        // the same data.
        if (data.getSection() != null) {
            tipText = data.getSection().getSectionName();
        }
        tipText = tipText + " | " + data.getDuties();
        tx_doctor_tip.setText(tipText);

        tx_doc_skills.setText(data.getSkills());
        tx_doc_introduction.setText(data.getIntroduce());
        tx_doctor_year.setText(getContext().getString(R.string.str_doc_working_years, data.getWorkingExperience()));
        tx_answer_count.setText("" + data.getAnswerTimes());
        tx_question_times.setText(getContext().getString(R.string.str_doc_question_count, data.getQuestionTimes()));
    }

    @Override
    public void onFailure(String msg) {

    }
}
