package com.renlenor.mybuilder.features.news_feed.viewholders;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.mybuilder.features.news_feed.adapters.NewsFeedAdapter;
import com.renlenor.mybuilder.features.news_feed.data.MessageItem;

/** A row of the news feed; the whole row (mContainer) takes the tap. */
public abstract class BaseHolder extends RecyclerView.ViewHolder {

    public final View mContainer;

    public BaseHolder(View itemView) {
        super(itemView);
        mContainer = itemView;
    }

    public abstract void bindFields(NewsFeedAdapter adapter, MessageItem message);
}
