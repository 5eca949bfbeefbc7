/*
 * Turns the two optional selection states from ContactsFilterFragment into one ContactsFilter
 * variant, each carrying email and address flags. selectState picks a branch by which states are
 * non-null: the contacts state supplies the flags, the sample state's selectPosition picks the
 * variant, and a missing sample falls back to All. Search is built elsewhere; selectState never
 * returns it.
 */
package com.renlenor.mybuilder.features.people_feed

import com.renlenor.mybuilder.features.samples.ContactsFilterFragment

sealed class ContactsFilter(val email: Boolean, val address: Boolean) {

    companion object {
        /**
         * Only contactsState present gives All with its flags. Only samplesState present leaves
         * both flags false; for example, selectPosition 2 with sample id "7" gives Unsent(sampleId
         * = 7). Both null gives All().
         */
        fun selectState(samplesState: ContactsFilterFragment.SamplesAdapterSelect?, contactsState: ContactsFilterFragment.ContactsAdapterSelect?): ContactsFilter {
            if (samplesState == null && contactsState != null) {
                return All(contactsState.email, contactsState.address)
            } else if (samplesState != null && contactsState == null) {
                // ALL has no case here, so position 0, like any position other than REQUESTS and
                // UNSENT, goes to else and becomes SampleSelected when a sample exists.
                return when (samplesState.selectPosition) {
                    REQUESTS -> Requests()
                    UNSENT -> if (samplesState.sample != null) Unsent(sampleId = (samplesState.sample?.id
                            ?: "0").toInt()) else All()
                    else -> if (samplesState.sample != null) SampleSelected(sampleId = (samplesState.sample?.id
                            ?: "0").toInt()) else All()
                }
            } else if (samplesState != null && contactsState != null) {
                // The contactsState flags go into each variant, but the All fallback for a missing
                // sample resets both flags to false.
                return when (samplesState.selectPosition) {
                    ALL -> All(contactsState.email, contactsState.address)
                    REQUESTS -> Requests(contactsState.email, contactsState.address)
                    UNSENT -> if (samplesState.sample != null)
                        Unsent(contactsState.email, contactsState.address, samplesState.sample?.id?.toInt()
                                ?: 0) else All()
                    else -> if (samplesState.sample != null)
                        SampleSelected(contactsState.email, contactsState.address, samplesState.sample?.id?.toInt()
                                ?: 0) else All()
                }
            }
            return All()
        }

        /**
         * These values are compared with samplesState.selectPosition.
         */
        const val ALL = 0
        const val REQUESTS = 1
        const val UNSENT = 2
        const val ADDRESS = 3
        const val EMAIL = 4
    }

    class All(selectEmail: Boolean = false, selectAddress: Boolean = false) :
            ContactsFilter(selectEmail, selectAddress)

    class Search(selectEmail: Boolean = false, selectAddress: Boolean = false, val search: String) :
            ContactsFilter(selectEmail, selectAddress)

    class Requests(selectEmail: Boolean = false, selectAddress: Boolean = false) :
            ContactsFilter(selectEmail, selectAddress)

    class Unsent(selectEmail: Boolean = false, selectAddress: Boolean = false, val sampleId: Int) :
            ContactsFilter(selectEmail, selectAddress)

    class SampleSelected(
            selectEmail: Boolean = false,
            selectAddress: Boolean = false,
            val sampleId: Int) :
            ContactsFilter(selectEmail, selectAddress)

}
