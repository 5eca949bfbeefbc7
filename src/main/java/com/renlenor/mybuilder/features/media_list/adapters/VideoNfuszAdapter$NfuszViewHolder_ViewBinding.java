/*
 * Wires the ten view fields of VideoNfuszAdapter.NfuszViewHolder to the views found by id under a
 * row's root view, and nulls them again on unbind. The constructor has to run before any of those
 * fields are read. A second unbind on the same binding throws.
 */
package com.renlenor.mybuilder.features.media_list.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.ui.widgets.CircleProgressBar;

public class VideoNfuszAdapter$NfuszViewHolder_ViewBinding implements Unbinder {
	private VideoNfuszAdapter.NfuszViewHolder target;

	@UiThread
	public VideoNfuszAdapter$NfuszViewHolder_ViewBinding(VideoNfuszAdapter.NfuszViewHolder target, View source) {
		this.target = target;

		target.mThumbTitle = Utils.findRequiredViewAsType(source, R.id.thumb_title, "field 'mThumbTitle'", TextView.class);
		target.mLayoutType = Utils.findRequiredViewAsType(source, R.id.thumb_type, "field 'mLayoutType'", LinearLayout.class);
		target.mTextType = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTextType'", TextView.class);
		target.mImageType = Utils.findRequiredViewAsType(source, R.id.section_type, "field 'mImageType'", ImageView.class);
		target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", ProgressBar.class);
		target.mThumbImage = Utils.findRequiredViewAsType(source, R.id.thumb_image, "field 'mThumbImage'", ImageView.class);
		target.mThumbImageLayout = Utils.findRequiredViewAsType(source, R.id.thumb_image_layout, "field 'mThumbImageLayout'", FrameLayout.class);
		target.imageLayout = Utils.findRequiredView(source, R.id.image_layout, "field 'imageLayout'");
		target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
		target.cpb = Utils.findRequiredViewAsType(source, R.id.cpb, "field 'cpb'", CircleProgressBar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		VideoNfuszAdapter.NfuszViewHolder target = this.target;
		// The target is cleared before the fields are nulled, so a repeated unbind throws instead
		// of quietly running twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Dropping every reference here stops the holder from keeping the row's views reachable
		// after unbinding.
		target.mThumbTitle = null;
		target.mLayoutType = null;
		target.mTextType = null;
		target.mImageType = null;
		target.mLoader = null;
		target.mThumbImage = null;
		target.mThumbImageLayout = null;
		target.imageLayout = null;
		target.layout = null;
		target.cpb = null;
	}
}
