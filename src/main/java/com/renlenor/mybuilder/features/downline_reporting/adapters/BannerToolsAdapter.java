/*
 * Builds a mixed list in which row 0 is a banner pager and each later row is one provider from the
 * BannerItem. The item count is the number of providers plus one. getItemViewType tells the pager
 * row from the service rows, and onBindViewHolder routes by holder class. Provider rows are
 * shifted by one index and show a title, a description, a translated "shop" label and a logo, and
 * they forward taps to the listener. Banners and providers are read from bannerItem on each bind
 * rather than copied.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.downline_reporting.models.data.AdditionalServicesData;
import com.renlenor.mybuilder.features.downline_reporting.models.items.BannerItem;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.BannerToolsPagerViewHolder;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.BannerToolsViewHolder;
import com.renlenor.mybuilder.interfaces.ItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BannerToolsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = BannerToolsAdapter.class.getSimpleName();

    /**
     * These are two distinct view-type ids. getItemViewType returns them, and onCreateViewHolder
     * compares against TYPE_PAGER only.
     */
    public static final int
            TYPE_PAGER = 123,
            TYPE_SERVICE = 124;

    private ItemClickListener.OnOneClickListener<AdditionalServicesData> mOnOneClickListener;

    private BannerItem bannerItem;

    private Context context;

    public BannerToolsAdapter(BannerItem item, Context context, ItemClickListener.OnOneClickListener<AdditionalServicesData> listener) {
        mOnOneClickListener = listener;
        bannerItem = item;
        this.context = context;
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only TYPE_PAGER gets the pager layout; any other view type falls through to the service
        // row layout.
        if (viewType == TYPE_PAGER) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_banner_tools_pager, parent, false);

            BannerToolsPagerViewHolder viewHolder = new BannerToolsPagerViewHolder(itemView);
            // initScrolling runs once when the pager holder is created, not on each bind.
            viewHolder.initScrolling();
            return viewHolder;
        }

        View itemView = LayoutInflater.from(parent.getContext())
               .inflate(R.layout.list_item_banner_tools, parent, false);
        return new BannerToolsViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the holder's class, so any holder that is not a BannerToolsViewHolder is
        // cast to the pager holder below.
        if (holder instanceof BannerToolsViewHolder) {

            List<AdditionalServicesData> services = bannerItem.getProviders();

            // Row 0 is the pager, so provider rows are looked up at position - 1, and binding
            // returns early when there are no providers.
            if (services.size() < 1 || (position - 1) > services.size()) return;

            // For example, position 1 maps to services.get(0), and with 3 providers position 3
            // maps to services.get(2).
            AdditionalServicesData data = services.get(position - 1);
            // A null provider entry returns without setting any text, image or listener on the
            // holder.
            if (data == null) return;

            String title = (data.getTitle() == null || data.getTitle().equals("")) ? "" : data.getTitle(),
                    description = (data.getDescription() == null || data.getDescription().equals("")) ? "" : data.getDescription();

            BannerToolsViewHolder serviceHolder = (BannerToolsViewHolder) holder;
            serviceHolder.title.setText(title);
            serviceHolder.title.setTextColor(Color.parseColor(ThemeManager.ACCENT_COLOR()));

            serviceHolder.description.setText(description);

            // This uses the "shop" string resource, run through the translator, where the
            // additional-services list uses "open".
            serviceHolder.button.setText(LocalizationManager.translate(context.getString(R.string.shop)));

            Picasso.get().load(data.getLogoUrl()).into(serviceHolder.logo);

            // Taps only call the listener here; no analytics event is logged, unlike
            // AdditionalServicesAdapter.
            serviceHolder.button.setOnClickListener(v -> {
                if (mOnOneClickListener != null)
                    mOnOneClickListener.onItemClicked(data);

            });
        }
        else {
            BannerToolsPagerViewHolder pagerHolder = (BannerToolsPagerViewHolder) holder;
            // The pager holder is handed the full banner list each time row 0 is bound.
            pagerHolder.setData(bannerItem.getBanners());

        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 providers give 4 rows. getProviders() must not return null, or this call
        // throws.
        return bannerItem.getProviders().size() + 1; //providers + 1 pager
    }


    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the pager; every other position is a service row.
        switch (position) {

            case 0:
                return TYPE_PAGER;

            default:
                return TYPE_SERVICE;
        }
    }
}
