/*
 * Binds an AdditionalServicesViewHolder to its item layout. The constructor looks up four required
 * views in the given source view and stores them in the holder's public fields. unbind later
 * clears those fields. The constructor has to run before the holder's fields are read, and unbind
 * may run only once for each binding.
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

public class AdditionalServicesViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private AdditionalServicesViewHolder target;

  @UiThread
  public AdditionalServicesViewHolder_ViewBinding(AdditionalServicesViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view has another type, and the
    // message names the field.
    target.logo = Utils.findRequiredViewAsType(source, R.id.imgViewService, "field 'logo'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.txtViewServiceDescription, "field 'description'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.txtViewName, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.buttonOpen, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdditionalServicesViewHolder target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.description = null;
    target.title = null;
    target.button = null;
  }
}
