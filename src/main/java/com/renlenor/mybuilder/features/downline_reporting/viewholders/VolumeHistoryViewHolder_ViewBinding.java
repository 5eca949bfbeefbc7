/*
 * Finds the month, PV, GV, label and top-layout views of a VolumeHistoryViewHolder inside its root
 * view and stores them in the holder's fields. Every lookup is required and checks the view's
 * type, so a layout without one of these ids fails when this object is built. unbind nulls the
 * fields and can run only once.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class VolumeHistoryViewHolder_ViewBinding implements Unbinder {
  private VolumeHistoryViewHolder target;

  /**
   * Throws during construction, with the quoted field name in the message, if an id is missing or
   * its view is not of the stated class.
   */
  @UiThread
  public VolumeHistoryViewHolder_ViewBinding(VolumeHistoryViewHolder target, View source) {
    this.target = target;

    target.month = Utils.findRequiredViewAsType(source, R.id.txtViewMonth, "field 'month'", TextView.class);
    target.pv = Utils.findRequiredViewAsType(source, R.id.txtViewPv, "field 'pv'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.txtViewGv, "field 'gv'", TextView.class);
    target.pvLabel = Utils.findRequiredViewAsType(source, R.id.txtViewPvLabel, "field 'pvLabel'", TextView.class);
    target.gvLabel = Utils.findRequiredViewAsType(source, R.id.txtViewGvLabel, "field 'gvLabel'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.linearTopLayout, "field 'topLayout'", LinearLayout.class);
  }

  /**
   * Clears target first, so a second call sees null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    VolumeHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.month = null;
    target.pv = null;
    target.gv = null;
    target.pvLabel = null;
    target.gvLabel = null;
    target.topLayout = null;
  }
}
