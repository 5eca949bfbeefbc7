/*
 * Binds a ProfileVolumeViewHolder to its layout. The constructor looks up a user ImageView, six
 * TextViews and a ProgressBar, and assigns them to the holder. unbind clears all eight fields. It
 * follows the same pattern as MyStatusViewHolder_ViewBinding, except that cv and ov are bound in
 * place of gv and lastOrder.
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

public class ProfileVolumeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being populated; null after unbind, which is what the guard in unbind checks.
   */
  private ProfileVolumeViewHolder target;

  @UiThread
  public ProfileVolumeViewHolder_ViewBinding(ProfileVolumeViewHolder target, View source) {
    this.target = target;

    // Every lookup is required and type-checked, so a missing id or a view of the wrong class
    // throws, with the field name in the message.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.imgViewUser, "field 'userImage'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.txtViewName, "field 'name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.txtViewTitle, "field 'title'", TextView.class);
    target.enrollDate = Utils.findRequiredViewAsType(source, R.id.txtViewEnrollDate, "field 'enrollDate'", TextView.class);
    target.pv = Utils.findRequiredViewAsType(source, R.id.txtViewPv, "field 'pv'", TextView.class);
    // txtViewCv and txtViewOv must be present in the layout this holder inflates, alongside the
    // ids it shares with MyStatusViewHolder's layout.
    target.cv = Utils.findRequiredViewAsType(source, R.id.txtViewCv, "field 'cv'", TextView.class);
    target.ov = Utils.findRequiredViewAsType(source, R.id.txtViewOv, "field 'ov'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileVolumeViewHolder target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to these views.
    target.userImage = null;
    target.name = null;
    target.title = null;
    target.enrollDate = null;
    target.pv = null;
    target.cv = null;
    target.ov = null;
    target.progressBar = null;
  }
}
