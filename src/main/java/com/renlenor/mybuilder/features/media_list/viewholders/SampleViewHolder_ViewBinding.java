/*
 * Assigns SampleViewHolder's four bound view fields from the row view, each of which must exist
 * with the declared type, and clears them on unbind.
 */
package com.renlenor.mybuilder.features.media_list.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

/** The view binding ButterKnife generates for SampleViewHolder. */
public class SampleViewHolder_ViewBinding implements Unbinder {
    private SampleViewHolder target;

    @UiThread
    public SampleViewHolder_ViewBinding(final SampleViewHolder target, View source) {
        this.target = target;
        target.mTextHeader = Utils.findRequiredViewAsType(source, R.id.asset_list_header, "field 'mTextHeader'", android.widget.TextView.class);
        target.mAssetRecyclerView = Utils.findRequiredViewAsType(source, R.id.asset_recycler_view, "field 'mAssetRecyclerView'", androidx.recyclerview.widget.RecyclerView.class);
        target.credits = Utils.findRequiredViewAsType(source, R.id.credits, "field 'credits'", android.widget.TextView.class);
        // The id comes from com.renlenor.teamneolife.R, the same class the @BindView in
        // SampleViewHolder names; both must point at the same id.
        target.viewAll = Utils.findRequiredViewAsType(source, com.renlenor.teamneolife.R.id.view_all, "field 'viewAll'", android.view.View.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SampleViewHolder target = this.target;
        // Calling unbind twice throws; target is dropped before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTextHeader = null;
        target.mAssetRecyclerView = null;
        target.credits = null;
        target.viewAll = null;
    }
}
