/*
 * Finds the four views DripListFragment uses in its inflated layout, assigns them to its fields,
 * and clears those fields on unbind.
 */
package com.renlenor.mybuilder.features.drips_campaign;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class DripListFragment_ViewBinding implements Unbinder {
  private DripListFragment target;

  @UiThread
  public DripListFragment_ViewBinding(DripListFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type; the quoted
    // field name is used in that error.
    target.mLinearEmpty = Utils.findRequiredViewAsType(source, R.id.media_feed_loading, "field 'mLinearEmpty'", LinearLayout.class);
    target.rvDrips = Utils.findRequiredViewAsType(source, com.renlenor.teamneolife.R.id.recycler_view, "field 'rvDrips'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, com.renlenor.teamneolife.R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DripListFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearEmpty = null;
    target.rvDrips = null;
    target.mToolbar = null;
    target.mAppBar = null;
  }
}
