/*
 * Wires the activity's pager, tab and toolbar fields to views found under a root view and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root,
 * and unbind may succeed only once.
 */
package com.renlenor.mybuilder.features.terms_conditions;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.teamneolife.R;

public class AcceptPolicyActivity_ViewBinding implements Unbinder {
  private AcceptPolicyActivity target;

  @UiThread
  public AcceptPolicyActivity_ViewBinding(AcceptPolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcceptPolicyActivity_ViewBinding(AcceptPolicyActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or the view has another type, naming the
    // field in the message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptPolicyActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing
    // fields of a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mToolbar = null;
  }
}
