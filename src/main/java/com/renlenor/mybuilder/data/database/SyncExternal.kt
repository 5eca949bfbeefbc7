/*
 * Downloads the signed-in user's contacts from the API page by page and merges them into local
 * storage, reporting progress through notifications. A first request for a single record reads the
 * paging count, which becomes page numbers 1..n. Pages already recorded in
 * UserManager.syncProgress are skipped, each remaining page is requested, and all responses are
 * collected before merging, handing device contacts to addSelectedContactsIds and stamping
 * lastSyncTime. With checkOnlySinceLastUpdate set, both requests pass the last sync time as a date
 * filter.
 */
package com.renlenor.mybuilder.data.database

import android.content.Context
import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.utils.ContactsDbUtils
import com.renlenor.mybuilder.utils.LocalizationUtils
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.ceil

class SyncExternal {
    companion object {
        private const val API_PAGE_LIMIT = 1000

        fun syncExternal(
            context: Context,
            notifications: ContactsSyncNotifications,
            checkOnlySinceLastUpdate: Boolean
        ): Single<Boolean> {
            // With no signed-in user there is nothing to fetch, so the result is simply false.
            if (UserManager.username == null) return Single.just(false)

            val pages = AtomicInteger()
            val position = AtomicInteger()

            return UserManager.username?.let {

                App.apiManager.apiService.getContacts(it, "1", "1",
                    if (checkOnlySinceLastUpdate) LocalizationUtils.getFullDate(UserManager.lastSyncTime) else null
                )
                    .map { paging ->
                        val currentPagingList = ArrayList<Int>()
                        paging.paging?.let {
                            // Page count is the record count divided by the page size, rounded up:
                            // 2500 records give 2.5, so 3 pages. If paging is null the list stays
                            // empty, no page is fetched, and the merge step still runs on an empty
                            // list.
                            val maxValue = it.count.toDouble() / API_PAGE_LIMIT.toDouble()
                            pages.set(ceil(maxValue).toInt())
                            for (i in 1..pages.get()) {
                                currentPagingList.add(i)
                            }
                        }
                        currentPagingList
                    }
                    .flatMap { list -> Observable.fromIterable(list) }
                    .skip(UserManager.syncProgress.toLong())
                    .switchMap { page ->
                        position.set(page)
                        // Records the pages done before this one so a later run's skip resumes
                        // here: on page 3 it stores 2, and skip(2) restarts at page 3.
                        UserManager.syncProgress = page - 1
                        notifications.updateNotification(pages.get(), page, LocalizationManager.translate(context.getString(R.string.loading)) +
                                " " + position + "/" + pages, false)

                        App.apiManager.apiService.getContacts(it, page.toString(), API_PAGE_LIMIT.toString(),
                            if (checkOnlySinceLastUpdate) LocalizationUtils.getFullDate(UserManager.lastSyncTime) else null
                        )

                    }
                    .toList()
                    .map { contactsList ->
                        notifications.updateNotification(pages.get(), position.get(), "Merging contacts", true)
                        ContactsDbUtils.mergeApiContacts(contactsList)
                        val deviceContacts = ContactsDbUtils.getDeviceContacts()
                        ContactsDbUtils.addSelectedContactsIds(context, deviceContacts)
                        // Reached only after a successful merge, so a failed run keeps the earlier
                        // time for the next incremental request.
                        UserManager.lastSyncTime = System.currentTimeMillis()
                        return@map true
                    }

            } ?: Single.just(false)

        }
    }
}
