/*
 * Binds the fragment's WebView, container and app bar fields to views inside the inflated fragment
 * layout, and clears them on unbind, which PolicyFragment calls from onDestroyView.
 */
package com.renlenor.mybuilder.features.terms_conditions;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class PolicyFragment_ViewBinding implements Unbinder {
  private PolicyFragment target;

  @UiThread
  public PolicyFragment_ViewBinding(PolicyFragment target, View source) {
    this.target = target;

    target.wbView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wbView'", WebView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.container, "field 'view'", LinearLayout.class);
    // appBar is held as a plain View, so only its presence is checked, not its type.
    target.appBar = Utils.findRequiredView(source, R.id.app_bar, "field 'appBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyFragment target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbView = null;
    target.view = null;
    target.appBar = null;
  }
}
