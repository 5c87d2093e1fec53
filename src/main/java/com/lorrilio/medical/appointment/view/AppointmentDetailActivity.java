/*
 * Shows one appointment, passed in through the launching intent, across two tabs: a detail page
 * filled from the Appointment object and a status-history list loaded through a presenter.
 * preCreate reads the appointment before init runs, and init calls update only when it arrived, so
 * every view fill and presenter request depends on that object. The activity itself is the
 * callback for the comment-submit request, while two anonymous ICommonView fields receive the
 * history list and the saved comment. The status code decides whether the comment button or the
 * stored comment is shown, and the shared requestId field tells success which request finished.
 */
package com.lorrilio.medical.appointment.view;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Address;
import com.pelvivel.basemodule.base.common.bean.ApmComment;
import com.pelvivel.basemodule.base.common.bean.Appointment;
import com.pelvivel.basemodule.base.common.bean.EmptyBean;
import com.pelvivel.basemodule.base.common.bean.Hospital;
import com.pelvivel.basemodule.base.common.bean.Patient;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.interf.ViewOnClickListener;
import com.pelvivel.basemodule.base.utils.DateUtils;
import com.pelvivel.basemodule.base.utils.DisplayUtils;
import com.pelvivel.basemodule.base.utils.MessageUtils;
import com.pelvivel.basemodule.base.widget.RatingBar;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.bean.ApmStatusHistory;
import com.lorrilio.medical.appointment.presenter.ApmPresenterImpl;
import com.lorrilio.medical.appointment.presenter.IApmPresenter;
import com.lorrilio.medical.appointment.view.adapter.ApmStatusHistoryListAdapter;
import com.lorrilio.medical.appointment.view.item.ItemAddressOption;
import com.lorrilio.medical.appointment.view.item.ItemCard;

import java.util.List;

/**
 * Implements ICommonView<EmptyBean> only for the reply to posting a comment; the other requests
 * report to the listener fields at the end of the class.
 */
public class AppointmentDetailActivity extends BaseActivity implements ICommonView<EmptyBean> {

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.btn_appointment_detail)
    TextView btn_appointment_detail;
    @BindView(R.id.btn_apm_status)
    TextView btn_apm_status;
    @BindView(R.id.bottom_line_apm_detail)
    View bottom_line_apm_detail;
    @BindView(R.id.bottom_line_apm_status)
    View bottom_line_apm_status;
    @BindView(R.id.page_apm_detail)
    RelativeLayout page_apm_detail;
    @BindView(R.id.page_apm_status_list)
    RelativeLayout page_apm_status_list;
    @BindView(R.id.bottom_status_bar)
    RelativeLayout bottom_status_bar;


    @BindView(R.id.item_card)
    ItemCard item_card;
    @BindView(R.id.item_post_address)
    ItemAddressOption item_post_address;

    @BindView(R.id.tx_apm_number)
    TextView tx_apm_number;
    @BindView(R.id.tx_service_type)
    TextView tx_service_type;
    @BindView(R.id.tx_select_time)
    TextView tx_select_time;
    @BindView(R.id.tx_patient_name)
    TextView tx_patient_name;
    @BindView(R.id.patient_number)
    EditText patient_number;
    @BindView(R.id.tx_select_address)
    TextView tx_select_address;
    @BindView(R.id.tx_card_number)
    TextView tx_card_number;
    @BindView(R.id.checkbox_select_address)
    CheckBox checkbox_select_address;

    @BindView(R.id.tx_apm_status)
    TextView tx_apm_status;
    @BindView(R.id.tx_apm_create_time)
    TextView tx_apm_create_time;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.btn_user_comment)
    TextView btn_user_comment;

    @BindView(R.id.handle_commnet_content)
    LinearLayout handle_commnet_content;
    @BindView(R.id.comment_rating_bar)
    RatingBar comment_rating_bar;
    @BindView(R.id.tx_comment_content)
    TextView tx_comment_content;

    /**
     * Routing key read by success(EmptyBean); only apmComment assigns it, and it assigns the same
     * value the field starts with, so the comment branch is the one taken.
     */
    private int requestId = R.id.btn_user_comment;
    private Appointment mAppointment;
    private IApmPresenter mIApmPresenter;
    /**
     * Kept apart from mIApmPresenter because it reports to the history-list listener rather than
     * to this activity.
     */
    private IApmPresenter mIApmStatusPresenter;
    private ApmStatusHistoryListAdapter mApmStatusHistoryListAdapter;
    /**
     * Rating sent with a comment; it starts at 5 and is overwritten by the dialog's rating
     * listener with the fraction cut off, so 3.5 becomes 3. It is not reset between dialogs, so a
     * later dialog submitted without touching the stars sends the last chosen value.
     */
    private int starLevel = 5;

    @Override
    protected void preCreate() {
        super.preCreate();
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is cast directly, so the caller must put an Appointment under this key;
            // any other Serializable fails with ClassCastException, and a missing extra leaves
            // mAppointment null so init skips update.
            mAppointment = (Appointment) intent.getSerializableExtra("INTENT_FLAG_OBJ");
        }
    }

    @Override
    protected int setRootView() {
        return R.layout.activity_appointment_detail;
    }

    @Override
    protected void init() {
        title_bar.setTitle("预约详情");
        // The adapter is attached empty here; the history request started in update fills it later
        // through apmStatusHistoryICommonView.
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mApmStatusHistoryListAdapter = new ApmStatusHistoryListAdapter();
        recycler_view.setAdapter(mApmStatusHistoryListAdapter);
        if (mAppointment != null) {
            update();
        }
    }

    /**
     * Fills the detail page from mAppointment and starts the history request; each call builds a
     * new status presenter.
     */
    private void update() {

        if (mAppointment != null) {
            // The callback type constant selects which listener the presenter reports to; the
            // history listener field is declared further down but is already set, because field
            // initialisers run when the activity is constructed.
            mIApmStatusPresenter = new ApmPresenterImpl(this, apmStatusHistoryICommonView, ApmPresenterImpl.CALLBACK_TYPE_APPOINTMENT_STATUS_LIST);
            mIApmStatusPresenter.getApmHistoryStatusList(String.valueOf(mAppointment.getAppointmentId()));
            tx_apm_number.setText(mAppointment.getAppointmentId() + "");
            // A code other than 10, 20, 30 or 40 matches no case, so the status text and the
            // visibility of the bottom bar and comment panel stay as the layout defines them.
            switch (mAppointment.getStatusId()) {
                case 10:
                    tx_apm_status.setText("待确认");
                    bottom_status_bar.setVisibility(View.GONE);
                    handle_commnet_content.setVisibility(View.GONE);
                    break;
                case 20:
                    tx_apm_status.setText("待服务");
                    bottom_status_bar.setVisibility(View.GONE);
                    handle_commnet_content.setVisibility(View.GONE);
                    break;
                case 30:
                    tx_apm_status.setText("待评价");
                    // Only this status makes the comment button reachable; success(EmptyBean)
                    // hides the bar again once a comment is posted.
                    bottom_status_bar.setVisibility(View.VISIBLE);
                    btn_user_comment.setVisibility(View.VISIBLE);
                    handle_commnet_content.setVisibility(View.GONE);
                    break;
                case 40:
                    tx_apm_status.setText("已完成");
                    bottom_status_bar.setVisibility(View.GONE);
                    handle_commnet_content.setVisibility(View.VISIBLE);
                    // The comment panel is shown before its data arrives; apmCommentICommonView
                    // fills in the text and stars when the reply comes back.
                    IApmPresenter commentPresenter = new ApmPresenterImpl(this, apmCommentICommonView, ApmPresenterImpl.CALLBACK_TYPE_GET_APM_COMMENT);
                    commentPresenter.getApmComment(String.valueOf(mAppointment.getAppointmentId()));
                    break;
            }

            if (mAppointment.getCard() != null && mAppointment.getCard().getGood() != null) {
                item_card.update(mAppointment.getCard().getGood());
            }

            if (BaseConstants.SERVICE_TYPE_TO_HOME == mAppointment.getServiceWay()) {
                tx_service_type.setText("上门服务");
            } else {
                tx_service_type.setText("到店服务");
            }
            // Start time is parsed with the pattern yyyy-MM-dd HH:mm and reformatted, so times of
            // 09:00 and 10:30 produce a label of the month-day part, a space, then 09:00-10:30.
            String date = DateUtils.String2typeStr(mAppointment.getStartTime(), "yyyy-MM-dd HH:mm","MM月dd日");
            Log.d(TAG, "####date#######" + date);

            // Only hours and minutes are taken from each end, so an end time on a later day is
            // shown without its day.
            String start = DateUtils.String2typeStr(mAppointment.getStartTime(), "yyyy-MM-dd HH:mm","HH:mm");
            String end = DateUtils.String2typeStr(mAppointment.getEndTime(), "yyyy-MM-dd HH:mm","HH:mm");

            tx_select_time.setText(date + " " + start + "-" + end);
            tx_select_time.setTextColor(getResources().getColor(R.color.light_black2));

            if (mAppointment.getCard() != null && mAppointment.getCard().getPatient() != null) {
                Patient patient = mAppointment.getCard().getPatient();
                tx_patient_name.setText(patient.getPatientName());
                tx_patient_name.setTextColor(getResources().getColor(R.color.light_black2));
            }

            patient_number.setText(mAppointment.getPhone());
            // The phone field is an EditText used read-only here; disabling it stops edits.
            patient_number.setEnabled(false);
            patient_number.setTextColor(getResources().getColor(R.color.light_black2));

            // The address type chooses between the home service address and the hospital address;
            // if the chosen one is null, the text is left unchanged.
            if (mAppointment.getAddressType() == BaseConstants.SERVICE_ADDRESS_TYPE_TO_HOME) {
                Address homeAddress = mAppointment.getServiceAddress();
                if (homeAddress != null) {
                    tx_select_address.setText(homeAddress.getAddress());
                }
            } else {
                Hospital hospital = mAppointment.getHospitalAddress();
                if (hospital != null) {
                    tx_select_address.setText(hospital.getAddress());
                }
            }
            tx_select_address.setTextColor(getResources().getColor(R.color.light_black2));
            tx_card_number.setText(mAppointment.getCardNumber());
            tx_card_number.setTextColor(getResources().getColor(R.color.light_black2));

            // The post address is passed even when it is null; the checkbox below only mirrors
            // whether one exists, and disabling it makes it display-only.
            item_post_address.update(mAppointment.getPostAddress());

            if (mAppointment.getPostAddress() != null) {
                checkbox_select_address.setChecked(true);
            } else {
                checkbox_select_address.setChecked(false);
            }
            checkbox_select_address.setEnabled(false);
            tx_apm_create_time.setText(mAppointment.getHappenTime());

        }
    }

    /**
     * Nothing is loaded here; all requests start from update, which init calls.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Sets requestId before opening the dialog so that success(EmptyBean) sends the reply to the
     * comment branch.
     */
    @OnClick(R.id.btn_user_comment)
    public void apmComment() {
        requestId = R.id.btn_user_comment;
        showCommentDialog();
    }


    /**
     * The colours, underline and page visibility set here mirror selectApmStatusTab, and the two
     * methods must be changed together.
     */
    @OnClick(R.id.btn_appointment_detail)
    public void selectApmDetailTab() {
        btn_appointment_detail.setTextColor(getResources().getColor(R.color.light_blue));
        btn_apm_status.setTextColor(getResources().getColor(R.color.light_black6));
        bottom_line_apm_detail.setVisibility(View.VISIBLE);
        bottom_line_apm_status.setVisibility(View.GONE);

        page_apm_detail.setVisibility(View.VISIBLE);
        page_apm_status_list.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_apm_status)
    public void selectApmStatusTab() {
        btn_appointment_detail.setTextColor(getResources().getColor(R.color.light_black6));
        btn_apm_status.setTextColor(getResources().getColor(R.color.light_blue));

        bottom_line_apm_detail.setVisibility(View.GONE);
        bottom_line_apm_status.setVisibility(View.VISIBLE);

        page_apm_detail.setVisibility(View.GONE);
        page_apm_status_list.setVisibility(View.VISIBLE);
    }

    /**
     * Only the comment submission reports failures to the activity, so this also closes the
     * progress dialog opened on submit.
     */
    @Override
    public void onFailure(String msg) {
        MessageUtils.showCenterToast(this, "确认失败：" + msg);
        disMissProgressDialog();
    }

    @Override
    public void success(List<EmptyBean> list) {

    }

    /**
     * Runs after a comment is posted. It sets the screen locally to the same state status 40
     * shows, then fetches the saved comment so its text and stars appear.
     */
    @Override
    public void success(EmptyBean object) {
        disMissProgressDialog();
        switch (requestId) {
            default:
                break;
            case R.id.btn_user_comment:
                //评论成功
                MessageUtils.showCenterToast(this, "评价成功");
                tx_apm_status.setText("已完成");
                bottom_status_bar.setVisibility(View.GONE);
                handle_commnet_content.setVisibility(View.VISIBLE);
                IApmPresenter commentPresenter = new ApmPresenterImpl(this, apmCommentICommonView, ApmPresenterImpl.CALLBACK_TYPE_GET_APM_COMMENT);
                commentPresenter.getApmComment(String.valueOf(mAppointment.getAppointmentId()));
                break;
        }
    }


    /**
     * Replaced on each showCommentDialog call; the button listeners read this field, so they
     * dismiss whichever dialog is newest.
     */
    private Dialog commentDialog;
    private View commentDialogView;

    /**
     * Builds a fresh dialog on each click, overwriting the previous commentDialog and
     * commentDialogView references.
     */
    private void showCommentDialog() {
        commentDialog = new Dialog(this, R.style.half_tran_dialog_style);
        commentDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_apm_comment, null);

        // This local rating bar is the dialog's input; it shadows the comment_rating_bar field,
        // which only displays a saved comment.
        RatingBar comment_rating_bar = (RatingBar) commentDialogView.findViewById(R.id.comment_rating_bar);
        ImageView btn_cancel = (ImageView) commentDialogView.findViewById(R.id.btn_cancel);

        EditText edt_comment_content = (EditText) commentDialogView.findViewById(R.id.edt_comment_content);

        TextView btn_commit_comment = (TextView) commentDialogView.findViewById(R.id.btn_commit_comment);


        // Ratings reach starLevel only through this listener.
        comment_rating_bar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                starLevel = (int) ratingCount;
            }
        });

        btn_cancel.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void avertRepeatOnClick(View v) {
                if (commentDialog != null) {
                    commentDialog.dismiss();
                }
            }
        });

        btn_commit_comment.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void avertRepeatOnClick(View v) {
                // Empty text is rejected with a toast and the dialog stays open; a rating alone is
                // not enough to submit.
                if (!TextUtils.isEmpty(edt_comment_content.getText())) {
                    // A new presenter is built on each submit with this activity as its callback,
                    // so the reply arrives in success(EmptyBean) or onFailure.
                    mIApmPresenter = new ApmPresenterImpl(AppointmentDetailActivity.this, AppointmentDetailActivity.this, ApmPresenterImpl.CALLBACK_TYPE_EMPTY);
                    showProgressDialog();
                    mIApmPresenter.apmComment(String.valueOf(mAppointment.getAppointmentId()), starLevel, edt_comment_content.getText().toString());
                    // The dialog closes right after the request is sent and before any reply; the
                    // progress dialog stays up until a callback dismisses it.
                    if (commentDialog != null) {
                        commentDialog.dismiss();
                    }
                } else {
                    MessageUtils.showCenterToast(AppointmentDetailActivity.this, "请输入评价内容");
                }
            }
        });
        commentDialog.setContentView(commentDialogView);
        // Anchors the dialog to the bottom edge and sets its width to the screen width that
        // DisplayUtils reports.
        commentDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = commentDialog.getWindow().getAttributes();
        lp.width = DisplayUtils.getScreenWidth(getApplicationContext());
        commentDialog.getWindow().setAttributes(lp);
        commentDialog.show();
    }

    /**
     * Receives the status history. Only the list form is used, and failures are ignored, which
     * leaves the list empty.
     */
    private ICommonView<ApmStatusHistory> apmStatusHistoryICommonView = new ICommonView<ApmStatusHistory>() {
        @Override
        public void onFailure(String msg) {

        }

        @Override
        public void success(List<ApmStatusHistory> list) {
            mApmStatusHistoryListAdapter.setDataList(list);
        }

        @Override
        public void success(ApmStatusHistory objet) {

        }
    };

    /**
     * Receives the saved comment for status 40 or after posting; a null comment leaves the panel's
     * default text and stars.
     */
    private ICommonView<ApmComment> apmCommentICommonView = new ICommonView<ApmComment>() {
        @Override
        public void onFailure(String msg) {

        }

        @Override
        public void success(List<ApmComment> list) {

        }

        @Override
        public void success(ApmComment apmComment) {
            if (apmComment != null) {

                tx_comment_content.setText(apmComment.getContent());

                comment_rating_bar.setStar(apmComment.getStarLevel());
            }
        }
    };
}
