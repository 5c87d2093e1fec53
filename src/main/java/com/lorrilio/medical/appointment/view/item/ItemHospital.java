/*
 * Row that shows one hospital's name and address and, when tapped, returns that hospital to the
 * calling activity as a result. update stores the hospital and fills the texts, and onSelect reads
 * the stored value.
 */
package com.lorrilio.medical.appointment.view.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.common.bean.Hospital;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;

public class ItemHospital extends BaseItem {

    @BindView(R.id.tx_hospital_name)
    TextView tx_hospital_name;
    @BindView(R.id.txt_address)
    TextView txt_address;

    private Hospital mHospital;

    public ItemHospital(Context context) {
        super(context);
    }

    @Override
    protected int setRootView() {
        return R.layout.item_hospital;
    }

    @Override
    protected void init() {

    }

    public void update(Hospital hospital) {
        // Stored before the null check, so update(null) disables selection while the old texts
        // stay on screen.
        mHospital = hospital;
        if (hospital != null) {
            tx_hospital_name.setText(hospital.getHospitalName());
            txt_address.setText(hospital.getAddress());
        }
    }

    @OnClick(R.id.item_hospital)
    public void onSelect() {
        // Sends the hospital back under INTENT_FLAG_OBJ with RESULT_OK and finishes the host,
        // which must be an Activity for the cast to succeed.
        if (mHospital != null) {
            Intent intent = new Intent();
            intent.putExtra("INTENT_FLAG_OBJ", mHospital);

            Activity activity = (Activity) getContext();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();

        }
    }
}
