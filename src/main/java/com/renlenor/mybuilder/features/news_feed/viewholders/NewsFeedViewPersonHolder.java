package com.renlenor.mybuilder.features.news_feed.viewholders;

import android.view.View;

/** A feed row about a contact's activity. */
public class NewsFeedViewPersonHolder extends NewsFeedViewBaseHolder {

    public NewsFeedViewPersonHolder(View itemView) {
        super(itemView);
    }
}
