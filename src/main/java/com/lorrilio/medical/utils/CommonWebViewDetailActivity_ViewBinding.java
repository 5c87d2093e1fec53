/*
 * Connects the activity's two view fields to the views in its inflated layout and later releases
 * them. The constructor looks up each id in source and throws if a view is absent or of another
 * type. unbind nulls both fields and drops target, so a second unbind throws
 * IllegalStateException.
 */
package com.lorrilio.medical.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.basemodule.base.widget.TitleBar;
import com.lorrilio.medical.R;

public class CommonWebViewDetailActivity_ViewBinding<T extends CommonWebViewDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommonWebViewDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.common_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_bar = null;
    target.mWebView = null;

    this.target = null;
  }
}
