/*
 * Holds one month of the volume history tile: the month, its personal and group volume with their
 * labels (the views its checked-in ButterKnife binding fills).
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;

public class VolumeHistoryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txtViewMonth)
    public TextView month;
    @BindView(R.id.txtViewPv)
    public TextView pv;
    @BindView(R.id.txtViewGv)
    public TextView gv;
    @BindView(R.id.txtViewPvLabel)
    public TextView pvLabel;
    @BindView(R.id.txtViewGvLabel)
    public TextView gvLabel;
    @BindView(R.id.linearTopLayout)
    public LinearLayout topLayout;

    public VolumeHistoryViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
