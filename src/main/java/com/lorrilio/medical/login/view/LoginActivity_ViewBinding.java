/*
 * Connects a LoginActivity to its layout. The constructor fills the activity's phone, code and
 * title-bar fields and the code button. It also wires click listeners to getVerifyCode and login.
 * Unbind clears the fields and detaches both listeners, and it throws if called a second time.
 */
package com.lorrilio.medical.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View view2131624211;

  private View view2131624212;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", EditText.class);
    // The verify_code field is bound to the view with id password, not to an id of the same name.
    target.verify_code = Utils.findRequiredViewAsType(source, R.id.password, "field 'verify_code'", EditText.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    // The view is fetched once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btn_get_verify_code' and method 'getVerifyCode'");
    target.btn_get_verify_code = Utils.castView(view, R.id.btn_get_verify_code, "field 'btn_get_verify_code'", TextView.class);
    view2131624211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCode();
      }
    });
    // The login button has no field. It is only looked up to attach the click listener, which is
    // why it is kept in its own member for unbind.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    view2131624212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.user_name = null;
    target.verify_code = null;
    target.title_bar = null;
    target.btn_get_verify_code = null;

    // Listeners are detached through the kept views, because the activity's fields were already
    // cleared above.
    view2131624211.setOnClickListener(null);
    view2131624211 = null;
    view2131624212.setOnClickListener(null);
    view2131624212 = null;

    this.target = null;
  }
}
