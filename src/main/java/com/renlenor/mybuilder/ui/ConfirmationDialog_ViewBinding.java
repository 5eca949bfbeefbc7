/*
 * Wires the dialog's title and message text views into the target's fields, using ids from the
 * com.facebook.R resource class, and clears them again on unbind.
 */
package com.renlenor.mybuilder.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;

public class ConfirmationDialog_ViewBinding implements Unbinder {
  private ConfirmationDialog target;

  @UiThread
  public ConfirmationDialog_ViewBinding(ConfirmationDialog target, View source) {
    this.target = target;

    // Throws if either view is missing or is not a TextView.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'tvDialogMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmationDialog target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.tvDialogMessage = null;
  }
}
