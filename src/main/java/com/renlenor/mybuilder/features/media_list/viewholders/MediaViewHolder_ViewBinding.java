/*
 * Connects MediaViewHolder's header text, asset strip, spinner, section icon and view-all link to
 * views found under the row's root, and releases them in unbind. Every lookup is required, so a
 * layout missing one of these ids fails at construction. Unbind clears the target first, which
 * makes any second call throw, and then nulls all five fields.
 */
package com.renlenor.mybuilder.features.media_list.viewholders;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class MediaViewHolder_ViewBinding implements Unbinder {
  private MediaViewHolder target;

  @UiThread
  public MediaViewHolder_ViewBinding(MediaViewHolder target, View source) {
    this.target = target;

    target.mAssetRecyclerView = Utils.findRequiredViewAsType(source, R.id.asset_recycler_view, "field 'mAssetRecyclerView'", RecyclerView.class);
    target.mTextHeader = Utils.findRequiredViewAsType(source, R.id.asset_list_header, "field 'mTextHeader'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mSectionType = Utils.findRequiredViewAsType(source, R.id.section_type, "field 'mSectionType'", ImageView.class);
    // viewAll is kept as a plain View, so any view type carrying that id satisfies the lookup.
    target.viewAll = Utils.findRequiredView(source, com.renlenor.teamneolife.R.id.view_all, "field 'viewAll'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAssetRecyclerView = null;
    target.mTextHeader = null;
    target.progressBar = null;
    target.mSectionType = null;
    target.viewAll = null;
  }
}
