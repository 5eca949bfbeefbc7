/*
 * Binds PolicyActivity's toolbar field to the main_toolbar view and clears it on unbind; the
 * one-argument constructor searches the window's decor view.
 */
package com.renlenor.mybuilder.features.terms_conditions;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.teamneolife.R;

public class PolicyActivity_ViewBinding implements Unbinder {
  private PolicyActivity target;

  @UiThread
  public PolicyActivity_ViewBinding(PolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolicyActivity_ViewBinding(PolicyActivity target, View source) {
    this.target = target;

    // Throws with the field name in the message if the view is missing or is not a Toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
