/*
 * Binds CongratulationsActivity's toolbar field by id, using the decor view when no root is given,
 * and nulls it in unbind; a second unbind throws IllegalStateException.
 */
package com.renlenor.mybuilder.features.launch_steps;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.teamneolife.R;

public class CongratulationsActivity_ViewBinding implements Unbinder {
  private CongratulationsActivity target;

  @UiThread
  public CongratulationsActivity_ViewBinding(CongratulationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CongratulationsActivity_ViewBinding(CongratulationsActivity target, View source) {
    this.target = target;

    // Throws if the layout has no main_toolbar of type Toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CongratulationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
