package com.renlenor.mybuilder.features.news_feed.networks

import android.content.Context
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.AppConfigManager
import okhttp3.OkHttpClient

/** The Twitter page's posts, read as a feed from the TWITTER_URL setting. */
class TwitterNetwork(ctx: Context, client: OkHttpClient) : RssNetwork(ctx, client) {

    override val feedUrl: String? get() = AppConfigManager.TWITTER_URL()
    override val iconResId: Int = R.drawable.ic_action_twitter
}
