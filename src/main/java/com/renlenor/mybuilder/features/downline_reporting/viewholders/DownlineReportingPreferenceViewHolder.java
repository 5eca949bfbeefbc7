package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.ui.widgets.HeadingText;

/**
 * Row of the business tiles' preferences: the tile's title, a switch to show it and a handle to
 * drag it.
 */
public class DownlineReportingPreferenceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    public HeadingText labelContentGroup;
    @BindView(R.id.switch_view)
    public Switch toggle;
    @BindView(R.id.drag)
    public ImageView dragger;
    @BindView(R.id.separator)
    public View separator;
    @BindView(R.id.rlContainer)
    public RelativeLayout rlContainer;

    public DownlineReportingPreferenceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
