/*
 * Looks up each view bound on MyProfileManagementActivity by id and assigns it to the matching
 * field. It also wires the avatar click to selectPicture and the confirm button to saveData.
 * unbind reverses this and may be called only once.
 */
package com.lorrilio.medical.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

public class MyProfileManagementActivity_ViewBinding<T extends MyProfileManagementActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listeners that were set in the constructor.
     */
    private View dvUserAvatarView;
    private View btnConfirmView;

    @UiThread
    public MyProfileManagementActivity_ViewBinding(final T target, View source) {
        this.target = target;


        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        // The avatar view is looked up once, then used both as the field (after a cast) and as the
        // click source.
        dvUserAvatarView = Utils.findRequiredView(source, R.id.dv_user_avatar, "field 'dv_user_avatar' and method 'selectPicture'");
        target.dv_user_avatar = Utils.castView(dvUserAvatarView, R.id.dv_user_avatar, "field 'dv_user_avatar'", SimpleDraweeView.class);
        // DebouncingOnClickListener ignores a click that comes too soon after another, so double
        // taps do not open two dialogs.
        dvUserAvatarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectPicture();
            }
        });
        target.edt_profile_nickname = Utils.findRequiredViewAsType(source, R.id.edt_profile_nickname, "field 'edt_profile_nickname'", EditText.class);
        target.tx_profile_phone = Utils.findRequiredViewAsType(source, R.id.tx_profile_phone, "field 'tx_profile_phone'", TextView.class);
        target.edt_profile_name = Utils.findRequiredViewAsType(source, R.id.edt_profile_name, "field 'edt_profile_name'", EditText.class);
        target.edt_profile_id = Utils.findRequiredViewAsType(source, R.id.edt_profile_id, "field 'edt_profile_id'", EditText.class);
        target.edt_profile_height = Utils.findRequiredViewAsType(source, R.id.edt_profile_height, "field 'edt_profile_height'", EditText.class);
        target.edt_profile_weight = Utils.findRequiredViewAsType(source, R.id.edt_profile_weight, "field 'edt_profile_weight'", EditText.class);
        target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
        // The confirm button gets no field on the activity. Only its click is bound, to saveData.
        btnConfirmView = Utils.findRequiredView(source, R.id.btn_confirm, "method 'saveData'");
        btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveData();
            }
        });
    }



    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because this.target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title_bar = null;
        target.dv_user_avatar = null;
        target.edt_profile_nickname = null;
        target.tx_profile_phone = null;
        target.edt_profile_name = null;
        target.edt_profile_id = null;
        target.edt_profile_height = null;
        target.edt_profile_weight = null;
        target.rg_sex = null;

        // Removing the listeners lets the views no longer hold the anonymous classes that point
        // back to the target.
        dvUserAvatarView.setOnClickListener(null);
        dvUserAvatarView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;

        this.target = null;
    }
}
