/*
 * Binds and later clears the rvItems and tvTitle fields of a WidgetViewHolder, and the constructor
 * throws if either view is missing under source or has another type.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.teamneolife.R;

public class WidgetViewHolder_ViewBinding implements Unbinder {
  private WidgetViewHolder target;

  @UiThread
  public WidgetViewHolder_ViewBinding(WidgetViewHolder target, View source) {
    this.target = target;

    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WidgetViewHolder target = this.target;
    // The target reference is cleared first, so a repeated unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.tvTitle = null;
  }
}
