package com.renlenor.mybuilder.features.news_feed.viewholders;

import android.view.View;

import com.renlenor.mybuilder.data.local.AssetGeneric;
import com.renlenor.mybuilder.features.news_feed.data.MessageItem;

/** A feed row about a sample sent, with the sample's thumbnail and name. */
public class NewsFeedViewSampleHolder extends NewsFeedViewAssetHolder {

    public NewsFeedViewSampleHolder(View itemView) {
        super(itemView);
    }

    public void bindFields(MessageItem message, AssetGeneric sample) {
        if (sample.getTitle() != null && message.getHeader() == null) {
            mHeader.setText(sample.getTitle());
        }
    }
}
