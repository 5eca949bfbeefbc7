/*
 * Adds thumbnail loading to the basic feed row.
 */
package com.renlenor.mybuilder.features.news_feed.viewholders;

import android.text.TextUtils;
import android.view.View;

import com.squareup.picasso.Picasso;

/** A feed row about an asset, with its thumbnail. */
public class NewsFeedViewAssetHolder extends NewsFeedViewBaseHolder {

    public NewsFeedViewAssetHolder(View itemView) {
        super(itemView);
    }

    public void setImage(String url) {
        // A null or empty URL loads nothing; fit and centerCrop scale the image to fill mPicture's
        // bounds.
        if (!TextUtils.isEmpty(url)) {
            Picasso.get().load(url).fit().centerCrop().into(mPicture);
        }
    }
}
