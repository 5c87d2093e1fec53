/*
 * Tile for one appointment type that shows its name and icon and reacts to taps according to the
 * mode given at construction. update stores the type and fills the views. selectType then reads
 * the stored type and does one of three things: returns it to the calling activity, opens the
 * appointment list, or opens a goods list built from the type. Every tap branch casts the context,
 * so the host must be an Activity.
 */
package com.lorrilio.medical.appointment.view.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.GoodsKind;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.appointment.bean.AppointmentType;
import com.lorrilio.medical.appointment.view.AppointmentTypeListActivity;
import com.lorrilio.medical.utils.MallJumpManager;
import com.lorrilio.medical.utils.MineJumpManager;
import com.lorrilio.medical.webshop.view.GoodsListActivity2;

public class ItemAppointmentType extends BaseItem {
    @BindView(R.id.tx_type_name)
    TextView tx_type_name;
    @BindView(R.id.sv_type_icon)
    SimpleDraweeView sv_type_icon;

    /**
     * One of AppointmentTypeListActivity's MODE_LEVEL_2 constants. Any other value makes taps do
     * nothing.
     */
    private int mMode;

    private AppointmentType mAppointmentType;

    public ItemAppointmentType(Context context, int mode) {
        super(context);
        mMode = mode;
    }

    @Override
    protected int setRootView() {
        return R.layout.item_appointment_type;
    }

    /**
     * The argument is stored even when null, so getAppointmentType and selectType see null after
     * update(null), while the texts stay as they were. The icon is replaced only for a non-empty
     * URL, so otherwise the previous icon stays.
     */
    public void update(AppointmentType appointmentType) {
        mAppointmentType = appointmentType;
        if (mAppointmentType != null) {
            tx_type_name.setText(mAppointmentType.getTypeName());
            if (!TextUtils.isEmpty(mAppointmentType.getImageURL())) {

                Uri uri = Uri.parse(mAppointmentType.getImageURL());
                sv_type_icon.setImageURI(uri);
            }

        }
    }

    public AppointmentType getAppointmentType() {
        return mAppointmentType;
    }

    @Override
    protected void init() {

    }

    @OnClick(R.id.btn_card_type)
    public void selectType() {
        // Select mode hands the type back as the INTENT_FLAG_OBJ extra with RESULT_OK and closes
        // the activity, so the caller receives it in its result callback.
        if (mMode == AppointmentTypeListActivity.MODE_LEVEL_2_SELECT) {
            Activity activity = (Activity) getContext();
            Intent intent = new Intent();
            intent.putExtra("INTENT_FLAG_OBJ", mAppointmentType);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else if (mMode == AppointmentTypeListActivity.MODE_LEVEL_2_DANGAN) {
            //预约选择跳转
            MineJumpManager.jumpToAppointmentList(0, (Activity) getContext(), mAppointmentType);

        } else if (mMode == AppointmentTypeListActivity.MODE_LEVEL_2_CHECK) {
            // Check mode maps the type onto a GoodsKind. The name becomes the kind name, and the
            // image URL fills both picture fields. The type code becomes the kind code and must
            // parse as a decimal int, or parseInt throws NumberFormatException; for example "12"
            // becomes 12.
            GoodsKind goodsKind = new GoodsKind();
            goodsKind.setKindName(mAppointmentType.getTypeName());
            goodsKind.setKindCode(Integer.parseInt(mAppointmentType.getTypeCode()));
            goodsKind.setHeadPicURL(mAppointmentType.getImageURL());
            goodsKind.setPictureURl(mAppointmentType.getImageURL());

            MallJumpManager.jumpToGoodsList(0, (Activity) getContext(), goodsKind, GoodsListActivity2.SEARCH_TYPE_GOODS_LIST_BY_CODE, BaseConstants.ENTRANCE_TYPE_APPOINTMENT);

        }

    }




}
