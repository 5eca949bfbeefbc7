/*
 * Binds HiddenViewHolder's title, photo and checkbox fields to their layout views by id, and
 * clears them again on unbind.
 */
package com.renlenor.mybuilder.features.hidden_people.viewholders;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class HiddenViewHolder_ViewBinding implements Unbinder {
  private HiddenViewHolder target;

  @UiThread
  public HiddenViewHolder_ViewBinding(HiddenViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and typed: it fails if the view is missing or is not the field's
    // type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.people_feed_item_header, "field 'mTitle'", TextView.class);
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.people_feed_item_picture, "field 'mPhoto'", ImageView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HiddenViewHolder target = this.target;
    // unbind may run only once; calling it again throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, all three fields are null, so bind would fail if called on this holder
    // afterwards.
    target.mTitle = null;
    target.mPhoto = null;
    target.mCheckBox = null;
  }
}
