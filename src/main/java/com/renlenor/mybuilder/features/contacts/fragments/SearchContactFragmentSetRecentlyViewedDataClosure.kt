/*
 * Runs as a coroutine block that reads the most recent search queries from the app's data manager
 * and lists them in the fragment's recent-searches view. Tapping an entry submits it again as the
 * search query.
 */
package com.renlenor.mybuilder.features.contacts.fragments

import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.contacts.adapters.RecentSearchContactAdapter
import com.renlenor.mybuilder.interfaces.ItemClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SearchContactFragmentSetRecentlyViewedDataClosure(private val fragment: SearchContactFragment) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Load the last four recent queries off the caller, then bind them on the main thread
        val items = scope.async { App.dataManager.recentQueries.takeLast(4) }
        // Suspends until the list is ready. takeLast returns fewer items when fewer exist, so two
        // stored queries show two rows.
        val list = items.await()
        scope.launch(Dispatchers.Main) {
            // The !! throws if the fragment's view no longer exists when this runs.
            val view = fragment.view!!.findViewById<RecyclerView>(R.id.rvRecentSearches)
            val itemsAdapter = RecentSearchContactAdapter(list, object : ItemClickListener.OnOneClickListener<String> {
                override fun onItemClicked(item: String): Boolean {
                    // Passing true submits the query as well as filling the field. Nothing happens
                    // while mSearchView is null.
                    fragment.mSearchView?.setQuery(item, true)
                    return true
                }
            })
            view.adapter = itemsAdapter
        }
    }
}
