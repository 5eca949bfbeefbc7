/*
 * Binds new-enrollment rows: name, rank, level, days enrolled, sponsored count, and current and
 * previous PV/GV. The item count is capped at TILE_ITEMS until setViewAll(true) shows the whole
 * list. The list is shared with the caller rather than copied.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.features.downline_reporting.models.data.KeyValueData;
import com.renlenor.mybuilder.features.downline_reporting.models.data.NewEnrollmentsData;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.NewEnrollmentViewHolder;
import com.renlenor.mybuilder.utils.LocalizationUtils;

import java.util.List;

/**
 * The new enrollments; the tile shows the first few, the view-all screen every one.
 */
public class NewEnrollmentsAdapter extends RecyclerView.Adapter<NewEnrollmentViewHolder> {

    /**
     * The most rows shown while the adapter is not in view-all mode.
     */
    private static final int TILE_ITEMS = 3;

    private final List<NewEnrollmentsData> mItems;
    /**
     * Starts in tile mode, so a new adapter shows at most TILE_ITEMS rows.
     */
    private boolean mViewAll = false;

    public NewEnrollmentsAdapter(List<NewEnrollmentsData> items) {
        mItems = items;
    }

    public void setViewAll(boolean viewAll) {
        mViewAll = viewAll;
        // The item count changes with this flag, so every row is refreshed rather than one range.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NewEnrollmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_downline_reporting_new_enrollment, parent, false);
        return new NewEnrollmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewEnrollmentViewHolder holder, int position) {
        // The position is always below getItemCount, which never exceeds the list size, so this
        // get stays in range.
        NewEnrollmentsData item = mItems.get(position);
        holder.name.setText(item.getFullName());
        holder.title.setText(item.getRank());
        holder.level.setText(String.valueOf(item.getLevel()));
        holder.daysEnrolled.setText(String.valueOf(item.getDaysEnrolled()));
        holder.sponsored.setText(String.valueOf(item.getSponsoredCount()));
        // Each period list needs two entries; a shorter or null list leaves the missing volumes
        // blank.
        setVolume(item.getCurrentData(), 0, holder.currentPvLabel, holder.currentPv);
        setVolume(item.getCurrentData(), 1, holder.currentGvLabel, holder.currentGv);
        setVolume(item.getPreviousData(), 0, holder.previousPvLabel, holder.previousPv);
        setVolume(item.getPreviousData(), 1, holder.previousGvLabel, holder.previousGv);
    }

    /** The volume at the given index of the list (PV first, GV second): its name and its value. */
    private void setVolume(List<KeyValueData> data, int index, TextView label, TextView value) {
        if (data != null && data.size() > index) {
            label.setText(data.get(index).getKey());
            value.setText(LocalizationUtils.formatNumbers(data.get(index).getValue()));
        } else {
            // Blanking is needed because holders are recycled; otherwise a previous row's PV or GV
            // text would stay on screen.
            label.setText("");
            value.setText("");
        }
    }

    @Override
    public int getItemCount() {
        if (mItems == null) return 0;
        // For example, with 5 items the tile shows min(3, 5) = 3 rows and view-all shows 5; with 2
        // items both modes show 2.
        return mViewAll ? mItems.size() : Math.min(TILE_ITEMS, mItems.size());
    }
}
