/*
 * Holds the views of a widget card that shows several items in a paging RecyclerView. ButterKnife
 * fills the public fields in the constructor, so they are ready as soon as the holder exists, and
 * other code reads them directly.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.renlenor.mybuilder.R;

public class WidgetMultiItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.frameSelectedPage)
    public FrameLayout selectedPage;

    @BindView(R.id.linearIndicatorsParent)
    public LinearLayout llCrumbsContainer;

    /**
     * This id is taken from the teamneolife package's R class, unlike the other fields, which use
     * this module's R.
     */
    @BindView(com.renlenor.teamneolife.R.id.rvItems)
    public RecyclerViewPager rvItems;

    public WidgetMultiItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
