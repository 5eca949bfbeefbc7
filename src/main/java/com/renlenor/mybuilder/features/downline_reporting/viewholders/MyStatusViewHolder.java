/*
 * Holds one status row of the business screen: the person's picture with its loading spinner, tinted
 * with the accent color the adapter hands on, and the person's figures.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import android.graphics.PorterDuff;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;

public class MyStatusViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imgViewUser)
    public ImageView userImage;
    @BindView(R.id.txtViewName)
    public TextView name;
    @BindView(R.id.txtViewTitle)
    public TextView title;
    @BindView(R.id.txtViewEnrollDate)
    public TextView enrollDate;
    @BindView(R.id.txtViewPv)
    public TextView pv;
    @BindView(R.id.txtViewGv)
    public TextView gv;
    @BindView(R.id.txtViewLastOrderDate)
    public TextView lastOrder;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    public MyStatusViewHolder(View view, int accentColor) {
        super(view);
        ButterKnife.bind(this, view);
        progressBar.getIndeterminateDrawable().setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
    }
}
