/*
 * Fills ImageActivity's view fields by id from a root view and clears them again. The
 * single-argument constructor uses the window's decor view as the root. unbind nulls each field
 * and works only once; a second call throws IllegalStateException because target is already null.
 */
package com.renlenor.mybuilder.features.image_viewer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is missing or has the wrong type, and the
    // quoted field name appears in that error.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_viewer, "field 'mImageView'", ImageView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, com.renlenor.teamneolife.R.id.progress, "field 'mLoader'", ProgressBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, com.renlenor.teamneolife.R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
    target.vToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'vToolbarDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mLoader = null;
    target.mToolbar = null;
    target.vToolbarDivider = null;
  }
}
