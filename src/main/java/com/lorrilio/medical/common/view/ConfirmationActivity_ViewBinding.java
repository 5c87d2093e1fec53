/*
 * Attaches ConfirmationActivity's four view fields by id and routes clicks on btn_confirm to
 * confirm(). unbind reverses both steps and may run only once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.lorrilio.medical.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

public class ConfirmationActivity_ViewBinding<T extends ConfirmationActivity>
        implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listener installed on this button.
     */
    private View view2131624146;

    @UiThread
    public ConfirmationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.tx_congras = Utils.findRequiredViewAsType(source, R.id.tx_congras, "field 'tx_congras'", TextView.class);
        target.tx_content = Utils.findRequiredViewAsType(source, R.id.tx_content, "field 'tx_content'", TextView.class);
        target.tx_points = Utils.findRequiredViewAsType(source, R.id.tx_points, "field 'tx_points'", TextView.class);
        // Throws if the layout has no btn_confirm, so the screen cannot open without its only way
        // to return a result.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
        view2131624146 = view;
        // The debouncing listener drops clicks that arrive before the previous click has been
        // processed on the main thread, which limits repeated confirm calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title_bar = null;
        target.tx_congras = null;
        target.tx_content = null;
        target.tx_points = null;

        // Removing the listener also drops the anonymous listener's reference to target, along
        // with this class's reference to the view.
        view2131624146.setOnClickListener(null);
        view2131624146 = null;

        this.target = null;
    }
}
