/*
 * Holds one row of the autoship tile: the product, its quantity, price and volume, and the button
 * that manages the autoship (the views its checked-in ButterKnife binding fills).
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;

public class AutoShipViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.linearTopLayout)
    public LinearLayout topLayout;
    @BindView(R.id.txtViewProduct)
    public TextView product;
    @BindView(R.id.txtViewQty)
    public TextView quantity;
    @BindView(R.id.txtViewPrice)
    public TextView price;
    @BindView(R.id.txtViewVol)
    public TextView volume;
    @BindView(R.id.buttonManageAutoship)
    public Button frameManageAutoship;

    public AutoShipViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
