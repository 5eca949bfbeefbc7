/*
 * Binds ImageGalleryActivity's toolbar, divider and ViewPager fields by view id. By default it
 * searches the window's decor view, and a different root can be passed instead. findRequiredView
 * throws if a view is missing or has the wrong type. unbind nulls those same fields and may be
 * called only once.
 */
package com.renlenor.mybuilder.features.image_viewer;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.teamneolife.R;

public class ImageGalleryActivity_ViewBinding implements Unbinder {
  private ImageGalleryActivity target;

  public ImageGalleryActivity_ViewBinding(ImageGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageGalleryActivity_ViewBinding(ImageGalleryActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
    target.vToolbarDivider = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.toolbar_divider, "field 'vToolbarDivider'");
    target.vpGallery = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.vpGallery, "field 'vpGallery'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ImageGalleryActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.vToolbarDivider = null;
    target.vpGallery = null;
  }
}
