/*
 * Decides for each contact whether it stays under the current ContactsFilter. All and Search keep
 * every contact, and Requests keeps those with a non-empty activeRequest. Unsent keeps contacts
 * that lack the filter's sampleId in sentSamples, and SampleSelected keeps those that hold it.
 */
package com.renlenor.mybuilder.features.people_feed.presenters

import com.renlenor.mybuilder.data.remote.ContactDetail
import com.renlenor.mybuilder.features.people_feed.ContactsFilter

import io.reactivex.functions.Predicate

import kotlin.NoWhenBranchMatchedException

internal class ContactsPresenterGetContactsStateFilter(private val state: ContactsFilter) : Predicate<ContactDetail> {
    override fun test(contact: ContactDetail): Boolean {
        return when {
            state is ContactsFilter.All || state is ContactsFilter.Search -> true
            state is ContactsFilter.Requests -> !contact.activeRequest.isNullOrEmpty()
            state is ContactsFilter.Unsent -> !contact.sentSamples.contains(state.sampleId)
            state is ContactsFilter.SampleSelected -> contact.sentSamples.contains(state.sampleId)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
