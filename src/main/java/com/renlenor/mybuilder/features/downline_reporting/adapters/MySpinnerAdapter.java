/*
 * Adds each rank's title in list order, so spinner position i matches ranks.get(i).
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.renlenor.mybuilder.features.downline_reporting.models.Rank;

import java.util.List;

/**
 * The rank report's rank spinner: one row per rank, showing its title.
 */
public class MySpinnerAdapter extends ArrayAdapter<String> {

    public MySpinnerAdapter(Context context, List<Rank> ranks) {
        super(context, android.R.layout.simple_spinner_item);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        for (Rank rank : ranks) {
            // A null rank still takes a row, as an empty string, so later positions stay aligned
            // with the list.
            add(rank == null ? "" : rank.getTitle());
        }
    }
}
