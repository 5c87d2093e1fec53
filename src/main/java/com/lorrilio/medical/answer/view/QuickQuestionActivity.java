/*
 * Lets the user post a quick question with text, a category, and privacy and doctor-only choices,
 * optionally aimed at one doctor. The doctor can come from the launching intent, from the doctor
 * picker, or from the first entry of a doctor list delivered to myDoctorView. Each time the doctor
 * changes, the point cost is requested again and the doctor card is redrawn. The cost arrives in
 * pointConsumeICommonView and is held in mPoints, which checkCanAsk reads before the question is
 * sent through the quick-question presenter. On success a confirmation screen opens with the
 * points spent, and this screen closes.
 */
package com.lorrilio.medical.answer.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Confirmation;
import com.pelvivel.basemodule.base.common.bean.Doctor;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.interf.ViewOnClickListener;
import com.pelvivel.basemodule.base.utils.BaseJumpManager;
import com.pelvivel.basemodule.base.utils.MessageUtils;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.answer.bean.PointConsume;
import com.lorrilio.medical.answer.persenter.IQaPresenter;
import com.lorrilio.medical.answer.persenter.IQuickQuestionPresenter;
import com.lorrilio.medical.answer.persenter.QaPresenterImpl;
import com.lorrilio.medical.answer.persenter.QuickQuestionPresenterImpl;
import com.lorrilio.medical.answer.view.interf.IQuickQuesView;
import com.lorrilio.medical.application.GdApplication;
import com.lorrilio.medical.appointment.bean.AppointmentType;
import com.lorrilio.medical.appointment.view.AppointmentTypeListActivity;
import com.lorrilio.medical.common.view.GdDialog;
import com.lorrilio.medical.mine.bean.MyDoctor;
import com.lorrilio.medical.mine.presenter.IMinePresenter;
import com.lorrilio.medical.mine.presenter.MinePresenterImpl;
import com.lorrilio.medical.mine.view.PointsDetailActivity;
import com.lorrilio.medical.utils.AnswerJumpManager;
import com.lorrilio.medical.utils.AppointmentJumpManager;

import java.util.List;

/**
 * @描述 快速提问
 */

public class QuickQuestionActivity extends BaseActivity implements IQuickQuesView {

    private final String TAG = "QuickQuestionActivity";
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.edt_question)
    EditText edt_question;
    @BindView(R.id.ll_select_doctor)
    LinearLayout ll_select_doctor;
    @BindView(R.id.btn_select_type)
    SimpleDraweeView btn_select_type;
    @BindView(R.id.btn_select_doctor)
    SimpleDraweeView btn_select_doctor;
    @BindView(R.id.tx_type_name)
    TextView tx_type_name;
    @BindView(R.id.tx_type_tip)
    TextView tx_type_tip;
    @BindView(R.id.tx_doctor_name)
    TextView tx_doctor_name;
    @BindView(R.id.txt_point)
    TextView txt_point;
    @BindView(R.id.tx_doctor_tip)
    TextView tx_doctor_tip;
    @BindView(R.id.rl_only_doctor)
    RelativeLayout rlOnlyDoctor;
    @BindView(R.id.txt_show_point)
    TextView txtShowPoint;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.cbox_private)
    CheckBox cbox_private;

    private IQuickQuestionPresenter mIQuickQuestionPresenter;
    private IMinePresenter mIMinePresenter;
    private IQaPresenter qaPresenter;
    /**
     * Read from the check boxes only when Ask is tapped, so these flags reflect the boxes at that
     * moment.
     */
    private boolean isPrivate = false;
    /**
     * Target doctor; null means the question goes to no particular doctor and doctorId 0 is sent.
     */
    private Doctor mDoctor;
    @BindView(R.id.cbox_doctor)
    CheckBox cbox_doctor;
    private boolean isOnlyDoctor;
    /**
     * Set only from the category picker result; startAsk won't continue while it is empty.
     */
    private String typeCode;
    @BindView(R.id.txt_point1)
    TextView txt_point1;
    /**
     * Latest cost reply from the presenter; it is null until the first reply, and while null any
     * ask leads to the top-up dialog.
     */
    private PointConsume mPoints;

    @Override
    protected void preCreate() {
        super.preCreate();
        Intent intent = getIntent();
        if (intent != null) {
            mDoctor = (Doctor) intent.getSerializableExtra("INTENT_FLAG_OBJ");
        }
    }

    @Override
    protected int setRootView() {
        return R.layout.activity_quick_question;
    }

    @Override
    protected void init() {
        title_bar.setTitle("快速提问");
        mIQuickQuestionPresenter = new QuickQuestionPresenterImpl(this, this);
        // The cost presenter reports to pointConsumeICommonView rather than to this activity,
        // which keeps cost replies apart from ask results.
        qaPresenter = new QaPresenterImpl(this, pointConsumeICommonView, QaPresenterImpl.TYPE_POINTS_GET);
        // Without a doctor, the doctor row is hidden, the doctor-only option is shown and the cost
        // is requested for doctor id 0. The mine presenter is wired to myDoctorView, which may
        // fill in a doctor later.
        if (mDoctor == null) {
            mIMinePresenter = new MinePresenterImpl(myDoctorView, MinePresenterImpl.TYPE_MINE_DOCTOR_LIST, this);
            ll_select_doctor.setVisibility(View.GONE);
            rlOnlyDoctor.setVisibility(View.VISIBLE);
            txtShowPoint.setVisibility(View.GONE);
            qaPresenter.getPointConsume(0, "");
        } else {
            // With a doctor, the cost is requested for that doctor and the card is drawn at once.
            qaPresenter.getPointConsume(mDoctor.getDoctorId(), "");
            initDoctor();
        }
    }

    /**
     * Draws the doctor card and swaps the doctor-only option for a points line; it does nothing
     * when mDoctor is null. The line combines the doctor's own consume point with the current
     * user's remaining points, e.g. a cost of 20 and a balance of 50 give a line stating both
     * numbers.
     */
    private void initDoctor() {
        if (mDoctor != null) {
            Log.d(TAG, "###### getDoctorId######" + mDoctor.getDoctorId());
            tx_doctor_name.setText(mDoctor.getRealName()
                    + " | " + mDoctor.getDuties());
            rlOnlyDoctor.setVisibility(View.GONE);
            txtShowPoint.setVisibility(View.VISIBLE);
            txtShowPoint.setText("提问消耗" + mDoctor.getConsumePoint() + "积分，您目前剩余积分" + GdApplication.getInstance().getCurrentUser().getRemainingPoint());
            tx_doctor_tip.setText(getString(R.string.str_doc_working_years, mDoctor.getWorkingExperience()));
            tx_doctor_tip.setTextColor(getResources().getColor(R.color.light_gray23));
            // An empty image URL falls back to the default avatar as background instead of loading
            // an image.
            if (!TextUtils.isEmpty(mDoctor.getImageURL())) {
                btn_select_doctor.setImageURI(Uri.parse(mDoctor.getImageURL()));
            } else {
                btn_select_doctor.setBackgroundResource(R.mipmap.default_avater);
            }
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.btn_start_ask)
    public void startAsk() {
        Log.d(TAG, "##########startAsk()##########");
        // Checks run in order: empty text first, then missing category; only when both pass are
        // points checked.
        isPrivate = cbox_private.isChecked();
        isOnlyDoctor = cbox_doctor.isChecked();
        if (TextUtils.isEmpty(edt_question.getText())) {
            MessageUtils.showCenterToast(this, "请输入咨询内容");
        } else if (TextUtils.isEmpty(typeCode)) {
            MessageUtils.showCenterToast(this, "请选择类别");
        } else {
            Log.d(TAG, "##########isPrivate##########" + isPrivate);
            checkCanAsk();
        }
    }

    private void checkCanAsk() {
        // Asking is allowed only after a cost reply has arrived and says the user can ask;
        // anything else, including no reply yet, leads to the top-up dialog.
        if (mPoints != null && mPoints.isAbleToAskQuestion()) {
            // A chosen doctor or a checked doctor-only box costs points, so the user confirms the
            // cost first; a general question with no doctor is sent at once.
            if (mDoctor != null || isOnlyDoctor) {
                final GdDialog gdDialog = new GdDialog(this);
                if (isOnlyDoctor) {
                    gdDialog.setMessage(getString(R.string.q_points_ask, mPoints.getPointToBeConsume()));
                } else {
                    gdDialog.setMessage(getString(R.string.q_points_ask, mPoints.getPointToBeConsume()));
                }
                gdDialog.setNegativeButton("取消", new ViewOnClickListener() {
                    @Override
                    public void avertRepeatOnClick(View v) {
                        gdDialog.dismiss();
                    }
                });
                gdDialog.setPositive("确定", new ViewOnClickListener() {
                    @Override
                    public void avertRepeatOnClick(View v) {
                        gdDialog.dismiss();
                        showProgress();
                        // doctorId stays 0 when no doctor is set.
                        int doctorId = 0;
                        if (mDoctor != null) {
                            doctorId = mDoctor.getDoctorId();
                        }
                        mIQuickQuestionPresenter.startAskQuestion(edt_question.getText().toString(), typeCode, doctorId, isPrivate, isOnlyDoctor);
                    }
                });
                gdDialog.show();
            } else {
                showProgress();
                int doctorId = 0;
                if (mDoctor != null) {
                    doctorId = mDoctor.getDoctorId();
                }
                mIQuickQuestionPresenter.startAskQuestion(edt_question.getText().toString(), typeCode, doctorId, isPrivate, isOnlyDoctor);
            }
        } else {
            // 去充值
            final GdDialog gdDialog = new GdDialog(this);
            gdDialog.setMessage(getString(R.string.no_points_ask));
            gdDialog.setNegativeButton("取消", new ViewOnClickListener() {
                @Override
                public void avertRepeatOnClick(View v) {
                    gdDialog.dismiss();
                }
            });
            // Confirming the top-up dialog opens the points detail screen; no question is sent.
            gdDialog.setPositive("确定", new ViewOnClickListener() {
                @Override
                public void avertRepeatOnClick(View v) {
                    gdDialog.dismiss();
                    BaseJumpManager.jumpToActivity(0, QuickQuestionActivity.this, PointsDetailActivity.class);
                }
            });
            gdDialog.show();
        }
    }

    @OnClick(R.id.ll_type)
    public void selectType() {
        // The picked category comes back in onActivityResult under
        // REQUEST_CODE_GET_SERVICE_ITEM_LIST.
        AppointmentJumpManager.jumpToAppointmentTypeList(0, this, AppointmentTypeListActivity.MODE_LEVEL_2_SELECT, BaseConstants.SERVICE_TYPE_CODE_CHRONIC, BaseConstants.REQUEST_CODE_GET_SERVICE_ITEM_LIST, "选择类别");
    }

    @OnClick(R.id.ll_select_doctor)
    public void selectDoctor() {
        AnswerJumpManager.jumpToDoctorSelect(0, this, BaseConstants.REQUEST_CODE_SELECT_DOCTOR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "###onActivityResult####" + requestCode + " ###result code:" + resultCode);
        // Cancelled results and null data are ignored, so the current doctor and category stay as
        // they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == BaseConstants.REQUEST_CODE_SELECT_DOCTOR && data != null) {
                Doctor doctor = (Doctor) data.getSerializableExtra("INTENT_FLAG_OBJ");
                if (doctor != null) {
                    Log.d(TAG, "######doctor getDoctorId######" + doctor.getDoctorId());
                    mDoctor = doctor;
                    // The cost is asked for again, for the picked doctor.
                    qaPresenter.getPointConsume(mDoctor.getDoctorId(), "");
                    initDoctor();
                } else {
                    Log.d(TAG, "######doctor is null !!!######");
                }
            } else if (requestCode == BaseConstants.REQUEST_CODE_GET_SERVICE_ITEM_LIST && data != null) {
                AppointmentType appointmentType = (AppointmentType) data.getSerializableExtra("INTENT_FLAG_OBJ");
                if (appointmentType != null) {
                    // Picking a category hides the prompt and stores its code, which unblocks
                    // startAsk. The name and image update only when present, with the launcher
                    // icon as the image fallback.
                    tx_type_tip.setVisibility(View.GONE);
                    typeCode = appointmentType.getTypeCode();
                    if (!TextUtils.isEmpty(appointmentType.getTypeName())) {
                        tx_type_name.setText(appointmentType.getTypeName());
                    }
                    if (!TextUtils.isEmpty(appointmentType.getImageURL())) {
                        btn_select_type.setImageURI(Uri.parse(appointmentType.getImageURL()));
                    } else {
                        btn_select_type.setBackgroundResource(R.mipmap.ic_launcher);
                    }
                    Log.d(TAG, "###### typeCode######" + typeCode + " ##URL:" + appointmentType.getImageURL());
                }
            }
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        disMissProgressDialog();
    }

    @Override
    public void showFailMsg(final String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * The points on the confirmation follow the cost path in checkCanAsk: the fetched cost when a
     * doctor was set or doctor-only was checked, else 0. In those two cases checkCanAsk already
     * required mPoints to be non-null before sending.
     */
    @Override
    public void showSuccessMsg(String msg) {
        Confirmation confirmation = new Confirmation();
        confirmation.setConfirmationType(Confirmation.TYPE_QUICK_ASK);
        confirmation.setTitle("发布成功");
        confirmation.setContent("恭喜您，提交成功！");

        if (mDoctor == null) {
            if (isOnlyDoctor){
                confirmation.setPoints(mPoints.getPointToBeConsume());
            }
            else {
                confirmation.setPoints(0);
            }
        } else {
            confirmation.setPoints(mPoints.getPointToBeConsume());
        }
        AnswerJumpManager.jumpToConfirmation(0, QuickQuestionActivity.this, confirmation, 0);
        // Finishing after launching the confirmation keeps this filled form off the back stack.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to this activity after the base onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Receives cost replies; each success replaces mPoints and rewrites the doctor-only note with
     * the new cost, so the note and later checks use the latest reply.
     */
    private ICommonView<PointConsume> pointConsumeICommonView = new ICommonView<PointConsume>() {
        @Override
        public void onFailure(String msg) {
            Toast.makeText(QuickQuestionActivity.this, msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void success(List<PointConsume> list) {

        }

        @Override
        public void success(PointConsume obj) {
            Log.d(TAG, "###### success:PointConsume######" + obj);
            mPoints = obj;
            txt_point1.setText("不接受健康管理师、其他专业人士。\n由专业医生回答，将扣除" + obj.getPointToBeConsume() + "积分。");
        }
    };
    /**
     * Wired only when no doctor was passed in; the first doctor of a non-empty list becomes the
     * target, and a null or empty list leaves the screen unchanged.
     */
    private ICommonView<MyDoctor> myDoctorView = new ICommonView<MyDoctor>() {
        @Override
        public void onFailure(String msg) {

        }

        @Override
        public void success(List<MyDoctor> list) {
            if (list != null && list.size() > 0) {
                // If this entry holds no doctor, the cost is requested for id 0 and initDoctor
                // draws nothing.
                mDoctor = list.get(0).getDoctor();
                // The cost is asked for again, for this doctor (0 is the no-doctor cost).
                qaPresenter.getPointConsume(mDoctor != null ? mDoctor.getDoctorId() : 0, "");
                initDoctor();
            }
        }

        @Override
        public void success(MyDoctor obj) {

        }
    };

}
