/*
 * Holds the unhide and delete buttons shown as the adapter's final row, bound from the layout by
 * ButterKnife.
 */
package com.renlenor.mybuilder.features.hidden_people.viewholders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.ui.widgets.TapButton;

public class ButtonUnhideViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.button_unhide)
    public TapButton mButtonUnhide;

    @BindView(R.id.button_delete)
    public TapButton mButtonDelete;

    public ButtonUnhideViewHolder(View itemView) {
        super(itemView);
        // Fills both button fields from itemView; they stay null before this call.
        ButterKnife.bind(this, itemView);
    }
}
