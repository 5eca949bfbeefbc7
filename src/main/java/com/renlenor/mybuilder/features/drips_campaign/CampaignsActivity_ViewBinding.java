/*
 * Binds and clears CampaignsActivity's pager, tab strip and toolbar fields. The one-argument
 * constructor uses the window's decor view as the lookup root, so it only works after
 * setContentView. The two-argument form accepts any root.
 */
package com.renlenor.mybuilder.features.drips_campaign;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.teamneolife.R;

public class CampaignsActivity_ViewBinding implements Unbinder {
  private CampaignsActivity target;

  @UiThread
  public CampaignsActivity_ViewBinding(CampaignsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampaignsActivity_ViewBinding(CampaignsActivity target, View source) {
    this.target = target;

    // Each view must exist and match its class, or the constructor throws and leaves the
    // activity's fields only partly set.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignsActivity target = this.target;
    // A second unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mToolbar = null;
  }
}
