/*
 * Holds social feed items for a RecyclerView, with no duplicates under equals. The list form of
 * add sorts the whole list newest first, while the single-item add appends without sorting. Every
 * row uses the same text holder and the app's 24-hour time preference.
 */
package com.renlenor.mybuilder.features.news_feed;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.features.news_feed.networks.SocialFeedItem;
import com.renlenor.mybuilder.features.news_feed.viewholders.SocialItemTextHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NewsFeedSocialAdapter extends RecyclerView.Adapter<SocialItemTextHolder> {

    private final List<SocialFeedItem> mData = new ArrayList<>();
    private final Context mContext;
    private AppConfigManager mPreferencesManager;

    /**
     * Sorts by descending time: with times 5 and 9, Long.compare(9, 5) is positive, so the item at
     * 9 comes first.
     */
    private static final Comparator<SocialFeedItem> SOCIAL_FEED_ITEM_COMPARATOR = (lhs, rhs) -> {
        long lTime = lhs.getTime();
        long rTime = rhs.getTime();
        return Long.compare(rTime, lTime);
    };

    public NewsFeedSocialAdapter(Context context) {
        mContext = context;
        mPreferencesManager = AppConfigManager.getInstance();
    }

    /**
     * Appends at the end without re-sorting, so a single item can sit out of time order until the
     * list form of add runs.
     */
    public void add(SocialFeedItem item) {
        if (!mData.contains(item)) {
            mData.add(item);
            notifyItemInserted(mData.size() - 1);
        }
    }

    public void add(List<SocialFeedItem> items) {
        // Duplicates are found with contains, which scans the whole list for each incoming item.
        for (SocialFeedItem item : items) {
            if (!mData.contains(item)) {
                mData.add(item);
            }
        }
        Collections.sort(mData, SOCIAL_FEED_ITEM_COMPARATOR);
        notifyDataSetChanged();
    }

    public void reset() {
        // The size is captured before clearing so the removal notice covers every old row.
        final int size = mData.size();
        mData.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public SocialItemTextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SocialItemTextHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_news_feed_social_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SocialItemTextHolder holder, int position) {
        // The 24-hour setting is read on each bind, so rows bound later reflect a changed
        // preference.
        holder.bindView(mData.get(position), mPreferencesManager.isTimeFormat24h());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
