/*
 * Lets the user create a new contact address or edit an existing one, then saves it through the
 * presenter. preCreate reads an optional Address from the intent, and init fills the form from it.
 * Picking a location opens another screen; the returned BDLocation and PoiInfo are kept in fields
 * and merged into the Address when the user saves. A successful save posts an EvbAddressList
 * "REFRESH" event for the list page and closes this page. A failure shows the error and leaves the
 * form open.
 */
package com.lorrilio.medical.mine.view;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.pelvivel.basemodule.base.activity.BaseActivity;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Address;
import com.pelvivel.basemodule.base.common.bean.EmptyBean;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.interf.ViewOnClickListener;
import com.pelvivel.basemodule.base.utils.MessageUtils;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;
import com.lorrilio.medical.mine.bean.EvbAddressList;
import com.lorrilio.medical.mine.presenter.IMinePresenter;
import com.lorrilio.medical.mine.presenter.MinePresenterImpl;
import com.lorrilio.medical.utils.MineJumpManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//地址详情（新增地址、编辑地址功能）
public class AddressDetailActivity extends BaseActivity implements ICommonView<EmptyBean> {

    /**
     * Tag for the debug logs written in the callbacks and in onActivityResult.
     */
    private static final String TAG = "AddressDetailActivity";
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.edt_contact_person)
    EditText edt_contact_person;

    @BindView(R.id.edt_contact_phone)
    EditText edt_contact_phone;

    @BindView(R.id.edt_housenumber)
    EditText edt_housenumber;

    @BindView(R.id.txt_address_map)
    TextView txt_address_map;

    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;

    /**
     * Address being edited. It is null when the page opens for a new address, until saveData
     * creates one. The same object is changed and sent, so fields the form never touches, such as
     * the address id, keep their values.
     */
    private Address mAddress;

    /**
     * Location returned by the location picker. While it is null, saveData leaves province, city,
     * county and coordinates as they already are.
     */
    private BDLocation mBDLocation;

    private IMinePresenter mMinePresenter;

    /**
     * Place chosen in the picker. The address line is replaced only when this is non-null.
     */
    private PoiInfo selectPoiInfo;

    @Override
    protected void preCreate() {
        super.preCreate();
        // preCreate runs before init, so mAddress must be read here for init to fill the form. A
        // missing extra leaves it null, which means new-address mode.
        Intent intent = getIntent();
        if (intent != null) {
            // 传入的特殊字段
            mAddress = (Address) getIntent().getSerializableExtra("INTENT_FLAG_OBJ");
        }
    }

    @Override
    protected int setRootView() {
        return R.layout.activity_address_detail;
    }

    @Override
    protected void init() {
        title_bar.setTitle(getString(R.string.title_address_detail));
        title_bar.setRightBtnText(getString(R.string.str_save));
        // The save button in the title bar is the only caller of saveData.
        title_bar.setRightBtnListener(new ViewOnClickListener() {
            @Override
            public void avertRepeatOnClick(View v) {
                saveData();
            }
        });
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });
        // The form is filled only in edit mode. A sex value other than SEX_MALE or SEX_FEMALE
        // leaves both radio buttons unchecked.
        if (mAddress != null) {
            edt_contact_person.setText(mAddress.getContact());
            // 1为男，0为女
            if (mAddress.getSex() == BaseConstants.SEX_MALE) {
                rg_sex.check(R.id.rb_male);
            } else if (mAddress.getSex() == BaseConstants.SEX_FEMALE) {
                rg_sex.check(R.id.rb_female);
            }
            edt_contact_phone.setText(mAddress.getPhone());
            txt_address_map.setText(mAddress.getAddress());
            edt_housenumber.setText(mAddress.getHouseNumber());
        }
        // Created after the form is filled. This activity is passed in as the callback view for
        // the presenter's results.
        mMinePresenter = new MinePresenterImpl(this, MinePresenterImpl.TYPE_CALLBACK_EMPTY, this);

    }

    /**
     * Checks contact, phone and house number in that order. The first empty one shows a toast and
     * returns before mAddress is created or changed. The map address text is not checked.
     */
    private void saveData() {
        if (TextUtils.isEmpty(edt_contact_person.getText())) {
            MessageUtils.getCenterToast(this, R.string.tip_address_contactP, Toast.LENGTH_LONG).show();
            return;
        } else if (TextUtils.isEmpty(edt_contact_phone.getText())) {
            MessageUtils.getCenterToast(this, R.string.tip_address_phone, Toast.LENGTH_LONG).show();
            return;
        } else if (TextUtils.isEmpty(edt_housenumber.getText())) {
            MessageUtils.getCenterToast(this, R.string.tip_address_housenumber, Toast.LENGTH_LONG).show();
            return;
        } else {
            if (mAddress == null) {
                mAddress = new Address();
            }
            mAddress.setContact(edt_contact_person.getText().toString());
            // If neither radio button is checked, the sex keeps whatever value the Address already
            // holds.
            if (R.id.rb_male == rg_sex.getCheckedRadioButtonId()) {
                mAddress.setSex(BaseConstants.SEX_MALE);
            } else if (R.id.rb_female == rg_sex.getCheckedRadioButtonId()) {
                mAddress.setSex(BaseConstants.SEX_FEMALE);
            }
            mAddress.setPhone(edt_contact_phone.getText().toString());
            if (selectPoiInfo != null) {
                mAddress.setAddress(selectPoiInfo.address);
            }
            // 未重新选择位置时保留原有的省市区和经纬度
            if (mBDLocation != null) {
                mAddress.setProvince(mBDLocation.getAddress().province);
                mAddress.setCity(mBDLocation.getAddress().city);
                mAddress.setCounty(mBDLocation.getAddress().district);
            }
            // The house number is always taken from the field. A place picked on the map pre-fills
            // that field with the place name.
            mAddress.setHouseNumber(edt_housenumber.getText().toString());
            if (mBDLocation != null) {
                mAddress.setLatitude((float) mBDLocation.getLatitude());
                mAddress.setLongitude((float) mBDLocation.getLongitude());
            }
            // The progress dialog is dismissed again in onFailure or in either success callback.
            showProgressDialog(); //显示进度条
            // An id of 0 or less sends the record to addAddress, so a new Address only takes the
            // update path once it carries a positive id.
            if (mAddress.getAddressId() > 0) { //修改地址
                mMinePresenter.updateAddress(mAddress);
            } else { //新增地址
                mMinePresenter.addAddress(mAddress);
            }
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onFailure(String errmsg) {
        // The page stays open after a failure, so the user can fix the form and save again.
        disMissProgressDialog();
        Toast.makeText(this, getText(R.string.msg_save_fail) + errmsg, Toast.LENGTH_LONG).show();
    }

    /**
     * 保存成功，提示结果
     *
     * @param list
     */
    @Override
    public void success(List<EmptyBean> list) {
        // This variant shows the toast only. It neither posts the refresh event nor closes the
        // page.
        disMissProgressDialog();
        Log.d(TAG, "######success#####list");
        Toast.makeText(this, R.string.msg_save_success, Toast.LENGTH_LONG).show();
    }

    /**
     * 保存成功，返回结果
     *
     * @param bean
     */
    @Override
    public void success(EmptyBean bean) {
        disMissProgressDialog();
        Log.d(TAG, "######success#####");
        // AddressListManagementActivity receives this "REFRESH" event and reloads its list before
        // this page finishes.
        EvbAddressList messageEventBus = new EvbAddressList();
        messageEventBus.setActionType("REFRESH");
        EventBus.getDefault().post(messageEventBus); //广播刷新地址列表
        Toast.makeText(this, R.string.msg_save_success, Toast.LENGTH_LONG).show();
        finish();
    }

    // 选择位置
    @OnClick(R.id.ll_mapchoose)
    public void selectLocation() {
        // The picker's result comes back through onActivityResult under this request code.
        MineJumpManager.jumpToLocation(0, this, BaseConstants.REQUEST_CODE_SELECT_LOCATION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, such as the user backing out, keeps the earlier pick.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case BaseConstants.REQUEST_CODE_SELECT_LOCATION:
                    if (data != null) {
                        // Both extras are overwritten on every OK result. A result missing one of
                        // them sets that field to null and so drops an earlier pick.
                        mBDLocation = data.getParcelableExtra("INTENT_FLAG_OBJ");
                        selectPoiInfo = data.getParcelableExtra("selectPoiInfo");
                        if (selectPoiInfo != null) {
                            // Choosing a place replaces both the address text and whatever the
                            // user had typed as the house number.
                            txt_address_map.setText(selectPoiInfo.address);
                            edt_housenumber.setText(selectPoiInfo.name);
                        }
                        if (mBDLocation != null) {
                            Log.d(TAG, "#####+bdLocation.getAddress().province######" + mBDLocation.getAddress().province);
                            Log.d(TAG, "#####+bdLocation.getAddress().city######" + mBDLocation.getAddress().city);
                            Log.d(TAG, "#####+bdLocation.getAddress().district######" + mBDLocation.getAddress().district);
                        }
                    }
                    break;
            }
        }
    }
}
