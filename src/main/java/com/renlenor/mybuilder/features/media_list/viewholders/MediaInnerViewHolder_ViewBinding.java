/*
 * Attaches MediaInnerViewHolder's ten view fields to the views of its tile layout and detaches
 * them on unbind. The constructor resolves each id under the given source view and casts to the
 * declared widget type where one is named; imageLayout and layout stay plain View. A missing id or
 * a wrong widget type fails at construction, before any asset is shown. Unbind drops the target
 * reference before the fields, so the holder no longer points at any view afterwards.
 */
package com.renlenor.mybuilder.features.media_list.viewholders;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class MediaInnerViewHolder_ViewBinding implements Unbinder {
  private MediaInnerViewHolder target;

  @UiThread
  public MediaInnerViewHolder_ViewBinding(MediaInnerViewHolder target, View source) {
    this.target = target;

    target.mThumbTitle = Utils.findRequiredViewAsType(source, R.id.thumb_title, "field 'mThumbTitle'", TextView.class);
    target.mLayoutType = Utils.findRequiredViewAsType(source, R.id.thumb_type, "field 'mLayoutType'", LinearLayout.class);
    // The title label is looked up from a different R class than the other ids, matching the
    // holder's own @BindView for mTextType.
    target.mTextType = Utils.findRequiredViewAsType(source, com.facebook.R.id.title, "field 'mTextType'", TextView.class);
    target.mImageType = Utils.findRequiredViewAsType(source, R.id.section_type, "field 'mImageType'", ImageView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", ProgressBar.class);
    target.mThumbImage = Utils.findRequiredViewAsType(source, R.id.thumb_image, "field 'mThumbImage'", ImageView.class);
    target.mDripThumbnail = Utils.findRequiredViewAsType(source, R.id.drip_thumbnail, "field 'mDripThumbnail'", ImageView.class);
    target.mThumbImageLayout = Utils.findRequiredViewAsType(source, R.id.thumb_image_layout, "field 'mThumbImageLayout'", FrameLayout.class);
    target.imageLayout = Utils.findRequiredView(source, R.id.image_layout, "field 'imageLayout'");
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaInnerViewHolder target = this.target;
    // A null target means unbind already ran, so a second call is reported with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbTitle = null;
    target.mLayoutType = null;
    target.mTextType = null;
    target.mImageType = null;
    target.mLoader = null;
    target.mThumbImage = null;
    target.mDripThumbnail = null;
    target.mThumbImageLayout = null;
    target.imageLayout = null;
    target.layout = null;
  }
}
