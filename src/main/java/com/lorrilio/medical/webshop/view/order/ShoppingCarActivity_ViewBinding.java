/*
 * Connects ShoppingCarActivity to its layout. It looks up each required view in source, casts it
 * into the matching activity field, and sets click listeners that call changeEditMode,
 * commitOrderOrDelete and buyNow. The three clickable views are kept in fields so that unbind can
 * detach their listeners, and unbind then nulls the activity's view fields.
 */
package com.lorrilio.medical.webshop.view.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilio.medical.R;
import com.lorrilio.medical.base.BaseListActivity_ViewBinding;

public class ShoppingCarActivity_ViewBinding<T extends ShoppingCarActivity> extends BaseListActivity_ViewBinding<T> {

    /**
     * Held only so unbind can remove the click listeners.
     */
    private View viewTxEditMode;
    private View viewBtnCommitOrDelete;
    private View viewBtnBuyNow;

    @UiThread
    public ShoppingCarActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // The description string names the field and method in the error raised when the view is
        // missing from the layout.
        View view = Utils.findRequiredView(source, R.id.tx_edit_mode, "field 'tx_edit_mode' and method 'changeEditMode'");
        target.tx_edit_mode = Utils.castView(view, R.id.tx_edit_mode, "field 'tx_edit_mode'", TextView.class);
        viewTxEditMode = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a fast
        // double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeEditMode();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit_order_or_delete, "field 'btn_commit_order_or_delete' and method 'commitOrderOrDelete'");
        target.btn_commit_order_or_delete = Utils.castView(view, R.id.btn_commit_order_or_delete, "field 'btn_commit_order_or_delete'", TextView.class);
        viewBtnCommitOrDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commitOrderOrDelete();
            }
        });
        target.tx_total_price = Utils.findRequiredViewAsType(source, R.id.tx_total_price, "field 'tx_total_price'", TextView.class);
        target.checkbox_select_all = Utils.findRequiredViewAsType(source, R.id.checkbox_select_all, "field 'checkbox_select_all'", CheckBox.class);
        target.handle_total_price = Utils.findRequiredViewAsType(source, R.id.handle_total_price, "field 'handle_total_price'", LinearLayout.class);
        target.empty_tips = Utils.findRequiredViewAsType(source, R.id.empty_tips, "field 'empty_tips'", LinearLayout.class);

        // btn_buy_now has no field in the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.btn_buy_now, "method 'buyNow'");
        viewBtnBuyNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buyNow();
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before the base unbind runs, and used below to clear the fields.
        T target = this.target;

        super.unbind();
        target.tx_edit_mode = null;
        target.btn_commit_order_or_delete = null;
        target.tx_total_price = null;
        target.checkbox_select_all = null;
        target.handle_total_price = null;
        target.empty_tips = null;

        // Detaching the listeners stops a late click from calling into an unbound activity.
        viewTxEditMode.setOnClickListener(null);
        viewTxEditMode = null;

        viewBtnCommitOrDelete.setOnClickListener(null);
        viewBtnCommitOrDelete = null;

        viewBtnBuyNow.setOnClickListener(null);
        viewBtnBuyNow = null;

    }
}
