package com.renlenor.mybuilder.features.media_list.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;

/**
 * Row of the section preferences: the section's icon and title, a switch to show it and a handle
 * to drag it.
 */
public class AssetPreferenceViewHolder extends RecyclerView.ViewHolder {

    @BindView(com.facebook.R.id.title)
    public TextView labelContentGroup;
    @BindView(R.id.section_type)
    public ImageView imageType;
    @BindView(R.id.switch_view)
    public Switch toggle;
    @BindView(R.id.drag)
    public ImageView dragger;
    @BindView(R.id.separator)
    public View separator;
    @BindView(R.id.rlContainer)
    public RelativeLayout rlContainer;

    public AssetPreferenceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
