package com.renlenor.mybuilder.features.people_feed.presenters

import com.renlenor.mybuilder.data.remote.ContactDetail
import com.renlenor.mybuilder.features.people_feed.ContactsFilter

import io.reactivex.functions.Predicate

import kotlin.NoWhenBranchMatchedException

internal class ContactsPresenterGetContactsStateFilter(private val state: ContactsFilter) : Predicate<ContactDetail> {
    override fun test(it: ContactDetail): Boolean {
        return when {
            state is ContactsFilter.All || state is ContactsFilter.Search -> true
            state is ContactsFilter.Requests -> !it.activeRequest.isNullOrEmpty()
            state is ContactsFilter.Unsent -> !it.sentSamples.contains(state.sampleId)
            state is ContactsFilter.SampleSelected -> it.sentSamples.contains(state.sampleId)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
