/*
 * Wraps the view model's openLead as a (Contact) -> Unit function object; it differs from the
 * contact callback only in the call it makes.
 */
package com.renlenor.mybuilder.features.contacts.fragments

import com.renlenor.mybuilder.data.remote.Contact
import com.renlenor.mybuilder.features.contacts.viewmodels.ExternalContactViewModel

class SearchContactFragmentSetContactsDataOpenLeadCallback(private val model: ExternalContactViewModel) : (Contact) -> Unit {
    override fun invoke(contact: Contact) {
        model.openLead(contact)
    }
}
