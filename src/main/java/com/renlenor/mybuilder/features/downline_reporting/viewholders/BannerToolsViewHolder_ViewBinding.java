/*
 * Binds a BannerToolsViewHolder to its layout. The constructor looks up an ImageView, two
 * TextViews and a Button by id and assigns them to the holder's fields. unbind nulls the same four
 * fields. The ids match those used in AdditionalServicesViewHolder_ViewBinding, so both holders
 * can be used with layouts that share these ids.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class BannerToolsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; cleared to null in unbind, which makes any later unbind call throw.
   */
  private BannerToolsViewHolder target;

  @UiThread
  public BannerToolsViewHolder_ViewBinding(BannerToolsViewHolder target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, if the view is absent or of the wrong type.
    target.logo = Utils.findRequiredViewAsType(source, R.id.imgViewService, "field 'logo'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.txtViewServiceDescription, "field 'description'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.txtViewName, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.buttonOpen, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerToolsViewHolder target = this.target;
    // Guards against clearing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.description = null;
    target.title = null;
    target.button = null;
  }
}
