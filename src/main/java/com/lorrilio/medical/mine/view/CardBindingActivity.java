/*
 * Collects a health card's number, activation code and obtain way, plus the holder's name and ID,
 * and submits them as one Card through the mine presenter. init prefills name, ID and sex from the
 * application's customer. Tapping the patient row opens the patient list, and the picked Patient
 * comes back through onActivityResult into selectedPatient. confirm checks the fields in order,
 * builds the Card and shows a progress dialog. The presenter then calls onFailure, which dismisses
 * the dialog and stays, or a success overload, which dismisses it and finishes with RESULT_OK.
 */
package com.lorrilio.medical.mine.view;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Card;
import com.pelvivel.basemodule.base.common.bean.EmptyBean;
import com.pelvivel.basemodule.base.common.bean.Patient;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.utils.MessageUtils;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.application.GdApplication;
import com.lorrilio.medical.mine.presenter.IMinePresenter;
import com.lorrilio.medical.mine.presenter.MinePresenterImpl;
import com.lorrilio.medical.utils.MineJumpManager;

import java.util.List;

public class CardBindingActivity extends BaseActivity implements ICommonView<EmptyBean> {

	@BindView(R.id.title_bar)TitleBar title_bar;

	@BindView(R.id.cbox_way10)CheckBox cbox_way10;
	@BindView(R.id.cbox_way20)CheckBox cbox_way20;
	@BindView(R.id.cbox_way30)CheckBox cbox_way30;

	@BindView(R.id.edt_card_active_code)EditText edt_card_active_code;
	@BindView(R.id.edt_card_number)EditText edt_card_number;
	@BindView(R.id.edt_card_name)EditText edt_card_name;
	@BindView(R.id.edt_card_id)EditText edt_card_id;
	@BindView(R.id.tx_card_patient)TextView tx_card_patient;
	@BindView(R.id.rb_male)RadioButton rbMale;
	@BindView(R.id.rb_female)RadioButton rbFemale;
	@BindView(R.id.rg_sex)RadioGroup rgSex;

	/**
	 * Set only by onActivityResult. While it is null, confirm builds a patient from the typed name
	 * and ID instead. A result without the extra resets it to null.
	 */
	Patient selectedPatient;

	private IMinePresenter mMinePresenter;

	/**
	 * Request code for the patient list; onActivityResult reads the patient extra only for results
	 * carrying this code.
	 */
	private final static int REQUEST_CODE_SELECT_PATIENT = 10;

	private  final  String TAG = "CardBindingActivity";

	@Override
	protected int setRootView() {
		return R.layout.activity_card_binding;
	}

	@Override
	protected void init() {
		title_bar.setTitle(R.string.title_card_binding);
		// The presenter answers bindCard through this class's ICommonView<EmptyBean> callbacks, so
		// it must be created before confirm can run.
		mMinePresenter = new MinePresenterImpl(this, MinePresenterImpl.TYPE_CALLBACK_EMPTY, this);

		// The three obtain-way boxes behave as a single choice
		cbox_way10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only a box turning on clears the others, so unchecking a box leaves all three
				// off, which confirm rejects. Example: tapping cbox_way20 while cbox_way10 is on
				// turns cbox_way10 off, and its own listener then sees false and does nothing.
				if(isChecked){
					cbox_way20.setChecked(false);
					cbox_way30.setChecked(false);
				}
			}
		});

		cbox_way20.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					cbox_way10.setChecked(false);
					cbox_way30.setChecked(false);
				}
			}
		});

		cbox_way30.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					cbox_way20.setChecked(false);
					cbox_way10.setChecked(false);
				}
			}
		});
		GdApplication gdApplication = (GdApplication)getApplication();

		// Prefill is skipped when no customer is stored, leaving the fields for the user to type.
		if(gdApplication.getCustomer() != null){
			edt_card_name.setText(gdApplication.getCustomer().getRealName());
			edt_card_id.setText(gdApplication.getCustomer().getIdCard());
			// Both radio buttons are set, so a sex matching neither constant leaves neither
			// checked. A null sex keeps the layout default.
			if(gdApplication.getCustomer().getSex() != null){
				rbMale.setChecked(gdApplication.getCustomer().getSex() == BaseConstants.SEX_MALE);
				rbFemale.setChecked(gdApplication.getCustomer().getSex() == BaseConstants.SEX_FEMALE);
			}
		}
	}

	@Override
	protected void loadData() {

	}

	@OnClick(R.id.ll_card_choose_patient)
	public void selectPatient(){
		// The pick result returns to onActivityResult under REQUEST_CODE_SELECT_PATIENT.
		MineJumpManager.jumpToPatientList(0,this, REQUEST_CODE_SELECT_PATIENT, true);
	}

	@OnClick(R.id.btn_confirm)
	public void confirm(){
		Log.d(TAG, "##########confirm()##########");

		// Checks stop at the first empty field and show only its tip. Example: with name and card
		// number both blank, just the name tip appears and nothing is sent.
		if(TextUtils.isEmpty(edt_card_name.getText())) {
			MessageUtils.getCenterToast(this, R.string.tip_profile_name, Toast.LENGTH_LONG).show();
		}
		else if(TextUtils.isEmpty(edt_card_id.getText())) {
			MessageUtils.getCenterToast(this, R.string.tip_profile_id, Toast.LENGTH_LONG).show();
		}
		else if(TextUtils.isEmpty(edt_card_number.getText())) {
			MessageUtils.getCenterToast(this, R.string.tip_card_number, Toast.LENGTH_LONG).show();
		}
		else if(TextUtils.isEmpty(edt_card_active_code.getText())) {
			MessageUtils.getCenterToast(this, R.string.tip_card_active_code, Toast.LENGTH_LONG).show();
		}else {
			String obtainWay = null;
			// The listeners keep at most one box checked, so this chain yields that box's code, or
			// null when none is checked.
			if (cbox_way10.isChecked()) {
				obtainWay = "10";
			} else if (cbox_way20.isChecked()) {
				obtainWay = "20";
			} else if (cbox_way30.isChecked()) {
				obtainWay = "30";
			}
			if (TextUtils.isEmpty(obtainWay)) {
				MessageUtils.getCenterToast(this, R.string.tip_card_obtain_way, Toast.LENGTH_LONG).show();
			} else {
            // 如果没有选择联系人，使用默认的当前用户信息作为用户信息
            Patient patient = selectedPatient;
            // A patient picked from the list takes precedence, and the typed name and ID are then
            // not sent.
            if(patient == null){
                // The fallback patient carries only a name and an ID. It is built from the fields
                // on each tap, so a later tap sends the corrected ones.
                patient = new Patient();
                patient.setPatientName(edt_card_name.getText().toString());
                patient.setPatientIdCard(edt_card_id.getText().toString());
            }

            Card card = new Card();
            card.setActivationCode(edt_card_active_code.getText().toString());
            card.setCardNumber(edt_card_number.getText().toString());
            card.setPatient(patient);
            card.setObtainWay(obtainWay);
            // The dialog stays up until the presenter calls onFailure or a success overload, and
            // each of these dismisses it.
            showProgressDialog();
            mMinePresenter.bindCard(card);
        }
		}
	}
	@Override
	public void onFailure(String msg) {
		disMissProgressDialog();
		// The presenter's message is appended to the save-failure text, and the screen stays open
		// so the user can try again.
		Toast.makeText(this, getText(R.string.msg_save_fail) + msg, Toast.LENGTH_LONG).show();
	}

	@Override
	public void success(List<EmptyBean> list) {
		disMissProgressDialog();
		Log.d(TAG, "######success#####list");

		MessageUtils.getCenterToast(this, R.string.msg_bind_card_success, Toast.LENGTH_LONG).show();
		// RESULT_OK tells the starting screen that the bind went through before this one closes.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void success(EmptyBean object) {
		// Behaves the same as the list overload, so either callback form ends the screen the same
		// way.
		disMissProgressDialog();
		Log.d(TAG, "######success#####");

		MessageUtils.getCenterToast(this, R.string.msg_bind_card_success, Toast.LENGTH_LONG).show();
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, which keeps any earlier selection.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CODE_SELECT_PATIENT:
					selectedPatient = (Patient) data.getSerializableExtra("INTENT_FLAG_OBJ");
					// The row label updates only for a non-null patient, but a null extra still
					// clears selectedPatient.
					if(selectedPatient != null){
						Log.d(TAG, "######onActivityResult#####" + selectedPatient.getPatientName());
						tx_card_patient.setText(selectedPatient.getPatientName());
					}
					break;
				default:
					break;
			}
		}
	}
}
