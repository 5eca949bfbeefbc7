/*
 * Wires an asset-preference row holder to its layout: the constructor finds the title text, type
 * icon, toggle switch, drag handle, separator and container under the row view and stores them on
 * the holder, and unbind clears them again. Every lookup is required, so a layout that lacks one
 * of these ids fails when the binding is built rather than later, when the row is used.
 */
package com.renlenor.mybuilder.features.media_list.viewholders;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;

public class AssetPreferenceViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; it is null afterwards.
   */
  private AssetPreferenceViewHolder target;

  @UiThread
  public AssetPreferenceViewHolder_ViewBinding(AssetPreferenceViewHolder target, View source) {
    this.target = target;

    target.labelContentGroup = Utils.findRequiredViewAsType(source, R.id.title, "field 'labelContentGroup'", TextView.class);
    target.imageType = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.section_type, "field 'imageType'", ImageView.class);
    target.toggle = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.switch_view, "field 'toggle'", Switch.class);
    target.dragger = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.drag, "field 'dragger'", ImageView.class);
    target.separator = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.separator, "field 'separator'");
    target.rlContainer = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetPreferenceViewHolder target = this.target;
    // Clearing target before the fields means a second unbind throws here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelContentGroup = null;
    target.imageType = null;
    target.toggle = null;
    target.dragger = null;
    target.separator = null;
    target.rlContainer = null;
  }
}
