/*
 * Turns a contact list into an Observable that emits each contact in list order; an empty list
 * just completes.
 */
package com.renlenor.mybuilder.features.people_feed.presenters

import com.renlenor.mybuilder.data.remote.ContactDetail

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object ContactsPresenterGetContactsListToItems : Function<List<ContactDetail>, Observable<ContactDetail>> {
    override fun apply(contacts: List<ContactDetail>): Observable<ContactDetail> = Observable.fromIterable(contacts)
}
