/*
 * Sends a contact list through ContactsDbHelper.getSentSamples only for the SampleSelected and
 * Unsent filters, the two whose state filter reads sentSamples; any other filter returns the list
 * unchanged.
 */
package com.renlenor.mybuilder.features.people_feed.presenters

import com.renlenor.mybuilder.data.database.ContactsDbHelper
import com.renlenor.mybuilder.data.remote.ContactDetail
import com.renlenor.mybuilder.features.people_feed.ContactsFilter

import io.reactivex.functions.Function

internal class ContactsPresenterGetContactsSentSamplesMapper(private val state: ContactsFilter) : Function<List<ContactDetail>, List<ContactDetail>> {
    override fun apply(contacts: List<ContactDetail>): List<ContactDetail> = if (state is ContactsFilter.SampleSelected || state is ContactsFilter.Unsent) ContactsDbHelper.getSentSamples(contacts) else contacts
}
