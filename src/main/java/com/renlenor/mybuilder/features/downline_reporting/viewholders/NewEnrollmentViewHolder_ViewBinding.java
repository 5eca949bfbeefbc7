/*
 * Binds a NewEnrollmentViewHolder to its row layout. The constructor looks up thirteen required
 * TextViews: name, title, level, days enrolled and sponsored, then a value and a label for current
 * PV and GV, then a value and a label for previous PV and GV. Each is assigned to the holder field
 * of the same role. unbind nulls every one of them. The constructor has to complete before the
 * holder's fields are read, and unbind may run only once.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class NewEnrollmentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the thirteen TextViews; set to null by unbind.
   */
  private NewEnrollmentViewHolder target;

  @UiThread
  public NewEnrollmentViewHolder_ViewBinding(NewEnrollmentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from source or the view is not a
    // TextView, so every id below must exist in the layout.
    target.name = Utils.findRequiredViewAsType(source, R.id.txtViewName, "field 'name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.txtViewTitle, "field 'title'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.txtViewLevel, "field 'level'", TextView.class);
    target.daysEnrolled = Utils.findRequiredViewAsType(source, R.id.txtViewDaysEnrolled, "field 'daysEnrolled'", TextView.class);
    target.sponsored = Utils.findRequiredViewAsType(source, R.id.txtViewSponsored, "field 'sponsored'", TextView.class);
    // Value and label views are bound separately, which lets the holder set a label's text
    // independently of the number next to it.
    target.currentPv = Utils.findRequiredViewAsType(source, R.id.txtViewPvCurrent, "field 'currentPv'", TextView.class);
    target.currentGv = Utils.findRequiredViewAsType(source, R.id.txtViewGvCurrent, "field 'currentGv'", TextView.class);
    target.currentPvLabel = Utils.findRequiredViewAsType(source, R.id.txtViewPvCurrentLabel, "field 'currentPvLabel'", TextView.class);
    target.currentGvLabel = Utils.findRequiredViewAsType(source, R.id.txtViewGvCurrentLabel, "field 'currentGvLabel'", TextView.class);
    // The previous-period views follow the same value-and-label pairing as the current-period
    // views above.
    target.previousPv = Utils.findRequiredViewAsType(source, R.id.txtViewPvPrevious, "field 'previousPv'", TextView.class);
    target.previousGv = Utils.findRequiredViewAsType(source, R.id.txtViewGvPrevious, "field 'previousGv'", TextView.class);
    target.previousPvLabel = Utils.findRequiredViewAsType(source, R.id.txtViewPvPreviousLabel, "field 'previousPvLabel'", TextView.class);
    target.previousGvLabel = Utils.findRequiredViewAsType(source, R.id.txtViewGvPreviousLabel, "field 'previousGvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewEnrollmentViewHolder target = this.target;
    // A repeated unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields are cleared, in the same order they were bound, so the holder drops
    // every view reference.
    target.name = null;
    target.title = null;
    target.level = null;
    target.daysEnrolled = null;
    target.sponsored = null;
    target.currentPv = null;
    target.currentGv = null;
    target.currentPvLabel = null;
    target.currentGvLabel = null;
    target.previousPv = null;
    target.previousGv = null;
    target.previousPvLabel = null;
    target.previousGvLabel = null;
  }
}
