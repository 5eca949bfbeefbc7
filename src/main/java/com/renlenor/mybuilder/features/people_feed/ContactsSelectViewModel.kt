/*
 * Keeps the selected contact ids and selected group ids for a contacts picker, and exposes each
 * set as LiveData. Selecting or deselecting a group queries the contacts provider for that group's
 * members, then adds or removes their contact ids. syncAllGroups loads every group id on an io
 * thread. Then, on the main thread, it marks all those groups and adds every visible contact. Each
 * change edits the held set in place and sets it back as the value, so observers get a new event.
 */
package com.renlenor.mybuilder.features.people_feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import android.provider.ContactsContract

import com.renlenor.mybuilder.App

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class ContactsSelectViewModel : ViewModel() {

    /**
     * Holds the syncAllGroups subscription so that onCleared can dispose it.
     */
    private val disposable = CompositeDisposable()

    private var usersData: MutableLiveData<HashSet<String>>? = null
    /**
     * The LiveData is created with an empty set on first read. Until then usersData is null and
     * every mutator below does nothing, so the observer must read users first.
     */
    val users: LiveData<HashSet<String>>
        get() {
            if (usersData == null) {
                usersData = MutableLiveData()
                usersData!!.value = HashSet()
            }
            return usersData!!
        }

    private var groupsData: MutableLiveData<HashSet<String>>? = null
    /**
     * Same lazy rule as users: group changes are dropped until groups has been read once.
     */
    val groups: LiveData<HashSet<String>>
        get() {
            if (groupsData == null) {
                groupsData = MutableLiveData()
                groupsData!!.value = HashSet()
            }
            return groupsData!!
        }

    fun addUser(id: String) {
        val userIds = usersData?.value
        userIds?.add(id)
        // Sets the same set instance back, so LiveData dispatches it again to observers.
        usersData?.value = userIds
    }

    fun deleteUser(id: String, groupId: String?) {
        val userIds = usersData?.value
        userIds?.remove(id)
        usersData?.value = userIds

        // groupId is the group the user was reached through. It leaves the selected groups in
        // place, without setting the value again.
        groupId?.let { groupsData?.value?.remove(it) }
    }

    fun syncGroup(groupId: String?) {
        groupId?.let {
            val groupIds = groupsData?.value
            groupIds?.add(it)
            groupsData?.value = groupIds
        }
        // This runs even for a null groupId, and addUsers(null) then adds every visible contact.
        addUsers(groupId)
    }

    fun deleteGroup(groupId: String?) {
        groupId?.let {
            val groupIds = groupsData?.value
            groupIds?.remove(it)
            groupsData?.value = groupIds
        }
        // A null groupId removes every visible contact from the selection.
        deleteUsers(groupId)
    }

    fun deleteAllGroups() {
        val groupIds = groupsData?.value
        groupIds?.clear()
        groupsData?.value = groupIds

        val userIds = usersData?.value
        userIds?.clear()
        usersData?.value = userIds
    }

    fun syncAllGroups() {
        disposable.add(
            Observable.create(ObservableOnSubscribe<List<String>> { emitter ->
                try {
                    val list = mutableListOf<String>()

                    App.instance.contentResolver.query(
                        ContactsContract.Groups.CONTENT_URI,
                        arrayOf(ContactsContract.Groups._ID, ContactsContract.Groups.TITLE),
                        null, null, null
                    )?.use { cursor ->
                        val idIndex = cursor.getColumnIndex(ContactsContract.Groups._ID)
                        while (cursor.moveToNext()) {
                            // A null group id is stored as "0".
                            list.add(cursor.getString(idIndex) ?: "0")
                        }
                        // use returns Unit here, so the elvis branch after it runs only when query
                        // returns null and emits an empty list.
                        emitter.onNext(list)
                    } ?: emitter.onNext(mutableListOf())

                    emitter.onComplete()

                } catch (e: Throwable) {
                    // Once the observer is disposed, the error can no longer be delivered, so it
                    // is only printed.
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    } else {
                        e.printStackTrace()
                    }
                }

            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<List<String>>() {
                    // Runs on the main thread. It adds every group id, then runs an unfiltered
                    // contacts query on this same thread.
                    override fun onNext(groupsToSync: List<String>) {
                        val groupIds = groupsData?.value
                        groupsToSync.forEach { groupIds?.add(it) }
                        groupsData?.value = groupIds
                        addUsers(null)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {

                    }

                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a syncAllGroups query that may still be running.
        disposable.dispose()
    }

    private fun addUsers(groupId: String?) {
        val userIds = usersData?.value
        userIds?.addAll(getAndSortContacts(groupId))
        usersData?.value = userIds
    }

    private fun deleteUsers(groupId: String?) {
        val userIds = usersData?.value

        // Removes the group's current members, so a member that was also picked individually is
        // deselected as well.
        userIds?.removeAll(getAndSortContacts(groupId))

        usersData?.value = userIds
    }

    private fun getAndSortContacts(groupId: String?): Set<String> {

        // With groupId "7" the filter adds "data1 = ?" and "mimetype=?", with args "7" and the
        // group-membership item type. For membership rows, data1 holds the group row id. With no
        // groupId, every data row of a visible contact matches.
        var selection =
            "in_visible_group = 1 AND display_name_source > 0 ${if (!groupId.isNullOrEmpty()) " AND data1 = ?" else ""}"
        selection += if (!groupId.isNullOrEmpty()) " AND mimetype=?" else ""

        App.instance.contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(
                ContactsContract.Data._ID,
                ContactsContract.Data.CONTACT_ID,
                ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID,
                ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Photo.PHOTO_URI
            ),
            selection,
            if (!groupId.isNullOrEmpty()) arrayOf(
                groupId.orEmpty(),
                ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE
            ) else null,
            "${ContactsContract.Data.DISPLAY_NAME}${" ASC"}"
        )?.use { cursor ->

            if (cursor.count == 0)
                return emptySet()

            // The HashSet drops the display-name order and merges a contact's many data rows into
            // one id.
            val peopleIds = HashSet<String>()

            while (cursor.moveToNext()) {
                peopleIds.add(
                    cursor.getString(
                        cursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                        )
                    )
                )
            }

            return peopleIds

        } ?: return HashSet()
    }

}
