/*
 * Connects an ItemAddress to its inflated layout. The constructor looks up each annotated view by
 * id, assigns it to the item's fields and attaches click listeners that forward to the item's
 * handlers; unbind reverses all of this. The four clickable views are kept in private fields
 * because unbind must still remove their listeners after the item's own fields are cleared.
 */
package com.lorrilio.medical.mine.view.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrilio.medical.R;

public class ItemAddress_ViewBinding<T extends ItemAddress> implements Unbinder {
  /**
   * The item being bound. It is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View cbDefaultView;

  private View llEditView;

  private View llDeleteView;

  /**
   * The row container has no field on the item and is looked up only to route taps to onSelect.
   */
  private View llAddressItemView;

  @UiThread
  public ItemAddress_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the message names the field.
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.txt_address_detail = Utils.findRequiredViewAsType(source, R.id.txt_address_detail, "field 'txt_address_detail'", TextView.class);
    target.txt_contact_personal = Utils.findRequiredViewAsType(source, R.id.txt_contact_personal, "field 'txt_contact_personal'", TextView.class);
    target.txt_phone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txt_phone'", TextView.class);
    target.txt_sex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txt_sex'", TextView.class);
    // Clickable views are found once, cast for the field and kept, so the same instance can lose
    // its listener in unbind.
    view = Utils.findRequiredView(source, R.id.cb_default, "field 'cb_default' and method 'onDefaultClick'");
    target.cb_default = Utils.castView(view, R.id.cb_default, "field 'cb_default'", CheckBox.class);
    cbDefaultView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefaultClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'll_edit' and method 'onItemEditClick'");
    target.ll_edit = Utils.castView(view, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'onItemDeleteClick'");
    target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_item, "method 'onSelect'");
    llAddressItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.txt_address = null;
    target.txt_address_detail = null;
    target.txt_contact_personal = null;
    target.txt_phone = null;
    target.txt_sex = null;
    target.cb_default = null;
    target.ll_edit = null;
    target.ll_delete = null;

    // Removing the listeners stops the detached views from calling back into the item.
    cbDefaultView.setOnClickListener(null);
    cbDefaultView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    llAddressItemView.setOnClickListener(null);
    llAddressItemView = null;

    this.target = null;
  }
}
