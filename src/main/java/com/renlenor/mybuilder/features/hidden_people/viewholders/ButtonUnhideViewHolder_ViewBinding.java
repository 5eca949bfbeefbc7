/*
 * Binds ButtonUnhideViewHolder's two button fields to the views with ids button_unhide and
 * button_delete, and clears them again on unbind.
 */
package com.renlenor.mybuilder.features.hidden_people.viewholders;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.ui.widgets.TapButton;

public class ButtonUnhideViewHolder_ViewBinding implements Unbinder {
  private ButtonUnhideViewHolder target;

  @UiThread
  public ButtonUnhideViewHolder_ViewBinding(ButtonUnhideViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: it fails if the layout lacks the id or the view is not a TapButton.
    target.mButtonUnhide = Utils.findRequiredViewAsType(source, R.id.button_unhide, "field 'mButtonUnhide'", TapButton.class);
    target.mButtonDelete = Utils.findRequiredViewAsType(source, R.id.button_delete, "field 'mButtonDelete'", TapButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ButtonUnhideViewHolder target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call sees the bindings as already
    // cleared.
    this.target = null;

    target.mButtonUnhide = null;
    target.mButtonDelete = null;
  }
}
