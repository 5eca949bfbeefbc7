/*
 * Holds one additional service row of the business screen: the provider's logo, name, description and the button
 * that opens it.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;

public class AdditionalServicesViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imgViewService)
    public ImageView logo;
    @BindView(R.id.txtViewServiceDescription)
    public TextView description;
    @BindView(R.id.txtViewName)
    public TextView title;
    @BindView(R.id.buttonOpen)
    public Button button;

    public AdditionalServicesViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
