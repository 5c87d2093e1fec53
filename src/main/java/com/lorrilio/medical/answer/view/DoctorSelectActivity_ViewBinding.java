/*
 * Finds the three views of DoctorSelectActivity by id and stores them in its fields, and unbind
 * later nulls them. unbind works once only; a later call throws.
 */
package com.lorrilio.medical.answer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

public class DoctorSelectActivity_ViewBinding<T extends DoctorSelectActivity> implements Unbinder {
   protected T target;

   @UiThread
   public DoctorSelectActivity_ViewBinding(T target, View source) {
      this.target = target;
      // Throws if the layout lacks this id or the view is not a RecyclerView; the string names the
      // field in that error.
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
      target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
      target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      if (target == null) {
         // target is null only after an earlier unbind.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.recyclerView = null;
         target.swipeToLoadLayout = null;
         target.title_bar = null;
         // Clearing target makes any later unbind throw.
         this.target = null;
      }
   }
}
