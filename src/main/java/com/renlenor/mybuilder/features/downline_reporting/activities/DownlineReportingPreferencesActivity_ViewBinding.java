/*
 * Binds the three view fields of DownlineReportingPreferencesActivity to their views by id for
 * ButterKnife, and clears them again on unbind.
 */
package com.renlenor.mybuilder.features.downline_reporting.activities;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class DownlineReportingPreferencesActivity_ViewBinding implements Unbinder {
  private DownlineReportingPreferencesActivity target;

  @UiThread
  public DownlineReportingPreferencesActivity_ViewBinding(
      DownlineReportingPreferencesActivity target) {
    // Uses the window's decor view, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownlineReportingPreferencesActivity_ViewBinding(
      DownlineReportingPreferencesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.rvWidgets = Utils.findRequiredViewAsType(source, R.id.rvWidgets, "field 'rvWidgets'", RecyclerView.class);
    target.noWidgets = Utils.findRequiredViewAsType(source, R.id.txtNoWidgets, "field 'noWidgets'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, com.renlenor.teamneolife.R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownlineReportingPreferencesActivity target = this.target;
    // A second unbind fails with an exception rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields are released.
    this.target = null;

    target.rvWidgets = null;
    target.noWidgets = null;
    target.mToolbar = null;
  }
}
