/*
 * Fills SampleInnerViewHolder's four view fields from the item view on construction and nulls them
 * again on unbind; the target is kept only between those two steps.
 */
package com.renlenor.mybuilder.features.media_list.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

/** The view binding ButterKnife generates for SampleInnerViewHolder. */
public class SampleInnerViewHolder_ViewBinding implements Unbinder {
    private SampleInnerViewHolder target;

    @UiThread
    public SampleInnerViewHolder_ViewBinding(final SampleInnerViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", android.widget.ProgressBar.class);
        target.mThumbTitle = Utils.findRequiredViewAsType(source, R.id.thumb_title, "field 'mThumbTitle'", android.widget.TextView.class);
        target.mThumbImage = Utils.findRequiredViewAsType(source, R.id.thumb_image, "field 'mThumbImage'", android.widget.ImageView.class);
        target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", android.view.View.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws, so each binding can be undone only once.
        SampleInnerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLoader = null;
        target.mThumbTitle = null;
        target.mThumbImage = null;
        target.imageLayout = null;
    }
}
