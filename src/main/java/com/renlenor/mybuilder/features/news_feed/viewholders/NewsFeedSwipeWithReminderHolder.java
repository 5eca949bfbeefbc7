package com.renlenor.mybuilder.features.news_feed.viewholders;

import android.view.View;

/** A feed row of a given kind of message. */
public abstract class NewsFeedSwipeWithReminderHolder extends NewsFeedViewBaseHolder {

    public NewsFeedSwipeWithReminderHolder(View itemView) {
        super(itemView);
    }

    public abstract int getType();
}
