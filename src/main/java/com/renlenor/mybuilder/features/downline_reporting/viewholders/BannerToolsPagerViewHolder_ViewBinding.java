/*
 * Binds a BannerToolsPagerViewHolder to its layout. The constructor looks up the banner
 * RecyclerView and the page-indicator RecyclerView, taking the indicator's id from
 * com.renlenor.teamneolife.R, and assigns both views to the holder. unbind clears them and
 * may be called only once.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class BannerToolsPagerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the two lists; null after unbind.
   */
  private BannerToolsPagerViewHolder target;

  @UiThread
  public BannerToolsPagerViewHolder_ViewBinding(BannerToolsPagerViewHolder target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Throws if this id is missing from source or the view found is not a RecyclerView.
    target.mRecyclerViewPages = Utils.findRequiredViewAsType(source, com.renlenor.teamneolife.R.id.recycler_view_pages, "field 'mRecyclerViewPages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerToolsPagerViewHolder target = this.target;
    // A repeated unbind is rejected here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerViewPages = null;
  }
}
