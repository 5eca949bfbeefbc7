/*
 * Wraps the view model's openContact as a (Contact) -> Unit function object, so it can be passed
 * as a plain callback.
 */
package com.renlenor.mybuilder.features.contacts.fragments

import com.renlenor.mybuilder.data.remote.Contact
import com.renlenor.mybuilder.features.contacts.viewmodels.ExternalContactViewModel

class SearchContactFragmentSetContactsDataOpenContactCallback(private val model: ExternalContactViewModel) : (Contact) -> Unit {
    override fun invoke(contact: Contact) {
        model.openContact(contact)
    }
}
