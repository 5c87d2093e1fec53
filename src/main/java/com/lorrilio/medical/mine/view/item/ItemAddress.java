/*
 * Shows one saved address as a list row and lets the user make it the default, edit it, delete it
 * or, in select mode, pick it. update fills the views and stores the address and row position that
 * the click handlers later read. Default and delete clicks show a progress dialog, record the
 * pending operation in action and call the presenter, which reports back through this object's
 * ICommonView callbacks. On success the item posts an EvbAddressList event carrying that action
 * and position. On failure it unticks the checkbox after a failed default and shows an error
 * toast.
 */
package com.lorrilio.medical.mine.view.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Address;
import com.pelvivel.basemodule.base.common.bean.EmptyBean;
import com.pelvivel.basemodule.base.common.interf.ICommonView;
import com.pelvivel.basemodule.base.interf.ViewOnClickListener;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;
import com.lorrilio.medical.common.view.GdDialog;
import com.lorrilio.medical.mine.bean.EvbAddressList;
import com.lorrilio.medical.mine.presenter.IMinePresenter;
import com.lorrilio.medical.mine.presenter.MinePresenterImpl;
import com.lorrilio.medical.utils.MineJumpManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ItemAddress extends BaseItem implements ICommonView<EmptyBean> {
    private static final String TAG = "ItemAddress";
    @BindView(R.id.txt_address)
    TextView txt_address;
    @BindView(R.id.txt_address_detail)
    TextView txt_address_detail;
    @BindView(R.id.txt_contact_personal)
    TextView txt_contact_personal;
    @BindView(R.id.txt_phone)
    TextView txt_phone;
    @BindView(R.id.txt_sex)
    TextView txt_sex;
    @BindView(R.id.cb_default)
    CheckBox cb_default;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    /**
     * Set only by update; the default, edit and delete handlers read it, so they expect update to
     * have run first.
     */
    private Address mAddress;
    private IMinePresenter mMinePresenter;
    /**
     * Row index from update, forwarded in the success event alongside action.
     */
    private int mPosition;
    /**
     * Pending operation: "REFRESH" for set-default or "DELETE" for delete. It is written before
     * each presenter call and read by the callbacks to pick the failure message and to tag the
     * success event.
     */
    private String action;
    /**
     * When true, tapping the row returns this address to the calling Activity; otherwise the row
     * tap does nothing.
     */
    private boolean isSelectMode;
    Context mContext;
    public ItemAddress(Context context,boolean isSelect) {
        super(context);
        mContext = context;
        isSelectMode = isSelect;
    }

    @Override
    protected int setRootView() {
        return R.layout.item_address;
    }

    @Override
    protected void init() {
        // The presenter gets this item as its result view. The cast means the item must be built
        // with an Activity context, or a ClassCastException is thrown here.
        mMinePresenter = new MinePresenterImpl(this, MinePresenterImpl.TYPE_CALLBACK_EMPTY, (Activity) getContext());

    }

    @OnClick(R.id.cb_default)
    public void onDefaultClick()
    {
        Log.d(TAG, "############DDDDDDDDDDid:" + mAddress.getAddressId());
        // The CheckBox has already toggled when the click arrives, so checked means the user just
        // ticked an address that was not the default.
        if(cb_default.isChecked())
        {
            showProgressDialog();
            action = "REFRESH";
            mMinePresenter.setDefaultAddress(mAddress.getAddressId());
        }else{
            // Unticking the current default is undone at once and no request is sent, because the
            // default can only move by ticking another address.
            cb_default.setChecked(true);
            Toast.makeText(getContext(),"默认地址不能取消，请设置一个先",Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.ll_edit)
    public void onItemEditClick()
    {
        Log.d(TAG, "###########EEEEEEEid:" + mAddress.getAddressId());
        // Hands the stored address to the edit screen; no presenter call is made and action is
        // left unchanged.
        MineJumpManager.jumpToAddressDetail(0, (Activity) getContext(),mAddress);
    }

    @OnClick(R.id.ll_delete)
    public void onItemDeleteClick()
    {
        Log.d(TAG, "###########deleteid:" + mAddress.getAddressId()+"###pos##"+mPosition);
        // Deleting needs confirmation: only the positive button starts the request, and cancel
        // just closes the dialog.
        final GdDialog gdDialog = new GdDialog(getContext());
        gdDialog.setMessage(getContext().getString(R.string.str_delete_address_confirm));
        gdDialog.setNegativeButton(getContext().getString(R.string.str_cancel), new ViewOnClickListener() {
            @Override
            public void avertRepeatOnClick(View v) {
                gdDialog.dismiss();
            }
        });
        gdDialog.setPositive(getContext().getString(R.string.str_confirm), new ViewOnClickListener() {
            @Override
            public void avertRepeatOnClick(View v) {
                gdDialog.dismiss();
                showProgressDialog();
                action = "DELETE";
                mMinePresenter.deleteAddressById(mAddress.getAddressId());
            }
        });
        gdDialog.show();

    }


    /**
     * Rebinds the row for reuse, and a null address is ignored, leaving the previous text and
     * stored state in place. The sex text is set only for the male and female constants. The
     * checkbox is ticked exactly when defaultAddress equals ADDRESS_DEFAULT.
     */
    public void update(Address address,int position) {
        if(address!=null)
        {
            mAddress = address;
            mPosition = position;
            txt_address.setText(address.getAddress());
            txt_address_detail.setText(address.getHouseNumber());
            txt_contact_personal.setText(address.getContact());
            txt_phone.setText(address.getPhone());
            if(BaseConstants.SEX_MALE == address.getSex())
            {
                txt_sex.setText(R.string.str_male);
            }else if(BaseConstants.SEX_FEMALE == address.getSex()){
                txt_sex.setText(R.string.str_female);
            }
            if(BaseConstants.ADDRESS_DEFAULT == address.getDefaultAddress())
            {
                cb_default.setChecked(true);
            }else{
                cb_default.setChecked(false);
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        disMissProgressDialog();
        // A failed default leaves the address as it was: not the default.
        if ("REFRESH".equals(action)) {
            cb_default.setChecked(false);
        }
        // The message is the save-fail text after a set-default attempt and the delete-fail text
        // otherwise, followed by the presenter's own message.
        Toast.makeText(getContext(), getContext().getText("REFRESH".equals(action) ? R.string.msg_save_fail : R.string.msg_delete_fail) + msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void success(List<EmptyBean> list) {
        disMissProgressDialog();
        Toast.makeText(getContext(), R.string.msg_delete_success, Toast.LENGTH_LONG).show();
    }

    @Override
    public void success(EmptyBean object) {
        disMissProgressDialog();
        // For example, confirming a delete on row 3 posts action "DELETE" with position 3, and
        // whatever subscribes to EvbAddressList acts on it.
        EvbAddressList messageEventBus = new EvbAddressList();
        messageEventBus.setActionType(action);
        messageEventBus.setItemPosition(mPosition);
        EventBus.getDefault().post(messageEventBus);
        Toast.makeText(getContext(), R.string.msg_operation_success, Toast.LENGTH_LONG).show();
    }

    /**
     * In select mode, returns the address as the host Activity's result under "INTENT_FLAG_OBJ"
     * and closes it. Does nothing until update has supplied an address.
     */
    @OnClick(R.id.ll_address_item)
    public void onSelect()
    {
        if(isSelectMode && mAddress!=null)
        {
            Intent intent = new Intent();
            intent.putExtra("INTENT_FLAG_OBJ",mAddress);
            Activity activity = (Activity) getContext();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
