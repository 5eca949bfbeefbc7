/*
 * Shows each rank report item of one Widget as a row. The row count and the item for each position
 * are both read from the widget's rank report list at call time, so that list must be non-null.
 * Binding hands the holder and its item to RankReportView.newInstance, which fills the views.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.features.downline_reporting.fragments.RankReportView;
import com.renlenor.mybuilder.features.downline_reporting.models.Widget;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.RankReportItemViewHolder;

/**
 * Rank report adapter
 */

public class RankReportAdapter extends RecyclerView.Adapter<RankReportItemViewHolder> {

    /**
     * Held by reference, so changes to the widget's item list show up once the adapter is
     * notified.
     */
    private Widget mWidget;

    public RankReportAdapter(Widget widget) {
        mWidget = widget;
    }

    @NonNull
    @Override
    public RankReportItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each row inflates the fragment_rank_report layout as a plain item view.
        View view = inflater.inflate(R.layout.fragment_rank_report, parent, false);

        return new RankReportItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RankReportItemViewHolder holder, int position) {
        // Binds the rank report contents into the holder's views
        RankReportView.newInstance(holder.itemView.getContext(),
                holder, mWidget.getRankReportItems().get(position));
    }

    @Override
    public int getItemCount() {
        // Read live on every call; calling get or size on a null list would throw.
        return mWidget.getRankReportItems().size();
    }

}
