package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.mybuilder.data.managers.ThemeManager;

/**
 * One dot of a page indicator: in the accent colour for the page shown, grey for the others.
 */
public class PageIndicatorViewHolder extends RecyclerView.ViewHolder {

    public PageIndicatorViewHolder(View itemView) {
        super(itemView);
    }

    public void paintBackground(boolean active) {
        itemView.getBackground().mutate().setTint(active ? Color.parseColor(ThemeManager.ACCENT_COLOR()) : Color.LTGRAY);
    }
}
