/*
 * Wires DripListActivity's pager, tab layout, toolbar and app bar to views in the activity's
 * window, or in a given root, and clears them again. Every lookup is required, so a layout that
 * lacks any of these ids or holds a view of another type makes the binding fail. unbind nulls all
 * four fields.
 */
package com.renlenor.mybuilder.features.drips_campaign;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.teamneolife.R;

public class DripListActivity_ViewBinding implements Unbinder {
  private DripListActivity target;

  @UiThread
  public DripListActivity_ViewBinding(DripListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DripListActivity_ViewBinding(DripListActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DripListActivity target = this.target;
    // Calling unbind a second time finds target already cleared and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mToolbar = null;
    target.mAppBar = null;
  }
}
