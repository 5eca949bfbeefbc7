/*
 * Loads device contacts for a selection list, optionally narrowed by a name fragment and a group
 * id. It marks each contact that has already been added to the app and returns the list sorted by
 * name. getContacts runs getAndSortContacts on an io thread and hands the list to the view on the
 * main thread. The view shows the empty state when there are no results and showError on failure.
 * detachView disposes the shared CompositeDisposable.
 */
package com.renlenor.mybuilder.features.people_feed.presenters

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds

import com.renlenor.mybuilder.base.BaseMvpPresenter
import com.renlenor.mybuilder.data.database.ContactsDbHelper
import com.renlenor.mybuilder.features.people_feed.Contact
import com.renlenor.mybuilder.features.people_feed.contracts.ContactsSelectMvpContract

import hugo.weaving.DebugLog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.util.Collections

class ContactsSelectPresenter(private val context: Context) : BaseMvpPresenter<ContactsSelectMvpContract.View>(), ContactsSelectMvpContract.Presenter {

    private val disposable = CompositeDisposable()
    /**
     * Last list built by getAndSortContacts; it is written on the io thread.
     */
    private var sortedContacts: List<Contact>? = null


    override fun getContacts(filter: String?, groupId: String?) {
        disposable.add(Observable.create<List<Contact>> { emitter ->
            try {
                emitter.onNext(getAndSortContacts(filter, groupId))
                emitter.onComplete()
            } catch (e: Exception) {

                // An exception raised after disposal is only printed.
                if (!emitter.isDisposed) emitter.onError(e)
                else e.printStackTrace()
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<List<Contact>>() {

                    override fun onNext(contacts: List<Contact>) {
                        if (contacts.isEmpty()) mvpView.showEmpty()
                        else mvpView.setContacts(contacts)
                    }

                    override fun onError(e: Throwable) {
                        mvpView.showError(e)
                        e.printStackTrace()
                    }

                    override fun onComplete() = Unit
                }))
    }


    @DebugLog
    private fun getAndSortContacts(filter: String?, groupId: String?): List<Contact> {
        val cR = context.contentResolver
        val orderByColumn = "${ContactsContract.Data.DISPLAY_NAME} ASC"
        val projection = arrayOf(CommonDataKinds.GroupMembership._ID,
                CommonDataKinds.GroupMembership.CONTACT_ID,
                CommonDataKinds.GroupMembership.GROUP_ROW_ID,
                ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.Data.PHOTO_URI)

        // The selection is built from up to three parts. Filter "an" with groupId "5" gives the
        // base condition, then AND DISPLAY_NAME LIKE ?, then AND GROUP_ROW_ID = 5, with the
        // argument "%an%". A null or empty value drops its part.
        val selectionFirst = "${ContactsContract.Data.IN_VISIBLE_GROUP} = 1 AND ${ContactsContract.Data.DISPLAY_NAME_SOURCE} > 0 "
        val selectionSecond = if (filter.isNullOrEmpty()) "" else "AND ${ContactsContract.Data.DISPLAY_NAME} LIKE ?"
        val selectionThird = if (groupId.isNullOrEmpty()) "" else " AND ${CommonDataKinds.GroupMembership.GROUP_ROW_ID} = $groupId"
        val selection = "$selectionFirst$selectionSecond$selectionThird"
        val selectionArgs = if (filter.isNullOrEmpty()) null else arrayOf("%$filter%")

        cR.query(ContactsContract.Data.CONTENT_URI, projection, selection, selectionArgs, orderByColumn).use {

            // A null cursor or no matching rows returns an empty list without touching
            // sortedContacts.
            if (it == null || it.count == 0) return emptyList()

            val contactsSet = HashSet<Contact>()
            // The added ids are fetched once before the loop, and each row checks membership
            // against them.
            val addedContacts = ContactsDbHelper.getAddedContacts()

            while (it.moveToNext()) {
                val name = it.getString(it.getColumnIndex(ContactsContract.Data.DISPLAY_NAME))
                val contactId = it.getString(it.getColumnIndex(CommonDataKinds.GroupMembership.CONTACT_ID))
                // The avatar points at the contact's display photo. A contact id that is not a
                // number makes toLong throw, which reaches onError and then showError.
                val avatarUri = Uri.withAppendedPath(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId.toLong()), ContactsContract.Contacts.Photo.DISPLAY_PHOTO)
                val isAdded = addedContacts.contains(contactId)
                contactsSet.add(Contact(name, avatarUri, contactId, isAdded))
            }

            // The set loses the query's name order, so the list is sorted again here, ignoring
            // case.
            sortedContacts = ArrayList<Contact>(contactsSet)
            Collections.sort(sortedContacts, ContactNameComparator)

            return sortedContacts as ArrayList<Contact>
        }
    }


    override fun detachView() {
        super.detachView()

        disposable.dispose()
    }
}
