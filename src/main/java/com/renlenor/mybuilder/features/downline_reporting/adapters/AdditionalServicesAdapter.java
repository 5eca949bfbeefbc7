/*
 * Shows a list of additional services, each with a title in the theme accent colour, a
 * description, a logo loaded by Picasso and a translated "open" button. The adapter copies the
 * given items into its own list at construction and binds them by position. A button tap sends the
 * item to the click listener and then logs a business-link-open analytics event.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.AnalyticsManager;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.downline_reporting.models.data.AdditionalServicesData;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.AdditionalServicesViewHolder;
import com.renlenor.mybuilder.interfaces.ItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdditionalServicesAdapter extends RecyclerView.Adapter<AdditionalServicesViewHolder> {
    public static final String TAG = AdditionalServicesAdapter.class.getSimpleName();

    /**
     * Filled once by the constructor with addAll, so later adds or removals on the caller's list
     * do not reach the adapter unless a new adapter is built.
     */
    private ArrayList<AdditionalServicesData> items = new ArrayList<>();
    private ItemClickListener.OnOneClickListener<AdditionalServicesData> mOnOneClickListener;
    private Context context;

    public AdditionalServicesAdapter(List<AdditionalServicesData> data, Context context, ItemClickListener.OnOneClickListener<AdditionalServicesData> listener) {
        items.addAll(data);
        this.context = context;
        mOnOneClickListener = listener;
    }

    @Override
    public AdditionalServicesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_downline_reporting_additional_services, parent, false);

        return new AdditionalServicesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdditionalServicesViewHolder holder, int position) {
        AdditionalServicesData item = items.get(position);

        // A null title or description is mapped to "", so setText never receives null.
        String title = (item.getTitle() == null || item.getTitle().equals("")) ? "" : item.getTitle(),
                description = (item.getDescription() == null || item.getDescription().equals("")) ? "" : item.getDescription();

        holder.title.setText(title);
        // Color.parseColor throws IllegalArgumentException if ACCENT_COLOR() does not return a
        // parsable colour string such as "#RRGGBB".
        holder.title.setTextColor(Color.parseColor(ThemeManager.ACCENT_COLOR()));

        holder.description.setText(description);

        // The label is taken from the string resource and then passed through
        // LocalizationManager.translate, so the translation can replace the resource text.
        holder.button.setText(LocalizationManager.translate(context.getString(R.string.open)));

        Picasso.get().load(item.getLogoUrl()).into(holder.logo);

        // The lambda captures this position's item, so a recycled holder gets a new listener on
        // every bind.
        holder.button.setOnClickListener(v -> {
            // With no listener a tap does nothing, and the analytics event is skipped as well.
            if (mOnOneClickListener != null) {
                mOnOneClickListener.onItemClicked(item);

                AnalyticsManager.INSTANCE.businessLinkOpen(item.getSlug(), item.getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
