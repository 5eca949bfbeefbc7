/*
 * Declares the contract between the people-feed contacts screen and its presenter. The View
 * receives contact lists, progress, permission, sync-decision and error states to display. The
 * Presenter takes the search text, tab changes, refresh and sync requests, and swipe actions. The
 * presenter is bound to its View through MvpPresenter, so calls on the View are its only way back
 * to the screen.
 */
package com.renlenor.mybuilder.features.people_feed.contracts

import com.renlenor.mybuilder.base.MvpPresenter
import com.renlenor.mybuilder.base.MvpView
import com.renlenor.mybuilder.data.remote.ContactDetail
import com.renlenor.mybuilder.features.people_feed.ContactsFilter
import com.renlenor.mybuilder.utils.ErrorType

class ContactsMvpContract {

    interface View : MvpView {

        fun setContacts(contacts: List<ContactDetail>, deviceContacts: Boolean, nameFirst: Boolean)

        fun setContactsMissingInfo(contactsMissingInfo: Set<String>)

        fun setRefreshing(refreshing: Boolean)

        fun showProgress(show: Boolean, filtering: Boolean)

        fun showPermissionsRequired(show: Boolean)

        fun showContacts(show: Boolean, search: Boolean, filter: Boolean)

        fun showContactUpdated(contactName: String)

        fun showError(errorType: ErrorType)

        fun showDataPolicy(autosync: Boolean)

        fun showSyncDecision(show: Boolean, showNotNow: Boolean)

        fun requestPermission(autosync: Boolean)

        fun switchTabs()

        fun isSwipeStart(): Boolean

        fun startSelectActivity()

        fun showMissingInfo(contactId: String)

        fun goBackToLaunchSteps()

        fun playRefreshSound()

    }


    interface Presenter : MvpPresenter<View> {

        var searchString: String

        fun setTab(position: Int)

        /**
         * Callers that pass only the search text get ContactsFilter.All(false, false) as the
         * state.
         */
        fun getContacts(search: String?, state: ContactsFilter = ContactsFilter.All(false, false))

        fun initContacts()

        fun refreshContacts()

        /**
         * Overload of the no-argument refreshContacts that takes a quickSync flag; an
         * implementation must provide both.
         */
        fun refreshContacts(quickSync: Boolean)

        fun addContacts(contacts: List<String>)

        fun requestSync()

        fun setSyncType(autosync: Boolean)

        fun showDataPolicy(show: Boolean)

        fun syncAll()

        fun isSyncDecided(): Boolean

        fun isNotNow(): Boolean

        fun syncNotNow()

        fun syncSelect()

        fun swipeContact(designation: String, contactId: String, isHotMovement: Boolean)

    }

}
