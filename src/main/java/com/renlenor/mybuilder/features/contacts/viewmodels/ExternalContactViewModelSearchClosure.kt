/*
 * Maps a ContactSearchResult to its contacts list, as an RxJava Function for use inside an
 * operator chain.
 */
package com.renlenor.mybuilder.features.contacts.viewmodels

import com.renlenor.mybuilder.data.remote.ContactRemote
import com.renlenor.mybuilder.data.remote.ContactSearchResult

import io.reactivex.functions.Function

internal object ExternalContactViewModelSearchClosure : Function<ContactSearchResult, List<ContactRemote>> {
    override fun apply(result: ContactSearchResult): List<ContactRemote> {
        return result.contacts
    }
}
