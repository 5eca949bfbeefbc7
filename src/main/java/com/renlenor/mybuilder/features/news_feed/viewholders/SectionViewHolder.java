/*
 * Holds the title view of a day section header, looked up once when the header view is created.
 */
package com.renlenor.mybuilder.features.news_feed.viewholders;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.mybuilder.R;

/** The sticky day header of the news feed. */
public class SectionViewHolder extends RecyclerView.ViewHolder {

    public final TextView mTitle;

    public SectionViewHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.news_feed_header_title);
    }
}
