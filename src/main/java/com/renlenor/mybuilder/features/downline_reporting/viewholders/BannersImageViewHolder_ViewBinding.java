/*
 * Binds a BannersImageViewHolder to its layout. The constructor looks up the ImageView and the
 * ProgressBar by id and assigns them to the holder, and unbind nulls both fields. unbind may be
 * called only once for each binding.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class BannersImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose two fields are set; null once unbind has run.
   */
  private BannersImageViewHolder target;

  @UiThread
  public BannersImageViewHolder_ViewBinding(BannersImageViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    // The spinner's id comes from com.facebook.R, the same id the holder's @BindView names.
    target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannersImageViewHolder target = this.target;
    // Throws on a repeated unbind, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.progressBar = null;
  }
}
