/*
 * Links LaunchStepsActivity's toolbar field to its view and clears it on unbind; the one-argument
 * constructor searches the whole window, starting from its decor view.
 */
package com.renlenor.mybuilder.features.launch_steps;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.teamneolife.R;

public class LaunchStepsActivity_ViewBinding implements Unbinder {
  private LaunchStepsActivity target;

  @UiThread
  public LaunchStepsActivity_ViewBinding(LaunchStepsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchStepsActivity_ViewBinding(LaunchStepsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchStepsActivity target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
