/*
 * Connects AssetGridItemHolder's view fields to views found in an item layout and later releases
 * them. The constructor looks up every bound id in the source view and assigns it to the holder;
 * unbind nulls the same fields and may run only once per binding.
 */
package com.renlenor.mybuilder.features.view_all.viewholders;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;
import com.renlenor.mybuilder.ui.widgets.MarkedCircle;

public class AssetGridItemHolder_ViewBinding implements Unbinder {
    private AssetGridItemHolder target;

    @UiThread
    public AssetGridItemHolder_ViewBinding(AssetGridItemHolder target, View source) {
        this.target = target;

        // R here is the imported com.facebook.R, so the text and title ids resolve through it
        // while the others use the app's own R. Each lookup fails at once if the id is absent or
        // the view has another type, the quoted string naming the field in that error.
        target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
        target.thumbView = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.va_thumb_image, "field 'thumbView'", ImageView.class);
        target.thumbViewLayout = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.thumb_image_layout, "field 'thumbViewLayout'", FrameLayout.class);
        target.mMarkedCircle = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.marked_dot, "field 'mMarkedCircle'", MarkedCircle.class);
        target.mDripThumbnail = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.drip_thumbnail, "field 'mDripThumbnail'", ImageView.class);
        target.mLayoutType = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.thumb_type, "field 'mLayoutType'", LinearLayout.class);
        target.mTextType = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTextType'", TextView.class);
        target.mImageType = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.section_type, "field 'mImageType'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssetGridItemHolder target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the holder from keeping references to the item's views.
        target.textView = null;
        target.thumbView = null;
        target.thumbViewLayout = null;
        target.mMarkedCircle = null;
        target.mDripThumbnail = null;
        target.mLayoutType = null;
        target.mTextType = null;
        target.mImageType = null;
    }
}
