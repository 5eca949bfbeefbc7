/*
 * Merges one page from each registered SocialNetwork into one list, in the order the networks were
 * added.
 */
package com.renlenor.mybuilder.features.news_feed.networks

import android.util.Log
import io.reactivex.Observable

/** Loads a page from every added network; a network that fails gives no posts. */
class SocialNetworksHandler {

    private val mNetworks = arrayListOf<SocialNetwork>()

    fun addNetwork(network: SocialNetwork): SocialNetworksHandler {
        mNetworks.add(network)
        return this
    }

    fun loadPageObservable(page: Int, countPerPage: Int): Observable<List<SocialFeedItem>> =
        Observable.fromCallable {
            mNetworks.flatMap { network ->
                try {
                    network.loadPage(page, countPerPage)
                } catch (e: Exception) {
                    Log.w(TAG, "${network.javaClass.simpleName}: $e")
                    emptyList<SocialFeedItem>()
                }
            }
        }

    companion object {
        private val TAG = SocialNetworksHandler::class.java.simpleName
    }
}
