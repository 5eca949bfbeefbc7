/*
 * Shows one row for each autoship product, then a final total row with the manage button. The
 * adapter reads MyAutoshipItem directly and keeps no state of its own.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipData;
import com.renlenor.mybuilder.features.downline_reporting.models.items.MyAutoshipItem;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.AutoShipViewHolder;
import com.renlenor.mybuilder.features.webview.WebsiteActivity;

import java.util.Locale;

/**
 * The autoship tile's list: a row per product of the user's autoship, then the total with the
 * button that opens the page to manage the autoship.
 */
public class AutoshipAdapter extends RecyclerView.Adapter<AutoShipViewHolder> {

    private final MyAutoshipItem item;

    public AutoshipAdapter(MyAutoshipItem item) {
        this.item = item;
    }

    @NonNull
    @Override
    public AutoShipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AutoShipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_autoship, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AutoShipViewHolder holder, int position) {
        // The total row sits one past the last product: with 3 products, positions 0 to 2 are
        // products and position 3 is the total.
        boolean total = position == item.getData().size();
        if (total) {
            holder.product.setText(LocalizationManager.translate(holder.itemView.getContext().getString(R.string.total)));
            // Quantity is blanked because a recycled product row may still hold a number.
            holder.quantity.setText("");
            // Locale.US keeps the dot as the decimal mark, so 12.5 shows as $12.50 whatever the
            // device's locale.
            holder.price.setText(String.format(Locale.US, "$%.2f", item.getTotal().getPrice()));
            holder.volume.setText(String.valueOf(item.getTotal().getVol()));
            holder.frameManageAutoship.setText(item.getManageAutoshipButtonLabel());
            holder.frameManageAutoship.setOnClickListener(v ->
                    WebsiteActivity.openWebsite(v.getContext(), item.getManageAutoshipButtonLink()));
        } else {
            MyAutoshipData data = item.getData().get(position);
            holder.product.setText(data.getName());
            holder.quantity.setText(String.valueOf(data.getQty()));
            holder.price.setText(String.format(Locale.US, "$%.2f", data.getPrice()));
            holder.volume.setText(String.valueOf(data.getVol()));
        }
        // Set on every bind, because a view holder recycled from the total row would otherwise
        // keep the button visible on a product row.
        holder.frameManageAutoship.setVisibility(total ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // One more than the number of products, for the total row, so an empty autoship still
        // shows its total.
        return item.getData().size() + 1;
    }
}
