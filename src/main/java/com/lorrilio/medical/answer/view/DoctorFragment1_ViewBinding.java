/*
 * Fills DoctorFragment1's list, swipe layout and kind-strip fields with views found by id in the
 * inflated layout, failing if a required view is missing or of the wrong type. unbind nulls those
 * same fields and may be called only once, since a cleared target makes a second call throw.
 */
package com.lorrilio.medical.answer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorrilio.medical.R;

public class DoctorFragment1_ViewBinding<T extends DoctorFragment1> implements Unbinder {
    protected T target;

    @UiThread
    public DoctorFragment1_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        // recycler_title is the horizontal strip that holds the kinds.
        target.recyclerTitle = Utils.findRequiredViewAsType(source, R.id.recycler_title, "field 'recyclerTitle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.swipeToLoadLayout = null;
        target.recyclerTitle = null;

        this.target = null;
    }
}
