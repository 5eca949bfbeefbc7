/*
 * Lists the device's contact groups for a picker, keeping only groups that still hold visible
 * contacts not yet stored in the app's people table, and reports each group with that count.
 * getGroups runs the group query on an io thread and delivers the result to the view on the main
 * thread. getGroupSize is called once per group row inside that background work. All subscriptions
 * go into one CompositeDisposable that detachView disposes.
 */
package com.renlenor.mybuilder.features.people_feed.presenters

import android.content.Context
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds

import com.renlenor.mybuilder.base.BaseMvpPresenter
import com.renlenor.mybuilder.data.database.ContactsContentProvider
import com.renlenor.mybuilder.features.people_feed.Group
import com.renlenor.mybuilder.features.people_feed.contracts.ContactsGroupsMvpContract

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class ContactsGroupsPresenter(private val context: Context) : BaseMvpPresenter<ContactsGroupsMvpContract.View>(), ContactsGroupsMvpContract.Presenter {

    /**
     * Holds the getGroups subscriptions and is disposed in detachView; RxJava then disposes
     * anything added later straight away, so getGroups calls after detach deliver nothing.
     */
    private val disposable = CompositeDisposable()


    override fun getGroups(filter: String?) {
        disposable.add(Observable.create<List<Group>> { emitter ->
            try {

                val cR = context.contentResolver
                val list = ArrayList<Group>()
                // A null filter queries every group; otherwise the title must contain the filter
                // text, so "work" becomes the argument "%work%".
                val selection = if (filter != null) "${ContactsContract.Groups.TITLE} LIKE ?" else null
                val selectionArgs = if (filter != null) arrayOf("%$filter%") else null
                val projection = arrayOf(ContactsContract.Groups._ID,
                        ContactsContract.Groups.TITLE)

                val cursor = cR.query(ContactsContract.Groups.CONTENT_URI, projection, selection, selectionArgs, null)
                cursor.use {

                    if (it != null) {
                        val idIndex = it.getColumnIndex(ContactsContract.Groups._ID)
                        val titleIndex = it.getColumnIndex(ContactsContract.Groups.TITLE)

                        while (it.moveToNext()) {
                            val id = it.getString(idIndex) ?: "0"
                            val title = it.getString(titleIndex) ?: ""
                            // Each group costs two more queries, so the total work grows with the
                            // number of groups.
                            val groupSize = getGroupSize(id)

                            // Groups whose members have all been added (count 0) are left out of
                            // the list.
                            if (groupSize > 0) list.add(Group(id, title, false, groupSize))
                        }

                        emitter.onNext(list)
                    } else {
                        // A null cursor is reported as an empty list, which the observer turns
                        // into showEmpty.
                        emitter.onNext(ArrayList())
                    }

                    emitter.onComplete()
                }
            } catch (e: Throwable) {

                // Once the subscriber is disposed, the error is only printed rather than emitted.
                if (!emitter.isDisposed) emitter.onError(e)
                else e.printStackTrace()
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<List<Group>>() {

                    override fun onNext(groups: List<Group>) {
                        if (groups.isEmpty()) mvpView.showEmpty()
                        else mvpView.setGroups(groups)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // A failed query shows the same empty state as finding no groups.
                        mvpView.showEmpty()
                    }

                    override fun onComplete() = Unit
                }))
    }


    // Counts the group's visible members that are not yet in the people table
    private fun getGroupSize(groupId: String): Int {
        val cursor = context.contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                arrayOf(CommonDataKinds.GroupMembership.CONTACT_ID),
                ContactsContract.Data.IN_VISIBLE_GROUP + " = 1 AND " + ContactsContract.Data.DISPLAY_NAME_SOURCE + " > 0 " +
                        " AND "
                        + CommonDataKinds.GroupMembership.GROUP_ROW_ID + " = "
                        + groupId, null, null)
        cursor.use {

            // An empty membership result skips the people-table query entirely.
            if (it != null && it.count == 0) return 0

            // The set keeps each contact id once, however many Data rows match it.
            val contactsSet = HashSet<String>()

            if (it != null) {
                val contactIdIndex = it.getColumnIndex(ContactsContract.Data.CONTACT_ID)
                while (it.moveToNext()) contactsSet.add(it.getString(contactIdIndex))
            }

            // Removes every contact id already stored in the people table's device_contact_id
            // column.
            context.contentResolver.query(ContactsContentProvider.PEOPLE_CONTENT_URI, arrayOf("device_contact_id"), null, null, null)
                    .use {

                        if (it != null) {
                            val idIndex = it.getColumnIndex("device_contact_id")
                            while (it.moveToNext()) contactsSet.remove(it.getString(idIndex))
                        }
                    }

            // Example: matching rows for contacts 4, 4 and 9 give the set {4, 9}; if 9 is in the
            // people table, the size returned is 1.
            return contactsSet.size
        }
    }

    override fun detachView() {
        super.detachView()

        disposable.dispose()
    }
}
