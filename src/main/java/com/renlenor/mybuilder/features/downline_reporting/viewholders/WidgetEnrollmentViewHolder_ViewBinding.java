/*
 * Adds the bAll button binding on top of the views that WidgetViewHolder_ViewBinding binds for the
 * same holder. The superclass binds its fields first, then this class binds its own.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.ui.widgets.StyledButton;

public class WidgetEnrollmentViewHolder_ViewBinding extends WidgetViewHolder_ViewBinding {
  private WidgetEnrollmentViewHolder target;

  @UiThread
  public WidgetEnrollmentViewHolder_ViewBinding(WidgetEnrollmentViewHolder target, View source) {
    // super binds the shared widget views before bAll is looked up.
    super(target, source);
    this.target = target;

    target.bAll = Utils.findRequiredViewAsType(source, R.id.bAllEnrollments, "field 'bAll'", StyledButton.class);
  }

  /**
   * Clears its own field first and then hands off to super.unbind, so a second call throws here,
   * before reaching the superclass.
   */
  @Override
  public void unbind() {
    WidgetEnrollmentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bAll = null;

    super.unbind();
  }
}
