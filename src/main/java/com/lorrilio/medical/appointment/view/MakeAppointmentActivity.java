/*
 * Collects the details for booking one service card and submits them: time slot, patient, home or
 * in-store service, service address and an optional report mailing address. Goods and card arrive
 * in the launching intent. init sets up the screen from them, builds the time picker and asks one
 * presenter for per-day availability, which success(List) stores in timeMap for the picker's
 * scroll callback. Each selection button opens another screen with a request code, and
 * onActivityResult writes the returned object into the matching field. makeAppointment checks
 * those fields and hands them to a second presenter, whose result arrives in emptyBeanICommonView.
 */
package com.lorrilio.medical.appointment.view;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.view.WheelTime;
import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Address;
import com.pelvivel.basemodule.base.common.bean.Card;
import com.pelvivel.basemodule.base.common.bean.Confirmation;
import com.pelvivel.basemodule.base.common.bean.EmptyBean;
import com.pelvivel.basemodule.base.common.bean.Goods;
import com.pelvivel.basemodule.base.common.bean.Hospital;
import com.pelvivel.basemodule.base.common.bean.Kind;
import com.pelvivel.basemodule.base.common.bean.Patient;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.utils.DateUtils;
import com.pelvivel.basemodule.base.utils.MessageUtils;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.application.GdApplication;
import com.lorrilio.medical.appointment.bean.ApmDateInof;
import com.lorrilio.medical.appointment.presenter.ApmPresenterImpl;
import com.lorrilio.medical.appointment.presenter.IApmPresenter;
import com.lorrilio.medical.appointment.view.item.ItemAddressOption;
import com.lorrilio.medical.appointment.view.item.ItemCard;
import com.lorrilio.medical.utils.AnswerJumpManager;
import com.lorrilio.medical.utils.AppointmentJumpManager;
import com.lorrilio.medical.utils.MallJumpManager;
import com.lorrilio.medical.utils.MineJumpManager;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  填写预约信息
 *  1、选择服务时间
 *  2、选择就诊人
 *  3、选择服务方式
 *  4、选择服务地址
 */
public class MakeAppointmentActivity extends BaseActivity implements ICommonView<ApmDateInof> {

    @BindView(R.id.tx_patient_name)
    TextView tx_patient_name;

    @BindView(R.id.tx_card_number)
    TextView tx_card_number;

    @BindView(R.id.tx_service_type)
    TextView tx_service_type;

    @BindView(R.id.tx_select_time)
    TextView tx_select_time;

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.item_card)
    ItemCard item_card;

    @BindView(R.id.patient_number)
    EditText patient_number;

    @BindView(R.id.tx_select_address)
    TextView tx_select_address;

    @BindView(R.id.checkbox_select_address)
    CheckBox checkbox_select_address;

    @BindView(R.id.btn_select_report_address)
    ItemAddressOption btn_select_report_address;
    /**
     * Set once in preCreate from the launching intent and either may be null, so init guards
     * mGoods and makeAppointment rejects a null mCard.
     */
    private Goods mGoods;
    private Card mCard;
    /**
     * tx_time_title and tx_apm_able belong to the picker's custom layout. They are assigned in
     * customLayout, not by view binding.
     */
    private  TextView tx_time_title;
    // 服务地址
    private Address mHomeAddress;
    private Hospital mHospitalAddress;
    // 寄报告地址
    private Address mReportAddress;
    // 选择的就诊人，未选择时用服务卡的就诊人
    private Patient mPatient;
    // 服务方式,默认上门
    private int mServiceType = BaseConstants.SERVICE_TYPE_TO_HOME;
    // 控件时间选择器
    private TimePickerView pvCustomTime;
    // 是否寄报告 默认为false 不寄送
    private boolean isMailReport;

    /**
     * Both are assigned together in onTimeSelect as "yyyy-MM-dd HH:mm" strings and stay null until
     * a time is confirmed.
     */
    private String mStartTime;
    private String mEndTime;
    private List<ApmDateInof> mApmDateInofList;
    /**
     * Maps a day string to that day's status from the date list. success(List) fills it and
     * onItemSelected reads it, and a day with no entry returns null from get.
     */
    private Map<String, Boolean> timeMap = new HashMap<>();
    private TextView tx_apm_able;
    private IApmPresenter mIApmPresenter;
    /**
     * This second presenter reports to emptyBeanICommonView, which keeps the booking result apart
     * from the date-list callbacks that reach this activity.
     */
    private IApmPresenter mIApmPresenterMakeApm;
    // 时间选择器默认的最晚时间
    private static final int DEFAULT_MAX_HOUR = WheelTime.mMaxHour;

    /**
     * Receives the outcome of the booking call, and both paths dismiss the progress dialog that
     * makeAppointment opened.
     */
    private ICommonView<EmptyBean> emptyBeanICommonView = new ICommonView<EmptyBean>() {
        @Override
        public void onFailure(String msg) {
            disMissProgressDialog();
            // The presenter's message is appended to the fixed prefix, and the form stays open so
            // the user can submit again.
            MessageUtils.showCenterToast(MakeAppointmentActivity.this, "预约失败:" + msg);
        }

        @Override
        public void success(EmptyBean object) {
            disMissProgressDialog();
            Confirmation confirmation = new Confirmation();
            confirmation.setConfirmationType(Confirmation.TYPE_PAY_STATUS);
            confirmation.setTitle("预约成功");
            confirmation.setContent("预约成功！");
            AnswerJumpManager.jumpToConfirmation(0, MakeAppointmentActivity.this, confirmation, 0);
            // Finishing after the confirmation screen starts means Back does not return to the
            // submitted form.
            finish();
        }

        @Override
        public void success(List<EmptyBean> list) {

        }
    };

    @Override
    protected void preCreate() {
        super.preCreate();
        Intent intent = getIntent();
        if (intent != null) {
            // Goods come under INTENT_FLAG_OBJ and the card under INTENT_FLAG_ID, and a missing
            // extra leaves the field null.
            mGoods = (Goods) intent.getSerializableExtra("INTENT_FLAG_OBJ");
            mCard = (Card) intent.getSerializableExtra("INTENT_FLAG_ID");
        }
    }

    @Override
    protected int setRootView() {
        return R.layout.activity_make_appointment;
    }

    @Override
    protected void init() {
        // Two presenters with different callback types are used; this one delivers the
        // available-date list to this activity's own ICommonView methods.
        mIApmPresenter = new ApmPresenterImpl(this, this, ApmPresenterImpl.CALLBACK_TYPE_GET_DATE_LIST);
        mIApmPresenterMakeApm = new ApmPresenterImpl(this, emptyBeanICommonView, ApmPresenterImpl.CALLBACK_TYPE_EMPTY);
        // mMaxHour is static on WheelTime, so a cap of 15 set on an earlier visit would persist.
        // Resetting it first means only this goods' kinds decide the limit.
        WheelTime.mMaxHour = DEFAULT_MAX_HOUR;
        if (mGoods != null) {
            title_bar.setTitle(mGoods.getName());
            item_card.update(mGoods);
            // 服务方式
            if (mGoods.isDoor()) {
                tx_service_type.setText("上门服务");
                mServiceType = BaseConstants.SERVICE_TYPE_TO_HOME;
            } else {
                // Disabling the text, together with the isDoor check in selectServiceWay, keeps
                // in-store-only goods from being switched to home service.
                tx_service_type.setEnabled(false);
                tx_service_type.setText("到店服务");
                mServiceType = BaseConstants.SERVICE_TYPE_TO_HOSPITAL;
            }

            // The card number is shown only inside the goods check, so a card that arrives without
            // goods is kept but not displayed.
            if (mCard != null) {
                tx_card_number.setText(mCard.getCardNumber());
                tx_card_number.setTextColor(getResources().getColor(R.color.light_black2));
            }

            if (mGoods.getKindList() != null) {
                for (Kind kind : mGoods.getKindList()) {
                    // The loop stops at the first matching kind. It runs before
                    // initCustomTimePicker is called below.
                    if (kind.getKindCode() == 100) {
                        // 该类商品预约时间不能晚于15点
                        WheelTime.mMaxHour = 15;
                        break;
                    }
                }
            }
        }
        initCustomTimePicker();
        checkbox_select_address.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // makeAppointment uses isMailReport to decide whether mReportAddress is sent.
                // Unchecking therefore drops a chosen report address from the request without
                // clearing it.
                isMailReport = isChecked;
                if (isChecked) {
                    btn_select_report_address.setVisibility(View.VISIBLE);
                } else {
                    btn_select_report_address.setVisibility(View.GONE);
                }

            }
        });

        // This is issued after the picker exists. The list arrives later through success(List),
        // and until then every day lookup in onItemSelected misses.
        mIApmPresenter.getApmDateInfoList();
    }

    @Override
    protected void loadData() {

    }

    /**
     * 选择就诊人
     */
    @OnClick(R.id.btn_select_patient)
    public void selectPatient() {
        MineJumpManager.jumpToPatientList(0, this, BaseConstants.REQUEST_CODE_SELECT_PATIENT, true);
    }


    /**
     * 选择服务方式 :上门服务 or 到店服务
     */
    @OnClick(R.id.btn_select_service_type)
    public void selectServiceWay() {
        // Only door-service goods may change service type; for other goods, or when mGoods is
        // null, the click does nothing.
        if (mGoods != null && mGoods.isDoor()) {
            AppointmentJumpManager.jumpToSelectServiceWay(0, this, BaseConstants.REQUEST_CODE_SELECT_SERVICE_WAY);
        }
    }

    /**
     * 选择寄送报告地址
     */
    @OnClick(R.id.btn_select_report_address)
    public void selectReportAddress() {
        MallJumpManager.jumpToAddressList(0, this, true, BaseConstants.REQUEST_CODE_SELECT_REPORT_ADDRESS);
    }


    /**
     * 选择服务地址：上门服务选收货地址，到店服务选门店
     */
    @OnClick(R.id.tx_select_address)
    public void selectServiceAddress() {
        if (mServiceType == BaseConstants.SERVICE_TYPE_TO_HOME) {
            MallJumpManager.jumpToAddressList(0, this, true, BaseConstants.REQUEST_CODE_SELECT_ADDRESS);
        } else {
            AppointmentJumpManager.jumpToSelectServiceAddress(0, this, BaseConstants.REQUEST_CODE_SELECT_ADDRESS);
        }
    }


    /**
     * 去预约按钮，去预约
     */
    @OnClick(R.id.btn_make_appointment_now)
    public void makeAppointment() {
        // This is read before any check, so it runs on every click even when a check below stops
        // the booking.
        int customerId = (int)(GdApplication.getInstance().getCurrentUser().getUserId());
        // The checks run in order: card, then the address for the current service type, then time.
        // Only the first failing one is reported.
        if (mCard == null) {
            MessageUtils.showCenterToast(this, "没有绑定该服务类型卡！");
        } else if ((mServiceType == BaseConstants.SERVICE_TYPE_TO_HOME && mHomeAddress == null) || (mServiceType != BaseConstants.SERVICE_TYPE_TO_HOME && mHospitalAddress == null)) {
            MessageUtils.showCenterToast(this, "请选择服务地址！");
        } else if (mStartTime == null && mEndTime == null) {
            MessageUtils.showCenterToast(this, "请选预约时间！");
        } else {
            // emptyBeanICommonView dismisses this dialog on success or on failure.
            showProgressDialog();
            // For in-store service the hospital id is parsed with Integer.valueOf, which throws
            // NumberFormatException on a non-numeric value.
            int addressId;
            // 服务地址Id
            if (mServiceType == BaseConstants.SERVICE_TYPE_TO_HOME) {
                // 上门服务
                addressId = mHomeAddress.getAddressId();
            } else {
                 // 到店服务
                // For store service the store id is sent in the address slot.
                addressId = Integer.valueOf(mHospitalAddress.getHospitalId());
            }
            // -1 is sent unless the mail box is checked and a report address has been chosen. For
            // example, a checked box with no address still sends -1.
            int reportAddressId = -1;
            // 寄送报告地址，不寄送时为-1
            if (mReportAddress == null || !isMailReport) {
                reportAddressId = -1;
            } else {
                reportAddressId = mReportAddress.getAddressId();
            }
            // The patient falls back to the card's own patient when none was picked, and the phone
            // comes from the current user.
            mIApmPresenterMakeApm.makeAppointment(mServiceType, addressId, mCard.getCardNumber(),
                    mPatient != null ? mPatient.getPatientId() : mCard.getPatientId(),GdApplication.getInstance().getCurrentUser().getPhone(),reportAddressId,
                    customerId,mStartTime,mEndTime);
        }

    }

    /**
     * 选择时间
     */
    @OnClick(R.id.tx_select_time)
    public void selectTime() {
        // The picker was built in init, so this only shows it; the choice comes back through
        // onTimeSelect.
        pvCustomTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without data are ignored, so every current selection stays
        // as it was.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == BaseConstants.REQUEST_CODE_SELECT_SERVICE_WAY) {

                // -1 marks a missing extra and fails the > 0 test. A positive value other than the
                // two service constants matches no case and changes nothing.
                int serviceType = data.getIntExtra("INTENT_FLAG_TYPE", -1);
                if (serviceType > 0) {
                    switch (serviceType) {
                        case BaseConstants.SERVICE_TYPE_TO_HOSPITAL:
                            tx_service_type.setText("到店服务");
                            mServiceType = BaseConstants.SERVICE_TYPE_TO_HOSPITAL;
                            // The address text switches to the stored choice for the new type, or
                            // is cleared if that type has none yet.
                            tx_select_address.setText(mHospitalAddress != null ? mHospitalAddress.getAddress() : "");
                            break;
                        case BaseConstants.SERVICE_TYPE_TO_HOME:
                            tx_service_type.setText("上门服务");
                            mServiceType = BaseConstants.SERVICE_TYPE_TO_HOME;
                            tx_select_address.setText(mHomeAddress != null ? mHomeAddress.getAddress() : "");
                            break;
                    }
                }
            } else if (requestCode == BaseConstants.REQUEST_CODE_SELECT_ADDRESS) {
                // Request 1004 serves both address kinds, and the result is read by the service
                // type current when it returns. Each type keeps its own address, and a type switch
                // shows that type's one; makeAppointment checks only the one for the current type.
                if (mServiceType == BaseConstants.SERVICE_TYPE_TO_HOME) {
                    mHomeAddress = (Address) data.getSerializableExtra("INTENT_FLAG_OBJ");
                    if (mHomeAddress != null) {
                        tx_select_address.setText(mHomeAddress.getAddress());
                    }
                } else {
                    mHospitalAddress = (Hospital) data.getSerializableExtra("INTENT_FLAG_OBJ");
                    if (mHospitalAddress != null) {
                        tx_select_address.setText(mHospitalAddress.getAddress());
                    }
                }
            } else if (requestCode == BaseConstants.REQUEST_CODE_SELECT_PATIENT) {
                // A result without a patient resets mPatient to null, so makeAppointment falls
                // back to the card's patient.
                mPatient = (Patient) data.getSerializableExtra("INTENT_FLAG_OBJ");
                if (mPatient != null) {
                    tx_patient_name.setText(mPatient.getPatientName());
                }
            } else if (requestCode == BaseConstants.REQUEST_CODE_SELECT_REPORT_ADDRESS) {

                mReportAddress = (Address) data.getSerializableExtra("INTENT_FLAG_OBJ");
                if (mReportAddress != null) {
                    // The row shows the chosen address, but the address is only sent when the
                    // checkbox is also ticked.
                    btn_select_report_address.update(mReportAddress);
                }
            }
        }
    }

    /**
     * 初始化自定义时间选择器
     */
    @SuppressWarnings("all")
    private void initCustomTimePicker() {

        /**
         * 系统Calendar的月份是从0-11的,所以调用Calendar的set方法来设置时间时,月份的范围也要是从0-11
         */
        Calendar selectedDate = Calendar.getInstance();
        // selectedDate starts as now. startDate gets today's year, month and day, and set leaves
        // its time-of-day fields unchanged.
        Calendar startDate = Calendar.getInstance();
        // chooseDate is moved to now plus 7 days below and becomes the picker's initial selection.
        Calendar chooseDate = Calendar.getInstance();
        // 默认选中七天后
        chooseDate.add(Calendar.DATE, 7);
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));

        Calendar endDate = Calendar.getInstance();
        // 可选范围截止到14天后
        selectedDate.add(Calendar.DATE, 14);
        // By now selectedDate has moved 14 days ahead, and Calendar.add rolls over months.
        // Starting from the 25th of a 31-day month, the range therefore ends on the 8th of the
        // next month.
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        // The callback receives a start date and an end date. An end earlier than the start gets a
        // toast and keeps the previous selection.
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date startDate, Date endDate, View v) {
                if (DateUtils.compareDate(endDate, startDate) < 0) {
                    MessageUtils.showCenterToast(MakeAppointmentActivity.this, "结束时间不能早于开始时间！");
                } else {
                    String day = DateUtils.Date2String(startDate, "MM月dd日");
                    // These two strings are what makeAppointment submits. The label shows the
                    // start day followed by the start and end times.
                    mStartTime = DateUtils.Date2String(startDate, "yyyy-MM-dd HH:mm");
                    mEndTime = DateUtils.Date2String(endDate, "yyyy-MM-dd HH:mm");
                    String time = DateUtils.Date2String(startDate, "HH:mm") + " - " + DateUtils.Date2String(endDate, "HH:mm");
                    tx_select_time.setText(day + " " + time);
                    Log.d(TAG, "#####mStartTime#######" + mStartTime);
                    Log.d(TAG, "#####mEndTime#######" + mEndTime);
                }
            }
        })
                .setDate(chooseDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                         tx_time_title= (TextView) v.findViewById(R.id.tx_time_title);
                         tx_apm_able= (TextView) v.findViewById(R.id.tx_apm_able);

                        // These views come from the custom layout, so they stay null until
                        // customLayout runs. Without goods door service stays selected.
                        if ( tx_time_title!= null){
                            if (mGoods == null || mGoods.isDoor()) {
                                tx_time_title.setText("预约上门时间");
                            } else {
                                tx_time_title.setText("预约到店时间");
                            }
                        }
                        // returnData fires onTimeSelect with the current wheels and then dismiss
                        // closes the picker. Cancel only dismisses, so nothing is stored.
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(getResources().getColor(R.color.transparent))
                .build(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position) {

                        try {
                            if (null != tx_apm_able) {
                                // The picker's start time is cut down to its day so it matches the
                                // day keys stored in timeMap.
                                String date = DateUtils.String2typeStr(pvCustomTime.getStartTime(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
                                if (!TextUtils.isEmpty(date)) {
                                    // When the day has no entry, unboxing the Boolean throws
                                    // NullPointerException; the catch below absorbs it and leaves
                                    // the notice as it was. A true status hides the notice and
                                    // false shows it.
                                    boolean status = timeMap.get(date);
                                    if (status) {
                                        tx_apm_able.setVisibility(View.GONE);
                                    } else {
                                        tx_apm_able.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } catch (NullPointerException e) {
                            // 该日期没有可预约信息时忽略
                        }
                    }
                });
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void success(ApmDateInof object) {

    }

    @Override
    public void success(List<ApmDateInof> list) {
        // Each entry maps its date to its status, and a repeated date keeps the last status. Dates
        // must use the day format the picker lookup produces, or no lookup will match.
        mApmDateInofList = list;
        for (ApmDateInof apmDateInof : list) {
            timeMap.put(apmDateInof.getDate(), apmDateInof.isStatus());
            Log.d("timeselect","#######apmDateInof#######"+apmDateInof.getDate());
        }
    }
}
