/*
 * Binds DefineWhyActivity's toolbar by id, using the window's decor view when no root is given,
 * and nulls it in unbind. The target reference is dropped first, so a second unbind throws
 * IllegalStateException instead of clearing again.
 */
package com.renlenor.mybuilder.features.launch_steps;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.teamneolife.R;

public class DefineWhyActivity_ViewBinding implements Unbinder {
  private DefineWhyActivity target;

  @UiThread
  public DefineWhyActivity_ViewBinding(DefineWhyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefineWhyActivity_ViewBinding(DefineWhyActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefineWhyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
