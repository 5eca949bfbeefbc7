/*
 * Maps a ContactsWrapper to the Contact it carries, as an RxJava Function that can sit inside an
 * operator chain.
 */
package com.renlenor.mybuilder.features.contacts.viewmodels

import com.renlenor.mybuilder.data.remote.Contact
import com.renlenor.mybuilder.data.remote.ContactsWrapper

import io.reactivex.functions.Function

/**
 * Extracts contact from wrapper
 */
internal object ExternalContactViewModelFetchContactClosure : Function<ContactsWrapper, Contact> {
    override fun apply(wrapper: ContactsWrapper): Contact {
        return wrapper.contact
    }
}
