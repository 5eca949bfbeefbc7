/*
 * Connects DripActivity's view fields to views found by id and clears them again. The one-argument
 * constructor searches the activity window's decor view. The two-argument one assigns each field
 * from the given root, and every lookup is required, failing when the id is absent or the view has
 * the wrong type. unbind nulls the fields and refuses a second call.
 */
package com.renlenor.mybuilder.features.drips_campaign;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.teamneolife.R;

public class DripActivity_ViewBinding implements Unbinder {
  private DripActivity target;

  @UiThread
  public DripActivity_ViewBinding(DripActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DripActivity_ViewBinding(DripActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLeft = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.left, "field 'mLeft'");
    target.mRight = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.right, "field 'mRight'");
    target.mNavigation = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.navigation, "field 'mNavigation'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DripActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mToolbar = null;
    target.mLeft = null;
    target.mRight = null;
    target.mNavigation = null;
  }
}
