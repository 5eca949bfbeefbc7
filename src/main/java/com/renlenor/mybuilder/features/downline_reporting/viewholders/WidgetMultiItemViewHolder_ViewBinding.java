/*
 * Attaches the views of a WidgetMultiItemViewHolder's layout to its fields and later detaches
 * them. The constructor finds each view under source and stores it on the target, and unbind
 * clears those fields and drops the target, so each binding unbinds exactly once.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.renlenor.teamneolife.R;

public class WidgetMultiItemViewHolder_ViewBinding implements Unbinder {
  private WidgetMultiItemViewHolder target;

  @UiThread
  public WidgetMultiItemViewHolder_ViewBinding(WidgetMultiItemViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.selectedPage = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.frameSelectedPage, "field 'selectedPage'", FrameLayout.class);
    target.llCrumbsContainer = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.linearIndicatorsParent, "field 'llCrumbsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WidgetMultiItemViewHolder target = this.target;
    // Clearing this.target before the fields means a second unbind call fails here rather than
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.tvTitle = null;
    target.selectedPage = null;
    target.llCrumbsContainer = null;
  }
}
