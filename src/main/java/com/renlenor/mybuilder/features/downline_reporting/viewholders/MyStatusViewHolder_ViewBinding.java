/*
 * Binds a MyStatusViewHolder to its layout. The constructor looks up a user ImageView, six
 * TextViews and a ProgressBar by id and stores each one in a holder field. unbind nulls the same
 * eight fields. Every lookup is required, so a layout that lacks any of these ids makes the
 * constructor throw before the holder can be used.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class MyStatusViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which marks the binding as cleared.
   */
  private MyStatusViewHolder target;

  @UiThread
  public MyStatusViewHolder_ViewBinding(MyStatusViewHolder target, View source) {
    this.target = target;

    // Every findRequiredViewAsType call checks that the view exists and has the given class, and
    // throws with the field name in the message if either check fails.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.imgViewUser, "field 'userImage'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.txtViewName, "field 'name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.txtViewTitle, "field 'title'", TextView.class);
    target.enrollDate = Utils.findRequiredViewAsType(source, R.id.txtViewEnrollDate, "field 'enrollDate'", TextView.class);
    target.pv = Utils.findRequiredViewAsType(source, R.id.txtViewPv, "field 'pv'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.txtViewGv, "field 'gv'", TextView.class);
    target.lastOrder = Utils.findRequiredViewAsType(source, R.id.txtViewLastOrderDate, "field 'lastOrder'", TextView.class);
    // The progress bar is bound like the text fields and is also required.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStatusViewHolder target = this.target;
    // Fails on a second call instead of clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight references are released, so the holder no longer keeps the views reachable.
    target.userImage = null;
    target.name = null;
    target.title = null;
    target.enrollDate = null;
    target.pv = null;
    target.gv = null;
    target.lastOrder = null;
    target.progressBar = null;
  }
}
