/*
 * Binds a DownlineReportingPreferenceViewHolder to its row layout. The constructor looks up a
 * HeadingText, a Switch, an ImageView, a plain View and a RelativeLayout, and assigns them to the
 * holder. unbind clears all five. In this file the bare R refers to com.facebook.R, so only the
 * title id is read from it; every other id is written out with the full
 * com.renlenor.mybuilder.R name.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;
import com.renlenor.mybuilder.ui.widgets.HeadingText;

public class DownlineReportingPreferenceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being populated; null after unbind.
   */
  private DownlineReportingPreferenceViewHolder target;

  @UiThread
  public DownlineReportingPreferenceViewHolder_ViewBinding(DownlineReportingPreferenceViewHolder target,
      View source) {
    this.target = target;

    // R here is com.facebook.R because of the import, so this looks up that class's title id. The
    // found view must be a HeadingText, otherwise the lookup throws.
    target.labelContentGroup = Utils.findRequiredViewAsType(source, R.id.title, "field 'labelContentGroup'", HeadingText.class);
    target.toggle = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.switch_view, "field 'toggle'", Switch.class);
    target.dragger = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.drag, "field 'dragger'", ImageView.class);
    // findRequiredView does no type check, so any view class with this id is accepted, and the
    // field holds a plain View.
    target.separator = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.separator, "field 'separator'");
    target.rlContainer = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownlineReportingPreferenceViewHolder target = this.target;
    // Rejects a second unbind, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelContentGroup = null;
    target.toggle = null;
    target.dragger = null;
    target.separator = null;
    target.rlContainer = null;
  }
}
