package com.renlenor.mybuilder.features.news_feed.networks

import android.content.Context
import okhttp3.OkHttpClient
import java.io.IOException

/** A source of the social feed: loads one page of its posts, blocking the calling thread. */
abstract class SocialNetwork(ctx: Context, client: OkHttpClient) {

    protected val mContext: Context = ctx
    protected val mOkHttpClient: OkHttpClient = client

    @Throws(IOException::class)
    abstract fun loadPage(page: Int, countPerPage: Int): List<SocialFeedItem>
}
