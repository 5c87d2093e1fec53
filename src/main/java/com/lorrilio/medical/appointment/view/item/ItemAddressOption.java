/*
 * List item that shows either one address (recipient, phone, street) or a hint asking for input.
 * update fills the detail block, or hides the whole item when given null. setInputHint swaps to
 * the hint block instead. After either call only one of the two inner blocks is visible, but
 * setInputHint does not make the item itself visible again, so an item hidden by update(null)
 * stays hidden.
 */
package com.lorrilio.medical.appointment.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivel.basemodule.base.common.bean.Address;
import com.pelvivel.basemodule.base.widget.BaseItem;
import com.lorrilio.medical.R;

public class ItemAddressOption extends BaseItem {
    @BindView(R.id.tx_recipients_name)
    TextView tx_recipients_name;
    @BindView(R.id.tx_recipients_number)
    TextView tx_recipients_number;
    @BindView(R.id.tx_recipients_address)
    TextView tx_recipients_address;
    @BindView(R.id.handle_address_detail)
    LinearLayout handle_address_detail;
    @BindView(R.id.handle_address_hint)
    LinearLayout handle_address_hint;
    @BindView(R.id.txt_address_input_hint)
    TextView txt_address_input_hint;

    public ItemAddressOption(Context context) {
        super(context);
    }

    public ItemAddressOption(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemAddressOption(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int setRootView() {
        return R.layout.item_address_option;
    }

    @Override
    protected void init() {

    }

    /**
     * Null hides the whole item with GONE and leaves the inner blocks as they were. Non-null makes
     * the item visible and switches from the hint block to the detail block before filling the
     * texts.
     */
    public void update(Address address) {
        if (address != null) {
            setVisibility(VISIBLE);
            handle_address_detail.setVisibility(VISIBLE);
            handle_address_hint.setVisibility(GONE);
            // Each text is a fixed label followed by the raw value, so a null contact shows the
            // label followed by "null".
            tx_recipients_name.setText("收件人：" + address.getContact());
            tx_recipients_number.setText("电话： " + address.getPhone());
            tx_recipients_address.setText("收货地址：" + address.getAddress());
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Shows the hint block in place of the details and leaves the item's own visibility unchanged.
     */
    public void setInputHint(String hint) {
        handle_address_detail.setVisibility(GONE);
        handle_address_hint.setVisibility(VISIBLE);
        txt_address_input_hint.setText(hint);
    }
}
